/*
 * Models a page of goods rows, each holding id, name, thumbnail, price and sales volume as
 * strings, next to an int page count, decoded through the Base<IstGoodsList> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IstGoodsList {
    private int pages;
    /**
     * list is null, not empty, when the response omits it, so check it before iterating.
     */
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<IstGoodsList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goodsId;
        private String goodsName;
        private String goodsThumbnailUrl;
        private String presentPrice;
        /**
         * salesVolume is a String, so sorting or summing it needs parsing by the caller.
         */
        private String salesVolume;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public String getSalesVolume() {
            return salesVolume;
        }
    }
}
