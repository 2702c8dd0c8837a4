/*
 * Wires PaymentSuccessfulActivity to its layout. Four TextView fields are filled from the source
 * view, and both rl_go_back and tv_kan forward clicks to the activity's onClick(View), which tells
 * them apart by id. unbind clears the fields and listeners and throws if it is called twice.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class PaymentSuccessfulActivity_ViewBinding implements Unbinder {
  private PaymentSuccessfulActivity target;

  private View rlGoBackView;

  private View tvKanView;

  @UiThread
  public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessfulActivity_ViewBinding(final PaymentSuccessfulActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    // Each listener passes the clicked view on, because the single onClick switches on
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here tv_kan is only a click target and not a field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.tv_kan, "method 'onClick'");
    tvKanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessfulActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvPayType = null;
    target.tvName = null;
    target.tvAddress = null;

    // Removing the listeners releases their captured reference to the activity.
    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    tvKanView.setOnClickListener(null);
    tvKanView = null;
  }
}
