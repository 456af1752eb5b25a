package com.welnerio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

/**
 * The settings and state of the driving SDK, kept in its own preferences file so that they
 * outlive the process: the account (app key, user, driver and application ids), the mode flags
 * (auto drive, running, sleeping, driving), the trip under way, the sensor calibration and the
 * last accepted location.
 */
public class DriveConfig {

    private static final String PREFS_NAME = "welnerio_drive_config";

    private static volatile DriveConfig instance;

    private final SharedPreferences preferences;
    /** The last accepted location, also kept in memory with its full fix. */
    private Location currentLocation;

    private DriveConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static DriveConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (DriveConfig.class) {
                if (instance == null) {
                    instance = new DriveConfig(context);
                }
            }
        }
        return instance;
    }

    /** A stored text value, def when the key was never written. */
    public String get(String key, String def) {
        return preferences.getString(key, def);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getApp_key() {
        return preferences.getString("app_key", "");
    }

    public void setApp_key(String appKey) {
        put("app_key", appKey);
    }

    /** The user of the host app; "unknown" until setup has stored one. */
    public String getUser_id() {
        return preferences.getString("user_id", "unknown");
    }

    public void setUser_id(String userId) {
        put("user_id", userId);
    }

    public String getDriver_id() {
        return preferences.getString("driver_id", "");
    }

    public void setDriver_id(String driverId) {
        put("driver_id", driverId);
    }

    public String getApplicationId() {
        return preferences.getString("application_id", "");
    }

    public void setApplicationId(String applicationId) {
        put("application_id", applicationId);
    }

    /** How collected data goes up: "HTTP" (default), "TCP" or "TCP_V2". */
    public String getUploadType() {
        return preferences.getString("upload_type", "HTTP");
    }

    public void setUploadType(String uploadType) {
        put("upload_type", uploadType);
    }

    public boolean getAuto_drive() {
        return preferences.getBoolean("auto_drive", true);
    }

    public void setAuto_drive(boolean autoDrive) {
        preferences.edit().putBoolean("auto_drive", autoDrive).apply();
    }

    public boolean isSDKRunning() {
        return preferences.getBoolean("sdk_running", false);
    }

    public void SDKRunning(boolean running) {
        preferences.edit().putBoolean("sdk_running", running).apply();
    }

    public boolean isSleeping() {
        return preferences.getBoolean("sleeping", false);
    }

    public void sleeping(boolean sleeping) {
        preferences.edit().putBoolean("sleeping", sleeping).apply();
    }

    public boolean isDriving() {
        return preferences.getBoolean("driving", false);
    }

    public void driving(boolean driving) {
        preferences.edit().putBoolean("driving", driving).apply();
    }

    /** The id (start time) of the trip under way, 0 before the first trip. */
    public long getTripId() {
        return preferences.getLong("trip_id", 0L);
    }

    public void setTripId(long tripId) {
        preferences.edit().putLong("trip_id", tripId).apply();
    }

    /** The worst accuracy (m) a location may have to be accepted. */
    public int getMinAccuracy() {
        return preferences.getInt("min_accuracy", 50);
    }

    public void setMinAccuracy(int minAccuracy) {
        preferences.edit().putInt("min_accuracy", minAccuracy).apply();
    }

    /** When the first of a run of too inaccurate locations came, 0 when none is pending. */
    public long getFirstRetryTimeStamp() {
        return preferences.getLong("first_retry_timestamp", 0L);
    }

    public void setFirstRetryTimeStamp(long timeStamp) {
        preferences.edit().putLong("first_retry_timestamp", timeStamp).apply();
    }

    /** The gravity reference of the accelerometer ("9.8" or "1"), "NO_REFERENCE" until measured. */
    public String getSensorReference() {
        return preferences.getString("sensor_reference", "NO_REFERENCE");
    }

    public void setSensorReference(String reference) {
        put("sensor_reference", reference);
    }

    /** The sampling period of the motion sensors in ms. */
    public long getSensorFrequency() {
        return preferences.getLong("sensor_frequency", 100L);
    }

    public void setSensorFrequency(long frequency) {
        preferences.edit().putLong("sensor_frequency", frequency).apply();
    }

    /** When the daemon last logged that it runs, 0 before. */
    public long getDaemonTime() {
        return preferences.getLong("daemon_time", 0L);
    }

    public void setDaemonTime(long time) {
        preferences.edit().putLong("daemon_time", time).apply();
    }

    /**
     * The last accepted location. After a restart of the process only its coordinates, time,
     * provider and accuracy come back.
     */
    public Location getCurrentLocationInfo() {
        if (currentLocation == null && preferences.contains("current_latitude")) {
            Location location = new Location(preferences.getString("current_provider", "gps"));
            location.setLatitude(Double.longBitsToDouble(preferences.getLong("current_latitude", 0L)));
            location.setLongitude(Double.longBitsToDouble(preferences.getLong("current_longitude", 0L)));
            location.setTime(preferences.getLong("current_time", 0L));
            location.setAccuracy(preferences.getFloat("current_accuracy", 0f));
            currentLocation = location;
        }
        return currentLocation;
    }

    public void setCurrentLocationInfo(Location location) {
        currentLocation = location;
        SharedPreferences.Editor editor = preferences.edit();
        if (location == null) {
            editor.remove("current_latitude").remove("current_longitude").remove("current_time")
                    .remove("current_provider").remove("current_accuracy");
        } else {
            editor.putLong("current_latitude", Double.doubleToLongBits(location.getLatitude()))
                    .putLong("current_longitude", Double.doubleToLongBits(location.getLongitude()))
                    .putLong("current_time", location.getTime())
                    .putString("current_provider", location.getProvider())
                    .putFloat("current_accuracy", location.getAccuracy());
        }
        editor.apply();
    }

    public boolean hasValidLocation() {
        return getCurrentLocationInfo() != null;
    }

    public double getCurrentLatitude() {
        Location location = getCurrentLocationInfo();
        return location == null ? 0d : location.getLatitude();
    }

    public double getCurrentLongitude() {
        Location location = getCurrentLocationInfo();
        return location == null ? 0d : location.getLongitude();
    }
}
