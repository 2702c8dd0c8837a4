/*
 * Holds an id and name pair parsed from a reply; getClassType supplies the Base<categorySel> type
 * for parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class categorySel {
    private String id;
    private String name;

    public static Type getClassType() {
        return new TypeToken<Base<categorySel>>(){}.getType();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
