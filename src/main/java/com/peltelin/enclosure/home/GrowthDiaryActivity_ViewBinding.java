/*
 * Binds GrowthDiaryActivity's views: it looks up rvGrowth and sends clicks on the back button to
 * the activity's onClick through a debouncing listener. unbind clears both and may be called only
 * once; a second call throws IllegalStateException.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class GrowthDiaryActivity_ViewBinding implements Unbinder {
  private GrowthDiaryActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view7f0803eb;

  public GrowthDiaryActivity_ViewBinding(GrowthDiaryActivity target) {
    // When no view is given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GrowthDiaryActivity_ViewBinding(final GrowthDiaryActivity target, View source) {
    this.target = target;

    View view;
    target.rvGrowth = Utils.findRequiredViewAsType(source, R.id.recyclerview_GrowthDiaryActivity, "field 'rvGrowth'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrowthDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrowth = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
