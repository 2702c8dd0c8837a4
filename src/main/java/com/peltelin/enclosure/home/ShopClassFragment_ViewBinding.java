/*
 * Looks up the merchant list and the empty-state layout by id in the fragment's view and stores
 * them in ShopClassFragment's fields. unbind clears both, and a second unbind throws. Because of
 * this clearing, ShopClassFragment.onCompleteData checks both fields for null before using them.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class ShopClassFragment_ViewBinding implements Unbinder {
  private ShopClassFragment target;

  public ShopClassFragment_ViewBinding(ShopClassFragment target, View source) {
    this.target = target;

    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    target.rvShopClass = Utils.findRequiredViewAsType(source, R.id.recyclerview_ShopClass, "field 'rvShopClass'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearno = null;
    target.rvShopClass = null;
  }
}
