/*
 * Connects EditInformationActivity's layout views to its fields and its onClick handler. The
 * constructor looks up each required view, assigns the avatar, ID, name, gender and birthday
 * fields, and attaches a debouncing listener to five clickable views that forwards every tap to
 * target.onClick. unbind reverses this by clearing the fields, removing the listeners and dropping
 * target.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.CircleImageView;

public class EditInformationActivity_ViewBinding implements Unbinder {
    private EditInformationActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view7f0803eb;
    private View view7f0804aa;
    private View view7f0801f2;
    private View view7f080633;
    private View view7f0805f3;

    public EditInformationActivity_ViewBinding(EditInformationActivity target) {
        // The activity's decor view serves as the root that every view id is looked up in.
        this(target, target.getWindow().getDecorView());
    }

    public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
        this.target = target;

        View view;
        // A missing view fails right away, and the message string names the field or method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.img_head_EditInformationActivity, "field 'imgHead' and method 'onClick'");
        target.imgHead = Utils.castView(view, R.id.img_head_EditInformationActivity, "field 'imgHead'", CircleImageView.class);
        view7f0801f2 = view;
        // Debouncing drops taps that come too close together, so one tap gives one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID_EditInformationActivity, "field 'tvID'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_EditInformationActivity, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex_EditInformationActivity, "field 'tvSex' and method 'onClick'");
        target.tvSex = Utils.castView(view, R.id.tv_sex_EditInformationActivity, "field 'tvSex'", TextView.class);
        view7f0805f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_EditInformationActivity, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time_EditInformationActivity, "field 'tvTime'", TextView.class);
        view7f080633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view7f0803eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_EditInformationActivity, "method 'onClick'");
        view7f0804aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditInformationActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.tvID = null;
        target.etName = null;
        target.tvSex = null;
        target.tvTime = null;

        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
        view7f0805f3.setOnClickListener(null);
        view7f0805f3 = null;
        view7f080633.setOnClickListener(null);
        view7f080633 = null;
        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
        view7f0804aa.setOnClickListener(null);
        view7f0804aa = null;
    }
}
