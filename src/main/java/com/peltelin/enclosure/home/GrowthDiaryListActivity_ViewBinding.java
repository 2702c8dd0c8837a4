/*
 * Connects GrowthDiaryListActivity's search box and list fields to their views by resource id, and
 * routes the back button's clicks to its onClick; unbind reverses both. Binding must happen before
 * those fields are used, and unbind may run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class GrowthDiaryListActivity_ViewBinding implements Unbinder {
  private GrowthDiaryListActivity target;

  private View view2131231095;

  public GrowthDiaryListActivity_ViewBinding(GrowthDiaryListActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GrowthDiaryListActivity_ViewBinding(final GrowthDiaryListActivity target, View source) {
    this.target = target;

    View view;
    target.etSear = Utils.findRequiredViewAsType(source, R.id.et_search_GrowthDiaryListActivity, "field 'etSear'", ClearEditTextView.class);
    target.rvGrowthList = Utils.findRequiredViewAsType(source, R.id.recyclerview_GrowthDiaryListActivity, "field 'rvGrowthList'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231095 = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GrowthDiaryListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSear = null;
    target.rvGrowthList = null;

    view2131231095.setOnClickListener(null);
    view2131231095 = null;
  }
}
