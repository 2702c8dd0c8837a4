/*
 * Describes one device record: iccid, imei, name, icon, type and versions as strings, and mode,
 * state and workMode as ints. It is Serializable, so a whole record can be passed on by Java
 * serialization.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class SchoolBagInfo implements Serializable {
    private String iccid;
    private String icon;
    private String imei;
    /**
     * mode, state and workMode are ints with no named constants here, and each reads 0 when the
     * JSON omits it.
     */
    private int mode;
    private String name;
    private int state;
    private String type;
    /**
     * A single string even though the name is plural; nothing splits it into parts.
     */
    private String versions;
    private int workMode;

    public static Type getClassType() {
        return new TypeToken<Base<SchoolBagInfo>>(){}.getType();
    }

    public String getIccid() {
        return iccid;
    }

    public String getIcon() {
        return icon;
    }

    public String getImei() {
        return imei;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getVersions() {
        return versions;
    }

    public int getWorkMode() {
        return workMode;
    }
}
