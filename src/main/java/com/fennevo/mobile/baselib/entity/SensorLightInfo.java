/*
 * Public mutable brightness and its difference, plus a float list that starts empty.
 */
package com.fennevo.mobile.baselib.entity;

import java.util.ArrayList;

public class SensorLightInfo {

    public float brightness;
    public float brightnessDiff;
    public ArrayList<Float> diffList = new ArrayList<>();
}
