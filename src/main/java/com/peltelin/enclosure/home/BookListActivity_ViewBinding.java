/*
 * Connects BookListActivity to its layout: it assigns the title and list views and routes
 * rl_go_back clicks to onClick. It keeps the back button in a field so that unbind can remove that
 * listener. After unbind clears the two fields, it releases the button, and a second unbind
 * throws.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  /**
   * The back button is kept here only so that unbind can remove its click listener later.
   */
  private View view7f0803eb;

  public BookListActivity_ViewBinding(BookListActivity target) {
    // When only the activity is given, the window's decor view is the root used for every view
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBookList = Utils.findRequiredViewAsType(source, R.id.recyclerview_BookListActivity, "field 'rvBookList'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    // DebouncingOnClickListener ignores further clicks until it is enabled again on the next
    // main-thread pass, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBookList = null;

    // Removing the listener means the button no longer holds a reference to the activity.
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
  }
}
