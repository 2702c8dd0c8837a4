/*
 * Models a page of order rows: each ListBean pairs order id, status and paid amount with goods
 * name, thumbnail and Ist name and logo, decoded through the Base<IstOrderList> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IstOrderList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<IstOrderList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String expireTime;
        private String goodsName;
        private String goodsThumbnailUrl;
        private String istLogoUrl;
        private String istName;
        private String orderId;
        /**
         * orderStatus is an int, so a row missing it reads as 0, the same as a row that sends 0
         * explicitly.
         */
        private int orderStatus;
        /**
         * payMoney stays a String, unlike orderStatus, so no numeric conversion happens here.
         */
        private String payMoney;

        public String getExpireTime() {
            return expireTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public String getIstLogoUrl() {
            return istLogoUrl;
        }

        public String getIstName() {
            return istName;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPayMoney() {
            return payMoney;
        }
    }
}
