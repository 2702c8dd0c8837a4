/*
 * Links ForgetPasswordActivity's annotated fields and its click handler to views found under a
 * root view, and unbind undoes this. Each clickable view gets a DebouncingOnClickListener that
 * forwards to target.onClick and is kept in a field, so unbind can later detach that listener.
 */
package com.peltelin.enclosure.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f0805e9;

  private View view7f0801d7;

  private View view7f0804b1;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no root given, the activity's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_ForgetPasswordActivity, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_ForgetPasswordActivity, "field 'etCode'", EditText.class);
    // tvSendCode is both a bound field and a click source, so it is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_sendCode_ForgetPasswordActivity, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_ForgetPasswordActivity, "field 'tvSendCode'", TextView.class);
    view7f0805e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1_ForgetPasswordActivity, "field 'etPsw1'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2_ForgetPasswordActivity, "field 'etPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close_ForgetPasswordActivity, "method 'onClick'");
    view7f0801d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ForgetPasswordActivity, "method 'onClick'");
    view7f0804b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPsw1 = null;
    target.etPsw2 = null;

    // The listeners are removed so that the views stop holding references back to the activity.
    view7f0805e9.setOnClickListener(null);
    view7f0805e9 = null;
    view7f0801d7.setOnClickListener(null);
    view7f0801d7 = null;
    view7f0804b1.setOnClickListener(null);
    view7f0804b1 = null;
  }
}
