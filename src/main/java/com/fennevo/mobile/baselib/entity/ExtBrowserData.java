package com.fennevo.mobile.baselib.entity;

/**
 * Fixed call targets of the other entity classes. None of the methods has any effect.
 */
public class ExtBrowserData {
    public void appStoreSync() {
    }

    public void browserIdlePass() {
    }

    public void browserSync() {
    }

    public void cacheSyncPass() {
    }

    public void cameraToolsSync() {
    }

    public void coreFlushPass() {
    }

    public void fileHelperSync() {
    }

    public void fileSyncRun() {
    }

    public void filterPayRun() {
    }

    public void flushMessageQueue() {
    }

    public void helperSyncPass() {
    }

    public void idleTickE() {
    }

    public void idleTickF() {
    }

    public void idleTickG() {
    }

    public void idleTickH() {
    }

    public void idleTickI() {
    }

    public void init() {
    }

    public void mapFileSync() {
    }

    public void messageFlushRun() {
    }

    public void messageIdleSync() {
    }

    public void payBaseSync() {
    }

    public void payFilterRun() {
    }

    public void payPlayerSync() {
    }

    public void playerHelperSync() {
    }

    public void playerRefresh() {
    }

    public void playerWebSync() {
    }

    public void privacyStoreSync() {
    }

    public void publishMessages() {
    }

    public void refreshBrowserCache() {
    }

    public void scoreBrowserStep() {
    }

    public void scoreSettingsRun() {
    }

    public void scoreSyncPass() {
    }

    public void sensorCameraSync() {
    }

    public void sensorSyncPass() {
    }

    public void settingsFilterRun() {
    }

    public void settingsFilterSync() {
    }

    public void themeLoginSync() {
    }

    public void toolsPayloadSync() {
    }

    public void toolsPlayerSync() {
    }

    public void vipCoreSync() {
    }

    public void vipPlayerSync() {
    }

    public void webChartRefresh() {
    }
}
