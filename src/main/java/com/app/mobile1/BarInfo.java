package com.app.mobile1;

/**
 * The window's bars after a configuration change, as handed to the bar listener: orientation,
 * status and navigation bar sizes, action bar height and the notch.
 */
public class BarInfo {
    public boolean portrait;
    public boolean landscapeLeft;
    public boolean landscapeRight;
    public boolean notchScreen;
    public boolean hasNavigationBar;
    public int statusBarHeight;
    public int navigationBarWidth;
    public int navigationBarHeight;
    public int notchHeight;
    public int actionBarHeight;

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setLandscapeLeft(boolean landscapeLeft) {
        this.landscapeLeft = landscapeLeft;
    }

    public void setLandscapeRight(boolean landscapeRight) {
        this.landscapeRight = landscapeRight;
    }

    public void setNotchScreen(boolean notchScreen) {
        this.notchScreen = notchScreen;
    }

    public void setHasNavigationBar(boolean hasNavigationBar) {
        this.hasNavigationBar = hasNavigationBar;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public void setNavigationBarWidth(int navigationBarWidth) {
        this.navigationBarWidth = navigationBarWidth;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public void setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
    }
}
