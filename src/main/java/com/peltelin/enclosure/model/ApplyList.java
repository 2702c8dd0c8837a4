/*
 * Holds one application record with a customer's name and mobile, a schoolbag name and id, and an
 * application id, all kept as strings behind plain getters and setters. getClassType supplies the
 * full generic type of a Base wrapping this class, so code that reads responses keeps the type
 * argument that erasure would otherwise drop.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class ApplyList implements Serializable{
    private String customerName;
    private String customerMobile;
    private String schoolbagName;
    private String schoolbagId;
    private String applyId;

    /**
     * Creates an anonymous TypeToken subclass on each call, and its getType returns
     * Base<ApplyList> as a parameterized Type.
     */
    public static Type getClassType() {
        return new TypeToken<Base<ApplyList>>(){}.getType();
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getSchoolbagName() {
        return schoolbagName;
    }

    public void setSchoolbagName(String schoolbagName) {
        this.schoolbagName = schoolbagName;
    }

    public String getSchoolbagId() {
        return schoolbagId;
    }

    public void setSchoolbagId(String schoolbagId) {
        this.schoolbagId = schoolbagId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
