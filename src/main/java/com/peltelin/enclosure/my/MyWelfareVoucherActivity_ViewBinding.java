/*
 * Connects a MyWelfareVoucherActivity to its views: the constructor finds the tab layout and view
 * pager by id and writes them into the activity's fields, then makes the rl_go_back view call
 * onClick through a debounced listener. unbind clears the fields and the listener, and it may run
 * only once.
 */
package com.peltelin.enclosure.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

public class MyWelfareVoucherActivity_ViewBinding implements Unbinder {
  private MyWelfareVoucherActivity target;

  private View viewRlGoBack;

  public MyWelfareVoucherActivity_ViewBinding(MyWelfareVoucherActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWelfareVoucherActivity_ViewBinding(final MyWelfareVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_MyOrderActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_MyOrderActivity, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewRlGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyWelfareVoucherActivity target = this.target;
    // A repeated unbind throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewRlGoBack.setOnClickListener(null);
    viewRlGoBack = null;
  }
}
