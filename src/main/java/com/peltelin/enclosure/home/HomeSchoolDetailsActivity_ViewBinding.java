/*
 * Connects HomeSchoolDetailsActivity's annotated fields and its onClick method to views in the
 * layout. The constructor finds each required view by id, stores the four annotated fields on the
 * target, and gives the five clickable views listeners that pass the tapped view to onClick. Those
 * five views are kept in fields so unbind can detach their listeners and clear the target's
 * references.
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

public class HomeSchoolDetailsActivity_ViewBinding implements Unbinder {
  private HomeSchoolDetailsActivity target;

  private View shoucangClickView;

  private View baomingClickView;

  private View chakanClickView;

  private View goBackClickView;

  private View shareClickView;

  /**
   * Uses the window's decor view as the root, so the views are found anywhere in the activity's
   * layout.
   */
  public HomeSchoolDetailsActivity_ViewBinding(HomeSchoolDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSchoolDetailsActivity_ViewBinding(final HomeSchoolDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not an ImageView; the description string names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_shoucang, "field 'imgShoucang' and method 'onClick'");
    target.imgShoucang = Utils.castView(view, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    shoucangClickView = view;
    // DebouncingOnClickListener drops taps that arrive close behind one another, so onClick is not
    // run twice by a quick double tap on any of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView is bound to a field only, with no click listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming' and method 'onClick'");
    target.tvBaoming = Utils.castView(view, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    baomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chakan, "field 'tvChakan' and method 'onClick'");
    target.tvChakan = Utils.castView(view, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    chakanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and share views are not kept as fields on the activity. Their only binding is the
    // click route to onClick, so onClick's switch must cover their ids.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    goBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSchoolDetailsActivity target = this.target;
    // The target is cleared first, so a second call to unbind always throws instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShoucang = null;
    target.webView = null;
    target.tvBaoming = null;
    target.tvChakan = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold a
    // path back to the activity.
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
    baomingClickView.setOnClickListener(null);
    baomingClickView = null;
    chakanClickView.setOnClickListener(null);
    chakanClickView = null;
    goBackClickView.setOnClickListener(null);
    goBackClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
