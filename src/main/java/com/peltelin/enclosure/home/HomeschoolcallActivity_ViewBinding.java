/*
 * Binds rvHomeschoolcall and tvAddStudent into the activity and forwards taps on tv_add_Student
 * and rl_go_back to the same onClick(View), which has to tell them apart by the view it receives.
 * Each clickable view is kept here so unbind can clear its listener. unbind also nulls both
 * activity fields and throws on a second call.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class HomeschoolcallActivity_ViewBinding implements Unbinder {
  private HomeschoolcallActivity target;

  private View viewTvAddStudent;

  private View viewRlGoBack;

  public HomeschoolcallActivity_ViewBinding(HomeschoolcallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeschoolcallActivity_ViewBinding(final HomeschoolcallActivity target, View source) {
    this.target = target;

    View view;
    target.rvHomeschoolcall = Utils.findRequiredViewAsType(source, R.id.recyclerview_HomeschoolcallActivity, "field 'rvHomeschoolcall'", RefreshRecyclerView.class);
    // tv_add_Student serves as both a field and a click source: it is looked up once as a plain
    // View, cast to TextView for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_Student, "field 'tvAddStudent' and method 'onClick'");
    target.tvAddStudent = Utils.castView(view, R.id.tv_add_Student, "field 'tvAddStudent'", TextView.class);
    viewTvAddStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewRlGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeschoolcallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeschoolcall = null;
    target.tvAddStudent = null;

    viewTvAddStudent.setOnClickListener(null);
    viewTvAddStudent = null;
    viewRlGoBack.setOnClickListener(null);
    viewRlGoBack = null;
  }
}
