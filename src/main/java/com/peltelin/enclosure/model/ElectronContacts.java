/*
 * Holds five phone number strings: mainPhone, sosPhone1 and phone2 through phone4. Each is null
 * when absent from the JSON, and getClassType yields the Base<ElectronContacts> type for Gson.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ElectronContacts {
    private String mainPhone;
    private String sosPhone1;
    private String phone2;
    private String phone3;
    private String phone4;

    public static Type getClassType() {
        return new TypeToken<Base<ElectronContacts>>(){}.getType();
    }

    public String getMainPhone() {
        return mainPhone;
    }

    public String getSosPhone1() {
        return sosPhone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public String getPhone4() {
        return phone4;
    }
}
