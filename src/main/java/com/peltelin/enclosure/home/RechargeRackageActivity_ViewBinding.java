/*
 * Connects RechargeRackageActivity's list field and two click targets to views under a root view,
 * and releases them in unbind. Both listeners forward the clicked view to the single
 * onClick(View), which tells the two apart by id.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class RechargeRackageActivity_ViewBinding implements Unbinder {
  private RechargeRackageActivity target;

  private View view7f0803eb;

  private View view7f0804c3;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public RechargeRackageActivity_ViewBinding(RechargeRackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeRackageActivity_ViewBinding(final RechargeRackageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is of another type; the quoted text names the target in
    // that error.
    target.rvRechargeRackage = Utils.findRequiredViewAsType(source, R.id.recyclerview_RechargeRackageActivity, "field 'rvRechargeRackage'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_RechargeList, "method 'onClick'");
    // Each clicked view is stored so that unbind can detach its listener.
    view7f0804c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeRackageActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRechargeRackage = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0804c3.setOnClickListener(null);
    view7f0804c3 = null;
  }
}
