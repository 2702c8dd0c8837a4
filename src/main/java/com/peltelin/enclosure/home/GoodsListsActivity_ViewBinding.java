/*
 * Connects a GoodsListsActivity to its views: the constructor finds the required recycler view and
 * back button under a root view, stores the recycler in the activity's field, and sends
 * back-button clicks to the activity's onClick. unbind undoes both and can run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class GoodsListsActivity_ViewBinding implements Unbinder {
    private GoodsListsActivity target;

    private View view7f090166;

    public GoodsListsActivity_ViewBinding(GoodsListsActivity target) {
        // The root defaults to the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsListsActivity_ViewBinding(final GoodsListsActivity target, View source) {
        this.target = target;

        View view;
        target.rvGoodsLists = Utils.findRequiredViewAsType(source, R.id.recyclerview_GoodsListsActivity, "field 'rvGoodsLists'", RefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        // The back-button view is kept so unbind can remove its listener.
        view7f090166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListsActivity target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsLists = null;

        view7f090166.setOnClickListener(null);
        view7f090166 = null;
    }
}
