/*
 * Attaches AddAddressActivity to its layout. The constructor fills the six view fields from a root
 * view and sends clicks on the region text, the back control and the save control to the
 * activity's onClick. unbind clears all of these again. The one-argument form uses the window's
 * decor view as root.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvAddressView;

  private View rlGoBackView;

  private View tvAddAddressView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_AddAddressActivity, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_AddAddressActivity, "field 'etPhone'", EditText.class);
    View view;
    // The region text is both a bound field and a click target, so it is found once and then cast
    // to TextView. The description names both uses, so a missing id reports either.
    view = Utils.findRequiredView(source, R.id.tv_address_AddAddressActivity, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address_AddAddressActivity, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Debounced, so a repeated tap in quick succession normally opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_AddAddressActivity, "field 'etAddress'", EditText.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch_AddAddressActivity, "field 'tvSwitch'", Switch.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    rlGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_AddAddressActivity, "method 'onClick'");
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws; target is cleared first so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tvSwitch = null;
    target.tvTitle = null;

    // Listeners are removed as well as references, so these views no longer point back at the
    // activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    rlGoBackView.setOnClickListener(null);
    rlGoBackView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
