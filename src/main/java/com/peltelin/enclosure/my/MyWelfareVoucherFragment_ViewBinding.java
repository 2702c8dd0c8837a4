/*
 * Connects a MyWelfareVoucherFragment to its views: the constructor finds the empty-state layout
 * and the refresh list under the given root view and writes them into the fragment's fields.
 * unbind nulls those fields and may run only once.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class MyWelfareVoucherFragment_ViewBinding implements Unbinder {
  private MyWelfareVoucherFragment target;

  public MyWelfareVoucherFragment_ViewBinding(MyWelfareVoucherFragment target, View source) {
    this.target = target;

    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    target.rvMyWelfare = Utils.findRequiredViewAsType(source, R.id.recyclerview_MyWelfareVoucherActivity, "field 'rvMyWelfare'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWelfareVoucherFragment target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearno = null;
    target.rvMyWelfare = null;
  }
}
