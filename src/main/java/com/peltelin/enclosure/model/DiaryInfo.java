/*
 * Holds one diary's title, brief, detail text, image gallery, link URL and collect flag;
 * getClassType supplies the Base<DiaryInfo> type for Gson.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DiaryInfo {
    private String brief;
    private String detail;
    private List<String> gallery;
    private boolean ifCollect;
    private String linkUrl;
    private String title;

    public static Type getClassType() {
        return new TypeToken<Base<DiaryInfo>>(){}.getType();
    }

    public String getBrief() {
        return brief;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getGallery() {
        return gallery;
    }

    /**
     * The getter is named getIfCollect here but isIfCollect in ById, so code reading both types
     * must use both names. The value is false when absent.
     */
    public boolean getIfCollect() {
        return ifCollect;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}
