/*
 * Describes one fence through fenceId, fenceName, latitude, longitude, radius and status, all
 * strings, so the numbers must be parsed before any geometry. The class implements Serializable
 * for Java serialization, and getClassType gives Gson the Base<FenceList> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class FenceList implements Serializable {
    private String fenceId;
    private String fenceName;
    private String latitude;
    private String longitude;
    private String radius;
    private String status;

    public static Type getClassType() {
        return new TypeToken<Base<FenceList>>(){}.getType();
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRadius() {
        return radius;
    }

    public String getStatus() {
        return status;
    }
}
