/*
 * Connects FlowcardActivity to its layout. The constructor looks up five text views by id and
 * stores them in the activity's fields. It then finds four clickable views and routes their clicks
 * to the activity's single onClick(View), which switches on the view id. The clickable views are
 * kept so that unbind can detach their listeners and release every reference.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class FlowcardActivity_ViewBinding implements Unbinder {
  private FlowcardActivity target;

  private View rlGoBackView;

  private View tvJiayouView;

  private View tvXuqiView;

  private View tvJiluView;

  /**
   * Searches from the activity's decor view, so the content view must already be set when this
   * runs.
   */
  public FlowcardActivity_ViewBinding(FlowcardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlowcardActivity_ViewBinding(final FlowcardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tvShengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.tvYiyong = Utils.findRequiredViewAsType(source, R.id.tv_yiyong, "field 'tvYiyong'", TextView.class);
    target.tvKahao = Utils.findRequiredViewAsType(source, R.id.tv_kahao, "field 'tvKahao'", TextView.class);
    target.tvJihuo = Utils.findRequiredViewAsType(source, R.id.tv_jihuo, "field 'tvJihuo'", TextView.class);
    target.tvDaoqi = Utils.findRequiredViewAsType(source, R.id.tv_daoqi, "field 'tvDaoqi'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    // DebouncingOnClickListener ignores further clicks until the previous click's reset runs on
    // the main thread, so a quick double tap is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiayou, "method 'onClick'");
    tvJiayouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xuqi, "method 'onClick'");
    tvXuqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jilu, "method 'onClick'");
    tvJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowcardActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShengyu = null;
    target.tvYiyong = null;
    target.tvKahao = null;
    target.tvJihuo = null;
    target.tvDaoqi = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    tvJiayouView.setOnClickListener(null);
    tvJiayouView = null;
    tvXuqiView.setOnClickListener(null);
    tvXuqiView = null;
    tvJiluView.setOnClickListener(null);
    tvJiluView = null;
  }
}
