/*
 * Connects EducationalInformationActivity's rvEducational field to the list view in a root view,
 * and sends clicks on the back area to its no-argument onClick through a debounced listener. The
 * back view is kept so unbind can detach the listener; unbind clears target first and throws
 * IllegalStateException on a second call.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class EducationalInformationActivity_ViewBinding implements Unbinder {
  private EducationalInformationActivity target;

  private View view2131231723;

  /**
   * Takes the activity window's decor view as the root, so the content view must already be set
   * for the required lookup to succeed.
   */
  public EducationalInformationActivity_ViewBinding(EducationalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationalInformationActivity_ViewBinding(final EducationalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvEducational = Utils.findRequiredViewAsType(source, R.id.recyclerview_EducationalInformationActivity, "field 'rvEducational'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EducationalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEducational = null;

    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
