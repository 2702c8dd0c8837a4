/*
 * Finds the required RefreshRecyclerView by id and stores it in the fragment's rvGroupbuy when
 * constructed. unbind() sets that field and the held target to null; calling it a second time
 * throws IllegalStateException.
 */
package com.peltelin.enclosure.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class GroupBuyFragment_ViewBinding implements Unbinder {
  private GroupBuyFragment target;

  public GroupBuyFragment_ViewBinding(GroupBuyFragment target, View source) {
    this.target = target;

    target.rvGroupbuy = Utils.findRequiredViewAsType(source, R.id.recyclerview_groupbuy, "field 'rvGroupbuy'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupbuy = null;
  }
}
