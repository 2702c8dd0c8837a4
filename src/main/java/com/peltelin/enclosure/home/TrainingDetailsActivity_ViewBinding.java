/*
 * Connects TrainingDetailsActivity's annotated fields to views found under a source view, and
 * sends clicks on tv_gengduo and rl_go_back to target.onClick through debouncing listeners. unbind
 * undoes this by nulling each bound field and detaching both listeners, and it may run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.HorizontalRecycleview;
import com.youth.banner.Banner;

public class TrainingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how a second unbind is detected.
   */
  private TrainingDetailsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f080532;

  private View view7f0803eb;

  @UiThread
  public TrainingDetailsActivity_ViewBinding(TrainingDetailsActivity target) {
    // Uses the window's decor view as the source, so lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingDetailsActivity_ViewBinding(final TrainingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source or the view has the wrong type, and the message
    // names the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvTDetail = Utils.findRequiredViewAsType(source, R.id.recycleview_TrainingDetailsActivity, "field 'rvTDetail'", NestedRecyclerView.class);
    // tv_gengduo is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_gengduo, "field 'tvGengduo' and method 'onClick'");
    target.tvGengduo = Utils.castView(view, R.id.tv_gengduo, "field 'tvGengduo'", TextView.class);
    view7f080532 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.hrecyclerview1 = Utils.findRequiredViewAsType(source, R.id.hrecyclerview1, "field 'hrecyclerview1'", HorizontalRecycleview.class);
    target.hrecyclerview2 = Utils.findRequiredViewAsType(source, R.id.hrecyclerview2, "field 'hrecyclerview2'", HorizontalRecycleview.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_go_back is only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingDetailsActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvShopName = null;
    target.labels = null;
    target.tvAddress = null;
    target.rvTDetail = null;
    target.tvGengduo = null;
    target.hrecyclerview1 = null;
    target.hrecyclerview2 = null;
    target.webView = null;
    target.view1 = null;
    target.tv1 = null;
    target.linear1 = null;
    target.view2 = null;
    target.tv2 = null;
    target.linear2 = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from holding references to the unbound activity.
    view7f080532.setOnClickListener(null);
    view7f080532 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
