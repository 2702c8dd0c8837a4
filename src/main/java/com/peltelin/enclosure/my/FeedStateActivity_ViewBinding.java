/*
 * Connects the rl_go_back view of FeedStateActivity to its no-argument onClick through a
 * debouncing listener, and removes that link in unbind.
 */
package com.peltelin.enclosure.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class FeedStateActivity_ViewBinding implements Unbinder {
  private FeedStateActivity target;

  private View view7f0803eb;

  public FeedStateActivity_ViewBinding(FeedStateActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set or the lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public FeedStateActivity_ViewBinding(final FeedStateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedStateActivity target = this.target;
    // A second unbind fails here instead of touching a listener that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
