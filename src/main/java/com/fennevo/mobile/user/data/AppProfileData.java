/*
 * Holds a block of public integer sizing and limit settings together with no-argument methods that
 * build call chains through this class and into helper classes, AppSessionData among them. Each
 * chaining method calls a method of this class first, then creates a fresh helper and calls one of
 * its methods, and many repeat that pair twice, so call counts multiply down a chain. The lowest
 * links, spinWaitProfile and idleProfileTick, call nothing further. Every helper is created inside
 * the call and then dropped, so no helper instance is shared between methods or calls.
 */
package com.fennevo.mobile.user.data;

public class AppProfileData {

    public int pageSize = 51;
    public int pageIndex = 73;
    public int pageCount = 99;
    public int maxItems = 64;
    public int minItems = 64;
    public int retryLimit = 9;
    public int timeoutSeconds = 66;
    public int cacheLimit = 96;
    public int batchSize = 59;
    public int queueSize = 94;
    public int threadCount = 56;
    public int bufferSize = 31;
    public int chunkSize = 96;
    public int ringSize = 76;
    public int windowSize = 85;
    public int stepSize = 42;
    public int levelCount = 22;
    public int flagMask = 1;
    public int slotCount = 17;
    public int tickCount = 37;

    /**
     * Two writeLogEntries passes, each flushing the report log twice, so one call makes 4 pauseOne
     * and 4 pulseTick calls plus 2 repeatHelpSteps.
     */
    public void retryFontFetch() {
        int retryRounds = 2;
        for (int round = 0; round < retryRounds; round++) {
        }
        writeLogEntries();
        VipFontEntity vipFont = new VipFontEntity();
        vipFont.repeatHelpSteps();
        writeLogEntries();
        new VipFontEntity().repeatHelpSteps();
    }

    /**
     * Each invalidateExtCache persists a session snapshot, so this call runs two snapshots, two
     * AppSessionData.verifyToolsSession checks, two processAuxUtils and two refreshGroupMain
     * calls.
     */
    public void rotateMainLogs() {
        int rotateRounds = 5;
        for (int round = 0; round < rotateRounds; round++) {
        }
        invalidateExtCache();
        ExtMainData extMain = new ExtMainData();
        extMain.refreshGroupMain();
        invalidateExtCache();
        new ExtMainData().refreshGroupMain();
    }

    /**
     * Two commitMatchCache passes, each refreshing main data once, give 4 idleProfileMain, 2
     * runUserDoubleStep and 2 runReportDoubleStep calls.
     */
    public void commitMatchTwice() {
        int commitRounds = 3;
        for (int round = 0; round < commitRounds; round++) {
        }
        commitMatchCache();
        ModMatchData matchData = new ModMatchData();
        matchData.runReportDoubleStep();
        commitMatchCache();
        new ModMatchData().runReportDoubleStep();
    }

    /**
     * Two rebuildFontIndex passes, each with two purgeMainData runs of two flushReportLog each,
     * yield 8 pauseOne and 8 refreshGroupMain calls, 4 runModuleSequence and 2 idleSingle calls.
     */
    public void reloadFontTable() {
        int reloadRounds = 1;
        for (int round = 0; round < reloadRounds; round++) {
        }
        rebuildFontIndex();
        ExtDbEntity extDb = new ExtDbEntity();
        extDb.idleSingle();
        rebuildFontIndex();
        new ExtDbEntity().idleSingle();
    }

    /**
     * Each persistSessionSnapshot also writes log entries, so this method makes 2
     * verifyToolsSession, 4 pulseTick and 2 validateEntries calls.
     */
    public void mergeHomeRecords() {
        int mergeRounds = 5;
        for (int round = 0; round < mergeRounds; round++) {
        }
        persistSessionSnapshot();
        XmHomeData xmHome = new XmHomeData();
        xmHome.validateEntries();
        persistSessionSnapshot();
        new XmHomeData().validateEntries();
    }

    public void walkHelpTree() {
        int walkRounds = 4;
        for (int round = 0; round < walkRounds; round++) {
        }
        spinWaitProfile();
        ModMatchData matchData = new ModMatchData();
        matchData.spinIdleFive();
    }

    /**
     * The grid theme sync runs first, then the client's location refresh, and only after both does
     * the widget batch run on a new GenModuleData.
     */
    public void applyGenModule() {
        int applyRounds = 3;
        for (int round = 0; round < applyRounds; round++) {
        }
        fetchGridAndLocation();
        GenModuleData genModule = new GenModuleData();
        genModule.runExtWidgetBatch();
    }

    /**
     * Shared by writeLogEntries and purgeMainData; each call reaches ProReportData.pauseOne
     * exactly once.
     */
    public void flushReportLog() {
        int flushRounds = 1;
        for (int round = 0; round < flushRounds; round++) {
        }
        idleProfileTick();
        ProReportData proReport = new ProReportData();
        proReport.pauseOne();
    }

    public void refreshGenSnapshot() {
        int refreshRounds = 1;
        for (int round = 0; round < refreshRounds; round++) {
        }
        refreshMainData();
        GenModuleData genModule = new GenModuleData();
        genModule.runAuxGroupStep();
        refreshMainData();
        new GenModuleData().runAuxGroupStep();
    }

    public void spinWaitProfile() {
        int waitRounds = 4;
        for (int round = 0; round < waitRounds; round++) {
        }
    }

    public void expandHelpNodes() {
        int expandRounds = 1;
        for (int round = 0; round < expandRounds; round++) {
        }
        walkHelpTree();
        ProHelpData proHelp = new ProHelpData();
        proHelp.runThemeSync();
    }

