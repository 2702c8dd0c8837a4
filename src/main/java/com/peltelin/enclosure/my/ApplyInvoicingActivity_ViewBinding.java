/*
 * Connects ApplyInvoicingActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the matching activity field, and gives each of the five action views a click
 * listener that forwards to the activity's onClick. unbind reverses this by clearing the fields
 * and detaching the listeners, and may be called only once.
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

import com.peltelin.enclosure.R;

public class ApplyInvoicingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ApplyInvoicingActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0803eb;
    private View view7f0801ce;
    private View view7f080293;
    private View view7f0802ac;
    private View view7f0805d8;

    public ApplyInvoicingActivity_ViewBinding(ApplyInvoicingActivity target) {
        // The window's decor view is the search root, so any view in the activity's hierarchy can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyInvoicingActivity_ViewBinding(final ApplyInvoicingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field when the id is absent or the
        // view has another type, so a layout mismatch shows up at bind time instead of as a null
        // field later.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.imgGeren = Utils.findRequiredViewAsType(source, R.id.img_geren, "field 'imgGeren'", ImageView.class);
        target.imgQiye = Utils.findRequiredViewAsType(source, R.id.img_qiye, "field 'imgQiye'", ImageView.class);
        target.etTaitou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'etTaitou'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum, "field 'etBankNum'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.linearlx = Utils.findRequiredViewAsType(source, R.id.linearlx, "field 'linearlx'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view7f0803eb = view;
        // The debouncing listener ignores clicks that arrive right after one was handled, so a
        // rapid double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners pass the clicked view to the same handler, which switches on
                // its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_beizhu, "method 'onClick'");
        view7f0801ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_geren, "method 'onClick'");
        view7f080293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_qiye, "method 'onClick'");
        view7f0802ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sbmit, "method 'onClick'");
        view7f0805d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyInvoicingActivity target = this.target;
        // Clearing target first makes a repeated call fail here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be released while the activity object itself
        // still exists.
        target.img = null;
        target.tvOrderNum = null;
        target.tvMoney = null;
        target.imgGeren = null;
        target.imgQiye = null;
        target.etTaitou = null;
        target.etNum = null;
        target.etBank = null;
        target.etBankNum = null;
        target.etAddress = null;
        target.etPhone = null;
        target.linearlx = null;

        // The listeners capture target, so they are removed to stop the views from keeping the
        // activity reachable.
        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
        view7f0801ce.setOnClickListener(null);
        view7f0801ce = null;
        view7f080293.setOnClickListener(null);
        view7f080293 = null;
        view7f0802ac.setOnClickListener(null);
        view7f0802ac = null;
        view7f0805d8.setOnClickListener(null);
        view7f0805d8 = null;
    }
}
