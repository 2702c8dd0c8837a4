/*
 * Connects the back button and six image views of OnlineReadingActivity's layout to its
 * onClick(View), and undoes those connections on unbind. The constructor finds each view by id
 * under the source view, stores it in a field, and gives it a debouncing listener that passes the
 * clicked view to the activity. unbind may run once; a second call throws. It removes each
 * listener and clears each field so the views no longer reach the activity.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class OnlineReadingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the clicks. unbind sets it to null, and the null value also marks the
   * bindings as already cleared.
   */
  private OnlineReadingActivity target;

  /**
   * Each view field is kept only so unbind can find the view again and detach its listener.
   */
  private View view7f0803eb;

  private View view7f0801ba;

  private View view7f0801bb;

  private View view7f0801bc;

  private View view7f0801bd;

  private View view7f0801be;

  private View view7f0801bf;

  public OnlineReadingActivity_ViewBinding(OnlineReadingActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineReadingActivity_ViewBinding(final OnlineReadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the error names the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share one handler, so the clicked view is passed on and onClick can tell
        // them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
    view7f0801bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'onClick'");
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "method 'onClick'");
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "method 'onClick'");
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captured the constructor's target parameter, not the field, so only
    // removing the listener drops its reference to the activity.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
  }
}
