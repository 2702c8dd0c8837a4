/*
 * Connects AddDeviceActivity's three input fields and its state label, plus its three click
 * targets, to the layout, and undoes this on unbind. The constructor assigns each field from its
 * view id and fails if a view is missing or has the wrong type. Clicks on the back button, the QR
 * icon and the submit button go to the activity's one onClick, which dispatches on the view id.
 * References to the clickable views are kept only so unbind can remove their listeners.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View goBackView;
  private View imgcodeView;
  private View submitView;

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Searches the decor view, so the activity's content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.etIMEI = Utils.findRequiredViewAsType(source, R.id.et_IMEI, "field 'etIMEI'", EditText.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcode, "method 'onClick'");
    imgcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener keeps a quick double tap on submit from calling onClick twice and
    // sending two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIMEI = null;
    target.tvState = null;
    target.etName = null;
    target.etPsw = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    imgcodeView.setOnClickListener(null);
    imgcodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
