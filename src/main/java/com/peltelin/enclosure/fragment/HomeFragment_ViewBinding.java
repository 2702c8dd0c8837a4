/*
 * Binds a HomeFragment to its layout. The constructor looks up each required view under source,
 * stores eleven of them in the fragment's fields, and attaches a debouncing click listener to
 * fifteen views that all forward to target.onClick. unbind undoes this by nulling the fragment's
 * fields and its own view references and detaching every listener. It may run once only, since a
 * second call throws.
 */
package com.peltelin.enclosure.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.LimitScrollerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private HomeFragment target;

  /**
   * Views like this one are kept only so that unbind can remove the click listeners set on them.
   */
  private View viewImgJxcl;

  private View viewImgMybag;

  private View viewTvBinStudent;

  private View viewLinearOrder;

  private View viewTvSearchHome;

  private View viewLineKaijia;

  private View viewLinearZixun;

  private View viewLinearRcjy;

  private View viewLinearQiandao;

  private View viewLinearGuihua;

  private View viewLinearJifen;

  private View viewLinearPaiming;

  private View viewLinearJwyd;

  private View viewLinearJkcz;

  private View viewLinearXszb;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_jxcl, "field 'imgjx' and method 'onClick'");
    // castView checks the found view is an ImageView and reports the field description if it is
    // not.
    target.imgjx = Utils.castView(view, R.id.img_jxcl, "field 'imgjx'", ImageView.class);
    viewImgJxcl = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the fragment's single onClick can tell the fifteen
        // sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mybag, "field 'mybag' and method 'onClick'");
    target.mybag = Utils.castView(view, R.id.img_mybag, "field 'mybag'", ImageView.class);
    viewImgMybag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and stored straight into the
    // fragment.
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.bannerHome1 = Utils.findRequiredViewAsType(source, R.id.banner_home1, "field 'bannerHome1'", Banner.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.recyclerview_home, "field 'rvHome'", NestedRecyclerView.class);
    target.limitView = Utils.findRequiredViewAsType(source, R.id.limitView, "field 'limitView'", LimitScrollerView.class);
    // Same pattern as the images above: the fragment field is set and the view is also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_binStudent, "field 'tvStudent' and method 'onClick'");
    target.tvStudent = Utils.castView(view, R.id.tv_binStudent, "field 'tvStudent'", TextView.class);
    viewTvBinStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestview = Utils.findRequiredViewAsType(source, R.id.nestview, "field 'nestview'", NestedScrollView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // A click-only view; the fragment gets no field for it, just the forwarded click.
    view = Utils.findRequiredView(source, R.id.linear_order, "method 'onClick'");
    viewLinearOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_home, "method 'onClick'");
    viewTvSearchHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_kaijia, "method 'onClick'");
    viewLineKaijia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zixun, "method 'onClick'");
    viewLinearZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rcjy, "method 'onClick'");
    viewLinearRcjy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qiandao, "method 'onClick'");
    viewLinearQiandao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_guihua, "method 'onClick'");
    viewLinearGuihua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jifen, "method 'onClick'");
    viewLinearJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_paiming, "method 'onClick'");
    viewLinearPaiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jwyd, "method 'onClick'");
    viewLinearJwyd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jkcz, "method 'onClick'");
    viewLinearJkcz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xszb, "method 'onClick'");
    viewLinearXszb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the binding itself no longer holds the fragment.
    this.target = null;

    // Drops the fragment's references to the views so they are not held past the binding.
    target.imgjx = null;
    target.mybag = null;
    target.relat = null;
    target.refreshLayout = null;
    target.banner = null;
    target.bannerHome1 = null;
    target.rvHome = null;
    target.limitView = null;
    target.tvStudent = null;
    target.nestview = null;
    target.linear = null;

    // Each listener captures target, so removing it stops clicks from reaching the fragment after
    // unbind.
    viewImgJxcl.setOnClickListener(null);
    viewImgJxcl = null;
    viewImgMybag.setOnClickListener(null);
    viewImgMybag = null;
    viewTvBinStudent.setOnClickListener(null);
    viewTvBinStudent = null;
    viewLinearOrder.setOnClickListener(null);
    viewLinearOrder = null;
    viewTvSearchHome.setOnClickListener(null);
    viewTvSearchHome = null;
    viewLineKaijia.setOnClickListener(null);
    viewLineKaijia = null;
    viewLinearZixun.setOnClickListener(null);
    viewLinearZixun = null;
    viewLinearRcjy.setOnClickListener(null);
    viewLinearRcjy = null;
    viewLinearQiandao.setOnClickListener(null);
    viewLinearQiandao = null;
    viewLinearGuihua.setOnClickListener(null);
    viewLinearGuihua = null;
    viewLinearJifen.setOnClickListener(null);
    viewLinearJifen = null;
    viewLinearPaiming.setOnClickListener(null);
    viewLinearPaiming = null;
    viewLinearJwyd.setOnClickListener(null);
    viewLinearJwyd = null;
    viewLinearJkcz.setOnClickListener(null);
    viewLinearJkcz = null;
    viewLinearXszb.setOnClickListener(null);
    viewLinearXszb = null;
  }
}
