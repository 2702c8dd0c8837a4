/*
 * Pairs a document type string with its link URL; getClassType gives the Base<DocInfo> type so
 * Gson parses the payload into this class.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DocInfo {
    private String type;
    private String linkUrl;

    public static Type getClassType() {
        return new TypeToken<Base<DocInfo>>(){}.getType();
    }

    public String getType() {
        return type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
