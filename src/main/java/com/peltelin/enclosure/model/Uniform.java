/*
 * Summarizes one uniform item: its id, name, text price, thumbnail URL, tag strings and the
 * orderOrBuy string, all set by Gson reflection.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Uniform {
    private String name;
    private String orderOrBuy;
    private String price;
    /**
     * This is null, not empty, when the reply has no tags key.
     */
    private List<String> tags;
    private String thumbnailUrl;
    private String uniformId;

    public static Type getClassType() {
        return new TypeToken<Base<Uniform>>(){}.getType();
    }

    public String getName() {
        return name;
    }

    public String getOrderOrBuy() {
        return orderOrBuy;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUniformId() {
        return uniformId;
    }
}
