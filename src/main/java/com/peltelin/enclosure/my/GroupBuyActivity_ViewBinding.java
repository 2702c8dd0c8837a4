/*
 * Assigns GroupBuyActivity's tablayout and viewPager fields and sends debounced clicks on
 * rl_go_back to its no-argument onClick. unbind clears both fields and the listener, and throws if
 * it runs a second time.
 */
package com.peltelin.enclosure.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  private GroupBuyActivity target;

  private View view7f0803eb;

  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is absent or the view has another type, rather than leaving a
    // null field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_GroupBuyActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_GroupBuyActivity, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    // The back view is kept so unbind can remove its listener later.
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on views from the old layout.
    target.tablayout = null;
    target.viewPager = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
