package com.fennevo.mobile.baselib.entity;

/**
 * Fixed call targets of the other entity classes. None of the methods has any effect.
 */
public class ExtBrowserData {
    public void appStoreSync() {
    }

    public void browserIdlePass() {
    }

    public void cacheSyncPass() {
    }

    public void cameraToolsSync() {
    }

    public void fileHelperSync() {
    }

    public void flushMessageQueue() {
    }

    public void idleTickE() {
    }

    public void idleTickF() {
    }

    public void idleTickG() {
    }

    public void idleTickH() {
    }

    public void messageFlushRun() {
    }

    public void messageIdleSync() {
    }

    public void payBaseSync() {
    }

    public void playerHelperSync() {
    }

    public void playerWebSync() {
    }

    public void privacyStoreSync() {
    }

    public void refreshBrowserCache() {
    }

    public void scoreSyncPass() {
    }

    public void sensorCameraSync() {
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

    public void vipPlayerSync() {
    }
}
