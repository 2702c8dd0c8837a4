/*
 * Looks up rvBdApp in BindingApplicationActivity's view tree and routes clicks on rl_go_back to
 * its no-argument onClick; unbind nulls the field, detaches that listener and refuses a second
 * call.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class BindingApplicationActivity_ViewBinding implements Unbinder
{
    private BindingApplicationActivity target;

    private View                 view2131231630;

    public BindingApplicationActivity_ViewBinding(BindingApplicationActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public BindingApplicationActivity_ViewBinding(final BindingApplicationActivity target, View source)
    {
        this.target = target;

        View view;
        // Throws an IllegalStateException if the id is missing or the view is not a
        // NestedRecyclerView.
        target.rvBdApp = Utils.findRequiredViewAsType(source, R.id.recyclerview_BindingApplicationActivity, "field 'rvBdApp'", NestedRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view2131231630 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // The clicked view is dropped because the target's onClick takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        BindingApplicationActivity target = this.target;
        // target is cleared just below, so a repeated unbind lands here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBdApp = null;

        view2131231630.setOnClickListener(null);
        view2131231630 = null;
    }
}
