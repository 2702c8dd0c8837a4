// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: a position fix, or an
// error (error code other than 0) when the device could not locate.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int LOCATION_TYPE_GPS = 1;

    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final String city;
    private final int errorCode;
    private final String errorInfo;

    /** A successful GPS fix; accuracy in metres. */
    public AMapLocation(double latitude, double longitude, float accuracy, String city) {
        this(latitude, longitude, accuracy, city, LOCATION_SUCCESS, "success");
    }

    /** A failed attempt, e.g. code 12 with "缺少定位权限" when location permission is missing. */
    public AMapLocation(int errorCode, String errorInfo) {
        this(0, 0, 0, "", errorCode, errorInfo);
    }

    private AMapLocation(double latitude, double longitude, float accuracy, String city, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.city = city;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getCity() {
        return city;
    }

    public int getLocationType() {
        return errorCode == LOCATION_SUCCESS ? LOCATION_TYPE_GPS : 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
