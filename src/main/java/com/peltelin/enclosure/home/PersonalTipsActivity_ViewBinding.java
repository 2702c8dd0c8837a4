/*
 * Binds PersonalTipsActivity's TabLayout and ViewPager from a root view, by default the window's
 * decor view, and makes rl_go_back call the no-argument onClick. unbind nulls both fields,
 * detaches the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

public class PersonalTipsActivity_ViewBinding implements Unbinder {
  private PersonalTipsActivity target;

  private View rlGoBackView;

  @UiThread
  public PersonalTipsActivity_ViewBinding(PersonalTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalTipsActivity_ViewBinding(final PersonalTipsActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_PersonalTipsActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_PersonalTipsActivity, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    // Clearing the listener drops its captured reference to the activity.
    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
  }
}
