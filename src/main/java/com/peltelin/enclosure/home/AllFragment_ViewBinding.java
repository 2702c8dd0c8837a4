/*
 * Assigns AllFragment's list and empty-state layout from a given root view. Both views are
 * required, and unbind sets them to null once, throwing on a second call.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    target.rvArmor = Utils.findRequiredViewAsType(source, R.id.recyclerview_ArmorActivity, "field 'rvArmor'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.rvArmor = null;
    target.linearno = null;
  }
}
