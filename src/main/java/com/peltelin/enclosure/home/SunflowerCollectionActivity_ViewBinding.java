/*
 * Connects SunflowerCollectionActivity's annotated fields and click handler to views found under a
 * root view, and undoes that on unbind. The constructor looks up each view by id and assigns the
 * five fields. It also gives the back button and the filter bar debouncing listeners that forward
 * to target.onClick(View). unbind clears the fields and both listeners and can succeed only once.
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

public class SunflowerCollectionActivity_ViewBinding implements Unbinder {
  private SunflowerCollectionActivity target;

  /**
   * Both clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131231723;

  private View view2131231409;

  public SunflowerCollectionActivity_ViewBinding(SunflowerCollectionActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SunflowerCollectionActivity_ViewBinding(final SunflowerCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSunflower = Utils.findRequiredViewAsType(source, R.id.etSunflowerCollectionActivity, "field 'etSunflower'", ClearEditTextView.class);
    target.rvSunflower = Utils.findRequiredViewAsType(source, R.id.recyclerview_SunflowerCollectionActivity, "field 'rvSunflower'", RefreshRecyclerView.class);
    target.linearBiaoti = Utils.findRequiredViewAsType(source, R.id.linear_biaoti, "field 'linearBiaoti'", LinearLayout.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    target.tvYuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shuai_SunflowerCollectionActivity, "method 'onClick'");
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SunflowerCollectionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSunflower = null;
    target.rvSunflower = null;
    target.linearBiaoti = null;
    target.linearno = null;
    target.tvYuedu = null;

    view2131231723.setOnClickListener(null);
    view2131231723 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
  }
}
