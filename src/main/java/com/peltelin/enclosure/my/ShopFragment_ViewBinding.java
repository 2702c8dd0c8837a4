/*
 * Binds ShopFragment's empty-state layout and its refreshable list from a root view, and fails if
 * either id is missing or has the wrong type. unbind nulls both fields and throws on a second
 * call, so code that runs after unbinding must allow for null views.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop, "field 'rvShop'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liner = null;
    target.rvShop = null;
  }
}
