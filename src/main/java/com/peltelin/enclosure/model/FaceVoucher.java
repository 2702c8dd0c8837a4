/*
 * Holds the account, organization id, out user id and token parsed through the Base<FaceVoucher>
 * type. All four are read-only strings that stay null when missing from the response.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FaceVoucher {
    private String account;
    private String organizationId;
    private String outUserId;
    private String token;

    public static Type getClassType() {
        return new TypeToken<Base<FaceVoucher>>(){}.getType();
    }

    public String getAccount() {
        return account;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public String getToken() {
        return token;
    }
}
