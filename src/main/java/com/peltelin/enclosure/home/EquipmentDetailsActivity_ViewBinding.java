/*
 * Connects EquipmentDetailsActivity to its layout. It looks up the title and list views, stores
 * them in the activity's fields, and forwards back-button taps to onClick. unbind reverses this
 * and may run only once.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class EquipmentDetailsActivity_ViewBinding implements Unbinder {
  private EquipmentDetailsActivity target;

  private View rlGoBack;

  public EquipmentDetailsActivity_ViewBinding(EquipmentDetailsActivity target) {
    // With no view given, lookups search the activity window's decor view, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentDetailsActivity_ViewBinding(final EquipmentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvEtDetails = Utils.findRequiredViewAsType(source, R.id.recycler_EquipmentDetails, "field 'rvEtDetails'", RefreshRecyclerView.class);
    // The back-button view is kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentDetailsActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvEtDetails = null;

    rlGoBack.setOnClickListener(null);
    rlGoBack = null;
  }
}
