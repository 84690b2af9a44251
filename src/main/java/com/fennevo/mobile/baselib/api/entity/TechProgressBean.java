/*
 * Mutable holder for one two-sided progress row: five text slots around a bar, an integer progress
 * for each side, and a flag for the left side. String getters never return null because each one
 * goes through isNotNull. The int and boolean getters return what was set, defaulting to 0 and
 * false.
 */
package com.fennevo.mobile.baselib.api.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class TechProgressBean implements Serializable {
    private String id;
    private String left;
    private String right;
    private String topCenter;
    private String topLeft;
    private String topRight;
    /**
     * Setters store any int; no range and no left-plus-right total is enforced here.
     */
    private int leftProgress;
    private int rightProgress;
    /**
     * Read through isShowLeft and written through setShowLeft.
     */
    private boolean isShowLeft;

    /**
     * Maps both null and "" to "", so an empty value and a missing one look the same to callers.
     */
    private String isNotNull(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public String getId() {
        return isNotNull(id);
    }

    public String getLeft() {
        return isNotNull(left);
    }

    public int getLeftProgress() {
        return this.leftProgress;
    }

    public String getRight() {
        return isNotNull(right);
    }

    public int getRightProgress() {
        return this.rightProgress;
    }

    public String getTopCenter() {
        return isNotNull(topCenter);
    }

    public String getTopLeft() {
        return isNotNull(topLeft);
    }

    public String getTopRight() {
        return isNotNull(topRight);
    }

    public boolean isShowLeft() {
        return this.isShowLeft;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
    }

    public void setShowLeft(boolean isShowLeft) {
        this.isShowLeft = isShowLeft;
    }

    public void setTopCenter(String topCenter) {
        this.topCenter = topCenter;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public void setTopRight(String topRight) {
        this.topRight = topRight;
    }
}
