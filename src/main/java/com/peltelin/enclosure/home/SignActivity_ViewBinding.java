/*
 * Connects SignActivity's annotated list and layout fields to views found under a root view, and
 * clears them again on unbind.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  public SignActivity_ViewBinding(SignActivity target) {
    // With no root given, the activity window's decor view is used, so the whole content hierarchy
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.rvSign = Utils.findRequiredViewAsType(source, R.id.recyclerview_SignActivity, "field 'rvSign'", RefreshRecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSign = null;
    target.linear = null;
  }
}
