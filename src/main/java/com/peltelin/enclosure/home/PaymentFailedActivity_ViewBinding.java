/*
 * Sends clicks on the back button and the go-pay button of PaymentFailedActivity to its
 * onClick(View). Each is found by id under the source view, stored in a field and given a
 * debouncing listener. unbind may run once; a second call throws. It removes both listeners and
 * clears the fields.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class PaymentFailedActivity_ViewBinding implements Unbinder {
  private PaymentFailedActivity target;

  private View view7f0803eb;

  private View view7f080533;

  public PaymentFailedActivity_ViewBinding(PaymentFailedActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentFailedActivity_ViewBinding(final PaymentFailedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goPay, "method 'onClick'");
    view7f080533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a repeated call fails rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f080533.setOnClickListener(null);
    view7f080533 = null;
  }
}
