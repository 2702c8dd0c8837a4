/*
 * Connects AboutusActivity to its layout. The constructor finds the version text view and the
 * three clickable views under a root view and routes each click to the activity's onClick; unbind
 * reverses all of it. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  private View rlGoBackView;

  private View tvZhengceView;

  private View tvYonghuView;

  public AboutusActivity_ViewBinding(AboutusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from the layout, and the quoted text names the
   * field or method that needed it. A layout missing any of these ids therefore fails here rather
   * than at the first click.
   */
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that comes in quick
    // succession, so a fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengce_AboutusActivity, "method 'onClick'");
    tvZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu_AboutusActivity, "method 'onClick'");
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutusActivity target = this.target;
    // A second unbind throws here. Clearing target first is what makes that check work, and
    // dropping the views and listeners means they no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    tvZhengceView.setOnClickListener(null);
    tvZhengceView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
  }
}
