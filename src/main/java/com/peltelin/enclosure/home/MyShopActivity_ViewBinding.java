/*
 * Connects MyShopActivity's ten view fields and its two click targets to views in its layout, with
 * the decor view as the default search root. The follow area and the back button both forward
 * debounced clicks to the same onClick(View), which tells them apart by view id. unbind nulls
 * every field and detaches both listeners.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.ShapeImageView;

public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  /**
   * The back button is kept so unbind can remove its listener.
   */
  private View view7f0803eb;

  /**
   * The follow area is kept so unbind can remove its listener.
   */
  private View view7f080294;

  public MyShopActivity_ViewBinding(MyShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_MyShopActivity, "field 'etSearch'", ClearEditTextView.class);
    target.shopLog = Utils.findRequiredViewAsType(source, R.id.shopLog, "field 'shopLog'", ShapeImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.imgXin = Utils.findRequiredViewAsType(source, R.id.img_xin, "field 'imgXin'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The follow area is both a bound field and a click target, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.linear_guanzhu, "field 'linearGuanzhu' and method 'onClick'");
    target.linearGuanzhu = Utils.castView(view, R.id.linear_guanzhu, "field 'linearGuanzhu'", LinearLayout.class);
    view7f080294 = view;
    // The clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMyShop = Utils.findRequiredViewAsType(source, R.id.recyclerview_MyShopActivity, "field 'rvMyShop'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    target.shopBg = Utils.findRequiredViewAsType(source, R.id.linear_shopbg, "field 'shopBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShopActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.etSearch = null;
    target.shopLog = null;
    target.tvShopName = null;
    target.tvGuanzhu = null;
    target.imgXin = null;
    target.tvState = null;
    target.linearGuanzhu = null;
    target.rvMyShop = null;
    target.linearno = null;
    target.shopBg = null;

    // Both listeners are detached so the views stop calling into the activity.
    view7f080294.setOnClickListener(null);
    view7f080294 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
