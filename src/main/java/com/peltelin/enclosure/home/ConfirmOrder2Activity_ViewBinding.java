/*
 * Connects ConfirmOrder2Activity's view fields and click handlers to a view tree, and later
 * disconnects them. The constructor looks up eleven views by id and stores them in the activity's
 * fields. It then finds five clickable views, keeps each one in its own field, and routes all
 * their clicks to the activity's single onClick method. unbind reverses this: it clears the target
 * reference, nulls every bound field and removes each stored listener. After unbind the object
 * cannot be used again.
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

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class ConfirmOrder2Activity_ViewBinding implements Unbinder {
    private ConfirmOrder2Activity target;
    /**
     * These views are kept only so unbind can reach them and detach their listeners. The fields
     * hold the views, not the listeners.
     */
    private View view7f0803eb;
    private View view7f0802bd;
    private View view7f080288;
    private View view7f08028c;
    private View view7f080620;

    /**
     * Binds against the window's decor view, so the content view must already be set. Otherwise
     * the required lookups below throw.
     */
    public ConfirmOrder2Activity_ViewBinding(ConfirmOrder2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrder2Activity_ViewBinding(final ConfirmOrder2Activity target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws IllegalStateException if the id is absent or the view has a
        // different class. The quoted field name appears in the exception message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_ConfirmOrderActivity, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_ConfirmOrderActivity, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_ConfirmOrderActivity, "field 'tvAddress'", TextView.class);
        target.linearNoAddress = Utils.findRequiredViewAsType(source, R.id.linear_NoAddress_ConfirmOrderActivity, "field 'linearNoAddress'", LinearLayout.class);
        target.rvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.recyclerview_ConfirmOrderActivity, "field 'rvConfirmOrder'", NestedRecyclerView.class);
        target.checkBoxWeixin = Utils.findRequiredViewAsType(source, R.id.checkBox_weixin_ConfirmOrderActivity, "field 'checkBoxWeixin'", ImageView.class);
        target.checkBoxAlipay = Utils.findRequiredViewAsType(source, R.id.checkBox_Alipay_ConfirmOrderActivity, "field 'checkBoxAlipay'", ImageView.class);
        target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen_ConfirmOrderActivity, "field 'etJifen'", EditText.class);
        target.tvShopTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopTotal_ConfirmOrderActivity, "field 'tvShopTotal'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_ConfirmOrderActivity, "field 'tvMoney'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight_ConfirmOrderActivity, "field 'tvFreight'", TextView.class);
        // The local 'view' is reused for each click target, so each result is copied into its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view7f0803eb = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession. Each
        // handler passes the clicked view on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_weixin_ConfirmOrderActivity, "method 'onClick'");
        view7f0802bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_Alipay_ConfirmOrderActivity, "method 'onClick'");
        view7f080288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_address_ConfirmOrderActivity, "method 'onClick'");
        view7f08028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_ConfirmOrderActivity, "method 'onClick'");
        view7f080620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrder2Activity target = this.target;
        // A second unbind call fails here with a clear message, before any of the already-nulled
        // fields below are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent, even if a later step throws.
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.linearNoAddress = null;
        target.rvConfirmOrder = null;
        target.checkBoxWeixin = null;
        target.checkBoxAlipay = null;
        target.etJifen = null;
        target.tvShopTotal = null;
        target.tvMoney = null;
        target.tvFreight = null;

        // Listeners are detached before the fields are nulled, because the view reference is
        // needed to call setOnClickListener. The anonymous listeners capture the activity, so this
        // removes the views' hold on it.
        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
        view7f0802bd.setOnClickListener(null);
        view7f0802bd = null;
        view7f080288.setOnClickListener(null);
        view7f080288 = null;
        view7f08028c.setOnClickListener(null);
        view7f08028c = null;
        view7f080620.setOnClickListener(null);
        view7f080620 = null;
    }
}
