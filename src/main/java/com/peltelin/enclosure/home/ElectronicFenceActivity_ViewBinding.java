/*
 * Binds ElectronicFenceActivity's list field and wires the back row and the add view to its
 * onClick(View). The constructor stores both clicked views so unbind can detach their listeners,
 * after which the activity's field is null and a second unbind throws.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class ElectronicFenceActivity_ViewBinding implements Unbinder
{
    private ElectronicFenceActivity target;

    private View                    view2131231630;

    private View                    view2131231839;

    public ElectronicFenceActivity_ViewBinding(ElectronicFenceActivity target)
    {
        // The decor view is the search root, so the content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ElectronicFenceActivity_ViewBinding(final ElectronicFenceActivity target, View source)
    {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing or the view is not a
        // NestedRecyclerView.
        target.rvElFence = Utils.findRequiredViewAsType(source, R.id.recyclerview_ElectronicFenceActivity, "field 'rvElFence'", NestedRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view2131231630 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Passes the clicked view on so onClick can tell the two ids apart by getId.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_ElectronicFenceActivity, "method 'onClick'");
        view2131231839 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        ElectronicFenceActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field and listeners so a repeated call fails at the null check.
        this.target = null;

        target.rvElFence = null;

        view2131231630.setOnClickListener(null);
        view2131231630 = null;
        view2131231839.setOnClickListener(null);
        view2131231839 = null;
    }
}
