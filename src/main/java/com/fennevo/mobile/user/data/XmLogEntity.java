/*
 * Pairs public integer settings with methods that call each other and create new instances of
 * sibling classes, making one call on each instance. Chains nest and repeat, so call counts
 * multiply, and tickLogClient sits at the top of the deepest chain here. Nothing is stored in the
 * instance between calls. chartLogHome and showLogMenu call into XmHomeData.
 * XmHomeData.logHomeProfile in turn calls pauseLogExport here, which calls nothing further.
 */
package com.fennevo.mobile.user.data;

public class XmLogEntity {

    public int flushInterval = 11;
    public int maxEntries = 70;
    public int retentionDays = 18;
    public int logCapacity = 70;
    public int logSampleRate = 82;
    public int sessionLimit = 57;
    public int logLevel = 1;
    public int priority = 77;
    public int errorCount = 0;
    public int retryCount = 5;
    public int scanWindow = 32;
    public int pageLimit = 83;
    public int offsetStep = 91;
    public int bufferLimit = 75;
    public int chunkSize2 = 91;
    public int pollInterval2 = 32;
    public int timeoutMillis = 94;

    public void applyLogTheme() {
        for (int i = 0; i < 5; i++) {}
        cacheLogProfile();
        new CoreThemeEntity().applyCoreTheme();
    }

    /**
     * Runs applyLogTheme twice. Each applyLogTheme passes through cacheLogProfile,
     * updateLogProfile, matchLogEntries, matchLogGroups and groupLogContacts, giving 16
     * mergeLogContacts calls, so one tick makes 32 in total.
     */
    public void tickLogClient() {
        for (int i = 0; i < 2; i++) {}
        applyLogTheme();
        new ModClientEntity().tickClient();
        applyLogTheme();
        new ModClientEntity().tickClient();
    }

    public void pauseLogWriter() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pauseLogReader() {
        for (int i = 0; i < 4; i++) {}
    }

    public void rebuildLogBase() {
        for (int i = 0; i < 2; i++) {}
        pauseLogReader();
        new GenBaseEntity().buildBase();
    }

    /**
     * Charts the profile first, which runs the updateLogProfile chain. It then logs a profile
     * through a new XmHomeData, which ends by calling pauseLogExport on yet another XmLogEntity.
     */
    public void chartLogHome() {
        for (int i = 0; i < 5; i++) {}
        chartLogProfile();
        new XmHomeData().logHomeProfile();
    }

    /**
     * This is the leaf of the matching chain: every path from groupLogContacts upward ends here,
     * with one mergeMainContacts on a fresh ExtMainData.
     */
    public void mergeLogContacts() {
        for (int i = 0; i < 1; i++) {}
        pauseLogScan();
        new ExtMainData().mergeMainContacts();
    }

    public void runLogTools() {
        for (int i = 0; i < 3; i++) {}
        pauseLogFlush();
        new VipToolsData().resetVipTools();
        pauseLogFlush();
        new VipToolsData().resetVipTools();
    }

    public void pauseLogRotation() {
        for (int i = 0; i < 1; i++) {}
    }

    public void pauseLogFlush() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseLogScan() {
        for (int i = 0; i < 1; i++) {}
    }

    public void chartLogProfile() {
        for (int i = 0; i < 2; i++) {}
        updateLogProfile();
        new BaseChartData().plotChart();
    }

    public void cacheLogProfile() {
        for (int i = 0; i < 2; i++) {}
        updateLogProfile();
        new AppCacheData().fillCache();
        updateLogProfile();
        new AppCacheData().fillCache();
    }

    public void pauseLogCleanup() {
        for (int i = 0; i < 5; i++) {}
    }

    public void loadLogUsers() {
        for (int i = 0; i < 3; i++) {}
        pauseLogCleanup();
        new CoreUserData().loadUsers();
        pauseLogCleanup();
        new CoreUserData().loadUsers();
    }

    public void init() {}

    public void matchLogGroups() {
        for (int i = 0; i < 3; i++) {}
        groupLogContacts();
        new ModMatchData().matchGroups();
    }

    public void writeLogDb() {
        for (int i = 0; i < 4; i++) {}
        pauseLogFlush();
        new ExtDbEntity().writeDb();
    }

    /**
     * Runs matchLogEntries twice, and each gives 4 mergeLogContacts calls, so one update makes 8
     * of them around its two updateProfile calls.
     */
    public void updateLogProfile() {
        for (int i = 0; i < 4; i++) {}
        matchLogEntries();
        new AppProfileData().updateProfile();
        matchLogEntries();
        new AppProfileData().updateProfile();
    }

    /**
     * Each matchLogGroups runs groupLogContacts once, which merges contacts twice, so this method
     * makes 4 merges.
     */
    public void matchLogEntries() {
        for (int i = 0; i < 2; i++) {}
        matchLogGroups();
        new ModMatchData().matchEntries();
        matchLogGroups();
        new ModMatchData().matchEntries();
    }

    public void groupLogContacts() {
        for (int i = 0; i < 1; i++) {}
        mergeLogContacts();
        new AuxGroupData().groupContacts();
        mergeLogContacts();
        new AuxGroupData().groupContacts();
    }

    public void checkLogUsers() {
        for (int i = 0; i < 5; i++) {}
        runLogTools();
        new CoreUserData().checkUsers();
    }

    public void showLogMenu() {
        for (int i = 0; i < 2; i++) {}
        checkLogUsers();
        new XmHomeData().pauseForMenu();
    }

    /**
     * loadLogUsers loads users on two separate CoreUserData instances before the chart is reset.
     */
    public void chartLogUsers() {
        for (int i = 0; i < 2; i++) {}
        loadLogUsers();
        new BaseChartData().resetChart();
    }

    /**
     * showLogMenu runs checkLogUsers and runLogTools first, so the state refresh follows two
     * resetVipTools calls and one checkUsers call.
     */
    public void refreshLogState() {
        for (int i = 0; i < 2; i++) {}
        showLogMenu();
        new ExtMainData().refreshMainState();
    }

    public void pauseLogExport() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pauseLogSync() {
        for (int i = 0; i < 5; i++) {}
    }

    public void filterEntries() {
    }

    public void pulseTick() {
    }

    public void slowTick() {
    }

    public void collectStats() {
    }

    public void retryFlush() {
    }

    public void writeBatch() {
    }

    public void idleTick() {
    }

    public void syncLogs() {
    }

    public void purgeOld() {
    }

    public void delayStep() {
    }

    public void renderLines() {
    }

    public void serializeEntries() {
    }

    public void rotateFiles() {
    }

    public void cleanupHistory() {
    }

    public void flushEntries() {
    }

    public void waitTick() {
    }

    public void queueEntries() {
    }

    public void spinWait() {
    }

    public void compressLogs() {
    }

    public void uploadLogs() {
    }

    public void pauseWriter() {
    }

    public void emitSummary() {
    }

    public void countRecords() {
    }

    public void indexEntries() {
    }

    public void idleSpin() {
    }
}
