/*
 * Public mutable fields for x, y, z, speed, speed difference and an accuracy length, plus a double
 * list that starts empty.
 */
package com.fennevo.mobile.baselib.entity;

import java.util.ArrayList;

public class SensorAccInfo {
    public int accuracyLen;
    public double speed;
    public double speedDiff;
    public float x;
    public float y;
    public float z;
    public ArrayList<Double> diffList = new ArrayList<>();
}
