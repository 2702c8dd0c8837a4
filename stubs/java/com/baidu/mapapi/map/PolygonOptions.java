// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: builds a Polygon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    List<LatLng> points;
    Stroke stroke;
    int fillColor = 0xFF000000;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay newOverlay() {
        if (points == null || points.size() < 3) {
            throw new IllegalArgumentException("when set points, the points count must be >= 3");
        }
        // This stub drops stroke and fill colour; the SDK's Polygon keeps both.
        return new Polygon(new ArrayList<>(points));
    }
}
