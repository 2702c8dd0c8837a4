/*
 * Stand-in for the maker's base library (com.base), which no registry serves: the pull-to-refresh
 * and load-more callbacks of RefreshRecyclerView. Written from its callers.
 */
package com.base.interfaces;

public interface OnRefreshListener {
    /** Pulled down, or setRefreshing(true) was called: load page 1 again. */
    void onRefresh();

    /** Scrolled to the end while the last setData/addData said more pages exist. */
    void onLoadMore();
}
