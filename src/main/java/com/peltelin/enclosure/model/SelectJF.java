/*
 * Holds a points summary: total score, consecutive days, tomorrow's score, and one boxed Boolean
 * for each weekday from Monday to Sunday. getClassType returns the Base<SelectJF> generic type so
 * a wrapped response can be parsed into it.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class SelectJF implements Serializable{
    /**
     * The scores and the day count are strings, so any arithmetic needs a parse that can fail on
     * empty or malformed text.
     */
    private String totalScore;
    private String consecutiveDays;
    private String tomorrowScore;

    /**
     * Each weekday flag is a boxed Boolean and is null when not set, so check for null before
     * unboxing, for example when counting signed-in days.
     */
    private Boolean mondayIfSignIn;
    private Boolean tuesdayIfSignIn;
    private Boolean wednesdayIfSignIn;
    private Boolean thursdayIfSignIn;
    private Boolean fridayIfSignIn;
    /**
     * The Saturday field and its accessors use the name saturdayInSignIn, with In where the others
     * use If, so any mapping by field name and every caller must use that exact spelling.
     */
    private Boolean saturdayInSignIn;
    private Boolean sundayIfSignIn;

    public static Type getClassType() {
        return new TypeToken<Base<SelectJF>>(){}.getType();
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public Boolean getMondayIfSignIn() {
        return mondayIfSignIn;
    }

    public void setMondayIfSignIn(Boolean mondayIfSignIn) {
        this.mondayIfSignIn = mondayIfSignIn;
    }

    public Boolean getTuesdayIfSignIn() {
        return tuesdayIfSignIn;
    }

    public void setTuesdayIfSignIn(Boolean tuesdayIfSignIn) {
        this.tuesdayIfSignIn = tuesdayIfSignIn;
    }

    public Boolean getWednesdayIfSignIn() {
        return wednesdayIfSignIn;
    }

    public void setWednesdayIfSignIn(Boolean wednesdayIfSignIn) {
        this.wednesdayIfSignIn = wednesdayIfSignIn;
    }

    public Boolean getThursdayIfSignIn() {
        return thursdayIfSignIn;
    }

    public void setThursdayIfSignIn(Boolean thursdayIfSignIn) {
        this.thursdayIfSignIn = thursdayIfSignIn;
    }

    public Boolean getFridayIfSignIn() {
        return fridayIfSignIn;
    }

    public void setFridayIfSignIn(Boolean fridayIfSignIn) {
        this.fridayIfSignIn = fridayIfSignIn;
    }

    public Boolean getSaturdayInSignIn() {
        return saturdayInSignIn;
    }

    public void setSaturdayInSignIn(Boolean saturdayInSignIn) {
        this.saturdayInSignIn = saturdayInSignIn;
    }

    public Boolean getSundayIfSignIn() {
        return sundayIfSignIn;
    }

    public void setSundayIfSignIn(Boolean sundayIfSignIn) {
        this.sundayIfSignIn = sundayIfSignIn;
    }

    public String getConsecutiveDays() {
        return consecutiveDays;
    }

    public void setConsecutiveDays(String consecutiveDays) {
        this.consecutiveDays = consecutiveDays;
    }

    public String getTomorrowScore() {
        return tomorrowScore;
    }

    public void setTomorrowScore(String tomorrowScore) {
        this.tomorrowScore = tomorrowScore;
    }
}
