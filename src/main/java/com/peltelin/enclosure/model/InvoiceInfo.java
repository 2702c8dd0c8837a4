/*
 * Holds invoice form data tied to one order, combining the same bank and header fields as Invoice
 * with an order id, an order amount and a goods thumbnail, all read from JSON through the
 * Base<InvoiceInfo> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class InvoiceInfo {
    private String bankName;
    private String bankNum;
    private String enterpriseAddress;
    private String enterpriseHeader;
    private String enterprisePhone;
    private String goodsThumbnailUrl;
    private String orderId;
    /**
     * orderMoney is a String, so it keeps the text the response carried; nothing here parses it or
     * checks that it is a number.
     */
    private String orderMoney;
    private String personHeader;
    private String taxNum;

    public static Type getClassType() {
        return new TypeToken<Base<InvoiceInfo>>(){}.getType();
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getEnterpriseHeader() {
        return enterpriseHeader;
    }

    public String getEnterprisePhone() {
        return enterprisePhone;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getPersonHeader() {
        return personHeader;
    }

    public String getTaxNum() {
        return taxNum;
    }
}
