/*
 * Connects a FlowRechargeActivity to its view tree. The constructor stores the package recycler
 * view in the activity and sends clicks on the back row and on the recharge button to the
 * activity's onClick. Both clickable views are kept so that unbind can remove their listeners, and
 * a second unbind throws.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class FlowRechargeActivity_ViewBinding implements Unbinder {
  private FlowRechargeActivity target;

  private View view7f0803eb;

  private View view7f080501;

  /**
   * Lookups fall back to the window's decor view as the root.
   */
  public FlowRechargeActivity_ViewBinding(FlowRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlowRechargeActivity_ViewBinding(final FlowRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id or the view is not a
    // NestedRecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onClick'");
    view7f080501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowRechargeActivity target = this.target;
    // target is cleared first, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f080501.setOnClickListener(null);
    view7f080501 = null;
  }
}
