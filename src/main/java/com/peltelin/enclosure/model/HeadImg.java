/*
 * Holds an image URL and an object name as a pair, with getClassType returning the Base<HeadImg>
 * generic type so a wrapped response can be parsed into it.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class HeadImg implements Serializable{
    private String imageUrl;
    private String objectName;

    public static Type getClassType() {
        return new TypeToken<Base<HeadImg>>(){}.getType();
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
