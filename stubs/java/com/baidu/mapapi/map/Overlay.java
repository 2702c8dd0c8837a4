// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: something drawn on a
// BaiduMap. The map keeps every overlay added to it until remove() or BaiduMap.clear().
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
