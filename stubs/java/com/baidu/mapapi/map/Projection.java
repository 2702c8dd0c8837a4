// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: converts between map
// coordinates and view pixels. The stand-in uses a flat projection: at zoom z one degree spans 256 * 2^z / 360
// pixels both ways, and the map centre sits at the middle of the view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    static final double PIXELS_PER_DEGREE_AT_ZOOM_0 = 256.0 / 360.0;

    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    private double scale() {
        return PIXELS_PER_DEGREE_AT_ZOOM_0 * Math.pow(2, status.zoom);
    }

    public Point toScreenLocation(LatLng point) {
        double s = scale();
        return new Point((int) Math.round(status.targetScreen.x + (point.longitude - status.target.longitude) * s),
                (int) Math.round(status.targetScreen.y - (point.latitude - status.target.latitude) * s));
    }

    public LatLng fromScreenLocation(Point point) {
        double s = scale();
        return new LatLng(status.target.latitude - (point.y - status.targetScreen.y) / s,
                status.target.longitude + (point.x - status.targetScreen.x) / s);
    }
}
