/*
 * Binds AfterSaleDel1Activity's views by id, connects its four clickable ids to onClick, and
 * releases all of them in unbind. The single-argument constructor uses the activity window's decor
 * view as the root for lookups. Each required lookup throws if the id is missing or the view has
 * the wrong type, and the description string names the field in that error. Each click listener is
 * a DebouncingOnClickListener, which drops a second click that comes before the first one's reset
 * has run.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.peltelin.enclosure.R;

public class AfterSaleDel1Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and it also marks whether the bindings are still live.
   */
  private AfterSaleDel1Activity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View fuzhiView;
  private View submitView;
  private View cancelView;
  private View goBackView;

  public AfterSaleDel1Activity_ViewBinding(AfterSaleDel1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleDel1Activity_ViewBinding(final AfterSaleDel1Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_RefundReason, "field 'tvRefundReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.photos = Utils.findRequiredViewAsType(source, R.id.photos_ApplyForRefundActivity, "field 'photos'", BGANinePhotoLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_fuzhi needs both a field and a listener, so it is found as a plain View, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi' and method 'onClick'");
    target.tvFuzhi = Utils.castView(view, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
    fuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearTuihuo = Utils.findRequiredViewAsType(source, R.id.linear_tuihuo, "field 'linearTuihuo'", LinearLayout.class);
    target.etKuaidi = Utils.findRequiredViewAsType(source, R.id.et_kuaidi, "field 'etKuaidi'", EditText.class);
    target.linearKuaidi = Utils.findRequiredViewAsType(source, R.id.linear_kuaidi, "field 'linearKuaidi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.linearJifen = Utils.findRequiredViewAsType(source, R.id.linear_jifen, "field 'linearJifen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_go_back has no field on the activity, so only its click listener is set.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleDel1Activity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvShopName = null;
    target.img = null;
    target.tvGoodName = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvRefundReason = null;
    target.tvMoney = null;
    target.photos = null;
    target.linear = null;
    target.tvYuanyin = null;
    target.liner = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvFuzhi = null;
    target.linearTuihuo = null;
    target.etKuaidi = null;
    target.linearKuaidi = null;
    target.tvSubmit = null;
    target.tvJifen = null;
    target.linearJifen = null;
    target.tvCancel = null;

    // Detaching the listeners drops the anonymous classes' hold on target.
    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
