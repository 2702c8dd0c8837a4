/*
 * Holds the login reply: customer id, mobile, token and two boolean flags. It is Serializable so
 * it can be passed whole. setToken is the only setter, so the token can be replaced after parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class UserInfo implements Serializable {
    private String customerId;
    private String mobile;
    private String token;
    private boolean ifPayPassword;
    private boolean bindMobile;

    /**
     * Supplies the Base<UserInfo> type for parsing.
     */
    public static Type getClassType() {
        return new TypeToken<Base<UserInfo>>(){}.getType();
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isIfPayPassword() {
        return ifPayPassword;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }
}
