/*
 * Connects MsgListActivity to its layout. It stores the refreshable recycler view on the activity
 * and sends clicks on tv_yijian and rl_go_back to the same onClick(View), which tells them apart
 * by view id; unbind clears the field and both listeners.
 */
package com.peltelin.enclosure.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  /**
   * Kept so unbind can remove this view's listener without looking the view up again.
   */
  private View view7f08065e;

  private View view7f0803eb;

  public MsgListActivity_ViewBinding(MsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.recyclerview_MsgListActivity, "field 'rvMsgList'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_yijian, "method 'onClick'");
    view7f08065e = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // second tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsgList = null;

    view7f08065e.setOnClickListener(null);
    view7f08065e = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
