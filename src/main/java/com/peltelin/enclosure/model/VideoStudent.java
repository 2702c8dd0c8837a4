/*
 * Holds one student's call details (identity, school and class, state, duration, photo URL, call
 * flags and a call type) as a serializable bean read and written only through getters and setters.
 * Besides the plain accessors, it supplies a Gson Type for Base<VideoStudent>, so a response
 * wrapped in Base can be parsed with this class as its data.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 电话，视频呼叫 学生个人信息
 */
public class VideoStudent implements Serializable {

    private String studentId;
    private String studentName;
    private String schoolName;
    private String className;
    private String studentState;
    private String duration;
    /**
     * The three boolean flags default to false, so a parsed reply that omits one reads as false
     * rather than as missing.
     */
    private boolean ifOpenCall;
    private boolean ifSchoolCall;       // 是否是学校通话（true）
    private boolean ifSchoolGroupMeal;  // 是否是集团通话（true）

    private String studentImgUrl;       // 学生头像
    private String binocularStudentImgState;


    /**
     * Boxed Integer, unlike the flags, so it stays null until set and any caller that unboxes it
     * must handle that case.
     */
    private Integer videoCallType;       // 电话呼叫类型

    public Integer getVideoCallType() {
        return videoCallType;
    }

    public void setVideoCallType(Integer videoCallType) {
        this.videoCallType = videoCallType;
    }

    public String getBinocularStudentImgState() {
        return binocularStudentImgState;
    }

    public void setBinocularStudentImgState(String binocularStudentImgState) {
        this.binocularStudentImgState = binocularStudentImgState;
    }



    public String getStudentImgUrl() {
        return studentImgUrl;
    }

    public void setStudentImgUrl(String studentImgUrl) {
        this.studentImgUrl = studentImgUrl;
    }

    public boolean isIfSchoolCall() {
        return ifSchoolCall;
    }

    public void setIfSchoolCall(boolean ifSchoolCall) {
        this.ifSchoolCall = ifSchoolCall;
    }

    public boolean isIfSchoolGroupMeal() {
        return ifSchoolGroupMeal;
    }

    public void setIfSchoolGroupMeal(boolean ifSchoolGroupMeal) {
        this.ifSchoolGroupMeal = ifSchoolGroupMeal;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument that erasure would drop, so the
     * returned Type describes Base with VideoStudent as its parameter, which a plain Base.class
     * could not express. A new TypeToken is built on each call.
     */
    public static Type getClassType() {
        return new TypeToken<Base<VideoStudent>>() {
        }.getType();
    }

    public boolean isIfOpenCall() {
        return ifOpenCall;
    }

    public void setIfOpenCall(boolean ifOpenCall) {
        this.ifOpenCall = ifOpenCall;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudentState() {
        return studentState;
    }

    public void setStudentState(String studentState) {
        this.studentState = studentState;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
