/*
 * Holds a fuller student profile: class, grade and school each as an id plus a name, along with
 * birthday, sex, studentCode and studentName, all strings. Unlike StudentDef and StudentList it is
 * not Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class StudentInfo {
    private String birthday;
    private String classId;
    private String className;
    private String gradeId;
    private String gradeName;
    private String schoolId;
    private String schoolName;
    private String sex;
    private String studentCode;
    private String studentName;

    /**
     * Keeps the Base<StudentInfo> type argument for parsing.
     */
    public static Type getClassType() {
        return new TypeToken<Base<StudentInfo>>(){}.getType();
    }

    public String getBirthday() {
        return birthday;
    }

    public String getClassId() {
        return classId;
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

    public String getSex() {
        return sex;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getStudentName() {
        return studentName;
    }
}
