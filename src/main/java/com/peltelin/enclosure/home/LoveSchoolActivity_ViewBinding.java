/*
 * Connects LoveSchoolActivity to its layout. The constructor looks up the search box, refresh list
 * and empty-state layout by id, checks each type and stores it in the activity. It also attaches a
 * debouncing click listener to the back view, which calls target.onClick(). Without a source view
 * it searches the activity window's decor view; unbind nulls those fields and detaches the
 * listener, and a second call throws because target is already cleared.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class LoveSchoolActivity_ViewBinding implements Unbinder {
  private LoveSchoolActivity target;

  private View rlGoBackView;

  public LoveSchoolActivity_ViewBinding(LoveSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveSchoolActivity_ViewBinding(final LoveSchoolActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a different view type makes this lookup throw, with the field named in the
    // message.
    target.etLoveSchool = Utils.findRequiredViewAsType(source, R.id.et_LoveSchoolActivity, "field 'etLoveSchool'", ClearEditTextView.class);
    target.rvLoveSchool = Utils.findRequiredViewAsType(source, R.id.recyclerview_LoveSchoolActivity, "field 'rvLoveSchool'", RefreshRecyclerView.class);
    target.linearno = Utils.findRequiredViewAsType(source, R.id.linearno, "field 'linearno'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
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
    LoveSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoveSchool = null;
    target.rvLoveSchool = null;
    target.linearno = null;

    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
  }
}
