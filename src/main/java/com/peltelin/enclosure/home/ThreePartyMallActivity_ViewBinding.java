/*
 * Connects ThreePartyMallActivity to its layout: the constructor finds the list view and the back
 * button in the given root, stores the list in the activity's field, and routes back-button clicks
 * to onClick through a debouncing listener. unbind undoes both and may run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class ThreePartyMallActivity_ViewBinding implements Unbinder {
  private ThreePartyMallActivity target;

  private View viewGoBack;

  public ThreePartyMallActivity_ViewBinding(ThreePartyMallActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ThreePartyMallActivity_ViewBinding(final ThreePartyMallActivity target, View source) {
    this.target = target;

    View view;
    target.rvThreeParty = Utils.findRequiredViewAsType(source, R.id.recyclerview_ThreePartyMallActivity, "field 'rvThreeParty'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ThreePartyMallActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvThreeParty = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
