/*
 * Connects LeavingMessageActivity to its layout. The constructor finds the input box, root layout
 * and refresh layout by id, checks their types and stores them in the activity's fields. It then
 * attaches debouncing click listeners to the back, send and report views, each forwarding the
 * clicked view to target.onClick(View). The single-argument constructor searches the activity
 * window's decor view, and unbind reverses the work by nulling the fields and detaching the
 * listeners.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class LeavingMessageActivity_ViewBinding implements Unbinder {
  private LeavingMessageActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View rlGoBackView;

  private View imgSendView;

  private View tvTousuView;

  public LeavingMessageActivity_ViewBinding(LeavingMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeavingMessageActivity_ViewBinding(final LeavingMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.cl_service_all, "field 'mBodyLayout'", ConstraintLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "method 'onClick'");
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tousu, "method 'onClick'");
    tvTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeavingMessageActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.mBodyLayout = null;
    target.mSwipeRefreshLayout = null;

    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
    tvTousuView.setOnClickListener(null);
    tvTousuView = null;
  }
}
