/*
 * Connects ThreePartyMallDetailsActivity to its layout. The constructor looks up each view by id
 * in the given root, assigns the activity's ten view fields, and gives four clickable views a
 * debouncing listener that passes the clicked view to the activity's single onClick, which tells
 * them apart by id. It keeps those four views so unbind can detach their listeners before clearing
 * every field it set, and unbind may run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;
import com.youth.banner.Banner;

public class ThreePartyMallDetailsActivity_ViewBinding implements Unbinder {
  private ThreePartyMallDetailsActivity target;

  private View viewGoBack;

  private View viewPurchase;

  private View viewLinear;

  private View viewGoShop;

  public ThreePartyMallDetailsActivity_ViewBinding(ThreePartyMallDetailsActivity target) {
    // With no root given, the activity's window decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ThreePartyMallDetailsActivity_ViewBinding(final ThreePartyMallDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, when the id is not found or the view has another
    // type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_ThreePartyMallDetailsActivity, "field 'banner'", Banner.class);
    target.tvXianjia = Utils.findRequiredViewAsType(source, R.id.tv_xianjia_ThreePartyMallDetailsActivity, "field 'tvXianjia'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia_ThreePartyMallDetailsActivity, "field 'tvYuanjia'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_ThreePartyMallDetailsActivity, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_ThreePartyMallDetailsActivity, "field 'tvName'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.tvQuanTime = Utils.findRequiredViewAsType(source, R.id.tv_quanTime, "field 'tvQuanTime'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvProduct'", NestedRecyclerView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.img_shoplogo, "field 'shopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    // One local variable is reused for each clickable view, and each is also kept in its own field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    // The debouncing listener ignores a click that comes in before an earlier handled click has
    // finished, then forwards the view so onClick can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    viewLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goShop, "method 'onClick'");
    viewGoShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThreePartyMallDetailsActivity target = this.target;
    // target is cleared before anything else, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvXianjia = null;
    target.tvYuanjia = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvQuan = null;
    target.tvQuanTime = null;
    target.rvProduct = null;
    target.shopLogo = null;
    target.tvShopName = null;

    // Listeners are removed so these views stop referring to the activity through the click
    // callbacks.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewLinear.setOnClickListener(null);
    viewLinear = null;
    viewGoShop.setOnClickListener(null);
    viewGoShop = null;
  }
}
