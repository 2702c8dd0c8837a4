/*
 * Finds Home1Activity's back button and three image views by resource id and gives each a click
 * listener that calls onClick with the clicked view, so one method serves all four. Each view is
 * kept in its own field so unbind can detach its listener; unbind may run only once and throws on
 * a second call.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class Home1Activity_ViewBinding implements Unbinder {
  private Home1Activity target;

  private View view2131231095;

  private View view2131230945;

  private View view2131230946;

  private View view2131230947;

  public Home1Activity_ViewBinding(Home1Activity target) {
    // With no root passed, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Home1Activity_ViewBinding(final Home1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each lookup, while the four fields keep the views
    // apart.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Home1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    // Each listener is detached and its field cleared, so the views no longer refer to the
    // activity.
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
  }
}
