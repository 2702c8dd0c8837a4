/*
 * Describes one order in full: delivery address split into province, city, county and detail,
 * consignee and phone, the shop and its service phone, money figures, status, time and the goods
 * bought. The money values are strings and the class does not relate them to one another. Each
 * goods line is a Serializable OrderGoodsBean, so single lines can be passed on by Java
 * serialization even though OrderDetails cannot.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class OrderDetails {
    private String addressDetail;
    private String city;
    private String consignee;
    private String county;
    /**
     * fare, goodsTotalMoney, scoreMoney and totalMoney are all strings; any check that they add up
     * must parse them, and a null from a missing key would make that parse throw.
     */
    private String fare;
    private String goodsTotalMoney;
    private String mchId;
    /**
     * Left null, not empty, when the JSON has no orderGoods key, so callers iterating it should
     * check for null first.
     */
    private List<OrderGoodsBean> orderGoods;
    private String orderId;
    /**
     * Held as an int here while OrderList keeps orderStatus as a String, so comparing the two
     * needs a conversion; a missing value reads 0.
     */
    private int orderStatus;
    private String orderTime;
    private String province;
    private String scoreMoney;
    private String servicePhone;
    private String shopName;
    private String telephone;
    private String totalMoney;

    public static Type getClassType() {
        return new TypeToken<Base<OrderDetails>>(){}.getType();
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCounty() {
        return county;
    }

    public String getFare() {
        return fare;
    }

    public String getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public String getMchId() {
        return mchId;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getProvince() {
        return province;
    }

    public String getScoreMoney() {
        return scoreMoney;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * Distinct from OrderList's and RefundInfo's goods beans; this one adds orderGoodsId and
     * refundStatus and is the only one that is Serializable.
     */
    public static class OrderGoodsBean implements Serializable {
        /**
         * amount and price are strings, so a line total must be computed by parsing both.
         */
        private String amount;
        private String goodsName;
        private String orderGoodsId;
        private String price;
        private String refundStatus;
        private String specValues;
        private String thumbnail;

        public String getAmount() {
            return amount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOrderGoodsId() {
            return orderGoodsId;
        }

        public String getPrice() {
            return price;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getSpecValues() {
            return specValues;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
