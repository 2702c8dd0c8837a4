/*
 * Finds the fragment's list and its empty placeholder in the inflated layout and assigns them to
 * the fragment's fields. unbind clears both fields, so later callbacks see null.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class PersonalTipsFragment_ViewBinding implements Unbinder {
  private PersonalTipsFragment target;

  public PersonalTipsFragment_ViewBinding(PersonalTipsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.rvPersonal = Utils.findRequiredViewAsType(source, R.id.recyclerview_personal, "field 'rvPersonal'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalTipsFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonal = null;
    target.linearno = null;
  }
}
