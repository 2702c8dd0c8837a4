/*
 * Carries one invoice record read from JSON, with the bank, enterprise and personal header fields
 * stored as plain strings. It is Serializable, so a decoded instance can pass through Java
 * serialization, and getClassType supplies the Base<Invoice> type for Gson.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Invoice implements Serializable {
    private String applyDate;
    private String bankName;
    private String bankNum;
    private String enterpriseAddress;
    private String enterpriseHeader;
    private String enterprisePhone;
    private String money;
    private String personHeader;
    /**
     * state is a primitive int and reads as 0 when absent, while type below is an Integer and
     * stays null, so callers must null-check getType before unboxing it.
     */
    private int state;
    private String taxNum;
    private Integer type;

    public static Type getClassType() {
        return new TypeToken<Base<Invoice>>(){}.getType();
    }

    public String getApplyDate() {
        return applyDate;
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

    public String getMoney() {
        return money;
    }

    public String getPersonHeader() {
        return personHeader;
    }

    public int getState() {
        return state;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public Integer getType() {
        return type;
    }
}
