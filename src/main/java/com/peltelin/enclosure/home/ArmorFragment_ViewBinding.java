/*
 * Finds the two views that ArmorFragment needs in its layout and assigns them to its fields, then
 * clears those fields on unbind.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class ArmorFragment_ViewBinding implements Unbinder {
  private ArmorFragment target;

  public ArmorFragment_ViewBinding(ArmorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.rvArmor = Utils.findRequiredViewAsType(source, R.id.recyclerview_ArmorActivity, "field 'rvArmor'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArmorFragment target = this.target;
    // Unbinding can happen only once, because target is set to null right after this check and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArmor = null;
    target.linearno = null;
  }
}
