/*
 * Connects BindingApplicationActivity's views for ButterKnife. The constructor looks up rvBdApp,
 * linear and the back button in the given view tree and routes back clicks to target.onClick(),
 * and unbind undoes all of it. The one-argument constructor searches the window's decor view.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class BindingApplicationActivity_ViewBinding implements Unbinder {
  private BindingApplicationActivity target;

  /**
   * Kept so that unbind can detach the click listener set below.
   */
  private View view7f0803eb;

  public BindingApplicationActivity_ViewBinding(BindingApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingApplicationActivity_ViewBinding(final BindingApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvBdApp = Utils.findRequiredViewAsType(source, R.id.recyclerview_BindingApplicationActivity, "field 'rvBdApp'", NestedRecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // The debouncing listener drops a repeated tap that comes before the next frame, so onClick is
    // not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindingApplicationActivity target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBdApp = null;
    target.linear = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
