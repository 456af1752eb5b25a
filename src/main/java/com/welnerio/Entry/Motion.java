/*
 * Carries per-axis acceleration lists together with azimuth, pitch and roll lists. Every accessor
 * stores or returns the very list it was given, so a caller that changes a returned list changes
 * this object too.
 */
package com.welnerio.Entry;

import java.util.LinkedList;

public class Motion {

    /**
     * 加速度x轴数组
     */
    private LinkedList<Double> accelerationXList;

    /**
     * Null until set; nothing here checks that the six lists line up index by index or share a
     * length.
     */
    public LinkedList<Double> getAccelerationXList() {
        return accelerationXList;
    }

    public void setAccelerationXList(LinkedList<Double> accelerationXList) {
        this.accelerationXList = accelerationXList;
    }

    /**
     * 加速度y轴数组
     */
    private LinkedList<Double> accelerationYList;

    public LinkedList<Double> getAccelerationYList() {
        return accelerationYList;
    }

    public void setAccelerationYList(LinkedList<Double> accelerationYList) {
        this.accelerationYList = accelerationYList;
    }

    /**
     * 加速度z轴数组
     */
    private LinkedList<Double> accelerationZList;

    public LinkedList<Double> getAccelerationZList() {
        return accelerationZList;
    }

    public void setAccelerationZList(LinkedList<Double> accelerationZList) {
        this.accelerationZList = accelerationZList;
    }

    /**
     * 方位角数组
     */
    private LinkedList<Double> azimuthList;

    /**
     * No unit or range is enforced on the angle values; they are stored exactly as the caller
     * supplies them.
     */
    public LinkedList<Double> getAzimuthList() {
        return azimuthList;
    }

    public void setAzimuthList(LinkedList<Double> azimuthList) {
        this.azimuthList = azimuthList;
    }

    /**
     * 俯仰角数组
     */
    private LinkedList<Double> pitchList;

    public LinkedList<Double> getPitchList() {
        return pitchList;
    }

    public void setPitchList(LinkedList<Double> pitchList) {
        this.pitchList = pitchList;
    }

    /**
     * 横滚角数组
     */
    private LinkedList<Double> rollList;

    public LinkedList<Double> getRollList() {
        return rollList;
    }

    public void setRollList(LinkedList<Double> rollList) {
        this.rollList = rollList;
    }
}
