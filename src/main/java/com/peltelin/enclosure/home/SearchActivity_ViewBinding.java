/*
 * Connects SearchActivity to its layout. The constructor looks up the search field, tab strip and
 * pager by id, stores them in the activity's fields, and sends clicks on the back button to
 * SearchActivity.onClick. The one-argument constructor uses the activity window's decor view as
 * the source, and unbind undoes all of this once.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View rlGoBackView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here rather than later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_SearchActivity, "field 'etSearch'", ClearEditTextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_SearchActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_SearchActivity, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    // Kept so that unbind can remove the listener afterwards.
    rlGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tablayout = null;
    target.viewPager = null;

    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
  }
}
