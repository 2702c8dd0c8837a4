/*
 * Binds ViewTrack1Activity to its layout. A Baidu MapView, a SeekBar, a LinearLayout and several
 * text views become activity fields. The replay image, the start and end time views and the back
 * button get debounced click listeners that all forward to the activity's onClick(View). Three of
 * those clickable views are also fields, but the back button is not. unbind nulls all nine fields,
 * removes the four listeners, and throws on a second call.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peltelin.enclosure.R;

public class ViewTrack1Activity_ViewBinding implements Unbinder {
  private ViewTrack1Activity target;

  /**
   * These four view fields exist only so unbind can detach listeners after the activity fields
   * have been nulled.
   */
  private View viewImgReplay;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewRlGoBack;

  public ViewTrack1Activity_ViewBinding(ViewTrack1Activity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ViewTrack1Activity_ViewBinding(final ViewTrack1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call, and throws with this label if bmapView
    // is missing or is not a MapView.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_replay, "field 'imgReplay' and method 'onClick'");
    // castView reuses the view found above instead of looking it up again, because the same view
    // is also a click source.
    target.imgReplay = Utils.castView(view, R.id.img_replay, "field 'imgReplay'", ImageView.class);
    viewImgReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views, bound as fields with no listener.
    target.tvSudu = Utils.findRequiredViewAsType(source, R.id.tv_sudu, "field 'tvSudu'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field is named mProgressBar but holds the SeekBar with ID seekbar_progress.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'mProgressBar'", SeekBar.class);
    // The start and end time views are both fields and click targets routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewRlGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewTrack1Activity target = this.target;
    // Throws if unbind already ran, since target was set to null at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.imgReplay = null;
    target.tvSudu = null;
    target.linear = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.mProgressBar = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are cleared after the fields, using this binding's copies, which drops the
    // anonymous listeners' references to the activity.
    viewImgReplay.setOnClickListener(null);
    viewImgReplay = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewRlGoBack.setOnClickListener(null);
    viewRlGoBack = null;
  }
}
