/*
 * Connects UniformDetailsActivity's annotated fields and its onClick method to views in the
 * layout. The constructor finds each view by id, casts it to the field's type and assigns it. The
 * five clickable views also get a DebouncingOnClickListener that forwards to target.onClick, and
 * each is kept in a field. unbind reverses all of this: it nulls every field, detaches the five
 * listeners, and may run only once.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class UniformDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private UniformDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this same view; the other four view
   * fields have the same role.
   */
  private View view7f080604;

  private View view7f080610;

  private View view7f08064f;

  private View view7f080515;

  private View view7f0803eb;

  public UniformDetailsActivity_ViewBinding(UniformDetailsActivity target) {
    // The activity form searches the window's decor view, so every id must exist in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public UniformDetailsActivity_ViewBinding(final UniformDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_UniformDetailsActivity, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_UniformDetailsActivity, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_UniformDetailsActivity, "field 'tvAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_UniformDetailsActivity, "field 'tvState'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName_UniformDetailsActivity, "field 'tvGoodName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige_UniformDetailsActivity, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_UniformDetailsActivity, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_UniformDetailsActivity, "field 'tvNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney_UniformDetailsActivity, "field 'tvTotalMoney'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum_UniformDetailsActivity, "field 'tvOrdernum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime_UniformDetailsActivity, "field 'tvOrderTime'", TextView.class);
    // For clickable fields the view is found once, cast for the field and also stored for listener
    // removal. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_shopPhone_UniformDetailsActivity, "field 'tvShopPhone' and method 'onClick'");
    target.tvShopPhone = Utils.castView(view, R.id.tv_shopPhone_UniformDetailsActivity, "field 'tvShopPhone'", TextView.class);
    view7f080604 = view;
    // After any debouncing listener fires, all of them ignore clicks until a re-enable posted to
    // the main thread runs. Two taps in the same frame therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhou_OrderDetailsActivity, "field 'tvShouhou' and method 'onClick'");
    target.tvShouhou = Utils.castView(view, R.id.tv_shouhou_OrderDetailsActivity, "field 'tvShouhou'", TextView.class);
    view7f080610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu_OrderDetailsActivity, "field 'tvWuliu' and method 'onClick'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu_OrderDetailsActivity, "field 'tvWuliu'", TextView.class);
    view7f08064f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_OrderDetailsActivity, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete_OrderDetailsActivity, "field 'tvDelete'", TextView.class);
    view7f080515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    // The back control has no field, so it is found only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UniformDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the binding marked as released even if a later line fails.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvState = null;
    target.img = null;
    target.tvGoodName = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvTotalMoney = null;
    target.tvOrdernum = null;
    target.tvOrderTime = null;
    target.tvShopPhone = null;
    target.tvShouhou = null;
    target.tvWuliu = null;
    target.tvDelete = null;
    target.linear = null;
    target.tvPayType = null;
    target.tvFare = null;

    // The listeners are removed so these views no longer hold references back to the activity
    // through target.
    view7f080604.setOnClickListener(null);
    view7f080604 = null;
    view7f080610.setOnClickListener(null);
    view7f080610 = null;
    view7f08064f.setOnClickListener(null);
    view7f08064f = null;
    view7f080515.setOnClickListener(null);
    view7f080515 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
