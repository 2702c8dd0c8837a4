/*
 * Describes one category by its id, logo URL and display name, decoded from JSON through the
 * Base<IstCategories> type that getClassType returns.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class IstCategories {
    private String categoryId;
    private String categoryLogoUrl;
    private String categoryName;

    public static Type getClassType() {
        return new TypeToken<Base<IstCategories>>(){}.getType();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryLogoUrl() {
        return categoryLogoUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
