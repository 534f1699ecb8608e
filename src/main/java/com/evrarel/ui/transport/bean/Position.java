/*
 * Plain serializable value holding one route point: an address, latitude and longitude, and a type
 * code, all stored exactly as set with no checks. Coordinates stay 0 until set.
 */
package com.evrarel.ui.transport.bean;

import java.io.Serializable;

/**
 * A route point. type: 0 start, 1 via, 2 end. Serializable for the "PlanNode" bundle.
 */
public class Position implements Serializable {
    /**
     * Null or empty for a via point not yet filled in; MapPlanNodeAct then leaves that point out
     * of route planning.
     */
    private String addr;
    private double latitude;
    private double longitude;
    private int type;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
