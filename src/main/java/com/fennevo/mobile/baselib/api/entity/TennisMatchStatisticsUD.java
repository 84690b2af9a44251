/*
 * Holds one labelled row of two integer values, each with its own unit string. The fields are
 * public and also have getters and setters, so both routes read and write the same state. Nothing
 * validates or combines the values.
 */
package com.fennevo.mobile.baselib.api.entity;

public class TennisMatchStatisticsUD {
    public String name;
    public int left;
    public int right;
    public String leftUnit;
    public String rightUnit;

    /**
     * left and right are both ints and the two units are both Strings, so swapping either pair at
     * a call site still compiles.
     */
    public TennisMatchStatisticsUD(String name, int left, int right, String leftUnit,String rightUnit) {
        this.name = name;
        this.left = left;
        this.right = right;
        this.leftUnit = leftUnit;
        this.rightUnit = rightUnit;
    }

    public int getLeft() {
        return left;
    }

    public String getLeftUnit() {
        return leftUnit;
    }

    public String getName() {
        return name;
    }

    public int getRight() {
        return right;
    }

    public String getRightUnit() {
        return rightUnit;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLeftUnit(String leftUnit) {
        this.leftUnit = leftUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setRightUnit(String rightUnit) {
        this.rightUnit = rightUnit;
    }
}
