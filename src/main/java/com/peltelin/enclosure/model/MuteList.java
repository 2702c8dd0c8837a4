/*
 * Holds one quiet-period rule: weekdays, start and end times and an in-use marker, all kept as
 * strings. It is the only mutable class in this group, being built through its constructor and
 * changed through setters, and it also offers a Base-wrapped Type for parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MuteList {
    private String weeks;
    private String startTime;
    private String endTime;
    /**
     * The in-use marker is a String, so its true and false forms are whatever text the caller and
     * server agree on.
     */
    private String isUsing;

    /**
     * Gson uses no-argument constructors and, lacking one here, allocates instances without
     * running this constructor, so parsed objects get their values only from the JSON.
     */
    public MuteList(String weeks, String startTime, String endTime, String isUsing) {
        this.weeks = weeks;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isUsing = isUsing;
    }

    public static Type getClassType() {
        return new TypeToken<Base<MuteList>>(){}.getType();
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(String isUsing) {
        this.isUsing = isUsing;
    }
}
