/*
 * Connects PasswordManagementActivity to its layout. It finds the pay-password TextView and four
 * clickable views, and sends each click through a DebouncingOnClickListener to the activity's
 * single onClick. Each clicked view is kept in its own field so that unbind can detach its
 * listener. The one-argument constructor uses the window's decor view as the search root. unbind
 * sets the activity's field to null, removes every listener it set, and throws if called again.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class PasswordManagementActivity_ViewBinding implements Unbinder {
    private PasswordManagementActivity target;

    private View view7f0805f0;

    private View view7f0803eb;

    private View view7f0805ef;

    private View view7f080516;

    @UiThread
    public PasswordManagementActivity_ViewBinding(PasswordManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordManagementActivity_ViewBinding(final PasswordManagementActivity target, View source) {
        this.target = target;

        View view;
        // The pay-password view is both a bound field and a click source, so one lookup serves
        // both. findRequiredView fetches it, and castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_setPaypsw_PasswordManagementActivity, "field 'tvSetPaypsw' and method 'onClick'");
        target.tvSetPaypsw = Utils.castView(view, R.id.tv_setPaypsw_PasswordManagementActivity, "field 'tvSetPaypsw'", TextView.class);
        view7f0805f0 = view;
        // Each listener passes the clicked view itself, so onClick can tell the four sources apart
        // by id.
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
        view = Utils.findRequiredView(source, R.id.tv_setLogPsw_PasswordManagementActivity, "method 'onClick'");
        view7f0805ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_PasswordManagementActivity, "method 'onClick'");
        view7f080516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordManagementActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSetPaypsw = null;

        // Listeners are removed before the fields are set to null, because the view references are
        // needed to reach them.
        view7f0805f0.setOnClickListener(null);
        view7f0805f0 = null;
        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
        view7f0805ef.setOnClickListener(null);
        view7f0805ef = null;
        view7f080516.setOnClickListener(null);
        view7f080516 = null;
    }
}
