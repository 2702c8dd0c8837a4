/*
 * Stand-in for the maker's base library (com.base), which no registry serves: a RecyclerView that
 * lays out all its rows inside a scrolling parent (NestedScrollView, a list row, a dialog) and
 * leaves the scrolling to that parent. Written from its callers.
 * Layouts may set app:layoutManager / app:spanCount; without them the list is vertical.
 */
package com.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.interfaces.RefreshViewAdapterListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NestedRecyclerView extends RecyclerView {
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;

    public NestedRecyclerView(Context context) {
        this(context, null);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        setNestedScrollingEnabled(false);
    }

    /** Rows use itemLayout; each is filled by listener.setHolder(holder, item). */
    public void setAdapter(@LayoutRes int itemLayout, final RefreshViewAdapterListener listener) {
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(itemLayout, null) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                listener.setHolder(helper, item);
            }
        };
        setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public void setData(List data) {
        adapter.setNewData(data);
    }

    @SuppressWarnings("unchecked")
    public void addData(List data) {
        adapter.addData(data);
    }

    /** Row taps; position is the item's index in the data. Call after setAdapter. */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
