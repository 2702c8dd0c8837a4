/*
 * Binds StudentWelfareActivity's list and placeholder views by id and sends clicks on rl_go_back
 * to the activity's onClick, using ButterKnife's helpers. The one-argument constructor searches
 * the activity's decor view, and unbind reverses the work and may run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class StudentWelfareActivity_ViewBinding implements Unbinder {
  private StudentWelfareActivity target;

  private View view7f0803eb;

  public StudentWelfareActivity_ViewBinding(StudentWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentWelfareActivity_ViewBinding(final StudentWelfareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is missing or the view has
    // another type, so the layout must contain all three views.
    target.rvStudentWelfare = Utils.findRequiredViewAsType(source, R.id.recyclerview_StudentWelfareActivity, "field 'rvStudentWelfare'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not run the back handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudentWelfareActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentWelfare = null;
    target.linearno = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
