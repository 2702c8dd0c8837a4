/*
 * Binds SchoolUniformFragment's two view fields by looking each id up in the inflated view as the
 * required type. unbind nulls both fields, which the fragment's null check in onCompleteData
 * relies on. A second unbind throws because the target is already cleared.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class SchoolUniformFragment_ViewBinding implements Unbinder {
    private SchoolUniformFragment target;

    public SchoolUniformFragment_ViewBinding(SchoolUniformFragment target, View source) {
        this.target = target;

        target.rvSchooluniform = Utils.findRequiredViewAsType(source, R.id.recycler_schooluniform, "field 'rvSchooluniform'", RefreshRecyclerView.class);
        target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SchoolUniformFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSchooluniform = null;
        target.linearno = null;
    }
}
