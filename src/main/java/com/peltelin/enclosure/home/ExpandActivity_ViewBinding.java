/*
 * Wires ExpandActivity's four view fields to views found by id under a root view. Clicks on the
 * back control and the image view go to the activity's onClick through debounced listeners. unbind
 * reverses every step and can run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class ExpandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExpandActivity target;

  /**
   * Holds the image view so unbind can detach its listener.
   */
  private View view2131231171;

  /**
   * Holds the back control for the same reason.
   */
  private View view2131231723;

  public ExpandActivity_ViewBinding(ExpandActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpandActivity_ViewBinding(final ExpandActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_ExpandActivity, "field 'etSearch'", ClearEditTextView.class);
    target.nrvExpand = Utils.findRequiredViewAsType(source, R.id.nrecyclerviw_ExpandActivity, "field 'nrvExpand'", NestedRecyclerView.class);
    target.rvExpand = Utils.findRequiredViewAsType(source, R.id.recyclerview_ExpandActivity, "field 'rvExpand'", RefreshRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ExpandActivity, "method 'onClick'");
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.nrvExpand = null;
    target.rvExpand = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
  }
}
