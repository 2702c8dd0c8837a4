/*
 * Pairs a category id with its name and is Serializable, so one category can be passed on by Java
 * serialization.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class PersonalName implements Serializable {
    private String categoryId;
    private String categoryName;

    public static Type getClassType() {
        // The token wraps a single PersonalName; a list of categories would need a different Type.
        return new TypeToken<Base<PersonalName>>(){}.getType();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
