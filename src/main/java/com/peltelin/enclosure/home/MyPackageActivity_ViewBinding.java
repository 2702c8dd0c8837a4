/*
 * Connects MyPackageActivity's list field and back-button click to views in its layout. The
 * one-argument constructor uses the window's decor view as the search root, and unbind clears the
 * field and the listener.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class MyPackageActivity_ViewBinding implements Unbinder {
  private MyPackageActivity target;

  /**
   * The back button is kept so unbind can detach its listener.
   */
  private View view7f0803eb;

  public MyPackageActivity_ViewBinding(MyPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPackageActivity_ViewBinding(final MyPackageActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyPackage = Utils.findRequiredViewAsType(source, R.id.recyclerview_MyPackageActivity, "field 'rvMyPackage'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // The debouncing listener forwards each accepted click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyPackageActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyPackage = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
