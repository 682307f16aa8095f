// Stand-in for Baidu Location SDK's BDLocation: one location fix as callers read it.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in meters. */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }
}
