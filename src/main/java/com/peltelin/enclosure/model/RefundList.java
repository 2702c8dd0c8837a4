/*
 * Holds one page of refund orders, each with a refund id, status, money, shop name and the goods
 * involved. The goods type is a sibling nested class of ListBean, not nested inside it, and
 * differs from the goods beans in the order and refund-info models.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RefundList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<RefundList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String money;
        /**
         * Refers to RefundList.OrderGoodsBean, the sibling class below, not to any other model's
         * goods bean.
         */
        private List<OrderGoodsBean> orderGoods;
        private String refundOrderId;
        /**
         * A String status, matched as text.
         */
        private String refundStatus;
        private String shopName;

        public String getMoney() {
            return money;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getShopName() {
            return shopName;
        }
    }

    /**
     * Carries only name, specValues and thumbnail; price and amount are not part of refund list
     * entries.
     */
    public static class OrderGoodsBean {
        private String goodsName;
        private String specValues;
        private String thumbnail;

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpecValues() {
            return specValues;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
