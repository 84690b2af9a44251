/*
 * Holds a set of public integer color settings and no-argument methods that chain into one another
 * and into helper classes of the same package. Each chaining method first calls another method of
 * this class, then creates a new helper object and calls one method on it, and several repeat that
 * pair twice. The lowest links, idleSpinWait, clearChartCache and pollIdleWorkers, call nothing
 * further. Every helper is created inside the call, so no helper instance is shared between
 * methods or between calls.
 */
package com.fennevo.mobile.user.data;

public class AppColorEntity {

    public int colorAccent = 19;
    public int colorPrimary = 57;
    public int colorSecondary = 52;
    public int colorSurface = 60;
    public int colorBackground = 75;
    public int colorBorder = 68;
    public int colorText = 85;
    public int colorHint = 61;
    public int colorShadow = 57;
    public int colorError = 65;
    public int colorSuccess = 3;
    public int colorWarning = 17;
    public int colorInfo = 11;
    public int colorDisabled = 69;
    public int colorOverlay = 96;

    /**
     * The report queue is drained first (an idle spin, then a new ExtReportData's batch drain),
     * and only after that does a new ExtLocationEntity idle.
     */
    public void warmUpCache() {
        int cacheRounds = 2;
        for (int round = 0; round < cacheRounds; round++) {
        }
        drainReportQueue();
        ExtLocationEntity extLocation = new ExtLocationEntity();
        extLocation.idleH();
    }

    /**
     * Location updates run before loadMainExt, so one call makes two clearChartCache passes and
     * two idleTickA calls ahead of the single ModClientEntity load.
     */
    public void syncLocationAndMain() {
        int syncRounds = 3;
        for (int round = 0; round < syncRounds; round++) {
        }
        applyLocationUpdates();
        ModClientEntity modClient = new ModClientEntity();
        modClient.loadMainExt();
    }

    public void pollIdleWorkers() {
        int pollRounds = 3;
        for (int round = 0; round < pollRounds; round++) {
        }
    }

    /**
     * Runs the refreshLocalIndex and spinTwo pair twice, each spin on its own CoreThemeEntity, so
     * one call gives two runBaseSync and two drainReportBatch calls.
     */
    public void syncRemoteState() {
        int syncRounds = 5;
        for (int round = 0; round < syncRounds; round++) {
        }
        refreshLocalIndex();
        CoreThemeEntity coreTheme = new CoreThemeEntity();
        coreTheme.spinTwo();
        refreshLocalIndex();
        new CoreThemeEntity().spinTwo();
    }

    /**
     * Shared by syncRemoteState and mergeUtilsEntries; it drains the report queue before the
     * ExtDbEntity sync, so every index refresh also costs one report batch drain.
     */
    public void refreshLocalIndex() {
        int refreshRounds = 4;
        for (int round = 0; round < refreshRounds; round++) {
        }
        drainReportQueue();
        ExtDbEntity extDb = new ExtDbEntity();
        extDb.runBaseSync();
    }

    public void rebuildTileGrid() {
        int rebuildRounds = 5;
        for (int round = 0; round < rebuildRounds; round++) {
        }
        rebuildSocketPool();
        ProSocketEntity proSocket = new ProSocketEntity();
        proSocket.syncCacheAndUser();
    }

    /**
     * The heaviest chain here: reconcileThemeData runs syncRemoteState twice, so one dispatch
     * makes 4 refreshLocalIndex runs, 4 spinTwo calls and 2 runLocationChainB calls before
     * sessionJsonDispatch.
     */
    public void dispatchJsonBatch() {
        int dispatchRounds = 5;
        for (int round = 0; round < dispatchRounds; round++) {
        }
        reconcileThemeData();
        ProJsonEntity proJson = new ProJsonEntity();
        proJson.sessionJsonDispatch();
    }

