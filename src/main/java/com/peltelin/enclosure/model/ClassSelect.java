/*
 * Holds a class id and name parsed through the Base<ClassSelect> type. getPickerViewText exposes
 * the name as display text, while getClassId returns the id.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ClassSelect {
    private String classId;
    private String className;

    public String getPickerViewText() {
        return className;
    }

    public static Type getClassType() {
        return new TypeToken<Base<ClassSelect>>(){}.getType();
    }

    public String getClassId() {
        return classId;
    }
}
