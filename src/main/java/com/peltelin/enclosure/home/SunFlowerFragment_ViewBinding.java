/*
 * Binds SunFlowerFragment's list and placeholder views from a given root view by id with
 * ButterKnife's helpers, and clears them again in unbind. Unlike the activity binding, it has only
 * the two-argument constructor and registers no click handlers; a second unbind call throws.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class SunFlowerFragment_ViewBinding implements Unbinder {
  private SunFlowerFragment target;

  public SunFlowerFragment_ViewBinding(SunFlowerFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the source view or the view has another type.
    target.rvArmor = Utils.findRequiredViewAsType(source, R.id.recyclerview_ArmorActivity, "field 'rvArmor'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SunFlowerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArmor = null;
    target.linearno = null;
  }
}
