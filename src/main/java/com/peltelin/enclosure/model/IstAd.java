/*
 * Wraps a single link URL read from JSON; getClassType gives Gson the Base<IstAd> type to decode
 * it.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class IstAd {
    private String linkUrl;

    public static Type getClassType() {
        return new TypeToken<Base<IstAd>>(){}.getType();
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
