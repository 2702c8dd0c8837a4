/*
 * Models a page of merchant rows, each with shop name, logo, follow count and a goodsList of
 * GoodsListBean entries holding a goods id and thumbnail, decoded through Base<MerchantByParams>.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MerchantByParams {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<MerchantByParams>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String followCount;
        /**
         * Each row owns its own goodsList; an absent key leaves it null, not empty.
         */
        private List<GoodsListBean> goodsList;
        private String logoUrl;
        private String merchantId;
        private String shopName;

        public String getFollowCount() {
            return followCount;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getShopName() {
            return shopName;
        }
    }

    /**
     * Declared beside ListBean rather than inside it; being static, Gson creates it without any
     * enclosing instance.
     */
    public static class GoodsListBean {
        private String goodsId;
        private String thumbnailUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
