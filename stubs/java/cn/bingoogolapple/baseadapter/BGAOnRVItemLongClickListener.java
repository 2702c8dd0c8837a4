/*
 * Stand-in for BGABaseAdapter, which no registry serves: item long-click callback of its
 * RecyclerView adapters (the app only implements it).
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
