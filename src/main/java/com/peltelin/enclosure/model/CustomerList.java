/*
 * Holds one bound customer: bindId identifies the binding, and customerName and customerMobile are
 * plain strings. getClassType gives Gson the Base<CustomerList> type for parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CustomerList {
    private String bindId;
    private String customerName;
    private String customerMobile;

    public static Type getClassType() {
        return new TypeToken<Base<CustomerList>>(){}.getType();
    }

    public String getBindId() {
        return bindId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }
}
