/*
 * Connects the views of ConfirmOrder1Activity's layout to its fields and sends clicks on five
 * views to its onClick method, using ButterKnife. The constructor does every lookup and listener
 * setup at once. unbind undoes it: it clears the activity's fields, detaches each listener and
 * marks the binding as used, so it can run only once per instance.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

/**
 * One instance serves one activity instance from construction until unbind.
 */
public class ConfirmOrder1Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where setting it to null is how a second unbind call is
   * detected.
   */
  private ConfirmOrder1Activity target;

  /**
   * This and the next four view fields exist only so that unbind can detach the click listeners it
   * set.
   */
  private View view7f08028a;

  private View view7f0803eb;

  private View view7f0802bb;

  private View view7f080286;

  private View view7f0804a7;

  /**
   * Uses the window's decor view as the search root, so every lookup scans the whole window; the
   * content view must already be set or the required lookups fail.
   */
  public ConfirmOrder1Activity_ViewBinding(ConfirmOrder1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrder1Activity_ViewBinding(final ConfirmOrder1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_ConfirmOrder1Activity, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_ConfirmOrder1Activity, "field 'tvPhone'", TextView.class);
    target.linearNamephone = Utils.findRequiredViewAsType(source, R.id.linear_namephone_ConfirmOrder1Activity, "field 'linearNamephone'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_ConfirmOrder1Activity, "field 'tvAddress'", TextView.class);
    // linearAddress is both a field and a click source, so it is found once, cast separately for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.linear_address_ConfirmOrder1Activity, "field 'linearAddress' and method 'onClick'");
    target.linearAddress = Utils.castView(view, R.id.linear_address_ConfirmOrder1Activity, "field 'linearAddress'", LinearLayout.class);
    view7f08028a = view;
    // Every listener in this constructor forwards to the same target.onClick, which must tell the
    // sources apart by the View it receives; DebouncingOnClickListener drops clicks arriving
    // before its reset from the previous click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName_ConfirmOrder1Activity, "field 'tvShopName'", TextView.class);
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.goodImg_ConfirmOrder1Activity, "field 'goodImg'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName_ConfirmOrder1Activity, "field 'tvGoodName'", TextView.class);
    target.tvGoodSpc = Utils.findRequiredViewAsType(source, R.id.tv_goodSpc_ConfirmOrder1Activity, "field 'tvGoodSpc'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_goodNum_ConfirmOrder1Activity, "field 'tvGoodNum'", TextView.class);
    target.checkBoxWeixin = Utils.findRequiredViewAsType(source, R.id.checkBox_weixin_ConfirmOrder1Activity, "field 'checkBoxWeixin'", ImageView.class);
    target.checkBoxAlipay = Utils.findRequiredViewAsType(source, R.id.checkBox_Alipay_ConfirmOrder1Activity, "field 'checkBoxAlipay'", ImageView.class);
    target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen_ConfirmOrder1Activity, "field 'etJifen'", EditText.class);
    target.tvShopTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopTotal_ConfirmOrder1Activity, "field 'tvShopTotal'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight_ConfirmOrder1Activity, "field 'tvFreight'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney_ConfirmOrder1Activity, "field 'tvAllMoney'", TextView.class);
    // This view and the next three have no field on the activity; the stored reference is the only
    // handle unbind has to remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_weixin_ConfirmOrder1Activity, "method 'onClick'");
    view7f0802bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_Alipay_ConfirmOrder1Activity, "method 'onClick'");
    view7f080286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ConfirmOrder1Activity, "method 'onClick'");
    view7f0804a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field before clearing makes a repeat call fail fast with
    // IllegalStateException.
    ConfirmOrder1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.linearNamephone = null;
    target.tvAddress = null;
    target.linearAddress = null;
    target.tvShopName = null;
    target.goodImg = null;
    target.tvGoodName = null;
    target.tvGoodSpc = null;
    target.tvGoodNum = null;
    target.checkBoxWeixin = null;
    target.checkBoxAlipay = null;
    target.etJifen = null;
    target.tvShopTotal = null;
    target.tvFreight = null;
    target.tvAllMoney = null;

    // Removing listeners keeps the views from holding the anonymous listeners, which reference the
    // activity, after unbinding.
    view7f08028a.setOnClickListener(null);
    view7f08028a = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
    view7f0804a7.setOnClickListener(null);
    view7f0804a7 = null;
  }
}
