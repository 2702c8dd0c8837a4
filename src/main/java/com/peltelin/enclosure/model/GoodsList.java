/*
 * Holds reserve goods fields (id, name, brief, price, thumbnail and expireTime), all strings.
 * expireTime is not parsed here, so comparing it with the current time needs conversion first.
 * getClassType returns the Base<GoodsList> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GoodsList {
    private String brief;
    private String expireTime;
    private String name;
    private String price;
    private String reserveGoodsId;
    private String thumbnailUrl;

    public static Type getClassType() {
        return new TypeToken<Base<GoodsList>>(){}.getType();
    }

    public String getBrief() {
        return brief;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getReserveGoodsId() {
        return reserveGoodsId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
