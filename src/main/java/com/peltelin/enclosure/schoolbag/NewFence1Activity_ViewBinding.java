/*
 * Wires a NewFence1Activity to its layout. The constructor looks up four required views and stores
 * them in the activity's fields. It then attaches click listeners to the back and submit views,
 * and both listeners forward to the activity's onClick. unbind reverses all of this and may run
 * only once per binding.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jaygoo.widget.RangeSeekBar;
import com.peltelin.enclosure.R;

public class NewFence1Activity_ViewBinding implements Unbinder {
  private NewFence1Activity target;

  private View view7f0803eb;

  private View view7f080621;

  /**
   * No root view is given here, so lookups search the activity window's decor view, and the layout
   * must already be set on the window.
   */
  public NewFence1Activity_ViewBinding(NewFence1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFence1Activity_ViewBinding(final NewFence1Activity target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m_NewFenceActivity, "field 'tvM'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_NewFenceActivity, "field 'seekBar'", RangeSeekBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_NewFenceActivity, "field 'etName'", EditText.class);
    // The view is kept in a field so that unbind can later detach this listener.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so one tap
    // gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_NewFenceActivity, "method 'onClick'");
    view7f080621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewFence1Activity target = this.target;
    // A second unbind call finds target already null and fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.tvM = null;
    target.seekBar = null;
    target.etName = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f080621.setOnClickListener(null);
    view7f080621 = null;
  }
}
