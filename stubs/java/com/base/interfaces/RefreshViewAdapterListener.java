/*
 * Stand-in for the maker's base library (com.base), which no registry serves: fills one row of
 * RefreshRecyclerView / NestedRecyclerView. Written from its callers.
 */
package com.base.interfaces;

import com.chad.library.adapter.base.BaseViewHolder;

public interface RefreshViewAdapterListener {
    /** Binds item (an element of the list given to setData/addData) to the row's views. */
    void setHolder(BaseViewHolder holder, Object item);
}
