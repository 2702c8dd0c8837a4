/*
 * Wires the activity's bound fields and click handlers to views under a given root view, and
 * clears them again on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the target. It also keeps the four clickable views in fields so
 * unbind can remove their listeners. Every click goes through a DebouncingOnClickListener to the
 * target's single onClick, which switches on the view id. unbind may run only once per instance.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.yc.video.player.VideoPlayer;
import com.peltelin.enclosure.R;

public class PromotionDetailsActivity_ViewBinding implements Unbinder {
  private PromotionDetailsActivity target;

  private View view1249;

  private View view1056;

  private View view0ea7;

  private View view0f1b;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionDetailsActivity_ViewBinding(final PromotionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The bookmark icon is both a field and a click source, so the same looked-up view is cast
    // into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.img_shoucang_PromotionDetailsActivity, "field 'imgShoucang' and method 'onClick'");
    target.imgShoucang = Utils.castView(view, R.id.img_shoucang_PromotionDetailsActivity, "field 'imgShoucang'", ImageView.class);
    view1249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_PromotionDetailsActivity, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_PromotionDetailsActivity, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_PromotionDetailsActivity, "field 'tvNum'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao_PromotionDetailsActivity, "field 'tvJieshao'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1_PromotionDetailsActivity, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2_PromotionDetailsActivity, "field 'tvAddress2'", TextView.class);
    target.tvXianguan = Utils.findRequiredViewAsType(source, R.id.tv_xianguan_PromotionDetailsActivity, "field 'tvXianguan'", TextView.class);
    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.recyclerview_PromotionDetailsActivity, "field 'rvPromotion'", NestedRecyclerView.class);
    // The back area is only a click source; no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view1056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_PromotionDetailsActivity, "method 'onClick'");
    view0ea7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuyue_PromotionDetailsActivity, "method 'onClick'");
    view0f1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShoucang = null;
    target.videoPlayer = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvJieshao = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvXianguan = null;
    target.rvPromotion = null;

    // Listeners are removed from the kept views so they no longer hold a reference to the
    // activity.
    view1249.setOnClickListener(null);
    view1249 = null;
    view1056.setOnClickListener(null);
    view1056 = null;
    view0ea7.setOnClickListener(null);
    view0ea7 = null;
    view0f1b.setOnClickListener(null);
    view0f1b = null;
  }
}
