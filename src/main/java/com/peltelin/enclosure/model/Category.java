/*
 * Holds a category id and name plus a nested ThumbnailBean whose only field is the file URL.
 * getClassType supplies the Base<Category> type. The image URL is read as
 * getThumbnail().getFileUrl(), and that chain throws NullPointerException when the thumbnail
 * object is absent.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Category {
    private String id;
    private String name;
    private ThumbnailBean thumbnail;

    public static Type getClassType() {
        return new TypeToken<Base<Category>>(){}.getType();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ThumbnailBean getThumbnail() {
        return thumbnail;
    }

    public static class ThumbnailBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
