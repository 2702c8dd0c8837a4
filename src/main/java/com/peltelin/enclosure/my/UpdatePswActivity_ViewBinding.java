/*
 * Connects an UpdatePswActivity to its layout. The constructor looks up the title, phone, code and
 * two password views, plus the send-code, back and confirm views, and routes clicks on the last
 * three to the activity's onClick. The clickable views are kept here so unbind can remove their
 * listeners. Unbind nulls every bound field on the activity and fails if called again.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class UpdatePswActivity_ViewBinding implements Unbinder {
  private UpdatePswActivity target;

  private View viewSendCode;

  private View viewGoBack;

  private View viewConfirm;

  /**
   * Uses the decor view as the root, so the content view must already be set when this runs.
   */
  public UpdatePswActivity_ViewBinding(UpdatePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePswActivity_ViewBinding(final UpdatePswActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_UpdatePswActivity, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_UpdatePswActivity, "field 'etCode'", EditText.class);
    // A single lookup is both cast into tvSendCode and given the listener, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_sendCode_UpdatePswActivity, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_UpdatePswActivity, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1_UpdatePswActivity, "field 'etPsw1'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2_UpdatePswActivity, "field 'etPsw2'", EditText.class);
    // The back and confirm views are bound only for clicks. Their references live in this binding,
    // not in the activity.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_UpdatePswActivity, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePswActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPsw1 = null;
    target.etPsw2 = null;

    // Listeners are detached before the references are released, since each listener captures the
    // activity.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
