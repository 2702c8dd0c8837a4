/*
 * Connects a NewFence3Activity to its layout. Three required views fill the map, name and title
 * fields. The back, submit and clear views get listeners that forward the tapped view to the
 * activity's onClick. unbind detaches everything and may run only once.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peltelin.enclosure.R;

public class NewFence3Activity_ViewBinding implements Unbinder {
  private NewFence3Activity target;

  private View view7f0803eb;

  private View view7f080621;

  private View view7f080508;

  /**
   * Uses the activity window's decor view as the lookup root, so the layout must already be set.
   */
  public NewFence3Activity_ViewBinding(NewFence3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFence3Activity_ViewBinding(final NewFence3Activity target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_NewFenceActivity, "field 'etName'", EditText.class);
    // tvTitle is required here so that initView can set the edit title; the NewFence2Activity
    // binding for the same layout leaves it unbound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each click view is stored so that unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.tv_submit_NewFenceActivity, "method 'onClick'");
    view7f080621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_NewFenceActivity, "method 'onClick'");
    view7f080508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewFence3Activity target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.etName = null;
    target.tvTitle = null;

    // Each stored view loses its listener so that the anonymous classes holding the activity no
    // longer keep it reachable.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f080621.setOnClickListener(null);
    view7f080621 = null;
    view7f080508.setOnClickListener(null);
    view7f080508 = null;
  }
}
