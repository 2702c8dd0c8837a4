/*
 * Binds SchoolListActivity's search field and list to views found under a root view, by default
 * the activity window's decor view, and routes clicks on rl_go_back to the activity's onClick. The
 * clicked view is kept in view2131231723 so that unbind can detach its listener and release the
 * bindings along with the fields it sets to null. Calling unbind twice throws.
 */
package com.peltelin.enclosure.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  private View view2131231723;

  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
    this.target = target;

    View view;
    target.etSchoolList =
        Utils.findRequiredViewAsType(source, R.id.et_SchoolListActivity, "field 'etSchoolList'",
            ClearEditTextView.class);
    target.rvSchoolList =
        Utils.findRequiredViewAsType(source, R.id.recyclerview_SchoolListActivity, "field 'rvSchoolList'",
            RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding a click
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSchoolList = null;
    target.rvSchoolList = null;

    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
