/*
 * Connects MySchoolbagActivity's title text to its tvTitle field and routes clicks on the back row
 * and the see-track text to its onClick through debouncing listeners. unbind clears the field and
 * detaches both listeners, and throws if it is called again.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class MySchoolbagActivity_ViewBinding implements Unbinder {
  private MySchoolbagActivity target;

  private View view7f0803eb;

  private View view7f0805e4;

  public MySchoolbagActivity_ViewBinding(MySchoolbagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySchoolbagActivity_ViewBinding(final MySchoolbagActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming field tvTitle, if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view is kept in a field so that unbind can remove this listener.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seeTrajectory, "method 'onClick'");
    view7f0805e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySchoolbagActivity target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0805e4.setOnClickListener(null);
    view7f0805e4 = null;
  }
}
