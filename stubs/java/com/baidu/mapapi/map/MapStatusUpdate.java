// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a change of the map's
// centre and/or zoom, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** The status after this update, for a map view of width x height pixels. */
    MapStatus applyTo(MapStatus current, int width, int height) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double lonSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (width > 0 && height > 0 && (latSpan > 0 || lonSpan > 0)) {
                // largest zoom level at which the whole box fits in the view
                double pixelsPerDegree = Math.min(width / Math.max(lonSpan, 1e-9), height / Math.max(latSpan, 1e-9));
                double z = Math.log(pixelsPerDegree / Projection.PIXELS_PER_DEGREE_AT_ZOOM_0) / Math.log(2);
                newZoom = (float) Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, z));
            }
        }
        return new MapStatus(newTarget, newZoom, null);
    }
}
