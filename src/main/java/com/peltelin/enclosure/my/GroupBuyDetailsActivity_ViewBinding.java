/*
 * Finds each view the activity declares, by resource id, and stores it in the activity's field.
 * Clicks on the back, phone, cancel and pay views are routed to the activity's onClick. Every
 * lookup is required, so the constructor must run after the activity's layout is in place and
 * every id must be present. unbind clears those fields and detaches the four listeners, and a
 * second call throws.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class GroupBuyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private GroupBuyDetailsActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvShopphoneView;
  private View tvQuxiaoView;
  private View tvFukuanView;
  private View rlGoBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's hierarchy can
   * be found.
   */
  public GroupBuyDetailsActivity_ViewBinding(GroupBuyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyDetailsActivity_ViewBinding(final GroupBuyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is of another type, the lookup throws, and the quoted text
    // names the field in the error. Layout ids and field types must therefore match.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
    target.tvJuanNum = Utils.findRequiredViewAsType(source, R.id.tv_juanNum, "field 'tvJuanNum'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.linearJuanma = Utils.findRequiredViewAsType(source, R.id.linear_juanma, "field 'linearJuanma'", LinearLayout.class);
    target.tvShopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shopName1, "field 'tvShopName1'", TextView.class);
    // Clickable views are found and then cast in two steps, so the untyped View can also take the
    // listener. The quoted text names both the field and the method for the error.
    view = Utils.findRequiredView(source, R.id.tv_shopphone, "field 'tvShopphone' and method 'onClick'");
    target.tvShopphone = Utils.castView(view, R.id.tv_shopphone, "field 'tvShopphone'", TextView.class);
    tvShopphoneView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shopTime, "field 'tvShopTime'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tvShopAddress'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tvOrderState'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.linearTuikuan = Utils.findRequiredViewAsType(source, R.id.linear_tuikuan, "field 'linearTuikuan'", LinearLayout.class);
    target.rvGrBuDetails = Utils.findRequiredViewAsType(source, R.id.recyclerview_GroupBuyDetailsActivity, "field 'rvGrBuDetails'", NestedRecyclerView.class);
    target.linearTishi = Utils.findRequiredViewAsType(source, R.id.linear_tishi, "field 'linearTishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fukuan, "field 'tvFukuan' and method 'onClick'");
    target.tvFukuan = Utils.castView(view, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
    tvFukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // The back view gets only a click listener; the activity has no field for it, so rlGoBackView
    // is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyDetailsActivity target = this.target;
    // target being null means unbind already ran, so this call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.img = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvYouxiaoqi = null;
    target.tvJuanNum = null;
    target.tvState = null;
    target.linearJuanma = null;
    target.tvShopName1 = null;
    target.tvShopphone = null;
    target.tvShopTime = null;
    target.tvShopAddress = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderState = null;
    target.tvPrice1 = null;
    target.linearTuikuan = null;
    target.rvGrBuDetails = null;
    target.linearTishi = null;
    target.tvQuxiao = null;
    target.tvFukuan = null;
    target.tvJifen = null;
    target.linear = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable through them.
    tvShopphoneView.setOnClickListener(null);
    tvShopphoneView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvFukuanView.setOnClickListener(null);
    tvFukuanView = null;
    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
  }
}
