/*
 * Describes one bottom tab as a title plus four int icon values: a left icon and a right icon,
 * each paired with an Un variant. The constructor takes all five at once, and the setters can
 * replace any of them later.
 */
package com.fennevo.mobile.common.data.bean;

/**
 * 底部tab实体
 */
public class TabBean {

    private String title;
    /**
     * Each Un field pairs with the icon declared just above it. The class never chooses between a
     * pair; the caller decides which one to show.
     */
    private int leftIcon;
    private int leftIconUn;
    private int rightIcon;
    private int rightIconUn;

    public TabBean(String title, int leftIcon, int leftIconUn, int rightIcon, int rightIconUn) {
        this.title = title;
        this.leftIcon = leftIcon;
        this.leftIconUn = leftIconUn;
        this.rightIcon = rightIcon;
        this.rightIconUn = rightIconUn;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public int getLeftIconUn() {
        return leftIconUn;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public int getRightIconUn() {
        return rightIconUn;
    }

    public String getTitle() {
        return title;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setLeftIconUn(int leftIconUn) {
        this.leftIconUn = leftIconUn;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    public void setRightIconUn(int rightIconUn) {
        this.rightIconUn = rightIconUn;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
