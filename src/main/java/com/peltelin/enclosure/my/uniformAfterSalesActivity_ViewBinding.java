/*
 * Connects a uniformAfterSalesActivity to its layout. The constructor finds the image and four
 * text views and stores them in the activity's fields. It wires the back and refund-entry views to
 * the activity's onClick and keeps them here so unbind can detach them. Unbind nulls the five
 * fields, removes both listeners and may run only once.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class uniformAfterSalesActivity_ViewBinding implements Unbinder {
  private uniformAfterSalesActivity target;

  private View viewGoBack;

  private View viewRefund;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public uniformAfterSalesActivity_ViewBinding(uniformAfterSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public uniformAfterSalesActivity_ViewBinding(final uniformAfterSalesActivity target,
      View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img_AfterSaleActivity, "field 'img'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The back view is found only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refund entry, linear_thtk, is wired the same way and sends its clicks to the same
    // onClick, which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.linear_thtk, "method 'onClick'");
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    uniformAfterSalesActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of reaching the already-null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvGoodName = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.tvNum = null;

    // Detaching each listener drops its captured reference to the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
  }
}