    public void flushChartGen() {
        int flushRounds = 5;
        for (int round = 0; round < flushRounds; round++) {
        }
        clearChartCache();
        BaseChartData baseChart = new BaseChartData();
        baseChart.syncChartGenModule();
    }

    /**
     * Alternates syncRemoteState with runLocationChainB twice; each syncRemoteState costs 2 index
     * refreshes, so this method performs 4 in total.
     */
    public void reconcileThemeData() {
        int reconcileRounds = 4;
        for (int round = 0; round < reconcileRounds; round++) {
        }
        syncRemoteState();
        GenModuleData genModule = new GenModuleData();
        genModule.runLocationChainB();
        syncRemoteState();
        new GenModuleData().runLocationChainB();
    }

    public void clearChartCache() {
        int clearRounds = 3;
        for (int round = 0; round < clearRounds; round++) {
        }
    }

    /**
     * flushChartGen runs first, so the chart cache is cleared and syncChartGenModule called before
     * loadMatchData.
     */
    public void finalizeChartRender() {
        int finalizeRounds = 5;
        for (int round = 0; round < finalizeRounds; round++) {
        }
        flushChartGen();
        ModClientEntity modClient = new ModClientEntity();
        modClient.loadMatchData();
    }

    public void idleSpinWait() {
        int spinRounds = 3;
        for (int round = 0; round < spinRounds; round++) {
        }
    }

    public void mergeUtilsEntries() {
        int mergeRounds = 3;
        for (int round = 0; round < mergeRounds; round++) {
        }
        refreshLocalIndex();
        ExtUtilsEntity extUtils = new ExtUtilsEntity();
        extUtils.syncUtilsRecords();
    }

    public void dropCacheEntries() {
        int dropRounds = 2;
        for (int round = 0; round < dropRounds; round++) {
        }
        clearChartCache();
        AppCacheData appCache = new AppCacheData();
        appCache.syncExtUtils();
    }

    public void init() {
    }

    public void rebuildSocketPool() {
        int rebuildRounds = 1;
        for (int round = 0; round < rebuildRounds; round++) {
        }
        idleSpinWait();
        CoreThemeEntity coreTheme = new CoreThemeEntity();
        coreTheme.spinThemeOnce();
    }

    /**
     * Pairs clearChartCache with idleTickA twice, each tick on a new ExtLocationData, so the two
     * ticks never share an instance.
     */
    public void applyLocationUpdates() {
        int updateRounds = 3;
        for (int round = 0; round < updateRounds; round++) {
        }
        clearChartCache();
        ExtLocationData extLocation = new ExtLocationData();
        extLocation.idleTickA();
        clearChartCache();
        new ExtLocationData().idleTickA();
    }

    /**
     * Reached from warmUpCache and refreshLocalIndex; it spins idle before handing the drain to a
     * new ExtReportData.
     */
    public void drainReportQueue() {
        int drainRounds = 3;
        for (int round = 0; round < drainRounds; round++) {
        }
        idleSpinWait();
        ExtReportData extReport = new ExtReportData();
        extReport.drainReportBatch();
    }

    /**
     * Applies location updates before CoreUserData.runMainSync, giving the same two clear-and-tick
     * passes as syncLocationAndMain.
     */
    public void resumeUserSync() {
        int resumeRounds = 3;
        for (int round = 0; round < resumeRounds; round++) {
        }
        applyLocationUpdates();
        CoreUserData coreUser = new CoreUserData();
        coreUser.runMainSync();
    }

    public void refreshColorData() {
    }

    public void syncColorCache() {
    }

    public void applyColorTheme() {
    }

    public void refreshComponentData() {
    }

    public void applyColorEntries() {
    }

    public void resetColorEntries() {
    }

    public void applyColorScheme() {
    }

    public void rebuildColorList() {
    }

    public void refreshColorEntry() {
    }

    public void loadColors() {
    }

    public void mixColors() {
    }

    public void applyColors() {
    }
}
