/*
 * A plain data holder for one UseMobile row; setters store values unchanged, so status accepts any
 * int, not only the listed codes.
 */
package com.welnerio.Entry;

/**
 * A change of the screen state during a trip (table UseMobile): status 1 screen on, 0 screen off, 2 unlocked.
 */
public class UseMobileEntry {
    private int id;
    private String driverId;
    /**
     * A long, so it matches the tripId of GPSEntry and MotionExtractEntry.
     */
    private long tripId;
    private long timestamp;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
