/*
 * Connects an UpdateLogPswActivity to its layout. The constructor finds each required view in the
 * source tree, stores it in the activity's fields, and sends clicks on the send-code, back and
 * confirm views to the activity's single onClick. Those three clickable views are also kept here
 * so that unbind can detach their listeners. Unbind clears the activity's fields and may run only
 * once.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class UpdateLogPswActivity_ViewBinding implements Unbinder {
  private UpdateLogPswActivity target;

  private View viewSendCode;

  private View viewGoBack;

  private View viewConfirm;

  /**
   * Searches the window's decor view, so this constructor works only after the activity has set
   * its content view.
   */
  public UpdateLogPswActivity_ViewBinding(UpdateLogPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateLogPswActivity_ViewBinding(final UpdateLogPswActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_UpdateLogPswActivity, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_UpdateLogPswActivity, "field 'etCode'", EditText.class);
    // One lookup serves both the tvSendCode field and the click listener, so the same view
    // instance is stored, cast and later detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_sendCode_UpdateLogPswActivity, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_UpdateLogPswActivity, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1_UpdateLogPswActivity, "field 'etPsw1'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2_UpdateLogPswActivity, "field 'etPsw2'", EditText.class);
    // The back view is bound only for its click and is not stored on the activity, which is why
    // only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_UpdateLogPswActivity, "method 'onClick'");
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
    UpdateLogPswActivity target = this.target;
    // Nulling target first makes a second unbind fail at once instead of touching listeners that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPsw1 = null;
    target.etPsw2 = null;

    // Listeners are removed before the references are dropped, because each one holds the activity
    // through target.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
