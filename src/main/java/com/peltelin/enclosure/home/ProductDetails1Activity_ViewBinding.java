/*
 * Wires the first product-detail layout to ProductDetails1Activity. It assigns the banner, name,
 * price, web view, spec text and spec container to fields. Spec, purchase and back clicks are all
 * routed to the activity's single onClick. unbind releases the fields and detaches the three
 * listeners it attached.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;
import com.youth.banner.Banner;

public class ProductDetails1Activity_ViewBinding implements Unbinder {
  private ProductDetails1Activity target;

  /**
   * The click sources are kept here so unbind can remove their listeners, including the back view,
   * which has no field on the activity.
   */
  private View viewTvSpec;

  private View viewTvPurchase;

  private View viewGoBack;

  public ProductDetails1Activity_ViewBinding(ProductDetails1Activity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetails1Activity_ViewBinding(final ProductDetails1Activity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_ProductDetails1Activity, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_ProductDetails1Activity, "field 'tvName'", TextView.class);
    target.tvXianjia = Utils.findRequiredViewAsType(source, R.id.tv_xianjia_ProductDetails1Activity, "field 'tvXianjia'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_vote_ProductDetails1Activity, "field 'webView'", WebView.class);
    // This view is both a field and a click source, so it is looked up once, then cast and stored
    // for each role.
    view = Utils.findRequiredView(source, R.id.tv_Spec_ProductDetails1Activity, "field 'tvSpec' and method 'onClick'");
    target.tvSpec = Utils.castView(view, R.id.tv_Spec_ProductDetails1Activity, "field 'tvSpec'", TextView.class);
    viewTvSpec = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearGuige = Utils.findRequiredViewAsType(source, R.id.linear_guige, "field 'linearGuige'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase_ProductDetails1Activity, "field 'tvPurchase' and method 'onClick'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase_ProductDetails1Activity, "field 'tvPurchase'", TextView.class);
    viewTvPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is click-only and has no activity field, so only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetails1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing starts makes a repeated unbind fail fast.
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tvXianjia = null;
    target.webView = null;
    target.tvSpec = null;
    target.linearGuige = null;
    target.tvPurchase = null;

    // Removing the listeners stops the views from keeping the activity alive through
    // target.onClick after unbind.
    viewTvSpec.setOnClickListener(null);
    viewTvSpec = null;
    viewTvPurchase.setOnClickListener(null);
    viewTvPurchase = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
