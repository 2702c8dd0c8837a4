/*
 * Binds MechanismListActivity's search field, no-results layout and refresh list by id, and gives
 * the back view a debounced listener that calls the activity's no-argument onClick(). unbind
 * clears those fields and the listener, and throws if called a second time.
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

public class MechanismListActivity_ViewBinding implements Unbinder {
	private MechanismListActivity target;

	private View view7f0803eb;

	public MechanismListActivity_ViewBinding(MechanismListActivity target) {
		// Lookups start from the window's decor view, covering the whole window.
		this(target, target.getWindow().getDecorView());
	}

	public MechanismListActivity_ViewBinding(final MechanismListActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws IllegalStateException if its id is missing or the view has
		// another type.
		target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_MechanismListActivity, "field 'tvSearch'", ClearEditTextView.class);
		target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
		target.rvMechanis = Utils.findRequiredViewAsType(source, R.id.recyclerview_MechanismListActivity, "field 'rvMechanis'", RefreshRecyclerView.class);
		view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
		// Kept so unbind can remove the listener.
		view7f0803eb = view;
		// Debounced: a tap arriving before the previous click has been released on the main thread
		// is dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		MechanismListActivity target = this.target;
		// A second unbind throws, since the target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSearch = null;
		target.linearNo = null;
		target.rvMechanis = null;

		// The listener is removed so the back view no longer points to the activity.
		view7f0803eb.setOnClickListener(null);
		view7f0803eb = null;
	}
}
