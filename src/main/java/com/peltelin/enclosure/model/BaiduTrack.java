/*
 * One track point holding coordinates, speed, direction, times and coordinate system, either
 * parsed through getClassType or built with the constructor.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BaiduTrack {
    private double longitude;
    private double latitude;
    private String speed;
    /**
     * The field keeps the underscore because Gson matches fields to JSON keys by name.
     */
    private String loc_time;
    private String direction;
    private String createTime;
    private String coordinateSystem;
    /**
     * The constructor never sets locationWay, so hand-built points keep 0 and only parsed ones can
     * carry a value.
     */
    private int locationWay;

    /**
     * Longitude comes before latitude; both are doubles, so swapping them raises no error.
     */
    public BaiduTrack(double longitude, double latitude, String speed, String loc_time, String direction,
                      String createTime, String coordinateSystem) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.speed = speed;
        this.loc_time = loc_time;
        this.direction = direction;
        this.createTime = createTime;
        this.coordinateSystem = coordinateSystem;
    }

    public static Type getClassType() {
        return new TypeToken<Base<BaiduTrack>>(){}.getType();
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getSpeed() {
        return speed;
    }

    public String getLoc_time() {
        return loc_time;
    }

    public String getDirection() {
        return direction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCoordinateSystem() {
        return coordinateSystem;
    }

    public int getLocationWay() {
        return locationWay;
    }
}
