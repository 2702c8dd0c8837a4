/*
 * Binds ShoolBagHeadActivity to its layout. The twenty circular head images img_head1 to
 * img_head20 and the submit text view are each stored in an activity field and given a debounced
 * click listener. The back layout gets a listener but no field. Every listener forwards the
 * clicked view to the single activity method onClick(View), so that method must tell the sources
 * apart by the view it receives. unbind clears the twenty-one fields and all twenty-two listeners,
 * and it throws if called twice.
 */
package com.peltelin.enclosure.schoolbag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.CircleImageView;

public class ShoolBagHeadActivity_ViewBinding implements Unbinder {
  private ShoolBagHeadActivity target;

  /**
   * Each viewImgHeadN holds the same view as target.imgHeadN. This copy is still set after unbind
   * nulls the activity field, so the listener can still be removed.
   */
  private View viewImgHead1;

  private View viewImgHead2;

  private View viewImgHead3;

  private View viewImgHead4;

  private View viewImgHead5;

  private View viewImgHead6;

  private View viewImgHead7;

  private View viewImgHead8;

  private View viewImgHead9;

  private View viewImgHead10;

  private View viewImgHead11;

  private View viewImgHead12;

  private View viewImgHead13;

  private View viewImgHead14;

  private View viewImgHead15;

  private View viewImgHead16;

  private View viewImgHead17;

  private View viewImgHead18;

  private View viewImgHead19;

  private View viewImgHead20;

  /**
   * Same view as target.tvSubmit, kept here for listener removal.
   */
  private View viewTvSubmit;

  /**
   * Back button view; it is bound only for its click listener and has no activity field.
   */
  private View viewRlGoBack;

