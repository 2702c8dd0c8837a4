// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a tapped point of interest
// (the stand-in has no points of interest, so none is ever reported).
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
