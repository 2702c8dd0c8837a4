/*
 * Binds the fragment's empty-state layout and refreshable list to views found under the given
 * root, and clears both again on unbind.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class ClassShopFragment_ViewBinding implements Unbinder {
  private ClassShopFragment target;

  public ClassShopFragment_ViewBinding(ClassShopFragment target, View source) {
    this.target = target;

    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    target.rvClassShop = Utils.findRequiredViewAsType(source, R.id.recyclerview_ClassShop, "field 'rvClassShop'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassShopFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the target reference was already
    // cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearno = null;
    target.rvClassShop = null;
  }
}
