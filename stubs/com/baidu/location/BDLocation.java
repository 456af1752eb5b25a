// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: the members this app calls, written from its callers. No location service here: each start reports one location without a fix (no address, coordinates Double.MIN_VALUE).
package com.baidu.location;

/** A location without a fix: no address and both coordinates Double.MIN_VALUE. */
public class BDLocation {
    BDLocation() {
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public float getRadius() {
        return 0f;
    }

    public String getTime() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }
}
