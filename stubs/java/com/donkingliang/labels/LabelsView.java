/*
 * Stand-in for donkingliang's LabelsView, which no registry serves: a wrapping row of text labels.
 * Labels become selectable once an OnLabelSelectChangeListener is set (single choice: a tap
 * selects, a second tap deselects, selecting one deselects the other; each change is reported).
 * Without a listener the labels are display-only and let clicks through. clearAllSelect() clears
 * without reporting.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor passes attrs only to ViewGroup and reads none of the library's XML label
 * attributes, so text size, colours, padding and gaps are fixed here. There is no setSelectType,
 * so the library's choice of no selection, single selection that cannot be cleared, and multiple
 * selection is absent: selection is single choice, switched on by setting the listener.
 */
public class LabelsView extends ViewGroup {
    private static final int[][] STATES = {{android.R.attr.state_selected}, {}};
    private final List<Object> data = new ArrayList<>();
    private OnLabelSelectChangeListener onLabelSelectChangeListener;
    private final int space;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(6);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, null);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        data.clear();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                T item = labels.get(i);
                TextView label = new TextView(getContext());
                label.setTextSize(13);
                label.setTextColor(new ColorStateList(STATES, new int[]{Color.WHITE, Color.parseColor("#666666")}));
                label.setPadding(dp(8), dp(3), dp(8), dp(3));
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(3));
                background.setColor(new ColorStateList(STATES, new int[]{Color.parseColor("#3F8CFF"), Color.TRANSPARENT}));
                background.setStroke(dp(1), new ColorStateList(STATES, new int[]{Color.parseColor("#3F8CFF"), Color.parseColor("#CCCCCC")}));
                label.setBackground(background);
                data.add(item);
                addView(label);
                label.setText(provider == null ? String.valueOf(item) : provider.getLabelText(label, i, item));
            }
        }
        attachClicks();
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        onLabelSelectChangeListener = listener;
        attachClicks();
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    private void attachClicks() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            View label = getChildAt(i);
            label.setOnClickListener(onLabelSelectChangeListener == null ? null : v -> {
                for (int j = 0; j < getChildCount(); j++) {
                    if (j != position && getChildAt(j).isSelected()) {
                        select(j, false);
                    }
                }
                select(position, !v.isSelected());
            });
            label.setClickable(onLabelSelectChangeListener != null);
        }
    }

    private void select(int position, boolean isSelect) {
        TextView label = (TextView) getChildAt(position);
        label.setSelected(isSelect);
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, data.get(position), isSelect, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + space + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight + space;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? space : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
