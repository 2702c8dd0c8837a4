/*
 * Wires SchoolBagPswActivity to its layout. The constructor looks up the five bound views, casting
 * each to TextView or EditText, and gives the back, submit and send-code views debouncing click
 * listeners that forward to the activity's onClick. The three clickable views are kept in fields
 * so that unbind can detach their listeners; unbind also nulls the activity's view fields and may
 * run only once.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class SchoolBagPswActivity_ViewBinding implements Unbinder {
  private SchoolBagPswActivity target;

  private View view2131231954;

  private View view2131232237;

  private View view2131231723;

  public SchoolBagPswActivity_ViewBinding(SchoolBagPswActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolBagPswActivity_ViewBinding(final SchoolBagPswActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_UpdatePswActivity, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_UpdatePswActivity, "field 'etCode'", EditText.class);
    // The send-code view is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_sendCode_UpdatePswActivity, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_UpdatePswActivity, "field 'tvSendCode'", TextView.class);
    view2131232237 = view;
    // The debouncing listener ignores a tap that follows another tap too quickly before it
    // forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1_UpdatePswActivity, "field 'etPsw1'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2_UpdatePswActivity, "field 'etPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_UpdatePswActivity, "method 'onClick'");
    view2131231954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolBagPswActivity target = this.target;
    // target is cleared just below, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPsw1 = null;
    target.etPsw2 = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131232237.setOnClickListener(null);
    view2131232237 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
    view2131231954.setOnClickListener(null);
    view2131231954 = null;
  }
}
