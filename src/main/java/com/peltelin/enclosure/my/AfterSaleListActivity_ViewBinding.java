/*
 * Binds the activity's recycler and empty-state fields from the given root view and sends taps on
 * the back button to onClick through a debouncing listener. The back view is kept in a field so
 * unbind can remove its listener. Unbind nulls every bound reference and refuses to run twice.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class AfterSaleListActivity_ViewBinding implements Unbinder {
  private AfterSaleListActivity target;

  private View view7f0803eb;

  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target) {
    // The single-argument form looks views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleListActivity_ViewBinding(final AfterSaleListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAfterList = Utils.findRequiredViewAsType(source, R.id.recyclerview_AfterSaleListActivity, "field 'rvAfterList'", RefreshRecyclerView.class);
    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAfterList = null;
    target.linearNo = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
