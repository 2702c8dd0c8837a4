/*
 * Binds the account-cancellation screen's phone text, code input and send-code view into a
 * CancelAccountActivity, and routes three clickable views to its single onClick(View). The
 * one-argument constructor searches the activity's window decor view. unbind reverses the binding:
 * it nulls the fields and detaches the listeners, and it may run only once.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  /**
   * Each of these views is kept only so that unbind can remove its click listener later.
   */
  private View view7f0805e8;

  private View view7f0803eb;

  private View view7f0804a5;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // The decor view is the search root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_CancelAccountActivity, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_CancelAccountActivity, "field 'etCode'", EditText.class);
    // The description names both the field and the method, so a missing id produces an error
    // message that mentions both.
    view = Utils.findRequiredView(source, R.id.tv_sendCode_CancelAccountActivity, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_CancelAccountActivity, "field 'tvSendCode'", TextView.class);
    view7f0805e8 = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    // All three views call the same target.onClick, which must tell them apart by the view it is
    // given.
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
    view = Utils.findRequiredView(source, R.id.tv_CancelAccountActivity, "method 'onClick'");
    view7f0804a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    view7f0805e8.setOnClickListener(null);
    view7f0805e8 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0804a5.setOnClickListener(null);
    view7f0804a5 = null;
  }
}
