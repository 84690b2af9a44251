package com.fennevo.mobile.kqd3.model;

public class HistoryPercent {
    private boolean showValue;
    private String left;
    private String right;
    private String leftPercent;
    private String rightPercent;
    private int leftStartColor;
    private int leftEndColor;
    private int rightStartColor;
    private int rightEndColor;
    private boolean showCenterSelect;
    private String centerSelectStr;
    private String centerSelectNum;
    private String center;
    private boolean hideArrow;

    public boolean isShowValue() {
        return showValue;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public String getLeftPercent() {
        return leftPercent;
    }

    public String getRightPercent() {
        return rightPercent;
    }

    public int getLeftStartColor() {
        return leftStartColor;
    }

    public int getLeftEndColor() {
        return leftEndColor;
    }

    public int getRightStartColor() {
        return rightStartColor;
    }

    public int getRightEndColor() {
        return rightEndColor;
    }

    public boolean isShowCenterSelect() {
        return showCenterSelect;
    }

    public String getCenterSelectStr() {
        return centerSelectStr;
    }

    public String getCenterSelectNum() {
        return centerSelectNum;
    }

    public String getCenter() {
        return center;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setLeftPercent(String leftPercent) {
        this.leftPercent = leftPercent;
    }

    public void setRightPercent(String rightPercent) {
        this.rightPercent = rightPercent;
    }

    public void setLeftStartColor(int leftStartColor) {
        this.leftStartColor = leftStartColor;
    }

    public void setLeftEndColor(int leftEndColor) {
        this.leftEndColor = leftEndColor;
    }

    public void setRightStartColor(int rightStartColor) {
        this.rightStartColor = rightStartColor;
    }

    public void setRightEndColor(int rightEndColor) {
        this.rightEndColor = rightEndColor;
    }

    public void setCenterSelectStr(String centerSelectStr) {
        this.centerSelectStr = centerSelectStr;
    }

    public void setCenterSelectNum(String centerSelectNum) {
        this.centerSelectNum = centerSelectNum;
    }

    public void setShowCenterSelect(boolean showCenterSelect) {
        this.showCenterSelect = showCenterSelect;
    }

    public void setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
    }
}
