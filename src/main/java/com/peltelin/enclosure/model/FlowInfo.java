/*
 * Holds activeTime, expireTime, remain and used as strings with no units or parsing here, so
 * arithmetic on used and remain needs conversion first. getClassType supplies the Base<FlowInfo>
 * type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FlowInfo {
    private String activeTime;
    private String expireTime;
    private String remain;
    private String used;

    public static Type getClassType() {
        return new TypeToken<Base<FlowInfo>>(){}.getType();
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getRemain() {
        return remain;
    }

    public String getUsed() {
        return used;
    }
}
