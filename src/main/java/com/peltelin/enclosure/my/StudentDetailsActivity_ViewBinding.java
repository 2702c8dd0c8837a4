/*
 * Connects a StudentDetailsActivity's views to its fields and sends clicks on seven of those views
 * to the activity's single onClick(View) method, using ButterKnife's helpers. The constructor
 * finds each required view by id and casts it into the activity field where there is one. It then
 * keeps the view in a private field and attaches a DebouncingOnClickListener to it. unbind()
 * undoes this: it nulls the activity's fields, removes every listener it added and drops its own
 * view references, and a second call throws IllegalStateException.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class StudentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then uses the null value to detect a repeated call.
   */
  private StudentDetailsActivity target;

  /**
   * The private view fields exist only so that unbind() can detach the click listeners set in the
   * constructor.
   */
  private View view7f0805f4;

  private View view7f0804cf;

  private View view7f0805db;

  private View view7f0804c8;

  private View view7f080505;

  private View view7f0803eb;

  private View view7f0804dd;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public StudentDetailsActivity_ViewBinding(StudentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentDetailsActivity_ViewBinding(final StudentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description goes into that error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_StudentDetailsActivity, "field 'etName'", EditText.class);
    // This one view is both stored in tvSex and used as a click source, which is why the
    // description names a field and a method.
    view = Utils.findRequiredView(source, R.id.tv_sex_StudentDetailsActivity, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex_StudentDetailsActivity, "field 'tvSex'", TextView.class);
    view7f0805f4 = view;
    // The debouncing listener lets a rapid double tap reach onClick only once, and every bound
    // view shares the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Time_StudentDetailsActivity, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_Time_StudentDetailsActivity, "field 'tvTime'", TextView.class);
    view7f0804cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_StudentDetailsActivity, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school_StudentDetailsActivity, "field 'tvSchool'", TextView.class);
    view7f0805db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_SchoolGrade_StudentDetailsActivity, "field 'tvSchoolGrade' and method 'onClick'");
    target.tvSchoolGrade = Utils.castView(view, R.id.tv_SchoolGrade_StudentDetailsActivity, "field 'tvSchoolGrade'", TextView.class);
    view7f0804c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_StudentDetailsActivity, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class_StudentDetailsActivity, "field 'tvClass'", TextView.class);
    view7f080505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_IdNum_StudentDetailsActivity, "field 'etIdNum'", EditText.class);
    // The go-back and add views only route clicks, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_StudentDetailsActivity, "method 'onClick'");
    view7f0804dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so an exception in the steps below still leaves
    // later calls failing fast.
    this.target = null;

    target.etName = null;
    target.tvSex = null;
    target.tvTime = null;
    target.tvSchool = null;
    target.tvSchoolGrade = null;
    target.tvClass = null;
    target.etIdNum = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, so the views no
    // longer reference it.
    view7f0805f4.setOnClickListener(null);
    view7f0805f4 = null;
    view7f0804cf.setOnClickListener(null);
    view7f0804cf = null;
    view7f0805db.setOnClickListener(null);
    view7f0805db = null;
    view7f0804c8.setOnClickListener(null);
    view7f0804c8 = null;
    view7f080505.setOnClickListener(null);
    view7f080505 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0804dd.setOnClickListener(null);
    view7f0804dd = null;
  }
}
