/*
 * Stand-in for Android-PickerView, which no registry serves: the bottom dialog both pickers
 * share. A title bar (cancel, title, confirm) sits over a row of NumberPicker wheels; confirm
 * hands the wheels' values to the subclass, then closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Android-PickerView draws its own WheelView and, unless set up as a dialog, adds the picker to
 * the activity's decor view with show and dismiss animations; this stub builds a new platform
 * Dialog on each show(). Its wheels are platform NumberPickers, and since NumberPicker.setTextSize
 * exists only from Android Q, the content text size is ignored on earlier versions.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** Adds this picker's wheels to the (empty, horizontal) row. */
    protected abstract void buildWheels(LinearLayout wheels);

    /** The user confirmed: read the wheels and call the listener. */
    protected abstract void onSubmit();

    public void show() {
        dismiss();
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        TextView title = text(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        TextView submit = text(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        buildWheels(wheels);
        root.addView(wheels);

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A wheel over 0..count-1 (at least one blank entry), optionally followed by a label. */
    protected NumberPicker addWheel(LinearLayout wheels, String label) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    options.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView labelView = new TextView(options.context);
            labelView.setText(label);
            labelView.setTextColor(Color.DKGRAY);
            wheels.addView(labelView);
        }
        return wheel;
    }

    /** Shows the given texts on the wheel and selects value (clamped). */
    protected static void setTexts(NumberPicker wheel, String[] texts, int value) {
        String[] shown = texts.length == 0 ? new String[]{""} : texts;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(value, shown.length - 1)));
    }

    private int dp(int dp) {
        return Math.round(dp * options.context.getResources().getDisplayMetrics().density);
    }
}
