/*
 * Binds ActontentActivity's title and list fields and forwards clicks on the back and share views
 * to its onClick. Those two views are not fields of the activity; they are kept here only so
 * unbind can detach their listeners.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class ActontentActivity_ViewBinding implements Unbinder {
  private ActontentActivity target;

  private View view7f0901f2;

  private View view7f090257;

  /**
   * Searches the window's decor view, which holds the activity's whole content, so the layout must
   * already be set when this runs.
   */
  public ActontentActivity_ViewBinding(ActontentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActontentActivity_ViewBinding(final ActontentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvActontent = Utils.findRequiredViewAsType(source, R.id.recyclerview_ActontentActivity, "field 'rvActontent'", RefreshRecyclerView.class);
    // A missing back or share view throws here, and the description names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_ActontentActivity, "method 'onClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActontentActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvActontent = null;

    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
