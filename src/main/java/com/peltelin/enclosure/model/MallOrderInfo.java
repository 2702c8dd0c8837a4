/*
 * Holds one mall order in full: consignee and address parts, goods name, spec values and
 * thumbnail, the money, price, fare and score amounts, status, pay type and express number. It is
 * Serializable, so a decoded order can pass through Java serialization, and getClassType gives
 * Gson the Base<MallOrderInfo> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class MallOrderInfo implements Serializable {
    private String addressDetail;
    /**
     * amount, money, price, fare, fareScore and useScore are all strings, so any arithmetic
     * between them needs parsing first.
     */
    private String amount;
    private String city;
    private String consignee;
    private String consigneeMobile;
    private String county;
    private String createTime;
    private String expressNo;
    private String fare;
    private String fareScore;
    /**
     * ifRefund reads as false when absent; its getter is isIfRefund, while other models here use
     * the get prefix for booleans.
     */
    private boolean ifRefund;
    private String money;
    private String orderId;
    /**
     * orderStatus and payType are ints that read as 0 when the response omits them.
     */
    private int orderStatus;
    private int payType;
    private String price;
    private String province;
    private String specValues;
    private String thumbnailUrl;
    private String uniformName;
    private String useScore;

    public static Type getClassType() {
        return new TypeToken<Base<MallOrderInfo>>(){}.getType();
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAmount() {
        return amount;
    }

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getCounty() {
        return county;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getFare() {
        return fare;
    }

    public String getFareScore() {
        return fareScore;
    }

    public boolean isIfRefund() {
        return ifRefund;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getSpecValues() {
        return specValues;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUniformName() {
        return uniformName;
    }

    public String getUseScore() {
        return useScore;
    }
}
