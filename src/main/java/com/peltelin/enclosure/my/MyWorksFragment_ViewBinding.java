/*
 * Looks up the fragment's empty-state layout and refreshing list by view id, assigns them to its
 * fields, and nulls them again on unbind; a second unbind throws.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class MyWorksFragment_ViewBinding implements Unbinder {
    private MyWorksFragment target;

    public MyWorksFragment_ViewBinding(MyWorksFragment target, View source) {
        this.target = target;

        // Throws when a view is missing or of the wrong type, naming the field in the message.
        target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
        target.rvMyWorks = Utils.findRequiredViewAsType(source, R.id.recyclerview_MyWorksFragment, "field 'rvMyWorks'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyWorksFragment target = this.target;
        // Clearing target first makes each binding unbind once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearno = null;
        target.rvMyWorks = null;
    }
}
