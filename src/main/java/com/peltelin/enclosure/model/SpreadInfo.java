/*
 * Holds two lists of image URL strings and two link strings from one parsed reply; a list absent
 * from the JSON stays null.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SpreadInfo {
    private List<String> detailImages;
    private List<String> goodsImgUrls;
    private String jumpUrl;
    private String shopUrl;

    /**
     * Gives the full Base<SpreadInfo> type needed for parsing.
     */
    public static Type getClassType() {
        return new TypeToken<Base<SpreadInfo>>(){}.getType();
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public List<String> getGoodsImgUrls() {
        return goodsImgUrls;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getShopUrl() {
        return shopUrl;
    }
}
