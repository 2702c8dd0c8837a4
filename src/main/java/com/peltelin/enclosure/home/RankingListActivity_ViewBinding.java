/*
 * Connects RankingListActivity's annotated fields and its rl_go_back click to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the window's decor view
 * as the root, so the activity's content must already be set when it runs.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View view7f0803eb;

  public RankingListActivity_ViewBinding(RankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.rvRankingList = Utils.findRequiredViewAsType(source, R.id.recyclerview_RankingListActivity, "field 'rvRankingList'", RefreshRecyclerView.class);
    target.tvMingci = Utils.findRequiredViewAsType(source, R.id.tv_mingci, "field 'tvMingci'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_piaoNum, "field 'tvPiaoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    // Kept so that unbind can remove the listener from this view.
    view7f0803eb = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRankingList = null;
    target.tvMingci = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvPiaoNum = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
