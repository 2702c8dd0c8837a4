/*
 * Connects StudentEquipmentActivity's annotated recycler view field to its view and routes taps on
 * the back area to the activity's onClick through a debouncing listener.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class StudentEquipmentActivity_ViewBinding implements Unbinder {
  private StudentEquipmentActivity target;

  /**
   * Keeps the back area view so that unbind can detach its click listener.
   */
  private View view7f0803eb;

  public StudentEquipmentActivity_ViewBinding(StudentEquipmentActivity target) {
    // With no root given, the activity window's decor view is used, so the whole content hierarchy
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StudentEquipmentActivity_ViewBinding(final StudentEquipmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvStEquipment = Utils.findRequiredViewAsType(source, R.id.recycler_StudentEquipment, "field 'rvStEquipment'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // DebouncingOnClickListener drops extra taps that come right after one it has handled, then
    // calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudentEquipmentActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStEquipment = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // callback into the activity.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
