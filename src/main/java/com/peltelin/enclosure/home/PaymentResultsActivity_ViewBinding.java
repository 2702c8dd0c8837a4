/*
 * Connects PaymentResultsActivity's @BindView fields and its onClick handler to the views under a
 * root view. The one-argument constructor uses the window's decor view as that root. Each required
 * lookup throws if the id is missing or the view has the wrong type. unbind reverses the work by
 * nulling the target's view fields and detaching both click listeners, and it can succeed only
 * once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class PaymentResultsActivity_ViewBinding implements Unbinder {
  private PaymentResultsActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View tvKanView;

  private View rlGoBackView;

  @UiThread
  public PaymentResultsActivity_ViewBinding(PaymentResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultsActivity_ViewBinding(final PaymentResultsActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // tv_kan is both a field and a click target, so it is looked up once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_kan, "field 'tvKan' and method 'onClick'");
    target.tvKan = Utils.castView(view, R.id.tv_kan, "field 'tvKan'", TextView.class);
    tvKanView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_payState, "field 'tvPayState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_go_back has no field in the activity and only forwards clicks.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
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
    PaymentResultsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvPayType = null;
    target.img = null;
    target.tvKan = null;
    target.tvPayState = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    tvKanView.setOnClickListener(null);
    tvKanView = null;
    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
  }
}
