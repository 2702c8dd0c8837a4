/*
 * Ties the views and click handler declared on InvoiceDetailsActivity to its layout, and later
 * releases them. The constructor finds each view in the source view, assigns the activity's fields
 * and attaches listeners that forward to target.onClick. unbind clears those fields and detaches
 * the listeners, and it may be called only once.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceDetailsActivity target;

  private View view7f08064a;

  private View view7f0805d3;

  private View view7f0803eb;

  public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target) {
    // The decor view is used as the search root, so the layout must already be set. Each required
    // lookup throws when its id cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTextState = Utils.findRequiredViewAsType(source, R.id.tv_textState, "field 'tvTextState'", TextView.class);
    target.tvTaitou = Utils.findRequiredViewAsType(source, R.id.tv_taitou, "field 'tvTaitou'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_update is both stored in a field and given a listener, so a single lookup serves both
    // purposes. The view is also kept in its own field so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view7f08064a = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not send the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'tvRevoke' and method 'onClick'");
    target.tvRevoke = Utils.castView(view, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
    view7f0805d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity and is looked up only to receive the listener.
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
    InvoiceDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvTextState = null;
    target.tvTaitou = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvUpdate = null;
    target.tvRevoke = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    view7f08064a.setOnClickListener(null);
    view7f08064a = null;
    view7f0805d3.setOnClickListener(null);
    view7f0805d3 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
