/*
 * Fills five view fields of BindingPhoneActivity by id, forwards clicks on three views to its
 * onClick, and reverses both in unbind. Each lookup throws if the id is absent or the view has the
 * wrong type, and the quoted text names the field or method in the error. tvSendCode is both a
 * field and a click target, so it is found once, cast, and the same view is kept for unbind.
 */
package com.peltelin.enclosure.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View view7f0801d6;

  private View view7f0804a4;

  private View view7f0805e7;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_BindingPhoneActivity, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_BindingPhoneActivity, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendCode_BindingPhoneActivity, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_BindingPhoneActivity, "field 'tvSendCode'", TextView.class);
    view7f0805e7 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1_BindingPhoneActivity, "field 'etPsw1'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2_BindingPhoneActivity, "field 'etPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close_BindingPhoneActivity, "method 'onClick'");
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_BindingPhoneActivity, "method 'onClick'");
    view7f0804a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled. A second
    // call throws instead of repeating the work.
    BindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPsw1 = null;
    target.etPsw2 = null;

    // Removing the listeners drops the references to the activity that each one captured through
    // target.
    view7f0805e7.setOnClickListener(null);
    view7f0805e7 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0804a4.setOnClickListener(null);
    view7f0804a4 = null;
  }
}
