/*
 * Binds ArmorActivity's search box, list and empty-state layout and forwards clicks on the back
 * and img_bt views to its onClick. The one-argument constructor searches the activity's decor
 * view. unbind sets the fields to null, detaches both listeners and throws if called again.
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

public class ArmorActivity_ViewBinding implements Unbinder {
  private ArmorActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener; view7f090185 does the same for
   * img_bt.
   */
  private View view7f0901f2;

  private View view7f090185;

  public ArmorActivity_ViewBinding(ArmorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArmorActivity_ViewBinding(final ArmorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the widget has another type, naming the field in
    // the message.
    target.etArmor = Utils.findRequiredViewAsType(source, R.id.et_ArmorActivity, "field 'etArmor'", ClearEditTextView.class);
    target.rvArmor = Utils.findRequiredViewAsType(source, R.id.recyclerview_ArmorActivity, "field 'rvArmor'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0901f2 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bt, "method 'onClick'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArmorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArmor = null;
    target.rvArmor = null;
    target.linearno = null;

    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}
