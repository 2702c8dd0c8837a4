// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: how the own-location dot is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
