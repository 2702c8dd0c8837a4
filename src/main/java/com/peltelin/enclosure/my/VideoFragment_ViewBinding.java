/*
 * Binds VideoFragment's empty-state layout and refresh list from the root view the fragment passes
 * in. The constructor takes that root explicitly. Unbind nulls both fields and throws on a second
 * call.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.recyeclerview_video, "field 'rvVideo'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Clearing target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearNo = null;
    target.rvVideo = null;
  }
}
