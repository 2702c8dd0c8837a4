/*
 * Connects AccessRecordActivity's two time fields and its list to views in the layout and wires
 * three click targets to onClick(View). The constructor finds, casts and stores each view, keeping
 * the clickable ones here as well; unbind reverses every step and may run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class AccessRecordActivity_ViewBinding implements Unbinder
{
    private AccessRecordActivity target;

    /**
     * Kept only so unbind can detach this view's listener; the next two View fields serve the same
     * purpose.
     */
    private View                 view2131232080;

    private View                 view2131231891;

    private View                 view2131231630;

    public AccessRecordActivity_ViewBinding(AccessRecordActivity target)
    {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AccessRecordActivity_ViewBinding(final AccessRecordActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying this description if the id is
        // absent, so a layout missing the field fails at binding instead of later with a null.
        view = Utils.findRequiredView(source, R.id.tv_startTime_AccessRecordActivity, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_startTime_AccessRecordActivity, "field 'tvStartTime'", TextView.class);
        view2131232080 = view;
        // The debouncing listener ignores a click arriving before the previous one has finished
        // dispatching, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime_AccessRecordActivity, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_endTime_AccessRecordActivity, "field 'tvEndTime'", TextView.class);
        view2131231891 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.rvAcRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_AccessRecordActivity, "field 'rvAcRecord'", NestedRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view2131231630 = view;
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
        AccessRecordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a repeated unbind fails at the null check above.
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvAcRecord = null;

        view2131232080.setOnClickListener(null);
        view2131232080 = null;
        view2131231891.setOnClickListener(null);
        view2131231891 = null;
        view2131231630.setOnClickListener(null);
        view2131231630 = null;
    }
}
