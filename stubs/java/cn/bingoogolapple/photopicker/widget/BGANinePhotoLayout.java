/*
 * Stand-in for BGAPhotoPicker, which no registry serves: a read-only grid of up to nine photos
 * (paths or URLs). With more than nine and not expanded, the ninth cell shows "+N" and a click on
 * it calls Delegate.onClickExpand; other clicks call onClickNinePhotoItem.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds its cells from the data whenever setData or flushItems runs, and folds anything past
 * nine into a "+N" ninth cell unless expanded. Each click records its position before calling the
 * delegate. Unlike the library, a single photo still appears as a small grid cell, not as one
 * large image.
 */
public class BGANinePhotoLayout extends BGANineGrid {
    private static final int COLLAPSED_COUNT = 9;
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private boolean expand;
    private int currentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        flushItems();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public String getCurrentClickItem() {
        return data.get(currentClickItemPosition);
    }

    public int getCurrentClickItemPosition() {
        return currentClickItemPosition;
    }

    public void setIsExpand(boolean isExpand) {
        expand = isExpand;
    }

    /** Rebuilds the cells from the data and the expand flag. */
    public void flushItems() {
        removeAllViews();
        boolean folded = !expand && data.size() > COLLAPSED_COUNT;
        int shown = folded ? COLLAPSED_COUNT : data.size();
        for (int i = 0; i < shown; i++) {
            final int position = i;
            View cell = photoView(data.get(i));
            if (folded && i == shown - 1) {
                FrameLayout frame = new FrameLayout(getContext());
                frame.addView(cell);
                TextView more = new TextView(getContext());
                more.setText("+" + (data.size() - shown + 1));
                more.setTextColor(Color.WHITE);
                more.setTextSize(20);
                more.setGravity(Gravity.CENTER);
                more.setBackgroundColor(0x66000000);
                frame.addView(more);
                cell = frame;
            }
            final boolean expandCell = folded && i == shown - 1;
            cell.setOnClickListener(v -> {
                currentClickItemPosition = position;
                if (delegate == null) {
                    return;
                }
                if (expandCell) {
                    delegate.onClickExpand(this, v, position, data.get(position), data);
                } else {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            addCell(cell);
        }
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
