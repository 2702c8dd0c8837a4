/*
 * Connects a SetActivity to its layout by finding three widgets it keeps as fields and attaching
 * debounced click listeners to eight views. Every listener forwards the clicked view to the
 * activity's single onClick. Each lookup is required, so the constructor fails if the inflated
 * layout lacks an id. The views that carry listeners are kept here so unbind can detach them,
 * after which the binding cannot be used again.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  private SetActivity target;

  /**
   * These view fields exist only so unbind can remove the listener from each view.
   */
  private View clearView;
  private View goBackView;
  private View addressView;
  private View pswView;
  private View switchView;
  private View feedbackView;
  private View aboutUsView;
  private View outLogView;

  /**
   * Searches the whole window through the decor view, so the activity's content view must already
   * be set.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The switch is both stored on the activity and clickable, so one lookup serves both; the
    // description string shows up in the error if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_switch_SetActivity, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch_SetActivity, "field 'tvSwitch'", Switch.class);
    switchView = view;
    // Debounced so a click that arrives while an earlier one is still being handled is dropped;
    // only the passed view tells the eight listeners apart in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version text only needs a field, so it gets no listener and nothing to detach in unbind.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_Version_SetActivity, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Clear_SetActivity, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_Clear_SetActivity, "field 'tvClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_SetActivity, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psw_SetActivity, "method 'onClick'");
    pswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Feedback_SetActivity, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Aboutus_SetActivity, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outLog_SetActivity, "method 'onClick'");
    outLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails here instead of reaching the views that have already been nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitch = null;
    target.tvVersion = null;
    target.tvClear = null;

    // Detaching the listeners stops the anonymous classes, which hold the activity, from keeping
    // it reachable through the views.
    clearView.setOnClickListener(null);
    clearView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    pswView.setOnClickListener(null);
    pswView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    outLogView.setOnClickListener(null);
    outLogView = null;
  }
}
