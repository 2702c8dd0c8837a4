/*
 * Fills MechanismFragment's two view fields with views found by id under the given root, failing
 * if either view is missing or has the wrong type. unbind clears both fields and its own target,
 * so a second call throws IllegalStateException.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class MechanismFragment_ViewBinding implements Unbinder {
  private MechanismFragment target;

  public MechanismFragment_ViewBinding(MechanismFragment target, View source) {
    this.target = target;

    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    target.rvMechanism = Utils.findRequiredViewAsType(source, R.id.recyclerview_Mechanism, "field 'rvMechanism'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MechanismFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearNo = null;
    target.rvMechanism = null;
  }
}
