/*
 * Connects BindingPersonnelActivity's list and back button for ButterKnife, looking them up in the
 * given view tree or, for the one-argument constructor, in the window's decor view. unbind clears
 * the field and the listener.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class BindingPersonnelActivity_ViewBinding implements Unbinder {
  private BindingPersonnelActivity target;

  /**
   * Held so that unbind can remove the listener set on the back button.
   */
  private View view7f0803eb;

  public BindingPersonnelActivity_ViewBinding(BindingPersonnelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPersonnelActivity_ViewBinding(final BindingPersonnelActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvBdPersonnel = Utils.findRequiredViewAsType(source, R.id.recyclerview_BindingPersonnelActivity, "field 'rvBdPersonnel'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // The debouncing listener drops a repeated tap that comes before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindingPersonnelActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBdPersonnel = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
