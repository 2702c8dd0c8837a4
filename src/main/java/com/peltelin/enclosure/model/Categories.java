/*
 * Holds one category id, name and icon URL; getClassType returns the Base<Categories> type so Gson
 * keeps the type argument when parsing the wrapper.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Categories {
    private String categoryId;
    private String categoryName;
    private String iconUrl;

    public static Type getClassType() {
        return new TypeToken<Base<Categories>>(){}.getType();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
