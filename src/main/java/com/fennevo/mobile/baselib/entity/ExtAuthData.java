package com.fennevo.mobile.baselib.entity;

/**
 * Fixed call targets of the other entity classes. None of the methods has any effect.
 */
public class ExtAuthData {
    public void appCameraRefresh() {
    }

    public void applyColorTheme() {
    }

    public void applyStyleBundle() {
    }

    public void checkUserSession() {
    }

    public void clearFilterSet() {
    }

    public void homeDataCycle() {
    }

    public void idleTickB() {
    }

    public void initCameraModule() {
    }

    public void mergeAuthRecords() {
    }

    public void noopTimerA() {
    }

    public void openBrowserStyle() {
    }

    public void processFileBatch() {
    }

    public void refreshThemeColors() {
    }

    public void reloadConfigLoop() {
    }

    public void replayMessageLoop() {
    }

    public void retryCameraLink() {
    }

    public void scoreFilterRun() {
    }

    public void sendWebScore() {
    }

    public void syncAuthData() {
    }

    public void syncConfigBatch() {
    }

    public void updateHelperState() {
    }

    public void warmUpCache() {
    }
}
