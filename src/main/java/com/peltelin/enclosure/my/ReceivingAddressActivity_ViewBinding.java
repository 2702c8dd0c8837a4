/*
 * Binds ReceivingAddressActivity's address list and empty-state layout. It routes the back view
 * and both add views through debouncing listeners to the activity's onClick(View), which switches
 * on the clicked id. Each clickable view is kept in a field so that unbind can detach its
 * listener. The one-argument constructor searches the window's decor view.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
    private ReceivingAddressActivity target;

    private View view7f0803eb;

    private View view7f0804c2;

    private View view7f080535;

    @UiThread
    public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the id is missing or the view has another type, so the layout must
        // hold a NestedRecyclerView and a LinearLayout under these ids.
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.recyclerview_ReceivingAddressActivity, "field 'rvAddress'", NestedRecyclerView.class);
        target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no_ReceivingAddressActivity, "field 'linearNo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view7f0803eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the shared handler pick the action from the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ReceivingAddressActivity, "method 'onClick'");
        view7f0804c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_ReceivingAddressActivity, "method 'onClick'");
        view7f080535 = view;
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
        ReceivingAddressActivity target = this.target;
        // Setting target to null first means a second unbind throws rather than acting on cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddress = null;
        target.linearNo = null;

        // Each listener is removed before its field is dropped, since afterwards no reference is
        // left to reach it.
        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
        view7f0804c2.setOnClickListener(null);
        view7f0804c2 = null;
        view7f080535.setOnClickListener(null);
        view7f080535 = null;
    }
}
