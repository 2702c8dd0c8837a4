/*
 * Carries four strings, companyId, outUserId, sign and timeStamp, decoded from JSON through the
 * Base<LeshunVoucher> type; no field is checked or combined here.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LeshunVoucher {
    private String companyId;
    private String outUserId;
    private String sign;
    /**
     * timeStamp stays a String; nothing here parses it.
     */
    private String timeStamp;

    public static Type getClassType() {
        return new TypeToken<Base<LeshunVoucher>>(){}.getType();
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
