/*
 * A plain data holder for one row of the Driver table. Each setter stores its value unchanged and
 * each getter returns it, with no checks, so null strings and zero numbers pass through as they
 * are. If the class is given to DriverUtils.saveEntryType, each declared field's name and simple
 * type name are recorded as a column, so renaming or retyping a field changes that map.
 */
package com.welnerio.Entry;

/**
 * The driver and device of this installation (table Driver); deviceInfo is JSON of the sensors and the driver version.
 */
public class DriverUserEntry {
    private int id;
    private String userId;
    private String installationId;
    /**
     * DriverUtils.check takes the application id from the package name.
     */
    private String applicationId;
    private String attributes;
    private String groupId;
    private long timestamp;
    /**
     * DriverUtils.check derives the configured driver id as the MD5 of the application id followed
     * by the user id.
     */
    private String driverId;
    private String deviceInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
