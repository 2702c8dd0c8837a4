// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: gesture and compass switches
// (nothing is drawn, so they are only accepted).
package com.baidu.mapapi.map;

public final class UiSettings {
    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
