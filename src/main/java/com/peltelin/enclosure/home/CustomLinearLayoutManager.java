/*
 * Allows vertical scrolling only while the setScrollEnabled flag is true and the base
 * LinearLayoutManager could scroll vertically. Setting false stops the RecyclerView from scrolling
 * itself, which leaves scrolling to its parent.
 */
package com.peltelin.enclosure.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭竖向滚动的 LinearLayoutManager，规格弹窗里的列表用它禁止自身滚动。
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
