/*
 * Ties LogisticsActivity's fields to the views of its layout and its back button to onClick, then
 * releases them in unbind. Every lookup is required, so a missing id fails in the constructor
 * instead of leaving a null field.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View view7f0803eb;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.wuLiuIv = Utils.findRequiredViewAsType(source, R.id.wuLiu_iv, "field 'wuLiuIv'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.linearYes = Utils.findRequiredViewAsType(source, R.id.linear_yes, "field 'linearYes'", LinearLayout.class);
    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    // The back button is looked up only for its listener, which calls the no-argument onClick and
    // ignores the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // Debouncing drops a click that follows another too quickly, so a fast double tap triggers
    // only one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // The bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wuLiuIv = null;
    target.tvState = null;
    target.tvName = null;
    target.tvOrderNum = null;
    target.mRecyclerView = null;
    target.linearYes = null;
    target.linearNo = null;

    // The listener is detached before the view reference is dropped, so the view stops holding the
    // activity.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
