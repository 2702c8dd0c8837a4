/*
 * Holds one page of a paged merchant list: a pages count and, per entry, a shop name, logo link,
 * merchant id and follow count. getClassType gives the generic Type for Base wrapping this class,
 * which a Gson parse needs in order to fill the nested list. Nothing in the class writes the
 * fields; they are only read through getters.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MerchantFollows {
    private int pages;
    private List<ListBean> list;

    /**
     * The anonymous TypeToken subclass keeps Base's type argument at runtime, which erasure would
     * otherwise drop.
     */
    public static Type getClassType() {
        return new TypeToken<Base<MerchantFollows>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The follow count is a String, so a caller must parse it before doing arithmetic.
         */
        private String countFollow;
        private String logoUrl;
        private String merchantId;
        private String shopName;

        public String getCountFollow() {
            return countFollow;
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
}
