/*
 * Connects two clickable views in a Home3Activity layout, rl_go_back and img1, to the activity's
 * onClick(View), each through a DebouncingOnClickListener that drops repeat taps arriving
 * together. The constructor keeps both views so unbind can detach their listeners later.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class Home3Activity_ViewBinding implements Unbinder {
  private Home3Activity target;

  private View viewRlGoBack;

  private View viewImg1;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public Home3Activity_ViewBinding(Home3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Home3Activity_ViewBinding(final Home3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewRlGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Home3Activity target = this.target;
    // Nulling target first marks the binding as spent, so a second unbind throws here instead of
    // failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewRlGoBack.setOnClickListener(null);
    viewRlGoBack = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
  }
}
