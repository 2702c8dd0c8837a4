/*
 * Holds one grade option as an id and a name.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SchoolGrade {
    private String gradeId;
    private String gradeName;

    /**
     * The only accessor for gradeName, so the grade's label is read through this method.
     */
    public String getPickerViewText() {
        return gradeName;
    }

    public static Type getClassType() {
        return new TypeToken<Base<SchoolGrade>>(){}.getType();
    }

    public String getGradeId() {
        return gradeId;
    }
}
