// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: an icon, kept as the
// drawable resource id or the view it was made from (the SDK would rasterise it; nothing is drawn here).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** The drawable id given to fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** The view given to fromView, or null. */
    public View getView() {
        return view;
    }
}
