/*
 * Connects EquipmentSelectionActivity to its layout. It looks up the tab layout and pager, stores
 * them in the activity's fields, and sends back-button taps to onClick through a debouncing
 * listener. unbind clears the fields and the listener, and a second call throws.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

public class EquipmentSelectionActivity_ViewBinding implements Unbinder {
  private EquipmentSelectionActivity target;

  private View rlGoBack;

  public EquipmentSelectionActivity_ViewBinding(EquipmentSelectionActivity target) {
    // Without an explicit view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentSelectionActivity_ViewBinding(final EquipmentSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_EquipmentSelectionActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_EquipmentSelectionActivity, "field 'viewPager'", ViewPager.class);
    // The back button is looked up only to attach the click listener; it is kept in rlGoBack so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    // Removes the listener, which holds the activity, before the view reference is dropped.
    rlGoBack.setOnClickListener(null);
    rlGoBack = null;
  }
}