  public ShoolBagHeadActivity_ViewBinding(ShoolBagHeadActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShoolBagHeadActivity_ViewBinding(final ShoolBagHeadActivity target, View source) {
    // Held so unbind can reach the activity later; it is null once unbind has run.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this label when img_head1 is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_head1, "field 'imgHead1' and method 'onClick'");
    // castView reuses the view just found and throws with the field label unless it is a
    // CircleImageView, so the layout must declare that class for every head image.
    target.imgHead1 = Utils.castView(view, R.id.img_head1, "field 'imgHead1'", CircleImageView.class);
    viewImgHead1 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it
    // after the previous click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can tell which of the twenty images was
        // tapped.
        target.onClick(p0);
      }
    });
    // Same lookup, cast, copy and listener steps as img_head1, repeated once for each image up to
    // img_head20.
    view = Utils.findRequiredView(source, R.id.img_head2, "field 'imgHead2' and method 'onClick'");
    target.imgHead2 = Utils.castView(view, R.id.img_head2, "field 'imgHead2'", CircleImageView.class);
    viewImgHead2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head3, "field 'imgHead3' and method 'onClick'");
    target.imgHead3 = Utils.castView(view, R.id.img_head3, "field 'imgHead3'", CircleImageView.class);
    viewImgHead3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head4, "field 'imgHead4' and method 'onClick'");
    target.imgHead4 = Utils.castView(view, R.id.img_head4, "field 'imgHead4'", CircleImageView.class);
    viewImgHead4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head5, "field 'imgHead5' and method 'onClick'");
    target.imgHead5 = Utils.castView(view, R.id.img_head5, "field 'imgHead5'", CircleImageView.class);
    viewImgHead5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head6, "field 'imgHead6' and method 'onClick'");
    target.imgHead6 = Utils.castView(view, R.id.img_head6, "field 'imgHead6'", CircleImageView.class);
    viewImgHead6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head7, "field 'imgHead7' and method 'onClick'");
    target.imgHead7 = Utils.castView(view, R.id.img_head7, "field 'imgHead7'", CircleImageView.class);
    viewImgHead7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head8, "field 'imgHead8' and method 'onClick'");
    target.imgHead8 = Utils.castView(view, R.id.img_head8, "field 'imgHead8'", CircleImageView.class);
    viewImgHead8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head9, "field 'imgHead9' and method 'onClick'");
    target.imgHead9 = Utils.castView(view, R.id.img_head9, "field 'imgHead9'", CircleImageView.class);
    viewImgHead9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head10, "field 'imgHead10' and method 'onClick'");
    target.imgHead10 = Utils.castView(view, R.id.img_head10, "field 'imgHead10'", CircleImageView.class);
    viewImgHead10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head11, "field 'imgHead11' and method 'onClick'");
    target.imgHead11 = Utils.castView(view, R.id.img_head11, "field 'imgHead11'", CircleImageView.class);
    viewImgHead11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head12, "field 'imgHead12' and method 'onClick'");
    target.imgHead12 = Utils.castView(view, R.id.img_head12, "field 'imgHead12'", CircleImageView.class);
    viewImgHead12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head13, "field 'imgHead13' and method 'onClick'");
    target.imgHead13 = Utils.castView(view, R.id.img_head13, "field 'imgHead13'", CircleImageView.class);
    viewImgHead13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head14, "field 'imgHead14' and method 'onClick'");
    target.imgHead14 = Utils.castView(view, R.id.img_head14, "field 'imgHead14'", CircleImageView.class);
    viewImgHead14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head15, "field 'imgHead15' and method 'onClick'");
    target.imgHead15 = Utils.castView(view, R.id.img_head15, "field 'imgHead15'", CircleImageView.class);
    viewImgHead15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head16, "field 'imgHead16' and method 'onClick'");
    target.imgHead16 = Utils.castView(view, R.id.img_head16, "field 'imgHead16'", CircleImageView.class);
    viewImgHead16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head17, "field 'imgHead17' and method 'onClick'");
    target.imgHead17 = Utils.castView(view, R.id.img_head17, "field 'imgHead17'", CircleImageView.class);
    viewImgHead17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head18, "field 'imgHead18' and method 'onClick'");
    target.imgHead18 = Utils.castView(view, R.id.img_head18, "field 'imgHead18'", CircleImageView.class);
    viewImgHead18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head19, "field 'imgHead19' and method 'onClick'");
    target.imgHead19 = Utils.castView(view, R.id.img_head19, "field 'imgHead19'", CircleImageView.class);
    viewImgHead19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the twenty head images. Each one needs an activity field, a layout ID, a block here
    // and two clearing steps in unbind.
    view = Utils.findRequiredView(source, R.id.img_head20, "field 'imgHead20' and method 'onClick'");
    target.imgHead20 = Utils.castView(view, R.id.img_head20, "field 'imgHead20'", CircleImageView.class);
    viewImgHead20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit is both a field and a click source, so its error label names both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here; the activity never receives the back view as a field.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    viewRlGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoolBagHeadActivity target = this.target;
    // Unbinding twice is an error, because the first call sets target to null and the second
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields means the activity no longer holds references to any of these
    // views.
    target.imgHead1 = null;
    target.imgHead2 = null;
    target.imgHead3 = null;
    target.imgHead4 = null;
    target.imgHead5 = null;
    target.imgHead6 = null;
    target.imgHead7 = null;
    target.imgHead8 = null;
    target.imgHead9 = null;
    target.imgHead10 = null;
    target.imgHead11 = null;
    target.imgHead12 = null;
    target.imgHead13 = null;
    target.imgHead14 = null;
    target.imgHead15 = null;
    target.imgHead16 = null;
    target.imgHead17 = null;
    target.imgHead18 = null;
    target.imgHead19 = null;
    target.imgHead20 = null;
    // tvSubmit is the last field to clear, because the back button has no field.
    target.tvSubmit = null;

    // Listeners are removed through this binding's own view copies, since the activity fields
    // above are already null.
    viewImgHead1.setOnClickListener(null);
    viewImgHead1 = null;
    viewImgHead2.setOnClickListener(null);
    viewImgHead2 = null;
    viewImgHead3.setOnClickListener(null);
    viewImgHead3 = null;
    viewImgHead4.setOnClickListener(null);
    viewImgHead4 = null;
    viewImgHead5.setOnClickListener(null);
    viewImgHead5 = null;
    viewImgHead6.setOnClickListener(null);
    viewImgHead6 = null;
    viewImgHead7.setOnClickListener(null);
    viewImgHead7 = null;
    viewImgHead8.setOnClickListener(null);
    viewImgHead8 = null;
    viewImgHead9.setOnClickListener(null);
    viewImgHead9 = null;
    viewImgHead10.setOnClickListener(null);
    viewImgHead10 = null;
    viewImgHead11.setOnClickListener(null);
    viewImgHead11 = null;
    viewImgHead12.setOnClickListener(null);
    viewImgHead12 = null;
    viewImgHead13.setOnClickListener(null);
    viewImgHead13 = null;
    viewImgHead14.setOnClickListener(null);
    viewImgHead14 = null;
    viewImgHead15.setOnClickListener(null);
    viewImgHead15 = null;
    viewImgHead16.setOnClickListener(null);
    viewImgHead16 = null;
    viewImgHead17.setOnClickListener(null);
    viewImgHead17 = null;
    viewImgHead18.setOnClickListener(null);
    viewImgHead18 = null;
    viewImgHead19.setOnClickListener(null);
    viewImgHead19 = null;
    viewImgHead20.setOnClickListener(null);
    viewImgHead20 = null;
    // viewTvSubmit is the same view as target.tvSubmit, so its listener is cleared here through
    // the binding's copy.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    // The back view's listener goes last; after this the binding holds no views and no activity.
    viewRlGoBack.setOnClickListener(null);
    viewRlGoBack = null;
  }
}
