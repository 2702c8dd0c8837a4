// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }
}
