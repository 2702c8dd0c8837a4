/*
 * Connects ConfirmOrder3Activity's fourteen view fields and five click targets to a view tree, and
 * disconnects them on unbind. The constructor fills each annotated field by id and attaches a
 * debouncing listener to each clickable view. Every listener forwards to the activity's onClick,
 * which chooses the action by view id. The clickable views are also kept here, so unbind can
 * remove their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class ConfirmOrder3Activity_ViewBinding implements Unbinder {
    private ConfirmOrder3Activity target;
    /**
     * These hold the clickable views only so their listeners can be detached later. They are set
     * in the constructor and nulled in unbind.
     */
    private View view7f0803eb;
    private View view7f08028b;
    private View view7f0802bc;
    private View view7f080287;
    private View view7f0804a8;

    /**
     * Uses the decor view of the activity's window as the search root, so the layout must be
     * inflated before this runs.
     */
    public ConfirmOrder3Activity_ViewBinding(ConfirmOrder3Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrder3Activity_ViewBinding(final ConfirmOrder3Activity target, View source) {
        this.target = target;

        View view;
        // The ids here must match the @BindView ids on the activity's fields. Changing only one
        // side makes this lookup throw IllegalStateException at bind time, naming the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_ConfirmOrder3Activity, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_ConfirmOrder3Activity, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_ConfirmOrder3Activity, "field 'tvAddress'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName_ConfirmOrder3Activity, "field 'tvShopName'", TextView.class);
        target.goodImg = Utils.findRequiredViewAsType(source, R.id.goodImg_ConfirmOrder3Activity, "field 'goodImg'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName_ConfirmOrder3Activity, "field 'tvGoodName'", TextView.class);
        target.tvGoodSpc = Utils.findRequiredViewAsType(source, R.id.tv_goodSpc_ConfirmOrder3Activity, "field 'tvGoodSpc'", TextView.class);
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_goodNum_ConfirmOrder3Activity, "field 'tvGoodNum'", TextView.class);
        target.cBWeixin = Utils.findRequiredViewAsType(source, R.id.checkBox_weixin_ConfirmOrder3Activity, "field 'cBWeixin'", ImageView.class);
        target.cBjifen = Utils.findRequiredViewAsType(source, R.id.checkBox_Alipay_ConfirmOrder3Activity, "field 'cBjifen'", ImageView.class);
        target.tvShopTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopTotal_ConfirmOrder3Activity, "field 'tvShopTotal'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight_ConfirmOrder3Activity, "field 'tvFreight'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney_ConfirmOrder3Activity, "field 'tvAllMoney'", TextView.class);
        target.linearNamephone = Utils.findRequiredViewAsType(source, R.id.linear_namephone_ConfirmOrder3Activity, "field 'linearNamephone'", LinearLayout.class);
        // Click lookups are untyped because only setOnClickListener is needed. A missing id still
        // throws, naming onClick.
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view7f0803eb = view;
        // Repeat taps in quick succession are dropped before they reach onClick. The activity adds
        // its own isFastClick gate on top of this for the address picker, submit and the points
        // order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_address_ConfirmOrder3Activity, "method 'onClick'");
        view7f08028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_weixin_ConfirmOrder3Activity, "method 'onClick'");
        view7f0802bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_Alipay_ConfirmOrder3Activity, "method 'onClick'");
        view7f080287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_ConfirmOrder3Activity is the submit view. Its clicks reach pay() through onClick.
        view = Utils.findRequiredView(source, R.id.tv_ConfirmOrder3Activity, "method 'onClick'");
        view7f0804a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrder3Activity target = this.target;
        // Guards against a double unbind, which would otherwise fail on the view fields already
        // nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from referencing views from a layout it no longer
        // uses.
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvShopName = null;
        target.goodImg = null;
        target.tvGoodName = null;
        target.tvGoodSpc = null;
        target.tvGoodNum = null;
        target.cBWeixin = null;
        target.cBjifen = null;
        target.tvShopTotal = null;
        target.tvFreight = null;
        target.tvAllMoney = null;
        target.linearNamephone = null;

        // Each listener is cleared before its field is nulled, because the field is the only way
        // to reach the view here. The listeners capture the activity, so clearing them releases it
        // from the views.
        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
        view7f08028b.setOnClickListener(null);
        view7f08028b = null;
        view7f0802bc.setOnClickListener(null);
        view7f0802bc = null;
        view7f080287.setOnClickListener(null);
        view7f080287 = null;
        view7f0804a8.setOnClickListener(null);
        view7f0804a8 = null;
    }
}
