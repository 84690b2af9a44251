/*
 * Holds the left and right values of a two-part pie chart along with the colors to draw it. The
 * value getters route the stored strings through StringDefaults.orZero, while color is returned as
 * stored and stays null when the no-arg or two-argument constructor was used.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringDefaults;

public class PieInfo {
    // 左边值
    @SerializedName("leftValue")
    private String leftValue;
    // 右边值
    @SerializedName("rightValue")
    private String rightValue;
    // 饼图颜色
    private int[] color;

    public PieInfo() {
    }

    public PieInfo(String leftValue, String rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public PieInfo(String leftValue, String rightValue, int[] color) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.color = color;
    }

    /**
     * Returns the array itself, not a copy, so changes made by the caller alter this object's
     * colors.
     */
    public int[] getColor() {
        return color;
    }

    public String getLeftValue() {
        return StringDefaults.orZero(leftValue);
    }

    public String getRightValue() {
        return StringDefaults.orZero(rightValue);
    }

    public void setColor(int[] color) {
        this.color = color;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }
}
