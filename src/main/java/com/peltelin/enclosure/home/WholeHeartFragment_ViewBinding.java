/*
 * Finds the fragment's refresh list and empty-state layout by id inside the fragment's root view
 * and stores them in its fields. Each lookup throws if the id is missing. unbind clears both
 * fields and throws if it is called a second time.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class WholeHeartFragment_ViewBinding implements Unbinder {
    private WholeHeartFragment target;

    public WholeHeartFragment_ViewBinding(WholeHeartFragment target, View source) {
        this.target = target;

        target.rvWholeHeart = Utils.findRequiredViewAsType(source, R.id.recyclervie_WholeHeartActivity, "field 'rvWholeHeart'", RefreshRecyclerView.class);
        target.linearNo=Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WholeHeartFragment target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWholeHeart = null;
        target.linearNo = null;
    }
}
