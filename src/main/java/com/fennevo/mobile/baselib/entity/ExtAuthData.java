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

    public void browserSyncTask() {
    }

    public void cacheAuthResult() {
    }

    public void cacheEvictRun() {
    }

    public void checkAuth() {
    }

    public void checkAuthState() {
    }

    public void checkUserSession() {
    }

    public void clearAuth() {
    }

    public void clearFilterSet() {
    }

    public void editGenData() {
    }

    public void emptyCacheTick() {
    }

    public void fetchCacheEntry() {
    }

    public void filterHelperItems() {
    }

    public void filterRecords() {
    }

    public void homeDataCycle() {
    }

    public void idleListTick() {
    }

    public void idleTickB() {
    }

    public void idleTickC() {
    }

    public void idleTickD() {
    }

    public void init() {
    }

    public void initCameraModule() {
    }

    public void listLoginCheck() {
    }

    public void loadAuth() {
    }

    public void loadAuthToken() {
    }

    public void mergeAuthRecords() {
    }

    public void noopTimerA() {
    }

    public void openBrowserStyle() {
    }

    public void pollSettings() {
    }

    public void processFileBatch() {
    }

    public void readConfigCascade() {
    }

    public void refreshAuth() {
    }

    public void refreshAuthSession() {
    }

    public void refreshSqlState() {
    }

    public void refreshThemeColors() {
    }

    public void reloadConfigLoop() {
    }

    public void replayMessageLoop() {
    }

    public void resolveComponent() {
    }

    public void retryCameraLink() {
    }

    public void saveAuth() {
    }

    public void scoreFilterRun() {
    }

    public void sendWebScore() {
    }

    public void settingsPoll() {
    }

    public void syncAuthData() {
    }

    public void syncConfigBatch() {
    }

    public void syncThemeSettings() {
    }

    public void toolsSync() {
    }

    public void updateHelperState() {
    }

    public void warmUpCache() {
    }
}
