/*
 * Links ParticipateActivity's text field and photo grid, and sends clicks on the back button and
 * the submit text to onClick(View). The constructor stores both views in the activity and keeps
 * the two clickable views for unbind. unbind may run once; it clears the fields and the listeners.
 */
package com.peltelin.enclosure.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.NoEmojiEditText;

public class ParticipateActivity_ViewBinding implements Unbinder {
  private ParticipateActivity target;

  private View view7f0803eb;

  private View view7f0804be;

  public ParticipateActivity_ViewBinding(ParticipateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParticipateActivity_ViewBinding(final ParticipateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type, naming the field in
    // the message.
    target.etPart = Utils.findRequiredViewAsType(source, R.id.et_ParticipateActivity, "field 'etPart'", NoEmojiEditText.class);
    target.photos = Utils.findRequiredViewAsType(source, R.id.photos_ParticipateActivity, "field 'photos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both clickable views share one handler, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_ParticipateActivity, "method 'onClick'");
    view7f0804be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first while the activity's view fields can still be
    // cleared below.
    ParticipateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPart = null;
    target.photos = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0804be.setOnClickListener(null);
    view7f0804be = null;
  }
}
