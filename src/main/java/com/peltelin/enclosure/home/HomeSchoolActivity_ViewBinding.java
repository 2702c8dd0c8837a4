/*
 * Fills the activity's rvHomeSchool and etSearch fields and sends taps on img_backout_home to the
 * activity's no-argument onClick, through a debouncing listener. unbind nulls both fields and
 * removes the listener, and a second unbind throws. After unbinding, the activity must not touch
 * those fields.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class HomeSchoolActivity_ViewBinding implements Unbinder {
  private HomeSchoolActivity target;

  private View viewImgBackoutHome;

  public HomeSchoolActivity_ViewBinding(HomeSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSchoolActivity_ViewBinding(final HomeSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type, so layout and field type must agree.
    target.rvHomeSchool = Utils.findRequiredViewAsType(source, R.id.recyclerview_HomeSchoolActivity, "field 'rvHomeSchool'", RefreshRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_HomeSchoolActivity, "field 'etSearch'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.img_backout_home, "method 'onClick'");
    viewImgBackoutHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeSchool = null;
    target.etSearch = null;

    viewImgBackoutHome.setOnClickListener(null);
    viewImgBackoutHome = null;
  }
}
