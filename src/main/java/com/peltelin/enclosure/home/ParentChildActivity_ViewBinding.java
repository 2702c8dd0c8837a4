/*
 * Links ParentChildActivity's rvParent field and its back button. The constructor finds the
 * refresh list by id and stores it in the activity. Back clicks go through a debouncing listener
 * to the activity's no-argument onClick. unbind may run once; it clears the field and the
 * listener.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class ParentChildActivity_ViewBinding implements Unbinder {
  private ParentChildActivity target;

  private View view7f0803eb;

  public ParentChildActivity_ViewBinding(ParentChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentChildActivity_ViewBinding(final ParentChildActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RefreshRecyclerView.
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.recyclerview_ParentChildActivity, "field 'rvParent'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first while the activity's rvParent can still be
    // cleared below.
    ParentChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParent = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
