/*
 * Carries the status of one bound schoolbag: its identity (name, bind id, schoolbag id, IMEI,
 * ICCID), its last position and time, battery, signal and satellite readings, work mode, state and
 * network type. Every value except ifSelf is a String, so numbers and coordinates arrive as text
 * and must be parsed by whoever uses them. getClassType gives the generic Base<BagList> type for
 * parsing a wrapped response, and the rest is plain get and set.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class BagList implements Serializable{
    private String name;
    private String bindId;
    private String batteryPower;
    /**
     * Longitude and latitude are kept as separate unparsed strings alongside lastLocationTime; any
     * numeric use needs a parse that can fail on empty or malformed text.
     */
    private String lastLongitude;
    private String lastLatitude;
    private String lastLocationTime;
    private String schoolbagId;
    private String icon;
    /**
     * ifSelf is a boxed Boolean, so it is null until set; unboxing it in a condition, or comparing
     * it with a primitive, would throw a NullPointerException.
     */
    private Boolean ifSelf;
    private String state;
    private String stateContinuedTime;
    private String workMode;
    private String signalLength;
    private String satelliteAmount;
    private String coordinateSystem;
    private String batteryStatus;
    private String lastLocationWay;
    private String networkType;
    private String imei;
    private String iccid;
    /**
     * ifNotify is a String while ifSelf is a Boolean, so the two are read and compared in
     * different ways.
     */
    private String ifNotify;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getLastLocationWay() {
        return lastLocationWay;
    }

    public void setLastLocationWay(String lastLocationWay) {
        this.lastLocationWay = lastLocationWay;
    }

    /**
     * Returns the Type of a new anonymous TypeToken for Base<BagList>, which keeps the type
     * argument that a plain Base.class could not carry.
     */
    public static Type getClassType() {
        return new TypeToken<Base<BagList>>(){}.getType();
    }

    public String getSignalLength() {
        return signalLength;
    }

    public void setSignalLength(String signalLength) {
        this.signalLength = signalLength;
    }

    public String getSatelliteAmount() {
        return satelliteAmount;
    }

    public void setSatelliteAmount(String satelliteAmount) {
        this.satelliteAmount = satelliteAmount;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getCoordinateSystem() {
        return coordinateSystem;
    }

    public void setCoordinateSystem(String coordinateSystem) {
        this.coordinateSystem = coordinateSystem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateContinuedTime() {
        return stateContinuedTime;
    }

    public void setStateContinuedTime(String stateContinuedTime) {
        this.stateContinuedTime = stateContinuedTime;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getBatteryPower() {
        return batteryPower;
    }

    public void setBatteryPower(String batteryPower) {
        this.batteryPower = batteryPower;
    }

    public String getLastLocationTime() {
        return lastLocationTime;
    }

    public void setLastLocationTime(String lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
    }

    public String getLastLongitude() {
        return lastLongitude;
    }

    public void setLastLongitude(String lastLongitude) {
        this.lastLongitude = lastLongitude;
    }

    public String getLastLatitude() {
        return lastLatitude;
    }

    public void setLastLatitude(String lastLatitude) {
        this.lastLatitude = lastLatitude;
    }

    public String getSchoolbagId() {
        return schoolbagId;
    }

    public void setSchoolbagId(String schoolbagId) {
        this.schoolbagId = schoolbagId;
    }

    /**
     * Returns the boxed value as it is, including null.
     */
    public Boolean getIfSelf() {
        return ifSelf;
    }

    public void setIfSelf(Boolean ifSelf) {
        this.ifSelf = ifSelf;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIfNotify() {
        return ifNotify;
    }

    public void setIfNotify(String ifNotify) {
        this.ifNotify = ifNotify;
    }

    /**
     * bindId is separate from schoolbagId; each has its own getter and setter, and neither is
     * checked against or derived from the other.
     */
    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

}
