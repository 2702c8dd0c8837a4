/*
 * Connects ShopCartFragment's view fields to the widgets inside a given root view and sends clicks
 * on four of them (edit, select all, settlement and tvDeletesx) to the fragment's onViewClicked.
 * The constructor does all lookups and listener setup in one pass. unbind must then be called once
 * to drop the fragment's view references and detach the listeners; a second call throws. The four
 * View fields exist only so unbind can reach the clickable views again.
 */
package com.peltelin.enclosure.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.NestedExpandableListView;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  /**
   * Holds the edit view after binding so unbind can remove its click listener; the other three
   * View fields do the same for select all, settlement and tvDeletesx.
   */
  private View view7f0901e3;

  private View view7f0901e4;

  private View view7f090192;

  private View view7f090421;

  /**
   * source is the view tree every id is searched in. Each required lookup throws if the id is
   * missing or the widget has another type, and the quoted description names the field or method
   * in that error. So the layout must contain all fourteen bound views.
   */
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_ordernum_ShopCart, "field 'mTvGoods'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.shopping_car_lv_list, "field 'lvList'", NestedExpandableListView.class);
    // Views that are both fields and click targets are looked up as plain Views first and then
    // cast, so the same reference can be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_shopcart_editor, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_shopcart_editor, "field 'tvEdit'", TextView.class);
    view7f0901e3 = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled.
    // It passes the clicked view, so one onViewClicked can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_shopcart_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_shopcart_all, "field 'cbAll'", CheckBox.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_amount, "field 'tvTotal'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_amount, "field 'llPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shopcart_settlement, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.tv_shopcart_settlement, "field 'btnSubmit'", TextView.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllNull = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'mAllNull'", LinearLayout.class);
    target.mBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_shoppingCart_bottomAll, "field 'mBottomAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_deletesx, "field 'tvDeletesx' and method 'onViewClicked'");
    target.tvDeletesx = Utils.castView(view, R.id.tv_deletesx, "field 'tvDeletesx'", TextView.class);
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reyclerviewShixiao = Utils.findRequiredViewAsType(source, R.id.reyclerview_shixiao, "field 'reyclerviewShixiao'", NestedRecyclerView.class);
    target.linearsx = Utils.findRequiredViewAsType(source, R.id.linearsx, "field 'linearsx'", LinearLayout.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
    target.textitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'textitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the check above fails on any later call.
    this.target = null;

    target.mTvGoods = null;
    target.lvList = null;
    target.tvEdit = null;
    target.cbAll = null;
    target.tvTotal = null;
    target.llPrice = null;
    target.btnSubmit = null;
    target.mAllNull = null;
    target.mBottomAll = null;
    target.tvDeletesx = null;
    target.reyclerviewShixiao = null;
    target.linearsx = null;
    target.relat = null;
    target.textitle = null;

    // Removing each listener drops the view's reference to the fragment, which the anonymous
    // listener holds, before the field itself is cleared.
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
  }
}
