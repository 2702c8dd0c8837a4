/*
 * Fills QRCodeActivity's img and tvNumber fields from a root view. Clicks on the back view go to
 * the activity's onClick through a debouncing listener, and that view is kept for unbind. The
 * one-argument constructor searches the window's decor view. unbind may run once: it sets the
 * fields to null, detaches the listener, and throws on a repeat call.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
    private QRCodeActivity target;

    private View view7f0803eb;

    @UiThread
    public QRCodeActivity_ViewBinding(QRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout
        // must contain both ids.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view7f0803eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvNumber = null;

        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
    }
}
