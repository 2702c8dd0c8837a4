/*
 * Binds PeripheryFragment's recyclerview and linearno from the fragment's view and fails if either
 * id is missing or has another type. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class PeripheryFragment_ViewBinding implements Unbinder {
  private PeripheryFragment target;

  @UiThread
  public PeripheryFragment_ViewBinding(PeripheryFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, which is why onCompleteData checks them before
    // use.
    target.recyclerview = null;
    target.linearno = null;
  }
}
