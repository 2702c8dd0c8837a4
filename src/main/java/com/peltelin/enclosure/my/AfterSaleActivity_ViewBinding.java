/*
 * Attaches AfterSaleActivity to its layout. The constructor fills the six display fields from a
 * root view and sends clicks on the back control and the two refund choices to the activity's
 * onClick. unbind clears everything. The one-argument form uses the window's decor view as root.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View rlGoBackView;

  private View linearTkView;

  private View linearThtkView;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is not in the layout, naming the field or method in
   * the message. A mismatched layout therefore fails as soon as the activity is bound.
   */
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName_AfterSaleActivity, "field 'tvShopName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_AfterSaleActivity, "field 'img'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of registration does not matter to onClick, which switches on the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.linear_tk, "method 'onClick'");
    linearTkView = view;
    // The debouncing listener drops a repeated tap in quick succession, so a fast double tap
    // normally starts ApplyForRefundActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_thtk, "method 'onClick'");
    linearThtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second call throws. target is nulled first so that check works, and then the fields and
    // listeners are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.img = null;
    target.tvGoodName = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.tvNum = null;

    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    linearTkView.setOnClickListener(null);
    linearTkView = null;
    linearThtkView.setOnClickListener(null);
    linearThtkView = null;
  }
}