    public void idleProfileTick() {
        int tickRounds = 1;
        for (int round = 0; round < tickRounds; round++) {
        }
    }

    /**
     * Shared by rotateMainLogs, pruneUtilsCache and attachClientGroup, so each of those also
     * persists a session snapshot before its own helper call.
     */
    public void invalidateExtCache() {
        int invalidateRounds = 5;
        for (int round = 0; round < invalidateRounds; round++) {
        }
        persistSessionSnapshot();
        ExtLocationEntity extLocation = new ExtLocationEntity();
        extLocation.processAuxUtils();
    }

    public void commitMatchCache() {
        int commitRounds = 2;
        for (int round = 0; round < commitRounds; round++) {
        }
        refreshMainData();
        ModMatchData matchData = new ModMatchData();
        matchData.runUserDoubleStep();
    }

    public void init() {
    }

    /**
     * Called directly and also through applyGenModule, so a caller using both runs the grid fetch
     * twice.
     */
    public void fetchGridAndLocation() {
        int fetchRounds = 1;
        for (int round = 0; round < fetchRounds; round++) {
        }
        fetchGridData();
        ModClientEntity modClient = new ModClientEntity();
        modClient.refreshLocationData();
    }

    public void rebuildFontIndex() {
        int rebuildRounds = 5;
        for (int round = 0; round < rebuildRounds; round++) {
        }
        purgeMainData();
        VipFontEntity vipFont = new VipFontEntity();
        vipFont.runModuleSequence();
        purgeMainData();
        new VipFontEntity().runModuleSequence();
    }

    public void purgeMainData() {
        int purgeRounds = 3;
        for (int round = 0; round < purgeRounds; round++) {
        }
        flushReportLog();
        ExtMainData extMain = new ExtMainData();
        extMain.refreshGroupMain();
        flushReportLog();
        new ExtMainData().refreshGroupMain();
    }

    /**
     * Reached from commitMatchCache and refreshGenSnapshot; each call makes two idleProfileMain
     * calls on separate ExtMainData instances.
     */
    public void refreshMainData() {
        int refreshRounds = 5;
        for (int round = 0; round < refreshRounds; round++) {
        }
        idleProfileTick();
        ExtMainData extMain = new ExtMainData();
        extMain.idleProfileMain();
        idleProfileTick();
        new ExtMainData().idleProfileMain();
    }

    /**
     * Reused by retryFontFetch, flushAuxEntries and persistSessionSnapshot; each call costs 2
     * pauseOne and 2 pulseTick calls.
     */
    public void writeLogEntries() {
        int writeRounds = 2;
        for (int round = 0; round < writeRounds; round++) {
        }
        flushReportLog();
        XmLogEntity xmLog = new XmLogEntity();
        xmLog.pulseTick();
        flushReportLog();
        new XmLogEntity().pulseTick();
    }

    public void pumpSocketFrames() {
        int pumpRounds = 5;
        for (int round = 0; round < pumpRounds; round++) {
        }
        spinWaitProfile();
        ProSocketEntity proSocket = new ProSocketEntity();
        proSocket.pauseTwoSocket();
    }

    public void fetchGridData() {
        int fetchRounds = 5;
        for (int round = 0; round < fetchRounds; round++) {
        }
        spinWaitProfile();
        ExtGridData extGrid = new ExtGridData();
        extGrid.runGridThemeSync();
    }

    /**
     * Same doubled pattern as retryFontFetch: 4 report flushes and 4 pulseTick calls around 2
     * waitTick calls.
     */
    public void flushAuxEntries() {
        int flushRounds = 2;
        for (int round = 0; round < flushRounds; round++) {
        }
        writeLogEntries();
        AuxUtilsEntity auxUtils = new AuxUtilsEntity();
        auxUtils.waitTick();
        writeLogEntries();
        new AuxUtilsEntity().waitTick();
    }

    public void pruneUtilsCache() {
        int pruneRounds = 5;
        for (int round = 0; round < pruneRounds; round++) {
        }
        invalidateExtCache();
        ExtUtilsEntity extUtils = new ExtUtilsEntity();
        extUtils.trimUtilsEntries();
    }

    public void attachClientGroup() {
        int attachRounds = 3;
        for (int round = 0; round < attachRounds; round++) {
        }
        invalidateExtCache();
        ModClientEntity modClient = new ModClientEntity();
        modClient.matchModuleAlt();
    }

    /**
     * Home records are merged, with their two session snapshots, before CoreUserData.runMainSync
     * runs.
     */
    public void syncUserRecords() {
        int syncRounds = 1;
        for (int round = 0; round < syncRounds; round++) {
        }
        mergeHomeRecords();
        CoreUserData coreUser = new CoreUserData();
        coreUser.runMainSync();
    }

    /**
     * Crosses into AppSessionData: after the log write, a new AppSessionData runs
     * verifyToolsSession, which prunes session homes and calls VipToolsData.runWidgetBatchTwice.
     */
    public void persistSessionSnapshot() {
        int persistRounds = 2;
        for (int round = 0; round < persistRounds; round++) {
        }
        writeLogEntries();
        AppSessionData appSession = new AppSessionData();
        appSession.verifyToolsSession();
    }

    public void updateProfileState() {
    }

    public void loadProfileData() {
    }

    public void loadProfileCache() {
    }

    public void loadProfile() {
    }

    public void updateProfile() {
    }
}
