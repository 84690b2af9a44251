package com.fennevo.mobile.user.data;

/**
 * Helper of the user.data classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class ExtReportData {

    public void init() {
    }

    public void applyReportStyle() {
    }

    public void buildReportTable() {
    }

    public void cleanReportTemp() {
    }

    public void collectReport() {
    }

    public void collectReportData() {
    }

    public void commitReportData() {
    }

    public void dispatchReportData() {
    }

    public void drainReportBatch() {
    }

    public void finalizeReportData() {
    }

    public void flushReport() {
    }

    public void flushReportBatch() {
    }

    public void flushReportBuffers() {
    }

    public void flushReportData() {
    }

    public void flushReportLog() {
    }

    public void flushReportQueue() {
    }

    public void flushReportState() {
    }

    public void idleReportTick() {
    }

    public void loadReportBatch() {
    }

    public void loadReportData() {
    }

    public void loadReportFile() {
    }

    public void loadReportSession() {
    }

    public void loadReportState() {
    }

    public void mergeReportGroups() {
    }

    public void mergeReportRows() {
    }

    public void pauseReportStep() {
    }

    public void pauseReportTick() {
    }

    public void pollReportState() {
    }

    public void prepareReportCache() {
    }

    public void prepareReportData() {
    }

    public void prepareReportIndex() {
    }

    public void prepareReportInfo() {
    }

    public void prepareReportModel() {
    }

    public void prepareReportState() {
    }

    public void pruneReportEntries() {
    }

    public void pruneReportRows() {
    }

    public void publishReport() {
    }

    public void rebuildReportIndex() {
    }

    public void refreshReportBase() {
    }

    public void refreshReportCache() {
    }

    public void refreshReportData() {
    }

    public void refreshReportDigest() {
    }

    public void refreshReportFile() {
    }

    public void refreshReportList() {
    }

    public void refreshReportState() {
    }

    public void relinkReportNodes() {
    }

    public void renderReportState() {
    }

    public void renewReportCache() {
    }

    public void runReportCacheStep() {
    }

    public void runReportFetch() {
    }

    public void runReportStep() {
    }

    public void runReportSync() {
    }

    public void runReportToolsStep() {
    }

    public void syncReportCache() {
    }

    public void syncReportData() {
    }

    public void syncReportEntries() {
    }

    public void syncReportFile() {
    }

    public void syncReportFlags() {
    }

    public void syncReportLog() {
    }

    public void syncReportState() {
    }

    public void syncReportTotals() {
    }

    public void trimReportRecords() {
    }

    public void updateReportData() {
    }

    public void updateReportState() {
    }
}
