/*
 * Binds InteractionFragment's empty-state layout and refresh list from the inflated view into its
 * fields and clears them on unbind.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class InteractionFragment_ViewBinding implements Unbinder {
    private InteractionFragment target;

    public InteractionFragment_ViewBinding(InteractionFragment target, View source) {
        this.target = target;

        target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
        target.rvInteraction = Utils.findRequiredViewAsType(source, R.id.recyclerview_interaction, "field 'rvInteraction'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        InteractionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After unbind the fragment's fields are null, which the null checks in its reply handler
        // guard against.
        this.target = null;

        target.linearNo = null;
        target.rvInteraction = null;
    }
}
