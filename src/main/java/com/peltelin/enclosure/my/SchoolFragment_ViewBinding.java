/*
 * Assigns SchoolFragment's linearNo and rvSchool from views under the given root, failing in
 * Utils.findRequiredViewAsType if either id is missing or has the wrong type; unbind sets both
 * back to null.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
    this.target = target;

    target.linearNo =
        Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    target.rvSchool =
        Utils.findRequiredViewAsType(source, R.id.recyclerview_school, "field 'rvSchool'",
            RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearNo = null;
    target.rvSchool = null;
  }
}
