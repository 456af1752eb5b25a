/*
 * Carries one Trip row: each field matches a column of the same name that TripHelper writes in
 * insert and reads back in oldSelect. Accessors only read or write their field, with no checks.
 */
package com.welnerio.Entry;

public class TripEntry {
    /**
     * Never written by TripHelper.insert; it is filled from the id column in oldSelect and is the
     * key that update and delete match on, so an entry not read back keeps 0.
     */
    private int id;
    /**
     * Int fields like this one are inserted inside quotes and read back as integers with getInt.
     */
    private int accelerometerFrequency;
    private String deviceVersion;
    /**
     * updateUnStoped compares this column against System.currentTimeMillis, and update rewrites it
     * together with driveTime, distance, averageSpeed and stoped.
     */
    private long timestampEnd;
    private String trackingId;
    private int maxIdleTimeSeconds;
    private String deviceType;
    private String tripType;
    private int minDriveSpeedMPS;
    private String buildNumber;
    private String deviceMode;
    private String sessionId;
    /**
     * These three doubles are among the five columns that update rewrites after insert.
     */
    private double driveTime;
    private double averageSpeed;
    private double distance;
    private String timezone;
    /**
     * An int rather than a boolean, read back with getInt in oldSelect.
     */
    private int autoStart;
    /**
     * An int flag: updateUnStoped changes 0 to 1 for rows whose timestampEnd is over ten minutes
     * old, and insert writes whatever value is set, 0 by default.
     */
    private int stoped;
    private long timestamp;
    /**
     * String fields default to null; insert passes them through escapeLiteral, which leaves null
     * unchanged.
     */
    private String driverId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccelerometerFrequency() {
        return accelerometerFrequency;
    }

    public void setAccelerometerFrequency(int accelerometerFrequency) {
        this.accelerometerFrequency = accelerometerFrequency;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public long getTimestampEnd() {
        return timestampEnd;
    }

    public void setTimestampEnd(long timestampEnd) {
        this.timestampEnd = timestampEnd;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public int getMaxIdleTimeSeconds() {
        return maxIdleTimeSeconds;
    }

    public void setMaxIdleTimeSeconds(int maxIdleTimeSeconds) {
        this.maxIdleTimeSeconds = maxIdleTimeSeconds;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public int getMinDriveSpeedMPS() {
        return minDriveSpeedMPS;
    }

    public void setMinDriveSpeedMPS(int minDriveSpeedMPS) {
        this.minDriveSpeedMPS = minDriveSpeedMPS;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public double getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(double driveTime) {
        this.driveTime = driveTime;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getAutoStart() {
        return autoStart;
    }

    public void setAutoStart(int autoStart) {
        this.autoStart = autoStart;
    }

    public int getStoped() {
        return stoped;
    }

    public void setStoped(int stoped) {
        this.stoped = stoped;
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
}
