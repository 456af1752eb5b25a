/*
 * A plain data holder for one GpsPoint row, tied to a trip by tripId and to a driver by driverId.
 * Latitude and longitude are strings, so numeric work such as Maths.calculateDistance, which takes
 * doubles in degrees, needs them parsed first. The accessors only copy values, with no range or
 * null checks.
 */
package com.welnerio.Entry;

/**
 * One location point of a trip (table GpsPoint); latitude and longitude are kept as the text Utils.convertGps gives.
 */
public class GPSEntry {
    private int id;
    /**
     * A long, while the row id is an int.
     */
    private long tripId;
    private String longitude;
    /**
     * A provider name; DriverUtils.isHome compares such a name with
     * LocationManager.NETWORK_PROVIDER and counts a point as at home only on Wi-Fi.
     */
    private String provider;
    private String latitude;
    private float rawSpeed;
    private float course;
    private float accuracy;
    private double altitude;
    private long timestamp;
    private String driverId;
    /**
     * A short; callers holding an int count must cast it, and values above 32767 wrap.
     */
    private short satellites;
    /**
     * accStd and positionStd are the two fields this class has and IdleGPSEntry does not; they are
     * doubles and default to 0 when never set.
     */
    private double accStd;
    private double positionStd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public float getRawSpeed() {
        return rawSpeed;
    }

    public void setRawSpeed(float rawSpeed) {
        this.rawSpeed = rawSpeed;
    }

    public float getCourse() {
        return course;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public short getSatellites() {
        return satellites;
    }

    public void setSatellites(short satellites) {
        this.satellites = satellites;
    }

    public double getAccStd() {
        return accStd;
    }

    public void setAccStd(double accStd) {
        this.accStd = accStd;
    }

    public double getPositionStd() {
        return positionStd;
    }

    public void setPositionStd(double positionStd) {
        this.positionStd = positionStd;
    }
}
