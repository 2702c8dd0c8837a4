/*
 * Wires MechanismDetailsActivity's views and click handlers. The constructor looks up the banner,
 * favourite icon and WebView by id, and sets debounced listeners on the favourite, back and share
 * views that all call the activity's onClick(View). The three clickable views are kept in fields
 * so unbind can detach their listeners after clearing the activity's fields.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;
import com.youth.banner.Banner;

public class MechanismDetailsActivity_ViewBinding implements Unbinder {
	private MechanismDetailsActivity target;

	private View view7f08020b;

	private View view7f0803eb;

	private View view7f080204;

	public MechanismDetailsActivity_ViewBinding(MechanismDetailsActivity target) {
		// The window's decor view is the search root, so every id is looked up across the whole
		// window.
		this(target, target.getWindow().getDecorView());
	}

	public MechanismDetailsActivity_ViewBinding(final MechanismDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Required lookups throw IllegalStateException naming the field if the id is absent or the
		// view is of another type.
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
		view = Utils.findRequiredView(source, R.id.img_shoucang, "field 'imgShoucang' and method 'onClick'");
		target.imgShoucang = Utils.castView(view, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
		view7f08020b = view;
		// Debounced: a tap arriving before the previous click has been released on the main thread
		// is dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.webView = Utils.findRequiredViewAsType(source, R.id.web_vote, "field 'webView'", WebView.class);
		view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
		view7f0803eb = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
		view7f080204 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		MechanismDetailsActivity target = this.target;
		// A second unbind throws, since the target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.banner = null;
		target.imgShoucang = null;
		target.webView = null;

		// Listeners are removed so the views no longer point back to the activity.
		view7f08020b.setOnClickListener(null);
		view7f08020b = null;
		view7f0803eb.setOnClickListener(null);
		view7f0803eb = null;
		view7f080204.setOnClickListener(null);
		view7f080204 = null;
	}
}
