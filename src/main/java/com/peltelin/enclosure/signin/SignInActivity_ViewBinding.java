/*
 * Connects SignInActivity's fields and click handling to its inflated views. The constructor looks
 * up each id under a root view, assigns the typed view to the matching field, and attaches a
 * listener that forwards clicks to target.onClick. Ten clickable views are wired, four of which
 * also fill fields, and five more fields are only looked up. unbind reverses all of this once, so
 * a second call fails.
 */
package com.peltelin.enclosure.signin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * The view7f… fields keep each view that got a listener so unbind can detach it; they are set
   * only in the constructor.
   */
  private View view7f0800bf;

  private View view7f0805c4;

  private View view7f080509;

  private View view7f0805eb;

  private View view7f0805d1;

  private View view7f0804ca;

  private View view7f0804b2;

  private View view7f080210;

  private View view7f0804d5;

  private View view7f0804c1;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the activity's whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, so the layout must keep every one of these ids.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_SignInActivity, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw_SignInActivity, "field 'etPsw'", EditText.class);
    // The view is looked up once as a plain View, so the same object is both cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.checkbox_SignInActivity, "field 'checkBox' and method 'onClick'");
    target.checkBox = Utils.castView(view, R.id.checkbox_SignInActivity, "field 'checkBox'", CheckBox.class);
    view7f0800bf = view;
    // The debouncing listener filters repeat taps that come in quick succession, so each accepted
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pswSing, "field 'tvPswSing' and method 'onClick'");
    target.tvPswSing = Utils.castView(view, R.id.tv_pswSing, "field 'tvPswSing'", TextView.class);
    view7f0805c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_codeSing, "field 'tvCodeSing' and method 'onClick'");
    target.tvCodeSing = Utils.castView(view, R.id.tv_codeSing, "field 'tvCodeSing'", TextView.class);
    view7f080509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSingType = Utils.findRequiredViewAsType(source, R.id.tv_singType, "field 'tvSingType'", TextView.class);
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_SignInActivity, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendCode_SignInActivity, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_SignInActivity, "field 'tvSendCode'", TextView.class);
    view7f0805eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with only a click handler get no field on the activity; this object is the only thing
    // that keeps them.
    view = Utils.findRequiredView(source, R.id.tv_register_SignInActivity, "method 'onClick'");
    view7f0805d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_SignInActivity, "method 'onClick'");
    view7f0804ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Forgetpassword_SignInActivity, "method 'onClick'");
    view7f0804b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat_SignInActivity, "method 'onClick'");
    view7f080210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_UserAgreement_SignInActivity, "method 'onClick'");
    view7f0804d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy_SignInActivity, "method 'onClick'");
    view7f0804c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views after unbinding.
    target.etPhone = null;
    target.etPsw = null;
    target.checkBox = null;
    target.tvPswSing = null;
    target.tvCodeSing = null;
    target.tvSingType = null;
    target.linearCode = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f0805c4.setOnClickListener(null);
    view7f0805c4 = null;
    view7f080509.setOnClickListener(null);
    view7f080509 = null;
    view7f0805eb.setOnClickListener(null);
    view7f0805eb = null;
    view7f0805d1.setOnClickListener(null);
    view7f0805d1 = null;
    view7f0804ca.setOnClickListener(null);
    view7f0804ca = null;
    view7f0804b2.setOnClickListener(null);
    view7f0804b2 = null;
    view7f080210.setOnClickListener(null);
    view7f080210 = null;
    view7f0804d5.setOnClickListener(null);
    view7f0804d5 = null;
    view7f0804c1.setOnClickListener(null);
    view7f0804c1 = null;
  }
}
