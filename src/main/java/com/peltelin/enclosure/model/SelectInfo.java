/*
 * Holds one record of customer profile fields that Gson fills by reflection. Every field is a
 * String, including the ifAllowPush and ifPayPassword flags. There are no setters or constructor,
 * so values come only from parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SelectInfo {
    private String birthday;
    private String customerName;
    private String headImg;
    private String ifAllowPush;
    private String ifPayPassword;
    private String sex;
    private String sysId;

    /**
     * The anonymous TypeToken subclass keeps the Base<SelectInfo> type argument, which a plain
     * class literal would lose to erasure.
     */
    public static Type getClassType() {
        return new TypeToken<Base<SelectInfo>>(){}.getType();
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIfAllowPush() {
        return ifAllowPush;
    }

    public String getIfPayPassword() {
        return ifPayPassword;
    }

    public String getSex() {
        return sex;
    }

    public String getSysId() {
        return sysId;
    }
}
