/*
 * Wires CurriculumActivity's five view fields and its onClick handler to views in the layout, and
 * releases them in unbind(). The constructor looks up each required view, then registers debounced
 * listeners on the back button and the purchase button, and both forward to the same onClick.
 * unbind() clears the fields, detaches both listeners and drops the stored view references. It
 * throws if called a second time.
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
import com.youth.banner.Banner;

public class CurriculumActivity_ViewBinding implements Unbinder {
  private CurriculumActivity target;

  private View rlGoBackView;
  private View tvPurchaseView;

  public CurriculumActivity_ViewBinding(CurriculumActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumActivity_ViewBinding(final CurriculumActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgBq = Utils.findRequiredViewAsType(source, R.id.img_bq, "field 'imgBq'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    // DebouncingOnClickListener ignores further clicks until shortly after one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "method 'onClick'");
    tvPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurriculumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.imgBq = null;
    target.webView = null;
    target.tvPrice = null;

    // The listeners are removed so these views no longer call into the released activity.
    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    tvPurchaseView.setOnClickListener(null);
    tvPurchaseView = null;
  }
}
