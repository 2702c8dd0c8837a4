/*
 * Connects the views of MyDeviceActivity's layout to its fields and sends clicks on the back row
 * and the add-device text to its onClick. The constructor looks up each view under the given root
 * and fails if any is absent. unbind is then called once to release the fields and detach both
 * listeners.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View view7f0803eb;

  private View view7f0804da;

  /**
   * With no root given, the lookups search the whole window through its decor view.
   */
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.rvMyDevice = Utils.findRequiredViewAsType(source, R.id.recyclerview_MyDeviceActivity, "field 'rvMyDevice'", RefreshRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addDevice_MyDeviceActivity, "method 'onClick'");
    view7f0804da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDeviceActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyDevice = null;
    target.tvTitle = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0804da.setOnClickListener(null);
    view7f0804da = null;
  }
}
