/*
 * Describes one refund request: cause, money, score, status, a refusal cause, a return express
 * number, the seller's name, address and mobile, the shop, the goods involved and a list of
 * voucher image urls. Only getters exist, so everything comes from parsing Base wrapping this
 * class.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RefundInfo {
    /**
     * The buyer's stated cause, kept apart from refuseCause, which holds the seller's answer; both
     * are plain strings.
     */
    private String cause;
    private String money;
    /**
     * Uses this file's own OrderGoodsBean, which lacks orderGoodsId and refundStatus compared with
     * OrderDetails' version.
     */
    private List<OrderGoodsBean> orderGoods;
    private String refundExpressNo;
    private String refundStatus;
    private String refuseCause;
    /**
     * Score and money are both strings; a combined refund figure must be built by parsing each.
     */
    private String score;
    private String sellerAddress;
    private String sellerMobile;
    private String sellerName;
    private String shopName;
    /**
     * A list of url strings; null when the key is missing, so an empty voucher set and an absent
     * one look different.
     */
    private List<String> voucherUrls;

    public static Type getClassType() {
        return new TypeToken<Base<RefundInfo>>(){}.getType();
    }

    public String getCause() {
        return cause;
    }

    public String getMoney() {
        return money;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public String getRefundExpressNo() {
        return refundExpressNo;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefuseCause() {
        return refuseCause;
    }

    public String getScore() {
        return score;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getShopName() {
        return shopName;
    }

    public List<String> getVoucherUrls() {
        return voucherUrls;
    }

    /**
     * Five fields only: amount, name, price, specValues and thumbnail, all strings.
     */
    public static class OrderGoodsBean {
        private String amount;
        private String goodsName;
        private String price;
        private String specValues;
        private String thumbnail;

        public String getAmount() {
            return amount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecValues() {
            return specValues;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
