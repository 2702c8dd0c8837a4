/*
 * One delivery address as parsed by Gson, with getClassType supplying the Base<AddressList> type.
 * Because it is Serializable, it can be placed in an Intent extra whole.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class AddressList implements Serializable {
    private String addressDetail;
    private String addressId;
    private String city;
    private String consignee;
    private String county;
    /**
     * Kept as a String, not a boolean; its format comes from the server and nothing here
     * interprets it.
     */
    private String isDefault;
    private String province;
    private String telephone;

    public static Type getClassType() {
        return new TypeToken<Base<AddressList>>(){}.getType();
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAddressId() {
        return addressId;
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

    public String getIsDefault() {
        return isDefault;
    }

    public String getProvince() {
        return province;
    }

    public String getTelephone() {
        return telephone;
    }
}
