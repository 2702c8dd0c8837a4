/*
 * Binds PreOrderRecordActivity's TabLayout and ViewPager fields from a root view. It wires the
 * back view to the activity's no-argument onClick through a debouncing listener. The one-argument
 * constructor searches the window's decor view. unbind reverses all of it once: it clears both
 * fields, removes the listener, and throws if called again.
 */
package com.peltelin.enclosure.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

public class PreOrderRecordActivity_ViewBinding implements Unbinder {
    private PreOrderRecordActivity target;

    /**
     * Holds the back view only so that unbind can remove its listener.
     */
    private View view7f0803eb;

    @UiThread
    public PreOrderRecordActivity_ViewBinding(PreOrderRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreOrderRecordActivity_ViewBinding(final PreOrderRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_PreOrderRecordActivity, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_PreOrderRecordActivity, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view7f0803eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target's onClick takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreOrderRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind fail fast.
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;

        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
    }
}
