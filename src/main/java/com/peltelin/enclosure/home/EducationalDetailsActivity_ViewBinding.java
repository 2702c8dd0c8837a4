/*
 * Connects EducationalDetailsActivity's title, time, web view and image fields to views found in a
 * root view, and routes clicks on the back area to the activity's no-argument onClick. Each lookup
 * is required, and the back view is kept so unbind can remove its listener.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class EducationalDetailsActivity_ViewBinding implements Unbinder {
  private EducationalDetailsActivity target;

  private View view2131231723;

  /**
   * Takes the activity window's decor view as the root, so the content view must be set before
   * this runs.
   */
  public EducationalDetailsActivity_ViewBinding(EducationalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationalDetailsActivity_ViewBinding(final EducationalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Clears target before detaching anything, so a second call fails with IllegalStateException
   * instead of touching fields that are already cleared.
   */
  @Override
  public void unbind() {
    EducationalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;
    target.img = null;

    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
