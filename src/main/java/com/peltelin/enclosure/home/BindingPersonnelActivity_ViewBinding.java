/*
 * Fills BindingPersonnelActivity's rvBdPersonnel from its layout and routes clicks on rl_go_back
 * to the activity's no-argument onClick; unbind clears the field and the listener and can run only
 * once.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class BindingPersonnelActivity_ViewBinding implements Unbinder
{
    private BindingPersonnelActivity target;

    private View                 view2131231630;

    public BindingPersonnelActivity_ViewBinding(BindingPersonnelActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public BindingPersonnelActivity_ViewBinding(final BindingPersonnelActivity target, View source)
    {
        this.target = target;

        View view;
        // Fails with an IllegalStateException naming the field if the id is absent or the view has
        // another type.
        target.rvBdPersonnel = Utils.findRequiredViewAsType(source, R.id.recyclerview_BindingPersonnelActivity, "field 'rvBdPersonnel'",
            NestedRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view2131231630 = view;
        // The debouncing listener ignores a click arriving before the previous one has finished
        // dispatching.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        BindingPersonnelActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBdPersonnel = null;

        view2131231630.setOnClickListener(null);
        view2131231630 = null;
    }
}
