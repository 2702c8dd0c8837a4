/*
 * Assigns SchoolMealFragment's rvSchoolmeal and linearno from views under the given root, failing
 * in Utils.findRequiredViewAsType when an id is missing or has the wrong type. unbind sets both to
 * null, and that is the null state onCompleteData checks for.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class SchoolMealFragment_ViewBinding implements Unbinder {
  private SchoolMealFragment target;

  public SchoolMealFragment_ViewBinding(SchoolMealFragment target, View source) {
    this.target = target;

    target.rvSchoolmeal =
        Utils.findRequiredViewAsType(source, R.id.recycler_schoolmeal, "field 'rvSchoolmeal'",
            RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolMealFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchoolmeal = null;
    target.linearno = null;
  }
}
