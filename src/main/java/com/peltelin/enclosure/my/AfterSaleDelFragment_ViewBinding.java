/*
 * Connects the fragment's recycler and empty-state layout fields to views found under the given
 * root view, and fails if either view is missing. Unbind clears both fields.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class AfterSaleDelFragment_ViewBinding implements Unbinder {
  private AfterSaleDelFragment target;

  public AfterSaleDelFragment_ViewBinding(AfterSaleDelFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RefreshRecyclerView.class);
    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleDelFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.linearNo = null;
  }
}
