/*
 * Wires ClassSearchActivity's views to its fields and its click handler, and undoes that in
 * unbind. The constructor looks up each required view by id and type and fails if one is absent.
 * It also installs a debounced listener that calls the activity's onClick. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.peltelin.enclosure.classification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class ClassSearchActivity_ViewBinding implements Unbinder {
  private ClassSearchActivity target;

  private View rlGoBack;

  @UiThread
  public ClassSearchActivity_ViewBinding(ClassSearchActivity target) {
    // Without an explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSearchActivity_ViewBinding(final ClassSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_ClassSearchActivity, "field 'etSearch'", ClearEditTextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_ClassSearchActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_ClassSearchActivity, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSearchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tablayout = null;
    target.viewPager = null;

    // Clearing the listener drops its reference to the activity.
    rlGoBack.setOnClickListener(null);
    rlGoBack = null;
  }
}
