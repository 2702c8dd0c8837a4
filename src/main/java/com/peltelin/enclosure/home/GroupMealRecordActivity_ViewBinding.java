/*
 * Connects a GroupMealRecordActivity to its views: the constructor finds the two date labels, the
 * recycler and the back button under a root view and assigns the activity's fields. It also gives
 * each label and the back button a debounced listener that passes the clicked view to
 * target.onClick, which picks the action by view id. unbind clears the fields and listeners and
 * can run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class GroupMealRecordActivity_ViewBinding implements Unbinder {
    private GroupMealRecordActivity target;

    private View tvStartTimeView;

    private View tvEndTimeView;

    private View rlGoBackView;

    public GroupMealRecordActivity_ViewBinding(GroupMealRecordActivity target) {
        // The root defaults to the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GroupMealRecordActivity_ViewBinding(final GroupMealRecordActivity target, View source) {
        this.target = target;

        View view;
        // This one view is both the tvStartTime field and a click source, so it is kept for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.tv_startTime_GroupMealRecordActivity, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_startTime_GroupMealRecordActivity, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime_GroupMealRecordActivity, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_endTime_GroupMealRecordActivity, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvGroup = Utils.findRequiredViewAsType(source, R.id.recyclerview_GroupMealRecordActivity, "field 'rvGroup'", RefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        rlGoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupMealRecordActivity target = this.target;
        // A second call fails because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvGroup = null;

        // Each kept view has its listener removed so the activity is no longer reachable from its
        // views.
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        rlGoBackView.setOnClickListener(null);
        rlGoBackView = null;
    }
}
