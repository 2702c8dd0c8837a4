/*
 * Binds the second product-detail layout to ProductDetails2Activity by assigning six view fields:
 * banner, name, intro, spec, web view and fare. It also attaches debounced listeners to five click
 * sources. The constructor does all lookups at once and fails on the first missing or mistyped id.
 * unbind reverses this: it nulls the activity's fields, then detaches and drops every stored click
 * view. Calling unbind twice throws IllegalStateException.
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

/**
 * Binds the second product layout. Spec, back, shop, customer and purchase clicks all go to
 * target.onClick, so that method has to switch on view id.
 */
public class ProductDetails2Activity_ViewBinding implements Unbinder {
  private ProductDetails2Activity target;

  /**
   * Each click view is kept in its own field so unbind can detach exactly the listeners set here.
   */
  private View viewTvSpec;

  private View viewGoBack;

  private View viewMyshop;

  private View viewCustomer;

  private View viewPurchase;

  /**
   * The window decor view is the root, so lookups cover the whole activity layout.
   */
  public ProductDetails2Activity_ViewBinding(ProductDetails2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetails2Activity_ViewBinding(final ProductDetails2Activity target, View source) {
    this.target = target;

    View view;
    // These ids carry the ProductDetailsActivity suffix, the same ids used by
    // ProductDetailsActivity_ViewBinding, so this layout must declare them too.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_ProductDetailsActivity, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_ProductDetailsActivity, "field 'tvName'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_ProductDetailsActivity, "field 'tvJianjie'", TextView.class);
    // tvSpec is both a field and a click source, so the found view is cast for the field and also
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_Spec_ProductDetailsActivity, "field 'tvSpec' and method 'onClick'");
    target.tvSpec = Utils.castView(view, R.id.tv_Spec_ProductDetailsActivity, "field 'tvSpec'", TextView.class);
    viewTvSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_vote_ProductDetailsActivity, "field 'webView'", WebView.class);
    // The fare field is bound to the logistics id, so that view's text is whatever the activity
    // puts into tvFare.
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_logistics_ProductDetailsActivity, "field 'tvFare'", TextView.class);
    // Back, shop, customer and purchase are click-only and have no activity fields.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myshop_ProductDetailsActivity, "method 'onClick'");
    viewMyshop = view;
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
    view = Utils.findRequiredView(source, R.id.tv_purchase_ProductDetailsActivity, "method 'onClick'");
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetails2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the IllegalStateException above rather
    // than touching released views.
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tvJianjie = null;
    target.tvSpec = null;
    target.webView = null;
    target.tvFare = null;

    // Detaching the listeners breaks the view-to-activity reference held through each anonymous
    // listener.
    viewTvSpec.setOnClickListener(null);
    viewTvSpec = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewMyshop.setOnClickListener(null);
    viewMyshop = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
  }
}
