/*
 * Stand-in for BGAPhotoPicker, which no registry serves: an editable grid of chosen photo paths.
 * Each photo has a "×" delete mark, and a "+" cell follows while fewer than getMaxItemCount()
 * photos are held; clicks go to the Delegate. Drag-sorting is not offered, so
 * onNinePhotoItemExchanged is never called.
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

/**
 * Keeps the photo paths in memory and rebuilds every cell through flushItems after each change.
 * The photo limit and the edit and plus switches are fixed. The library's layout instead takes
 * these from its setters and XML attributes.
 */
public class BGASortableNinePhotoLayout extends BGANineGrid {
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    /**
     * Fixed at 9, with no setMaxItemCount, unlike the library, where the app sets the limit.
     */
    private final int maxItemCount = 9;
    /**
     * Fixed at true because setEditable and setPlusEnable are missing, so the delete marks and the
     * plus cell can never be turned off here.
     */
    private final boolean editable = true;
    private final boolean plusEnable = true;
    private final boolean sortable = false;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        flushItems();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        flushItems();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
        }
        flushItems();
    }

    public void removeItem(int position) {
        data.remove(position);
        flushItems();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isPlusEnable() {
        return plusEnable;
    }

    public boolean isSortable() {
        return sortable;
    }

    private void flushItems() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            View photo = photoView(data.get(i));
            photo.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            cell.addView(photo);
            TextView delete = label("×", Color.WHITE, 0x99000000);
            delete.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            int size = Math.round(22 * getResources().getDisplayMetrics().density);
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            addCell(cell);
        }
        if (data.size() < maxItemCount) {
            TextView plus = label("+", Color.GRAY, Color.parseColor("#EEEEEE"));
            plus.setTextSize(36);
            plus.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
                }
            });
            addCell(plus);
        }
    }

    private TextView label(String text, int textColor, int background) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(textColor);
        label.setBackgroundColor(background);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
