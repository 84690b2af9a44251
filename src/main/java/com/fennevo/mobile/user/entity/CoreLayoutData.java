package com.fennevo.mobile.user.entity;

/**
 * Helper of the user.entity classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class CoreLayoutData {

    public void init() {
    }

    public void applyLayout() {
    }

    public void idleFive() {
    }

    public void idleFiveTimes() {
    }

    public void idleFour() {
    }

    public void idleThree() {
    }

    public void idleThreeTimes() {
    }

    public void idleTwo() {
    }

    public void idleTwoTimes() {
    }

    public void loadLayout() {
    }

    public void measureLayout() {
    }

    public void refreshLayout() {
    }

    public void renderLayoutBlock() {
    }

    public void syncChartLayout() {
    }

    public void syncFontLayout() {
    }

    public void syncLayoutBase() {
    }

    public void syncLayoutState() {
    }

    public void syncLayoutStep() {
    }

    public void syncLocationLayout() {
    }

    public void syncLoginAccount() {
    }

    public void syncLoginImage() {
    }

    public void syncLoginLayout() {
    }

    public void syncLoginPanel() {
    }

    public void syncMainOkyq() {
    }

    public void syncMainPanel() {
    }

    public void syncMessageChain() {
    }

    public void syncMessageLayout() {
    }

    public void syncModuleLayout() {
    }

    public void syncOrderState() {
    }

    public void syncPluginLayout() {
    }

    public void syncProLayout() {
    }

    public void syncScoreLayout() {
    }

    public void syncSettingLayout() {
    }

    public void syncSplashLayoutB() {
    }

    public void syncSplashState() {
    }

    public void syncSplashSync() {
    }

    public void syncSqlLayout() {
    }

    public void syncSqlPanel() {
    }

    public void syncVideoLayout() {
    }

    public void syncVipImageLayout() {
    }

    public void updateLayoutConfig() {
    }
}
