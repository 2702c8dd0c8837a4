/*
 * Connects MsgDetailsActivity to its layout. It looks up the three text views and the back control
 * in a root view, stores them on the activity and routes back clicks to onClick, and unbind
 * reverses each step so the activity drops its view references.
 */
package com.peltelin.enclosure.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class MsgDetailsActivity_ViewBinding implements Unbinder {
  private MsgDetailsActivity target;

  private View view7f0803eb;

  public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetailsActivity_ViewBinding(final MsgDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_MsgDetailsActivity, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_MsgDetailsActivity, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_MsgDetailsActivity, "field 'tvContent'", TextView.class);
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
    MsgDetailsActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
