/*
 * Defines a fence by a schoolbag id, a name and an ordered list of Spots points. Spots implements
 * Serializable too, which the fence needs because Java serialization walks into the list.
 * getClassType supplies the Base<Electron> type for parsing responses.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 电子围栏：以 JSON 请求体提交，也作为 intent extra 传递
 */
public class Electron implements Serializable {
    private String schoolbagId;
    private String fenceName;
    private String status;
    private List<Spots> spots;

    /**
     * status is not set here, so it stays null on objects built through this constructor and only
     * gets a value through parsing.
     */
    public Electron(String schoolbagId, String fenceName, List<Spots> spots) {
        this.schoolbagId = schoolbagId;
        this.fenceName = fenceName;
        this.spots = spots;
    }

    public static Type getClassType() {
        return new TypeToken<Base<Electron>>(){}.getType();
    }

    public String getSchoolbagId() {
        return schoolbagId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getStatus() {
        return status;
    }

    public List<Spots> getSpots() {
        return spots;
    }

    public static class Spots implements Serializable {
        private String longitude;
        private String latitude;

        /**
         * The constructor takes longitude before latitude. Swapping the arguments still compiles
         * because both are Strings, but it stores each coordinate in the other's field.
         */
        public Spots(String longitude, String latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }
}
