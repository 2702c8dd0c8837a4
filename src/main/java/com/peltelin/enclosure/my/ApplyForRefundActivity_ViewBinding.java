/*
 * Connects the activity's annotated view fields and its onClick handler to views found in a source
 * view, and disconnects them again in unbind. The one-argument constructor uses the window's decor
 * view as that source. Each lookup throws with the field's name when the id is missing or the view
 * has the wrong type. The submit and back views get a ButterKnife debouncing listener that
 * forwards to target.onClick, which ignores clicks arriving in quick succession.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.peltelin.enclosure.R;

public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  private ApplyForRefundActivity target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View tvSubmitView;
  private View goBackView;

  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForRefundActivity_ViewBinding(final ApplyForRefundActivity target, View source) {
    this.target = target;

    View view;
    target.etRefund = Utils.findRequiredViewAsType(source, R.id.et_RefundReason, "field 'etRefund'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.photos = Utils.findRequiredViewAsType(source, R.id.photos_ApplyForRefundActivity, "field 'photos'", BGASortableNinePhotoLayout.class);
    // A single lookup serves both the tvSubmit field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // The back view is bound only for its click, so no target field is set.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForRefundActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRefund = null;
    target.tvMoney = null;
    target.photos = null;
    target.tvSubmit = null;
    target.tvShopName = null;
    target.img = null;
    target.tvGoodName = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.linear = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
