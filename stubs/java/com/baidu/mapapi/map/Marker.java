// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a point icon on the map.
// The playback screen moves it from a background thread, hence the volatile fields.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    volatile LatLng position;
    volatile BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Moves the marker and the info window shown at it. */
    public void setPositionWithInfoWindow(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setRotate(float rotate) {
    }
}
