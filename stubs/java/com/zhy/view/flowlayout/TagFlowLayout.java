/*
 * Stand-in for hongyangAndroid's FlowLayout, which no registry serves: a FlowLayout filled from a
 * TagAdapter. A tap toggles the tag's selected state (at most getMaxSelectCount tags; with 1 the
 * newest tap wins) and then calls the OnTagClickListener. onChanged() rebuilds the tags from the
 * adapter and keeps the selection.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lays each adapter view straight into the layout and marks picks with setSelected; the library
 * instead wraps every tag in a TagView it checks with setChecked, tells the adapter through
 * onSelected and unSelected, and rebuilds itself when the adapter reports changed data.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        selected.clear();
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** -1 means no limit. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        while (maxSelectCount >= 0 && selected.size() > maxSelectCount) {
            selected.remove(selected.iterator().next());
        }
        refreshSelection();
    }

    public void onChanged() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = viewAt(adapter, i);
            tag.setOnClickListener(v -> {
                toggle(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
        refreshSelection();
    }

    private <T> View viewAt(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void toggle(int position) {
        if (!selected.remove(position)) {
            if (maxSelectCount == 1) {
                selected.clear();
            }
            if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                selected.add(position);
            }
        }
        refreshSelection();
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
