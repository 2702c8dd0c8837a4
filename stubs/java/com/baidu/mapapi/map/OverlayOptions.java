// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the builders passed to BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** Makes the overlay that BaiduMap.addOverlay returns. */
    abstract Overlay newOverlay();
}
