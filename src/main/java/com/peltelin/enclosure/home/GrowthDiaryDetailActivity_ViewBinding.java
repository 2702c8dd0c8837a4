/*
 * Binds GrowthDiaryDetailActivity's views. It fills imgShoucang and webView and sends clicks on
 * the collect icon, the back button and the share button to the activity's onClick through
 * debouncing listeners. unbind nulls the two fields, detaches all three listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class GrowthDiaryDetailActivity_ViewBinding implements Unbinder {
  private GrowthDiaryDetailActivity target;

  /**
   * These three views carry click listeners and are kept only so that unbind can detach them.
   */
  private View view7f08020b;

  private View view7f0803eb;

  private View view7f080204;

  public GrowthDiaryDetailActivity_ViewBinding(GrowthDiaryDetailActivity target) {
    // When no view is given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GrowthDiaryDetailActivity_ViewBinding(final GrowthDiaryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The collect icon is looked up once and serves both as the imgShoucang field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.img_shoucang, "field 'imgShoucang' and method 'onClick'");
    target.imgShoucang = Utils.castView(view, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrowthDiaryDetailActivity target = this.target;
    // The target is cleared first, so any later call to unbind fails here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShoucang = null;
    target.webView = null;

    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
  }
}
