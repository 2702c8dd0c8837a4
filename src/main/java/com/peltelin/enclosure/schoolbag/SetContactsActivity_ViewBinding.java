/*
 * Connects SetContactsActivity to its layout. The constructor looks up the five phone EditText
 * views and assigns them to the activity's fields. It also routes taps on the back and submit
 * views to the activity's onClick. unbind reverses every assignment and detaches the listeners.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class SetContactsActivity_ViewBinding implements Unbinder {
  private SetContactsActivity target;

  /**
   * The click views are kept so unbind can remove their listeners later.
   */
  private View viewRlGoBack;

  private View viewTvSubmit;

  /**
   * Without an explicit root, the views are searched for under the activity window's decor view.
   */
  public SetContactsActivity_ViewBinding(SetContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetContactsActivity_ViewBinding(final SetContactsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type, and the quoted label names the
    // field if it does not.
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'etPhone1'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", EditText.class);
    target.etPhone3 = Utils.findRequiredViewAsType(source, R.id.et_phone3, "field 'etPhone3'", EditText.class);
    target.etPhone4 = Utils.findRequiredViewAsType(source, R.id.et_phone4, "field 'etPhone4'", EditText.class);
    target.etPhone5 = Utils.findRequiredViewAsType(source, R.id.et_phone5, "field 'etPhone5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewRlGoBack = view;
    // ButterKnife's debouncing listener drops a second click that arrives in the same frame, so a
    // double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws instead of clearing the bindings twice.
   */
  @Override
  public void unbind() {
    SetContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone1 = null;
    target.etPhone2 = null;
    target.etPhone3 = null;
    target.etPhone4 = null;
    target.etPhone5 = null;

    viewRlGoBack.setOnClickListener(null);
    viewRlGoBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
