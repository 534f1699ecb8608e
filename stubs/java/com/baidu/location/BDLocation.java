// Stand-in for the Baidu location SDK (BDLocation): one position fix (coordinates, accuracy, direction, address).
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    float radius;
    float direction;
    Address address;

    public BDLocation() {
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

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    /** Null when the fix carries no address. */
    public Address getAddress() {
        return address;
    }

    /** The whole address text, or null when the fix carries no address. */
    public String getAddrStr() {
        return address == null ? null : address.address;
    }
}
