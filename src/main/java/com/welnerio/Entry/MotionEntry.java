/*
 * Holds one sensor sample: three axes each of acceleration, gyroscope, magnetic and gravtiy
 * readings, plus a timestamp and the driver and trip it belongs to. Every accessor only reads or
 * writes one field, so no value is checked, scaled or converted.
 */
package com.welnerio.Entry;

public class MotionEntry {
    /**
     * Defaults to 0 until setId is called; nothing in this class assigns it otherwise.
     */
    private int id;
    /**
     * All twelve readings are doubles that default to 0.0, so an unset axis cannot be told apart
     * from a real zero reading.
     */
    private double accelerationX;
    private double accelerationY;
    private double accelerationZ;
    private double gyroscopeX;
    private double gyroscopeY;
    private double gyroscopeZ;
    private double magneticX;
    private double magneticY;
    private double magneticZ;
    /**
     * The field names and their accessors share this spelling, so renaming one means renaming both
     * and every caller.
     */
    private double gravtiyX;
    private double gravtiyY;
    private double gravtiyZ;
    /**
     * Held as a String and passed through unchanged by getR and setR.
     */
    private String R;
    private long timestamp;
    private String driverId;
    /**
     * A long, matching tripId in CallHistoryEntry.
     */
    private long tripId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAccelerationZ() {
        return accelerationZ;
    }

    public void setAccelerationZ(double accelerationZ) {
        this.accelerationZ = accelerationZ;
    }

    public double getGyroscopeZ() {
        return gyroscopeZ;
    }

    public void setGyroscopeZ(double gyroscopeZ) {
        this.gyroscopeZ = gyroscopeZ;
    }

    public double getGyroscopeY() {
        return gyroscopeY;
    }

    public void setGyroscopeY(double gyroscopeY) {
        this.gyroscopeY = gyroscopeY;
    }

    public double getAccelerationX() {
        return accelerationX;
    }

    public void setAccelerationX(double accelerationX) {
        this.accelerationX = accelerationX;
    }

    public double getGyroscopeX() {
        return gyroscopeX;
    }

    public void setGyroscopeX(double gyroscopeX) {
        this.gyroscopeX = gyroscopeX;
    }

    public double getAccelerationY() {
        return accelerationY;
    }

    public void setAccelerationY(double accelerationY) {
        this.accelerationY = accelerationY;
    }

    public double getMagneticX() {
        return magneticX;
    }

    public void setMagneticX(double magneticX) {
        this.magneticX = magneticX;
    }

    public double getMagneticY() {
        return magneticY;
    }

    public void setMagneticY(double magneticY) {
        this.magneticY = magneticY;
    }

    public double getMagneticZ() {
        return magneticZ;
    }

    public void setMagneticZ(double magneticZ) {
        this.magneticZ = magneticZ;
    }

    public double getGravtiyX() {
        return gravtiyX;
    }

    public void setGravtiyX(double gravtiyX) {
        this.gravtiyX = gravtiyX;
    }

    public double getGravtiyY() {
        return gravtiyY;
    }

    public void setGravtiyY(double gravtiyY) {
        this.gravtiyY = gravtiyY;
    }

    public double getGravtiyZ() {
        return gravtiyZ;
    }

    public void setGravtiyZ(double gravtiyZ) {
        this.gravtiyZ = gravtiyZ;
    }

    public String getR() {
        return R;
    }

    /**
     * The parameter is lower-case r and the field upper-case R, so the plain assignment needs no
     * this qualifier.
     */
    public void setR(String r) {
        R = r;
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

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }
}
