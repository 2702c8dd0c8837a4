/*
 * Stand-in for BGABaseAdapter, which no registry serves: item click callback of its RecyclerView
 * adapters (the app only implements it).
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
