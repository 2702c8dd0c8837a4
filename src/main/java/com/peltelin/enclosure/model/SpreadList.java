/*
 * Describes one page of results: pages is an int from the reply and list holds the items. Only
 * ListBean implements Serializable, so a single item can go into an Intent extra but the page
 * wrapper cannot.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class SpreadList {
    /**
     * Reads 0 when the key is absent.
     */
    private int pages;
    private List<ListBean> list;

    /**
     * Keeps the Base<SpreadList> type argument that erasure would otherwise drop.
     */
    public static Type getClassType() {
        return new TypeToken<Base<SpreadList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * Coupon start and end times are kept as raw strings, and their format is never checked
         * here.
         */
        private String coupEndTime;
        private String coupLink;
        private String coupStartTime;
        private String couponDiscount;
        private String giveScore;
        private String goodsImgUrl;
        private String goodsName;
        /**
         * ifBestCoupon and ifCoupon are primitives, so they read false when absent.
         */
        private boolean ifBestCoupon;
        private boolean ifCoupon;
        /**
         * Unlike the two flags above, this is a boxed Boolean: a missing key leaves null, and
         * unboxing that null throws NullPointerException, so callers must handle null.
         */
        private Boolean ifGiveScore;
        /**
         * Prices, discount, score and sales volume all stay as received text; no number parsing
         * happens in this class.
         */
        private String lowerPrice;
        private String price;
        private String salesVolume;
        private String shopName;
        private String shopUrl;
        private String skuId;

        public String getCoupEndTime() {
            return coupEndTime;
        }

        public String getCoupLink() {
            return coupLink;
        }

        public String getCoupStartTime() {
            return coupStartTime;
        }

        public String getCouponDiscount() {
            return couponDiscount;
        }

        public String getGiveScore() {
            return giveScore;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public boolean getIfBestCoupon() {
            return ifBestCoupon;
        }

        public boolean getIfCoupon() {
            return ifCoupon;
        }

        public Boolean getIfGiveScore() {
            return ifGiveScore;
        }

        public String getLowerPrice() {
            return lowerPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public String getSkuId() {
            return skuId;
        }
    }
}
