/*
 * Connects MyActivitiesActivity's tab layout and pager fields, and its back-button click, to views
 * found by id, and undoes all of this in unbind.
 */
package com.peltelin.enclosure.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

public class MyActivitiesActivity_ViewBinding implements Unbinder {
  private MyActivitiesActivity target;

  private View view7f0803eb;

  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target) {
    // With only the activity given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyActivitiesActivity_ViewBinding(final MyActivitiesActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_MyActivitiesActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_MyActivitiesActivity, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    // The back view is kept so that unbind can remove its listener later.
    view7f0803eb = view;
    // A debouncing listener drops clicks that arrive in quick succession before forwarding one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyActivitiesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    // Removing the listener and dropping the reference stop the view from calling into the
    // activity after unbinding.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
