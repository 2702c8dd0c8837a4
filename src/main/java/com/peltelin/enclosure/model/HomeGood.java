/*
 * Models one page of goods: pages is the page count and list holds ListBean items with id, name,
 * original and present prices, tags and thumbnail. getClassType returns the Base<HomeGood> type
 * for Gson.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HomeGood {
    private int pages;
    private List<ListBean<?>> list;

    public static Type getClassType() {
        return new TypeToken<Base<HomeGood>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean<?>> getList() {
        return list;
    }

    /**
     * Prices are strings, so originalPrice and presentPrice must be parsed before comparing; tags
     * is null rather than empty when absent.
     */
    public static class ListBean<T> {
        private String goodsId;
        private String goodsName;
        private String originalPrice;
        private String presentPrice;
        private List<String> tags;
        private String thumbnailUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
