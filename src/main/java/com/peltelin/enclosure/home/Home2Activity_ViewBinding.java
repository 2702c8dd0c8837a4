/*
 * Attaches click listeners to Home2Activity's back button and img1, both calling onClick with the
 * clicked view so it can switch on the id. unbind detaches them once and throws if called again.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class Home2Activity_ViewBinding implements Unbinder {
  private Home2Activity target;

  private View view2131231095;

  private View view2131230945;

  public Home2Activity_ViewBinding(Home2Activity target) {
    // With no root given, the window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public Home2Activity_ViewBinding(final Home2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Home2Activity target = this.target;
    // target is nulled before clearing, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners drops their references to the activity.
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
