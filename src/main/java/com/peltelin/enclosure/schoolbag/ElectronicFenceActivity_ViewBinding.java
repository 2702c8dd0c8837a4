/*
 * Connects an ElectronicFenceActivity to its view tree. The constructor looks up the recycler view
 * and the name label and stores them in the activity. It sends clicks on the back row and on the
 * add button to the activity's single onClick. Both clickable views are kept in fields so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class ElectronicFenceActivity_ViewBinding implements Unbinder {
  private ElectronicFenceActivity target;

  private View view7f0803eb;

  private View view7f0804db;

  /**
   * With no root given, lookups search the activity window's decor view, so the content view must
   * already be set when this runs.
   */
  public ElectronicFenceActivity_ViewBinding(ElectronicFenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicFenceActivity_ViewBinding(final ElectronicFenceActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id or the view is of another
    // type.
    target.rvElFence = Utils.findRequiredViewAsType(source, R.id.recyclerview_ElectronicFenceActivity, "field 'rvElFence'", NestedRecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_ElectronicFenceActivity, "method 'onClick'");
    view7f0804db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicFenceActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here and never touches the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvElFence = null;
    target.tvName = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0804db.setOnClickListener(null);
    view7f0804db = null;
  }
}
