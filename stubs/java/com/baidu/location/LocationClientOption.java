// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }
}
