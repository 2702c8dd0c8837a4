package com.peltelin.enclosure.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View guanzhuanView;
  private View editView;
  private View allOrderView;
  private View dfkView;
  private View dfhView;
  private View dshView;
  private View tsView;
  private View dongtaiView;
  private View shoucangView;
  private View setView;
  private View xueshengView;
  private View zhuanjiaView;
  private View zhengceView;
  private View relaytoutView;
  private View yonghuView;
  private View activityView;
  private View myshopView;
  private View tuanGouView;
  private View bookView;
  private View kefuView;
  private View electronView;
  private View myflView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head_myfragment, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_myfragment, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id_myfragment, "field 'tvId'", TextView.class);
    target.tvDfk = Utils.findRequiredViewAsType(source, R.id.tv_dfnum_myFragment, "field 'tvDfk'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tv_dfh_myFragment, "field 'tvDfh'", TextView.class);
    target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tv_dsh_myFragment, "field 'tvDsh'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts_myFragment, "field 'tvTs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhuan_myfragment, "field 'tvGuan' and method 'onClick'");
    target.tvGuan = Utils.castView(view, R.id.tv_guanzhuan_myfragment, "field 'tvGuan'", TextView.class);
    guanzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgred = Utils.findRequiredViewAsType(source, R.id.tv_msgred, "field 'tvMsgred'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_Edit_myfragment, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allOrder_myfragment, "method 'onClick'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linar_dfk_myfragment, "method 'onClick'");
    dfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linar_dfh_myfragment, "method 'onClick'");
    dfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linar_dsh_myfragment, "method 'onClick'");
    dshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linar_ts_myfragment, "method 'onClick'");
    tsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dongtai_myfragment, "method 'onClick'");
    dongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang_myfragment, "method 'onClick'");
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_myfragment, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xuesheng_myfragment, "method 'onClick'");
    xueshengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanjia_myfragment, "method 'onClick'");
    zhuanjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhengce_myfragment, "method 'onClick'");
    zhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relaytout, "method 'onClick'");
    relaytoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu_myfragment, "method 'onClick'");
    yonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_myfragment, "method 'onClick'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myshop_myfragment, "method 'onClick'");
    myshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuanGou_myfragment, "method 'onClick'");
    tuanGouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_myfragment, "method 'onClick'");
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu_myfragment, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Electron_myfragment, "method 'onClick'");
    electronView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myfl_myfragment, "method 'onClick'");
    myflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvDfk = null;
    target.tvDfh = null;
    target.tvDsh = null;
    target.tvTs = null;
    target.tvGuan = null;
    target.tvMsgred = null;
    target.relative = null;
    target.linear = null;
    target.tvTitle = null;
    target.img = null;

    guanzhuanView.setOnClickListener(null);
    guanzhuanView = null;
    editView.setOnClickListener(null);
    editView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    dfkView.setOnClickListener(null);
    dfkView = null;
    dfhView.setOnClickListener(null);
    dfhView = null;
    dshView.setOnClickListener(null);
    dshView = null;
    tsView.setOnClickListener(null);
    tsView = null;
    dongtaiView.setOnClickListener(null);
    dongtaiView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    setView.setOnClickListener(null);
    setView = null;
    xueshengView.setOnClickListener(null);
    xueshengView = null;
    zhuanjiaView.setOnClickListener(null);
    zhuanjiaView = null;
    zhengceView.setOnClickListener(null);
    zhengceView = null;
    relaytoutView.setOnClickListener(null);
    relaytoutView = null;
    yonghuView.setOnClickListener(null);
    yonghuView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    myshopView.setOnClickListener(null);
    myshopView = null;
    tuanGouView.setOnClickListener(null);
    tuanGouView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    electronView.setOnClickListener(null);
    electronView = null;
    myflView.setOnClickListener(null);
    myflView = null;
  }
}
