/*
 * Connects an EnrollmentPanningActivity to its layout. The constructor looks up each required view
 * in a source view and stores it in the activity's fields. It routes clicks on the three filter
 * labels and the back button to the activity's onClick through debouncing listeners. unbind undoes
 * this once, clearing those fields and detaching the listeners.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class EnrollmentPanningActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target means the bindings have already been cleared.
   */
  private EnrollmentPanningActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSort;

  private View viewType;

  private View viewDistance;

  private View viewGoBack;

  public EnrollmentPanningActivity_ViewBinding(EnrollmentPanningActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnrollmentPanningActivity_ViewBinding(final EnrollmentPanningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sort_EnrollmentPanningActivity, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort_EnrollmentPanningActivity, "field 'tvSort'", TextView.class);
    viewSort = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, and the activity's
    // own isFastClick check then applies as a second gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_EnrollmentPanningActivity, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type_EnrollmentPanningActivity, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance_EnrollmentPanningActivity, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance_EnrollmentPanningActivity, "field 'tvDistance'", TextView.class);
    viewDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2_EnrollmentPanningActivity, "field 'recyclerview2'", RefreshRecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_EnrollmentPanningActivity, "field 'tvSearch'", ClearEditTextView.class);
    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    // The back button gets only a click listener and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnrollmentPanningActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvType = null;
    target.tvDistance = null;
    target.recyclerview2 = null;
    target.tvSearch = null;
    target.linearNo = null;

    // The listeners are removed so the views no longer reach the activity through them.
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewDistance.setOnClickListener(null);
    viewDistance = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
