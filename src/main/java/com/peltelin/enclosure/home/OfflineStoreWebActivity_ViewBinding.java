/*
 * Connects OfflineStoreWebActivity's title text, web view and back-button click to views in its
 * layout. The one-argument constructor searches from the window's decor view, and unbind nulls
 * both fields and detaches the listener.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class OfflineStoreWebActivity_ViewBinding implements Unbinder {
  private OfflineStoreWebActivity target;

  /**
   * The back button is kept so unbind can remove its listener.
   */
  private View view7f0803eb;

  public OfflineStoreWebActivity_ViewBinding(OfflineStoreWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineStoreWebActivity_ViewBinding(final OfflineStoreWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // The debouncing listener forwards each accepted back-button click to the activity's
    // no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OfflineStoreWebActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    // Both view fields are nulled so the activity drops its references to the views.
    target.webView = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
