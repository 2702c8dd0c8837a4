/*
 * Binds IstListActivity's search box and refresh list by id under a root view and sends clicks on
 * rl_go_back to the activity's no-argument onClick. unbind nulls both fields, removes that
 * listener, and throws if it is called again.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class IstListActivity_ViewBinding implements Unbinder {
    private IstListActivity target;

    private View view2131231723;

    public IstListActivity_ViewBinding(IstListActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public IstListActivity_ViewBinding(final IstListActivity target, View source) {
        this.target = target;

        View view;
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_IstListActivity, "field 'tvSearch'", ClearEditTextView.class);
        target.rvIstList = Utils.findRequiredViewAsType(source, R.id.recyclerview_IstListActivity, "field 'rvIstList'", RefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view2131231723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the target's onClick takes no
                // argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        IstListActivity target = this.target;
        // A repeated unbind throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.rvIstList = null;

        view2131231723.setOnClickListener(null);
        view2131231723 = null;
    }
}
