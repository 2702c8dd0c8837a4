/*
 * Connects ProductDetailsActivity to its product-detail layout. The constructor assigns eleven
 * fields (banner, current and original price, name, intro, spec, logistics, web view, the two
 * points views and collect) and gives eight views debounced listeners that all call the activity's
 * onClick. The views are spec, collect, back, customer, cart, purchase, share and shop. Lookups
 * stop with an error at the first required id that is missing or of the wrong type. unbind nulls
 * the fields and then detaches and releases each stored click view, and a second call throws
 * IllegalStateException.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * These eight fields exist only so unbind can remove the listeners; six of the views are never
   * exposed to the activity.
   */
  private View viewTvSpec;

  private View viewTvCollect;

  private View viewGoBack;

  private View viewCustomer;

  private View viewShopCart;

  private View viewPurchase;

  private View viewShare;

  private View viewMyShop;

  /**
   * The decor view is the search root, so every id in the activity's content view can be reached.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_ProductDetailsActivity, "field 'banner'", Banner.class);
    target.tvXianjia = Utils.findRequiredViewAsType(source, R.id.tv_xianjia_ProductDetailsActivity, "field 'tvXianjia'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_ProductDetailsActivity, "field 'tvYuanjia'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_ProductDetailsActivity, "field 'tvName'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_ProductDetailsActivity, "field 'tvJianjie'", TextView.class);
    // Views that are both a field and a click target are found once with findRequiredView and then
    // cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_Spec_ProductDetailsActivity, "field 'tvSpec' and method 'onClick'");
    target.tvSpec = Utils.castView(view, R.id.tv_Spec_ProductDetailsActivity, "field 'tvSpec'", TextView.class);
    viewTvSpec = view;
    // DebouncingOnClickListener from ButterKnife drops quick repeat taps, so the activity's
    // onClick must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logistics view is a plain field, not a click source.
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics_ProductDetailsActivity, "field 'tvLogistics'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_vote_ProductDetailsActivity, "field 'webView'", WebView.class);
    target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.tv_jifen_ProductDetailsActivity, "field 'tvJiFen'", TextView.class);
    target.tvIsJiFen = Utils.findRequiredViewAsType(source, R.id.tv_isjifen_ProductDetailsActivity, "field 'tvIsJiFen'", TextView.class);
    // tvCollect is the second view with both roles; the other six click sources have no field.
    view = Utils.findRequiredView(source, R.id.tv_collection_ProductDetailsActivity, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collection_ProductDetailsActivity, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is click-only and is reached here only through viewGoBack.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_ProductDetailsActivity, "method 'onClick'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopCart_ProductDetailsActivity, "method 'onClick'");
    viewShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_ProductDetailsActivity, "method 'onClick'");
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_ProductDetailsActivity, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myshop_ProductDetailsActivity, "method 'onClick'");
    viewMyShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind must run at most once per binding and before the activity's views are discarded.
   */
  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work makes a second call throw instead of dereferencing
    // released views.
    this.target = null;

    // Only the eleven fields assigned in the constructor are nulled; click-only views never
    // reached the activity.
    target.banner = null;
    target.tvXianjia = null;
    target.tvYuanjia = null;
    target.tvName = null;
    target.tvJianjie = null;
    target.tvSpec = null;
    target.tvLogistics = null;
    target.webView = null;
    target.tvJiFen = null;
    target.tvIsJiFen = null;
    target.tvCollect = null;

    // Each listener is removed before its reference is dropped, so no view keeps calling the
    // activity's onClick after unbind.
    viewTvSpec.setOnClickListener(null);
    viewTvSpec = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewShopCart.setOnClickListener(null);
    viewShopCart = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMyShop.setOnClickListener(null);
    viewMyShop = null;
  }
}
