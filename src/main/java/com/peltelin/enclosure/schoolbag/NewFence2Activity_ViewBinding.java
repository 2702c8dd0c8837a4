/*
 * Connects a NewFence2Activity to its layout. Two required views go into the activity's map and
 * name fields. The back, submit and clear views each get a listener that calls the activity's
 * onClick with the tapped view. unbind undoes all of it and can run only once.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peltelin.enclosure.R;

public class NewFence2Activity_ViewBinding implements Unbinder {
  private NewFence2Activity target;

  private View view7f0803eb;

  private View view7f080621;

  private View view7f080508;

  /**
   * Lookups search the window's decor view, so the content view must already be set.
   */
  public NewFence2Activity_ViewBinding(NewFence2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFence2Activity_ViewBinding(final NewFence2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, and names
    // the field in its message.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_NewFenceActivity, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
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
    // Binding the clear view is what lets a tap reach the tv_clear case in onClick.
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
    NewFence2Activity target = this.target;
    // A second unbind call throws here instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.etName = null;

    // Removing each listener releases the anonymous class that holds the activity.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f080621.setOnClickListener(null);
    view7f080621 = null;
    view7f080508.setOnClickListener(null);
    view7f080508 = null;
  }
}
