/*
 * Fills FeedbackActivity's etFeed field and routes clicks on the back view and the submit view to
 * its single onClick(View), which tells them apart by id. unbind reverses all three bindings and
 * may run only once.
 */
package com.peltelin.enclosure.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.NoEmojiEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0803eb;

  private View view7f0804ae;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a NoEmojiEditText, so a
    // layout mismatch surfaces at bind time.
    target.etFeed = Utils.findRequiredViewAsType(source, R.id.et_FeedbackActivity, "field 'etFeed'", NoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_FeedbackActivity, "method 'onClick'");
    view7f0804ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the activity from holding the view after unbind.
    target.etFeed = null;

    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0804ae.setOnClickListener(null);
    view7f0804ae = null;
  }
}
