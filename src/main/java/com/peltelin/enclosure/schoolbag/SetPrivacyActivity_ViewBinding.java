/*
 * Connects SetPrivacyActivity to its layout. The constructor finds the recycler list and a linear
 * layout by resource ID and stores them in the activity's fields. It then gives the back, submit
 * and tv_xinzeng views debounced click listeners, each of which calls the activity's
 * onClick(View). unbind undoes every step by nulling those fields and removing the listeners, and
 * it may run only once per binding.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class SetPrivacyActivity_ViewBinding implements Unbinder {
  private SetPrivacyActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for the
   * back button.
   */
  private View viewRlGoBack;

  private View viewTvSubmit;

  private View viewTvXinzeng;

  public SetPrivacyActivity_ViewBinding(SetPrivacyActivity target) {
    // Searches under the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetPrivacyActivity_ViewBinding(final SetPrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RefreshRecyclerView.class);
    // The layout ID is linearno while the field is linear; the quoted label only names the field
    // in the exception thrown when the view is missing or is not a LinearLayout.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewRlGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinzeng, "method 'onClick'");
    viewTvXinzeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPrivacyActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.linear = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop referencing it.
    viewRlGoBack.setOnClickListener(null);
    viewRlGoBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvXinzeng.setOnClickListener(null);
    viewTvXinzeng = null;
  }
}
