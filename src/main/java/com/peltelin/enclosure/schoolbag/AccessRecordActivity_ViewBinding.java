/*
 * Connects AccessRecordActivity's fields and click handling to the views in its layout, and
 * disconnects them again. The constructor looks up each required view by id, casting two to
 * TextView and one to RefreshRecyclerView. Clicks on the start-time, end-time and back views all
 * go to the activity's single onClick, which must tell them apart by view id. The three clickable
 * views are kept so unbind can remove their listeners, and unbind works once only.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class AccessRecordActivity_ViewBinding implements Unbinder {
  private AccessRecordActivity target;

  private View startTimeView;
  private View endTimeView;
  private View goBackView;

  public AccessRecordActivity_ViewBinding(AccessRecordActivity target) {
    // With no source view given, the decor view of the activity's window is searched, so the
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccessRecordActivity_ViewBinding(final AccessRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_startTime_AccessRecordActivity, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime_AccessRecordActivity, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime_AccessRecordActivity, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime_AccessRecordActivity, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAcRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_AccessRecordActivity, "field 'rvAcRecord'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccessRecordActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvAcRecord = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
