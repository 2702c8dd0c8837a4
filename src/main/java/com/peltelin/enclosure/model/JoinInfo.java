/*
 * Holds one join entry: the customer's name and head image, content text, join time, picture list
 * and the ids dynamicJoinId and sysId, decoded through the Base<JoinInfo> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JoinInfo {
    private String content;
    private String customerName;
    private String dynamicJoinId;
    private String headImg;
    private String joinTime;
    /**
     * pics is null, not empty, when the response has no pics key.
     */
    private List<String> pics;
    private String sysId;

    public static Type getClassType() {
        return new TypeToken<Base<JoinInfo>>(){}.getType();
    }

    public String getContent() {
        return content;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDynamicJoinId() {
        return dynamicJoinId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getSysId() {
        return sysId;
    }
}
