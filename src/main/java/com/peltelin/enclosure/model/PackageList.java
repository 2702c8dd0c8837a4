/*
 * Describes one purchasable package by id, name and price string, parsed through the Base-wrapped
 * Type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PackageList {
    private String packageId;
    private String packageName;
    /**
     * Price is text, so sorting or summing packages requires parsing it first.
     */
    private String price;

    public static Type getClassType() {
        return new TypeToken<Base<PackageList>>(){}.getType();
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPrice() {
        return price;
    }
}
