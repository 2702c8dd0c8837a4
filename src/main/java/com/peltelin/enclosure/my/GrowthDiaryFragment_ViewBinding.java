/*
 * Binds the two views GrowthDiaryFragment needs from its inflated layout into its fields and
 * clears them again on unbind.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class GrowthDiaryFragment_ViewBinding implements Unbinder {
    private GrowthDiaryFragment target;

    public GrowthDiaryFragment_ViewBinding(GrowthDiaryFragment target, View source) {
        this.target = target;

        target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
        target.rvGrowth = Utils.findRequiredViewAsType(source, R.id.recyclerview_growth, "field 'rvGrowth'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        GrowthDiaryFragment target = this.target;
        // A second unbind call fails here because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearNo = null;
        target.rvGrowth = null;
    }
}
