/*
 * Read-only holder for one activity's details, with no setters; Gson fills the fields by name, so
 * they must match the JSON keys.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ActivitiesInfo {
    private String activityId;
    private String activityName;
    private int activityStatus;
    private String brief;
    private int countJoin;
    private String detail;
    private List<String> gallery;
    private boolean ifCollect;
    private boolean ifJoin;
    private int limitNum;
    private String linkUrl;
    private int type;

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so a response can be
     * parsed as a Base wrapping this class; pass it to API and cast Base.getData to
     * ActivitiesInfo.
     */
    public static Type getClassType() {
        return new TypeToken<Base<ActivitiesInfo>>(){}.getType();
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getBrief() {
        return brief;
    }

    public int getCountJoin() {
        return countJoin;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getGallery() {
        return gallery;
    }

    /**
     * Keys missing from the JSON leave these booleans false and the ints 0.
     */
    public boolean getIfCollect() {
        return ifCollect;
    }

    public boolean getIfJoin() {
        return ifJoin;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getType() {
        return type;
    }
}
