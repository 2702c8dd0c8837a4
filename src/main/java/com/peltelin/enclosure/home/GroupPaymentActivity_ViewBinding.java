/*
 * Connects GroupPaymentActivity's view fields and click handler to its layout: each field is
 * filled from the root view by id, and four clickable ids forward to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses every step
 * and can run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class GroupPaymentActivity_ViewBinding implements Unbinder {
  private GroupPaymentActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View rlGoBackView;
  private View tvPurchaseView;
  private View linearWeixinView;
  private View linearAlipayView;

  public GroupPaymentActivity_ViewBinding(GroupPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing or the view has
   * the wrong type, and the quoted description names the field or method in that error.
   */
  public GroupPaymentActivity_ViewBinding(final GroupPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etScoe = Utils.findRequiredViewAsType(source, R.id.et_scoe, "field 'etScoe'", EditText.class);
    target.rvGroupPayment = Utils.findRequiredViewAsType(source, R.id.recyclerview_GroupPaymentActivity, "field 'rvGroupPayment'", NestedRecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.checkBoxWeixin = Utils.findRequiredViewAsType(source, R.id.checkBox_weixin, "field 'checkBoxWeixin'", ImageView.class);
    target.checkBoxAlipay = Utils.findRequiredViewAsType(source, R.id.checkBox_Alipay, "field 'checkBoxAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has finished
    // being handled, so a quick double tap on purchase reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "method 'onClick'");
    tvPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_weixin, "method 'onClick'");
    linearWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_Alipay, "method 'onClick'");
    linearAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw, and nulling the fields and listeners stops
   * the views and the activity from holding on to each other.
   */
  @Override
  public void unbind() {
    GroupPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.etScoe = null;
    target.rvGroupPayment = null;
    target.tvPrice = null;
    target.linear = null;
    target.checkBoxWeixin = null;
    target.checkBoxAlipay = null;

    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    tvPurchaseView.setOnClickListener(null);
    tvPurchaseView = null;
    linearWeixinView.setOnClickListener(null);
    linearWeixinView = null;
    linearAlipayView.setOnClickListener(null);
    linearAlipayView = null;
  }
}
