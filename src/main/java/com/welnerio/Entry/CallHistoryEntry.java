/*
 * Holds one call-history record as plain fields; each accessor only reads or writes its field,
 * with no checks or conversion.
 */
package com.welnerio.Entry;

public class CallHistoryEntry {
    private int id;
    private String driverId;
    private String applicationId;
    /**
     * A long, while TripEntry keeps its id as an int, so an id taken from there widens without
     * loss.
     */
    private long tripId;
    /**
     * These four are plain longs that the class never sets itself, so each reads 0 until its
     * setter runs.
     */
    private long disconnected;
    private long connected;
    private long incoming;
    private long dialing;
    /**
     * Like the other numeric fields it defaults to 0, and the string fields default to null.
     */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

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

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public long getDisconnected() {
        return disconnected;
    }

    public void setDisconnected(long disconnected) {
        this.disconnected = disconnected;
    }

    public long getConnected() {
        return connected;
    }

    public void setConnected(long connected) {
        this.connected = connected;
    }

    public long getIncoming() {
        return incoming;
    }

    public void setIncoming(long incoming) {
        this.incoming = incoming;
    }

    public long getDialing() {
        return dialing;
    }

    public void setDialing(long dialing) {
        this.dialing = dialing;
    }
}
