// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: where the map looks
// (centre and zoom level) and, when read from BaiduMap.getMapStatus(), the screen point of that centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        /** Left unset, the map keeps its current centre. */
        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        /** Left unset, the map keeps its current zoom level. */
        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, null);
        }
    }
}
