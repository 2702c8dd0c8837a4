/*
 * Assigns HelpActivity's text field and list to their views by resource id, and sends back-button
 * clicks to its onClick. unbind clears the fields and detaches the listener, and may run only
 * once.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131231095;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // With no root given, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.etHelp = Utils.findRequiredViewAsType(source, R.id.et_HelpActivity, "field 'etHelp'", ClearEditTextView.class);
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.recyclerview_HelpActivity, "field 'rvHelp'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // target is nulled first, so a second unbind throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHelp = null;
    target.rvHelp = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
  }
}
