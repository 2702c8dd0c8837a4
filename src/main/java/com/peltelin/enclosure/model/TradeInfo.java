/*
 * Wraps a single detail string, with getClassType giving the Base<TradeInfo> generic type so a
 * wrapped response can be parsed into it.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TradeInfo {
    private String detail;

    public static Type getClassType() {
        return new TypeToken<Base<TradeInfo>>(){}.getType();
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
