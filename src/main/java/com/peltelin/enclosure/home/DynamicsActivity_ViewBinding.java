/*
 * Connects DynamicsActivity to its layout: it fills etSearch, rvDynamics and linearno from a root
 * view, and sends clicks on the back area and the ranking button to the activity's onClick(View),
 * which tells them apart by id. The two click views are kept so that unbind can detach their
 * listeners and clear every bound field.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class DynamicsActivity_ViewBinding implements Unbinder {
  private DynamicsActivity target;

  private View view2131231723;

  private View view2131232207;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set or
   * the required lookups fail.
   */
  public DynamicsActivity_ViewBinding(DynamicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicsActivity_ViewBinding(final DynamicsActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_DynamicsActivity, "field 'etSearch'", ClearEditTextView.class);
    target.rvDynamics = Utils.findRequiredViewAsType(source, R.id.recyclerview_DynamicsActivity, "field 'rvDynamics'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    // The debounced listener filters out rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking, "method 'onClick'");
    view2131232207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can run only once: it clears target first, and a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvDynamics = null;
    target.linearno = null;

    view2131231723.setOnClickListener(null);
    view2131231723 = null;
    view2131232207.setOnClickListener(null);
    view2131232207 = null;
  }
}
