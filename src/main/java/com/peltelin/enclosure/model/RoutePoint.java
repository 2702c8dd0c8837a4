/*
 * A mutable latitude and longitude pair with setters and no parse Type; both values read 0.0 until
 * set.
 */
package com.peltelin.enclosure.model;

public class RoutePoint {
    /**
     * A double, so 0.0 cannot be told apart from an unset value.
     */
    private double routeLat;
    private double routeLng;

    public double getRouteLat() {
        return routeLat;
    }

    public void setRouteLat(double routeLat) {
        this.routeLat = routeLat;
    }

    public double getRouteLng() {
        return routeLng;
    }

    public void setRouteLng(double routeLng) {
        this.routeLng = routeLng;
    }
}
