/*
 * Stand-in for the maker's base library (com.base), which no registry serves: a vertical list
 * with pull-to-refresh and load-more at the end. Written from its callers.
 * Layouts may set app:spanCount (> 1 gives a grid) and android:orientation.
 */
package com.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.interfaces.RefreshViewAdapterListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefreshRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;
    // Named in full: inside this class the simple name is SwipeRefreshLayout's own listener type.
    private com.base.interfaces.OnRefreshListener onRefreshListener;
    /** More pages exist (the flag of the last setData/addData). */
    private boolean hasMore;
    /** onLoadMore was called and no page has arrived since. */
    private boolean loadingMore;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        RecyclerView.LayoutManager.Properties properties = RecyclerView.LayoutManager.getProperties(context, attrs, 0, 0);
        recyclerView.setLayoutManager(properties.spanCount > 1
                ? new GridLayoutManager(context, properties.spanCount, properties.orientation, false)
                : new LinearLayoutManager(context, properties.orientation, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (hasMore && !loadingMore && !isRefreshing() && onRefreshListener != null
                        && (dy > 0 || dx > 0) && !view.canScrollVertically(1) && !view.canScrollHorizontally(1)) {
                    loadingMore = true;
                    onRefreshListener.onLoadMore();
                }
            }
        });
    }

    /** Rows use itemLayout; each is filled by listener.setHolder(holder, item). */
    public void setAdapter(@LayoutRes int itemLayout, final RefreshViewAdapterListener listener) {
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(itemLayout, null) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                listener.setHolder(helper, item);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public BaseQuickAdapter<Object, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setOnRefreshListener(com.base.interfaces.OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * true shows the spinner and asks the listener to refresh; false hides it (callers do so on
     * every reply, so a failed load-more may be tried again).
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        loadingMore = false;
        if (refreshing && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** Replaces the rows with the first page; hasMore: further pages can be loaded. */
    @SuppressWarnings("unchecked")
    public void setData(List data, boolean hasMore) {
        this.hasMore = hasMore;
        loadingMore = false;
        adapter.setNewData(data);
    }

    public void setData(List data) {
        setData(data, false);
    }

    /** Appends a further page; hasMore: pages remain after it. */
    @SuppressWarnings("unchecked")
    public void addData(List data, boolean hasMore) {
        this.hasMore = hasMore;
        loadingMore = false;
        adapter.addData(data);
    }

    public void addHeader(View header) {
        adapter.addHeaderView(header);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }
}
