/*
 * Holds three acceleration lists, one per axis, with accessors that store and return the list
 * reference as given rather than a copy.
 */
package com.welnerio.Entry;

import java.util.LinkedList;

public class ImpactEntry {

    /**
     * 加速度x轴数组
     */
    private LinkedList<Double> accelerationXList;

    /**
     * Returns null until the setter runs, and nothing requires the three lists to be the same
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
}
