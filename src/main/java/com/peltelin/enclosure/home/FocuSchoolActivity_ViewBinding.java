/*
 * Binds FocuSchoolActivity's search field and list by id under a root view and forwards debounced
 * clicks on the back control to the no-argument onClick; unbind undoes this once.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class FocuSchoolActivity_ViewBinding implements Unbinder {
  private FocuSchoolActivity target;

  private View view2131231723;

  public FocuSchoolActivity_ViewBinding(FocuSchoolActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public FocuSchoolActivity_ViewBinding(final FocuSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.etFocu = Utils.findRequiredViewAsType(source, R.id.et_FocuSchoolActivity, "field 'etFocu'", ClearEditTextView.class);
    target.rvFocu = Utils.findRequiredViewAsType(source, R.id.recyclerview_FocuSchoolActivity, "field 'rvFocu'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FocuSchoolActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFocu = null;
    target.rvFocu = null;

    // The listener is detached before the reference is dropped so the view stops calling into the
    // activity.
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
