/*
 * Wires SchoolbagSettingsActivity to its layout. The constructor finds the bag name, the two mode
 * views and the activate/sleep view, and gives the mode, activate/sleep and back views debouncing
 * listeners that call the activity's onClick. Those four clickable views are kept in fields so
 * that unbind can remove their listeners; unbind also nulls the activity's view fields and throws
 * on a second call.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class SchoolbagSettingsActivity_ViewBinding implements Unbinder {
  private SchoolbagSettingsActivity target;

  private View view2131232122;

  private View view2131231906;

  private View view2131232123;

  private View view2131231723;

  public SchoolbagSettingsActivity_ViewBinding(SchoolbagSettingsActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolbagSettingsActivity_ViewBinding(final SchoolbagSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view is not a TextView.
    target.tvBagName = Utils.findRequiredViewAsType(source, R.id.tv_bagName, "field 'tvBagName'", TextView.class);
    // A view that is both a bound field and a click source is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_moshi1, "field 'tvMoshi1' and method 'onClick'");
    target.tvMoshi1 = Utils.castView(view, R.id.tv_moshi1, "field 'tvMoshi1'", TextView.class);
    view2131232122 = view;
    // The debouncing listener ignores a tap that follows another tap too quickly, then forwards
    // the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moshi2, "field 'tvMoshi2' and method 'onClick'");
    target.tvMoshi2 = Utils.castView(view, R.id.tv_moshi2, "field 'tvMoshi2'", TextView.class);
    view2131232123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ActivateSleep, "field 'tvActivateSleep' and method 'onClick'");
    target.tvActivateSleep = Utils.castView(view, R.id.tv_ActivateSleep, "field 'tvActivateSleep'", TextView.class);
    view2131231906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is only a click source, so it is found without being stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolbagSettingsActivity target = this.target;
    // target is cleared just below, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBagName = null;
    target.tvMoshi1 = null;
    target.tvMoshi2 = null;
    target.tvActivateSleep = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    view2131232122.setOnClickListener(null);
    view2131232122 = null;
    view2131231906.setOnClickListener(null);
    view2131231906 = null;
    view2131232123.setOnClickListener(null);
    view2131232123 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
