/*
 * Connects CulturalFragment's two @BindView fields to views found under the given root, and
 * unbind() nulls them again; a second unbind() throws IllegalStateException.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class CulturalFragment_ViewBinding implements Unbinder {
  private CulturalFragment target;

  public CulturalFragment_ViewBinding(CulturalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type; the quoted string names the field in that error.
    target.rvArmor = Utils.findRequiredViewAsType(source, R.id.recyclerview_ArmorActivity, "field 'rvArmor'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CulturalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArmor = null;
    target.linearno = null;
  }
}
