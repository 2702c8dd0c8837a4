/*
 * Connects EquipmentFragment to its inflated view by looking up the list and the no-data
 * placeholder and storing them in the fragment's fields; unbind clears both. No click is bound
 * here, so all of the fragment's handlers are set in its own code.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
    this.target = target;

    // Both views are required, and a layout missing either id makes the lookup throw.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RefreshRecyclerView.class);
    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentFragment target = this.target;
    // Unbinding a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.linearNo = null;
  }
}
