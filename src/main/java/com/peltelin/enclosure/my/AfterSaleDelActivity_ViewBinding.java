/*
 * Wires the activity's views and click handling. The constructor looks up every annotated view by
 * id in the given root and stores it in the activity's field. It attaches debounced listeners that
 * call AfterSaleDelActivity.onClick for the four clickable ids, and keeps those views in its own
 * fields. unbind may run only once; it nulls every activity field and detaches every listener.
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

public class AfterSaleDelActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the bindings as already
     * cleared.
     */
    private AfterSaleDelActivity target;

    /**
     * Views that carry click listeners, held so unbind can detach them.
     */
    private View tvFuzhiView;
    private View tvSubmitView;
    private View tvCancelView;
    private View goBackView;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must exist in the
     * activity's content.
     */
    public AfterSaleDelActivity_ViewBinding(AfterSaleDelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, and the description
     * string names the field or method in that error.
     */
    public AfterSaleDelActivity_ViewBinding(final AfterSaleDelActivity target, View source) {
        this.target = target;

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
        // tv_fuzhi is both a field and a click target, so it is found as a plain View, cast
        // separately and kept for unbind.
        View viewtvFuzhi = Utils.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi' and method 'onClick'");
        target.tvFuzhi = Utils.castView(viewtvFuzhi, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
        tvFuzhiView = viewtvFuzhi;
        // DebouncingOnClickListener ignores a click that follows another too closely, then hands
        // the view to onClick, which switches on its id.
        viewtvFuzhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearTuihuo = Utils.findRequiredViewAsType(source, R.id.linear_tuihuo, "field 'linearTuihuo'", LinearLayout.class);
        target.etKuaidi = Utils.findRequiredViewAsType(source, R.id.et_kuaidi, "field 'etKuaidi'", EditText.class);
        target.linearKuaidi = Utils.findRequiredViewAsType(source, R.id.linear_kuaidi, "field 'linearKuaidi'", LinearLayout.class);
        View viewtvSubmit = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(viewtvSubmit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = viewtvSubmit;
        viewtvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.linearJifen = Utils.findRequiredViewAsType(source, R.id.linear_jifen, "field 'linearJifen'", LinearLayout.class);
        View viewtvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(viewtvCancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = viewtvCancel;
        viewtvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_go_back has no field in the activity; it is bound only for its click listener.
        View viewrlGoBack = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        goBackView = viewrlGoBack;
        viewrlGoBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AfterSaleDelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call fails the check above.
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

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        tvFuzhiView.setOnClickListener(null);
        tvFuzhiView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
