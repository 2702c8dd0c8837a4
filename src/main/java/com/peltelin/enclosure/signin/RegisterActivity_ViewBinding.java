/*
 * Connects RegisterActivity's annotated fields to views found by id and sends taps on six views to
 * its onClick through ButterKnife's DebouncingOnClickListener. The constructor does all lookups
 * and listener setup. unbind reverses them: it clears the activity's fields and removes each
 * listener. The six view fields exist so unbind can reach the views that got listeners.
 */
package com.peltelin.enclosure.signin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as released.
   */
  private RegisterActivity target;

  private View view7f0800be;

  private View view7f0805ea;

  private View view7f0804c5;

  private View view7f0804d4;

  private View view7f0804c0;

  private View view7f0801d8;

  /**
   * Searches from the window's decor view, so any id in the activity's layout can be found.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_RegisterActivity, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw_RegisterActivity, "field 'etPsw'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sendCode_RegisterActivity, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_RegisterActivity, "field 'tvSendCode'", TextView.class);
    // Kept so unbind can detach this listener later.
    view7f0805ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1_RegisterActivity, "field 'etPsw1'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2_RegisterActivity, "field 'etPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox_RegisterActivity, "field 'checkBox' and method 'onClick'");
    target.checkBox = Utils.castView(view, R.id.checkbox_RegisterActivity, "field 'checkBox'", CheckBox.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close, register and two link views have no field; they only get a listener.
    view = Utils.findRequiredView(source, R.id.img_close_RegisterActivity, "method 'onClick'");
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_RegisterActivity, "method 'onClick'");
    view7f0804c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_UserAgreement_RegisterActivity, "method 'onClick'");
    view7f0804d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy_RegisterActivity, "method 'onClick'");
    view7f0804c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to the views.
    target.etPhone = null;
    target.etPsw = null;
    target.tvSendCode = null;
    target.etPsw1 = null;
    target.etPsw2 = null;
    target.checkBox = null;

    // Removing each listener breaks the link from the views back to the activity's onClick.
    view7f0805ea.setOnClickListener(null);
    view7f0805ea = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0804c5.setOnClickListener(null);
    view7f0804c5 = null;
    view7f0804d4.setOnClickListener(null);
    view7f0804d4 = null;
    view7f0804c0.setOnClickListener(null);
    view7f0804c0 = null;
  }
}
