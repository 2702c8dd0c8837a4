/*
 * Connects DynamicDetailsActivity's nine view fields and its onClick handler to the layout, and
 * releases them in unbind(). The constructor resolves each required view by id, then attaches
 * debounced listeners to the back button and the vote button. Both call target.onClick, which
 * tells them apart by view id. unbind() nulls every field, detaches both listeners, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.peltelin.enclosure.R;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  private DynamicDetailsActivity target;

  private View rlGoBackView;
  private View tvToupiaoView;

  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view has another type, and the
    // quoted string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.photos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'photos'", BGANinePhotoLayout.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toupiao, "method 'onClick'");
    tvToupiaoView = view;
    // Debounced, so a quick double tap on the vote button reaches onClick, and sends a vote
    // request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvContent = null;
    target.photos = null;
    target.tvNums = null;
    target.linear = null;

    // Both click views are detached so they stop calling into the activity.
    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    tvToupiaoView.setOnClickListener(null);
    tvToupiaoView = null;
  }
}
