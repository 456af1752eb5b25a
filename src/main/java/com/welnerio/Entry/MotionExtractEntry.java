/*
 * A plain data holder for one MotionExtract row, keyed by trip, driver and timestamp; the
 * accessors copy values unchanged.
 */
package com.welnerio.Entry;

/**
 * The count of motion samples extracted for one moment of a trip (table MotionExtract).
 */
public class MotionExtractEntry {
    private int id;
    private long tripId;
    private long timestamp;
    private String driverId;
    /**
     * An int count; it stays 0 until it is set.
     */
    private int motionExtract;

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

    public int getMotionExtract() {
        return motionExtract;
    }

    public void setMotionExtract(int motionExtract) {
        this.motionExtract = motionExtract;
    }
}
