/*
 * Connects WholeHeartActivity's views once its layout is set: it finds the category ListView and
 * the refresh list by id, and routes taps on the back row to target.onClick. It goes through a
 * debouncing listener that drops rapid repeat taps. unbind reverses every step.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class WholeHeartActivity_ViewBinding implements Unbinder {
    private WholeHeartActivity target;

    private View rlGoBackView;

    public WholeHeartActivity_ViewBinding(WholeHeartActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public WholeHeartActivity_ViewBinding(final WholeHeartActivity target, View source) {
        this.target = target;

        // Required lookups throw with the quoted field name if the id is missing from the layout.
        target.listClass = Utils.findRequiredViewAsType(source, R.id.list_class, "field 'listClass'", ListView.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.recyclerview_Class, "field 'rvClass'", RefreshRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        // Kept so unbind can detach the click listener later.
        rlGoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WholeHeartActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listClass = null;
        target.rvClass = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        rlGoBackView.setOnClickListener(null);
        rlGoBackView = null;
    }
}
