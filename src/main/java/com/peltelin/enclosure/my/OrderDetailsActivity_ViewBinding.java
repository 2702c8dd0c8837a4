/*
 * Connects OrderDetailsActivity's view fields and its onClick handler to the views under a source
 * view. The one-argument constructor uses the activity's decor view as the source. The
 * two-argument constructor finds each required view by id, casts it and assigns the field. For the
 * five clickable views, it also keeps the view and attaches a DebouncingOnClickListener that
 * forwards to target.onClick. unbind undoes all of this once: it nulls the fields, detaches the
 * listeners, and throws if called again.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value is how unbind recognises a second call.
   */
  private OrderDetailsActivity target;

  /**
   * Holds the tv_shopPhone_OrderDetailsActivity view so that unbind can remove its listener.
   */
  private View view2131232259;

  /**
   * Holds the tv_delete_OrderDetailsActivity view for unbind.
   */
  private View view2131232021;

  /**
   * Holds the tv_fukuan_OrderDetailsActivity view for unbind.
   */
  private View view2131232047;

  /**
   * Holds the tv_wuliu_OrderDetailsActivity view for unbind.
   */
  private View view2131232335;

  /**
   * Holds the rl_go_back view for unbind.
   */
  private View view2131231723;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches the whole window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given type.
    // The quoted string names the field in that error, so a layout mismatch fails at binding time
    // instead of leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_OrderDetailsActivity, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_OrderDetailsActivity, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_OrderDetailsActivity, "field 'tvAddress'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.recyclerview_OrderDetailsActivity, "field 'rvOrder'", NestedRecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney_OrderDetailsActivity, "field 'tvTotalMoney'", TextView.class);
    target.tvShopMoney = Utils.findRequiredViewAsType(source, R.id.tv_shopMoney_OrderDetailsActivity, "field 'tvShopMoney'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen_OrderDetailsActivity, "field 'tvJifen'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_OrderDetailsActivity, "field 'tvYunfei'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shopPhone_OrderDetailsActivity, "field 'tvShopPhone' and method 'onClick'");
    target.tvShopPhone = Utils.castView(view, R.id.tv_shopPhone_OrderDetailsActivity, "field 'tvShopPhone'", TextView.class);
    view2131232259 = view;
    // Every click target forwards to the same target.onClick, which switches on the view id. The
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTimeState = Utils.findRequiredViewAsType(source, R.id.tv_timeState_OrderDetailsActivity, "field 'tvTimeState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_OrderDetailsActivity, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete_OrderDetailsActivity, "field 'tvDelete'", TextView.class);
    view2131232021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu_OrderDetailsActivity, "field 'tvWuliu' and method 'onClick'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu_OrderDetailsActivity, "field 'tvWuliu'", TextView.class);
    view2131232335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fukuan_OrderDetailsActivity, "field 'tvFukuan' and method 'onClick'");
    target.tvFukuan = Utils.castView(view, R.id.tv_fukuan_OrderDetailsActivity, "field 'tvFukuan'", TextView.class);
    view2131232047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum_OrderDetailsActivity, "field 'tvOrdernum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime_OrderDetailsActivity, "field 'tvOrderTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName_OrderDetailsActivity, "field 'tvShopName'", TextView.class);
    // rl_go_back has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Fails on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rvOrder = null;
    target.tvTotalMoney = null;
    target.tvShopMoney = null;
    target.tvJifen = null;
    target.tvYunfei = null;
    target.tvShopPhone = null;
    target.tvTimeState = null;
    target.tvDelete = null;
    target.tvWuliu = null;
    target.tvFukuan = null;
    target.tvOrdernum = null;
    target.tvOrderTime = null;
    target.tvShopName = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity as target.
    view2131232259.setOnClickListener(null);
    view2131232259 = null;
    view2131232021.setOnClickListener(null);
    view2131232021 = null;
    view2131232335.setOnClickListener(null);
    view2131232335 = null;
    view2131232047.setOnClickListener(null);
    view2131232047 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
