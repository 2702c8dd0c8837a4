/*
 * Describes one school in full: name, logo, brief, rich text, video and link urls, a province,
 * city, county and detail address, a route, a nature label, recruited grades and an ifCollect
 * flag. Everything is read-only and comes from parsing Base wrapping this class.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SchoolInfo {
    private String addressDetail;
    private String city;
    private String county;
    /**
     * Reads false when no value was set.
     */
    private boolean ifCollect;
    private String linkUrl;
    private String nature;
    private String province;
    /**
     * Grades arrive as one string; nothing here splits them into SchoolGrade values.
     */
    private String recruitGrades;
    /**
     * Held as raw text with its markup intact; nothing here renders or cleans it.
     */
    private String richText;
    /**
     * An opaque string, not a list of RoutePoint values.
     */
    private String route;
    private String schoolBrief;
    private String schoolLogo;
    private String schoolName;
    private String videoUrl;

    public static Type getClassType() {
        return new TypeToken<Base<SchoolInfo>>(){}.getType();
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public boolean getIfCollect() {
        return ifCollect;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getNature() {
        return nature;
    }

    public String getProvince() {
        return province;
    }

    public String getRecruitGrades() {
        return recruitGrades;
    }

    public String getRichText() {
        return richText;
    }

    public String getRoute() {
        return route;
    }

    public String getSchoolBrief() {
        return schoolBrief;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
