/*
 * Connects an EssentialActivity to its view tree. The constructor stores ten views in the
 * activity's fields and sends clicks on the name, avatar, password and back views to the
 * activity's single onClick. The name, avatar and password views are stored in the activity and
 * also kept here. The back row is kept only here, because the activity has no field for it. unbind
 * reverses both halves and may run only once.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.CircleImageView;

public class EssentialActivity_ViewBinding implements Unbinder {
  private EssentialActivity target;

  private View view7f080582;

  private View view7f0805c3;

  private View view7f0801dd;

  private View view7f0803eb;

  /**
   * Without an explicit root, lookups search the window's decor view, so the content view must
   * already be set.
   */
  public EssentialActivity_ViewBinding(EssentialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EssentialActivity_ViewBinding(final EssentialActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvIMEI = Utils.findRequiredViewAsType(source, R.id.tv_IMEI, "field 'tvIMEI'", TextView.class);
    // One lookup serves both the field and the click listener. castView then checks the type, and
    // the quoted description appears in the error if the view is missing or of another class.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f080582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is cast to CircleImageView; a layout that uses another class for img_head fails
    // here.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_psw, "field 'tvPsw' and method 'onClick'");
    target.tvPsw = Utils.castView(view, R.id.tv_psw, "field 'tvPsw'", TextView.class);
    view7f0805c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.tvIccid = Utils.findRequiredViewAsType(source, R.id.tv_iccid, "field 'tvIccid'", TextView.class);
    // Bound as a plain View, so any widget class in the layout is accepted for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.linearpsw = Utils.findRequiredViewAsType(source, R.id.linear_psw, "field 'linearpsw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EssentialActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvIMEI = null;
    target.tvName = null;
    target.imgHead = null;
    target.tvState = null;
    target.tvPsw = null;
    target.tvBanben = null;
    target.tvIccid = null;
    target.view = null;
    target.linearpsw = null;

    // Removing each listener drops the views' link to the listener, which holds the activity.
    view7f080582.setOnClickListener(null);
    view7f080582 = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
    view7f0805c3.setOnClickListener(null);
    view7f0805c3 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
