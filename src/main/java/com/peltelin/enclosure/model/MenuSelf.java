/*
 * Holds one menu record: name, start and end month, disable time and remaining time, all strings
 * decoded through the Base<MenuSelf> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MenuSelf {
    private String disableTime;
    private String endMonth;
    private String name;
    /**
     * remainingTime arrives as given; it is not computed from the month or disable fields.
     */
    private String remainingTime;
    private String startMonth;

    public static Type getClassType() {
        return new TypeToken<Base<MenuSelf>>(){}.getType();
    }

    public String getDisableTime() {
        return disableTime;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public String getName() {
        return name;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getStartMonth() {
        return startMonth;
    }
}
