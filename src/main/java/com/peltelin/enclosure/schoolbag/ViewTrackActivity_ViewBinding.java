/*
 * Connects clicks on four views of ViewTrackActivity to its onClick method and undoes that in
 * unbind. Each view is looked up by id under the source root and given a debouncing listener that
 * forwards to target.onClick. Each view is also kept in a field so unbind can remove its listener.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class ViewTrackActivity_ViewBinding implements Unbinder {
  private ViewTrackActivity target;

  private View view7f0803eb;

  private View view7f080615;

  private View view7f080523;
  private View view7f080200;

  public ViewTrackActivity_ViewBinding(ViewTrackActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ViewTrackActivity_ViewBinding(final ViewTrackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the bound method in
    // the error.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startTime, "method 'onClick'");
    view7f080615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "method 'onClick'");
    view7f080523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_replay, "method 'onClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f080615.setOnClickListener(null);
    view7f080615 = null;
    view7f080523.setOnClickListener(null);
    view7f080523 = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
  }
}
