/*
 * Fills the fragment's two @BindView fields from the inflated source view, and
 * findRequiredViewAsType throws if a view is missing or of another type. unbind sets both fields
 * back to null.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class MyActivitiesFragment_ViewBinding implements Unbinder {
  private MyActivitiesFragment target;

  public MyActivitiesFragment_ViewBinding(MyActivitiesFragment target, View source) {
    this.target = target;

    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    target.rvMyActivities = Utils.findRequiredViewAsType(source, R.id.recyclerview_MyActivitiesActivity, "field 'rvMyActivities'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyActivitiesFragment target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearno = null;
    target.rvMyActivities = null;
  }
}
