/*
 * Connects SchoolDetailsActivity's bound fields and click handler to the views of its layout. The
 * constructor looks up each id, writes the view into the target's field and, for the three
 * clickable ids, sets a debouncing listener that forwards to target.onClick. It keeps those three
 * views so that unbind can detach their listeners after clearing the fields.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.video.player.VideoPlayer;
import com.peltelin.enclosure.R;

public class SchoolDetailsActivity_ViewBinding implements Unbinder {
  private SchoolDetailsActivity target;

  /**
   * Holds the views whose listeners are set here, so unbind can remove them without going through
   * the target, whose fields it has already nulled.
   */
  private View view7f08020c;

  private View view7f0803eb;

  private View view7f080207;

  public SchoolDetailsActivity_ViewBinding(SchoolDetailsActivity target) {
    // Binds against the window's decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolDetailsActivity_ViewBinding(final SchoolDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given type,
    // naming the field in the message.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.img_shoucang_PromotionDetailsActivity, "field 'imgShoucang' and method 'onClick'");
    target.imgShoucang = Utils.castView(view, R.id.img_shoucang_PromotionDetailsActivity, "field 'imgShoucang'", ImageView.class);
    view7f08020c = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvXingzhi = Utils.findRequiredViewAsType(source, R.id.tv_xingzhi, "field 'tvXingzhi'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_PromotionDetailsActivity, "method 'onClick'");
    view7f080207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.imgShoucang = null;
    target.tvSchoolname = null;
    target.tvState = null;
    target.tvXingzhi = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.webView = null;

    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f080207.setOnClickListener(null);
    view7f080207 = null;
  }
}
