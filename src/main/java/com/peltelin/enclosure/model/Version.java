/*
 * Describes an app update: the Android download URL, an int version, remark lines and a force
 * flag.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Version {
    private String androidDownUrl;
    /**
     * A primitive, so a reply without ifForce reads as false.
     */
    private boolean ifForce;
    private List<String> remarks;
    private int version;

    public static Type getClassType() {
        return new TypeToken<Base<Version>>(){}.getType();
    }

    public String getAndroidDownUrl() {
        return androidDownUrl;
    }

    public boolean getIfForce() {
        return ifForce;
    }

    public List<String> getRemarks() {
        return remarks;
    }

    public int getVersion() {
        return version;
    }
}
