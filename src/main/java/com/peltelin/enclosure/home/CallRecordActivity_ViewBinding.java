/*
 * Binds a CallRecordActivity's tvTime, tvType and rvCallRecord fields to its layout and routes
 * clicks on the time, type and back views to the activity's onClick through debouncing listeners.
 * unbind clears all of it and throws if called twice.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class CallRecordActivity_ViewBinding implements Unbinder {
  private CallRecordActivity target;

  private View viewTvTime;

  private View viewTvType;

  private View viewRlGoBack;

  public CallRecordActivity_ViewBinding(CallRecordActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CallRecordActivity_ViewBinding(final CallRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound as a field only and gets no click listener.
    target.rvCallRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_CallRecordActivity, "field 'rvCallRecord'", RefreshRecyclerView.class);
    // The back view has no field; the reference is kept only so unbind can remove its listener.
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
    CallRecordActivity target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
    target.rvCallRecord = null;

    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewRlGoBack.setOnClickListener(null);
    viewRlGoBack = null;
  }
}
