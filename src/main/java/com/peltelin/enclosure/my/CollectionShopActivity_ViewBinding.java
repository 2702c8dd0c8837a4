/*
 * Binds the followed-shops list and its empty placeholder into a CollectionShopActivity, and sends
 * taps on the back view to its no-argument onClick. unbind clears these bindings and the listener
 * once, and a second call throws.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class CollectionShopActivity_ViewBinding implements Unbinder {
  private CollectionShopActivity target;

  private View view7f0803eb;

  public CollectionShopActivity_ViewBinding(CollectionShopActivity target) {
    // The window decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionShopActivity_ViewBinding(final CollectionShopActivity target, View source) {
    this.target = target;

    View view;
    target.rvCollShop = Utils.findRequiredViewAsType(source, R.id.recyclerview_CollectionShopActivity, "field 'rvCollShop'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // A tap arriving before the previous one is handled is dropped, so a quick double tap goes
    // back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollShop = null;
    target.linearno = null;

    // Detaching the listener releases its hold on the activity before the stored view is dropped.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
