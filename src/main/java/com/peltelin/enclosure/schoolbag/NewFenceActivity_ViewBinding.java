/*
 * Binds NewFenceActivity's map, radius label, seek bar and name field to their views by id, and
 * routes taps on the back and submit views to its onClick; unbind reverses all of this.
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

public class NewFenceActivity_ViewBinding implements Unbinder {
  private NewFenceActivity target;

  private View rlGoBackView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public NewFenceActivity_ViewBinding(NewFenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFenceActivity_ViewBinding(final NewFenceActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has the wrong
    // type.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m_NewFenceActivity, "field 'tvM'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_NewFenceActivity, "field 'seekBar'", RangeSeekBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_NewFenceActivity, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    // The debouncing listener ignores a click that arrives in quick succession after another,
    // which keeps a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_NewFenceActivity, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Can run only once, because a second call finds the target already cleared and throws. It nulls
   * the activity's view fields and removes both click listeners, so the views no longer reference
   * the activity.
   */
  @Override
  public void unbind() {
    NewFenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.tvM = null;
    target.seekBar = null;
    target.etName = null;

    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
