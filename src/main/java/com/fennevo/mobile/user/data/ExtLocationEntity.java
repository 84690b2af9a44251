package com.fennevo.mobile.user.data;

/**
 * Helper of the user.data classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class ExtLocationEntity {

    public void init() {
    }

    public void applyColorTheme() {
    }

    public void applyGroupRecords() {
    }

    public void applyStyleModel() {
    }

    public void cacheAppRecords() {
    }

    public void cacheStyleModel() {
    }

    public void cleanDbRecords() {
    }

    public void clearLocation() {
    }

    public void finalizeUtilsRecords() {
    }

    public void flushReportRecords() {
    }

    public void idleA() {
    }

    public void idleB() {
    }

    public void idleC() {
    }

    public void idleE() {
    }

    public void idleF() {
    }

    public void idleG() {
    }

    public void idleH() {
    }

    public void idleI() {
    }

    public void loadStyleModel() {
    }

    public void loadUserSession() {
    }

    public void locateTerms() {
    }

    public void logCacheRecords() {
    }

    public void logModuleRecords() {
    }

    public void notifyModuleRecords() {
    }

    public void persistAppCache() {
    }

    public void processAuxUtils() {
    }

    public void pushClientRecords() {
    }

    public void recursiveRecordSync() {
    }

    public void refreshDbRecords() {
    }

    public void refreshLocation() {
    }

    public void refreshLocationIndex() {
    }

    public void refreshThemeRecords() {
    }

    public void refreshUserRecords() {
    }

    public void reloadThemeSession() {
    }

    public void renderCoreTheme() {
    }

    public void resetColorCache() {
    }

    public void resetMatchRecords() {
    }

    public void restoreSession() {
    }

    public void scanLocationRecords() {
    }

    public void updateThemeRecords() {
    }

    public void updateUtilsRecords() {
    }
}
