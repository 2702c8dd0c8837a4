/*
 * Connects StudentInformationActivity's recycler and empty-state layout to its fields and sends
 * clicks on the back and add views to its onClick(View), using ButterKnife's helpers. unbind()
 * nulls both fields, detaches both listeners and throws IllegalStateException if called again.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class StudentInformationActivity_ViewBinding implements Unbinder {
  private StudentInformationActivity target;

  private View view7f0803eb;

  private View view7f0804de;

  public StudentInformationActivity_ViewBinding(StudentInformationActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudentInformationActivity_ViewBinding(final StudentInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.recycler_StudentInformationActivity, "field 'rvStudent'", RefreshRecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // The back and add views only route clicks; the activity's switch on view id picks the action.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_StudentInformationActivity, "method 'onClick'");
    view7f0804de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind() is caught by the null check above.
    this.target = null;

    target.rvStudent = null;
    target.linear = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0804de.setOnClickListener(null);
    view7f0804de = null;
  }
}
