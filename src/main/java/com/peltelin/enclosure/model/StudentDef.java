/*
 * Carries one student's identity together with the school and grade ids and names, all strings
 * filled by Gson. It implements Serializable, so an instance can be passed whole in an Intent
 * extra.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class StudentDef implements Serializable {
    private String className;
    private String gradeId;
    private String gradeName;
    private String schoolId;
    private String schoolName;
    private String studentId;
    private String studentName;

    /**
     * Supplies the generic Base<StudentDef> type for the parser.
     */
    public static Type getClassType() {
        return new TypeToken<Base<StudentDef>>(){}.getType();
    }

    public String getClassName() {
        return className;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }
}
