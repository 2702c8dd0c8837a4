/*
 * Describes one set menu: id, name, price, type, available time and expiry settings, all as
 * strings, decoded through the Base<MenuList> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MenuList {
    private String availableTime;
    /**
     * effectType is a String, not an enum, so its values are compared as text.
     */
    private String effectType;
    /**
     * expDate, expDateType and expDays are three independent strings; nothing here works out which
     * one applies or checks that they agree.
     */
    private String expDate;
    private String expDateType;
    private String expDays;
    private String name;
    private String price;
    private String setMenuId;
    private String type;

    public static Type getClassType() {
        return new TypeToken<Base<MenuList>>(){}.getType();
    }

    public String getAvailableTime() {
        return availableTime;
    }

    public String getEffectType() {
        return effectType;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getExpDateType() {
        return expDateType;
    }

    public String getExpDays() {
        return expDays;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSetMenuId() {
        return setMenuId;
    }

    public String getType() {
        return type;
    }
}
