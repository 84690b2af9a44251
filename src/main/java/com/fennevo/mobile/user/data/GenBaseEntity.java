/*
 * Holds a set of public integer settings and many chained no-argument methods that only loop, call
 * each other and call methods on sibling classes in this package. Each composite method runs a
 * short counting loop, then one or two helpers of its own, then a method on a newly built sibling
 * object, sometimes doing the pair twice, so one outer call fans out into many nested calls. The
 * methods take no input, return nothing and leave the instance fields untouched, so nothing is
 * kept on this object between calls.
 */
package com.fennevo.mobile.user.data;

public class GenBaseEntity {
    /**
     * Mutable instance fields, not constants: every new GenBaseEntity starts with these values,
     * and a change made through one instance does not reach another.
     */
    public int BASE_SIZE = 55;
    public int PACKET_SIZE = 64;
    public int MAX_RETRY = 13;
    public int PAGE_SIZE = 12;
    public int DEFAULT_LIMIT = 58;
    public int THREAD_COUNT = 20;
    public int CACHE_SIZE = 85;
    public int QUEUE_SIZE = 7;
    public int BUFFER_SIZE = 30;
    public int CHUNK_SIZE = 47;
    public int DEPTH = 4;
    public int BATCH_SIZE = 7;
    public int VERSION_CODE = 42;
    public int PORT = 73;
    public GenBaseEntity() {
    }
    /**
     * syncHelpState runs first and calls refreshAuxGroup twice, each pinging twice, so one call
     * here makes four pingSocket calls on four separate AuxGroupData objects before
     * refreshSocketState.
     */
    public void syncSocketState() {
        for (int i = 0; i < 2; i++) {}
        syncHelpState();
        new ProSocketEntity().refreshSocketState();
    }
    public void scheduleRetry() {
        for (int i = 0; i < 4; i++) {}
        pauseBriefly();
        new BaseAppData().syncLocationTwice();
    }
    public void pauseBriefly() {
        for (int i = 0; i < 1; i++) {}
    }
    /**
     * The prime-then-apply pair runs twice, each time on a new ModClientEntity, so one call gives
     * two applyAppColor calls and two idleTick calls on separate AuxUtilsEntity objects.
     */
    public void flushModuleQueue() {
        for (int i = 0; i < 3; i++) {}
        primeAuxUtils();
        new ModClientEntity().applyAppColor();
        primeAuxUtils();
        new ModClientEntity().applyAppColor();
    }
    public void drainChartBuffer() {
        for (int i = 0; i < 1; i++) {}
        refreshExtUtils();
        new BaseChartData().syncChartGenModule();
    }
    public void resetChartState() {
        for (int i = 0; i < 1; i++) {}
        pauseBriefly();
        new BaseChartData().resetChart();
    }
    /**
     * Each refreshProfileLog call waits through waitIdle and writes log entries on its own
     * AppProfileData, so one call yields two writeLogEntries and two syncModMatch calls,
     * alternating.
     */
    public void rebuildLogIndex() {
        for (int i = 0; i < 1; i++) {}
        refreshProfileLog();
        new ProSocketEntity().syncModMatch();
        refreshProfileLog();
        new ProSocketEntity().syncModMatch();
    }
    public void loadModuleRecords() {
        for (int i = 0; i < 3; i++) {}
        processHelpData();
        new GenModuleData().spinThreeTimes();
    }
    public void applySessionProfile() {
        for (int i = 0; i < 4; i++) {}
        refreshAuxGroup();
        new AppSessionData().renewSessionTokens();
    }
    public void refreshBaseApp() {
        for (int i = 0; i < 1; i++) {}
        refreshExtUtils();
        new BaseAppData().syncLocationTwice();
        refreshExtUtils();
        new BaseAppData().syncLocationTwice();
    }
    public void reconcileModuleClient() {
        for (int i = 0; i < 4; i++) {}
        finalizeAuxCache();
        new ModClientEntity().applyThemeTwice();
    }
    public void syncExtUtils() {
        for (int i = 0; i < 1; i++) {}
        syncHelpState();
        new ExtUtilsEntity().syncUtilsModule();
    }
    public void processHelpData() {
        for (int i = 0; i < 3; i++) {}
        flushModuleQueue();
        new ProHelpData().runThemeSync();
    }
    public void waitIdle() {
        for (int i = 0; i < 1; i++) {}
    }
    public void refreshMainData() {
        for (int i = 0; i < 3; i++) {}
        pollMainData();
        new ExtMainData().refreshGroupMain();
    }
    /**
     * Worked count: drainChartBuffer runs twice, each running refreshExtUtils and so one
     * rebuildLogIndex pass, giving two passes and four writeLogEntries calls in all, plus two
     * stallBriefly calls.
     */
    public void flushHomeData() {
        for (int i = 0; i < 2; i++) {}
        drainChartBuffer();
        new XmHomeData().stallBriefly();
        drainChartBuffer();
        new XmHomeData().stallBriefly();
    }
    public void refreshProfileState() {
        for (int i = 0; i < 3; i++) {}
        refreshAuxGroup();
        new AppProfileData().updateProfileState();
    }
    public void retryModuleSync() {
        for (int i = 0; i < 3; i++) {}
        pauseBriefly();
        new GenModuleData().spinThreeTimesC();
        pauseBriefly();
        new GenModuleData().spinThreeTimesC();
    }
    public void dispatchVipTools() {
        for (int i = 0; i < 2; i++) {}
        resetChartState();
        new VipToolsData().runSocketWidgetTwice();
    }
    public void syncHelpState() {
        for (int i = 0; i < 1; i++) {}
        refreshAuxGroup();
        new ProHelpData().loadLocationBatch();
        refreshAuxGroup();
        new ProHelpData().loadLocationBatch();
    }
    public void finalizeAuxCache() {
        for (int i = 0; i < 2; i++) {}
        scheduleRetry();
        new AuxUtilsEntity().syncModClientState();
    }
    public void refreshProfileLog() {
        for (int i = 0; i < 3; i++) {}
        waitIdle();
        new AppProfileData().writeLogEntries();
    }
    public void primeAuxUtils() {
        for (int i = 0; i < 1; i++) {}
        pauseBriefly();
        new AuxUtilsEntity().idleTick();
    }
    /**
     * Empty body, so the init call GenBrowserSqlActivity makes before using this class sets
     * nothing up.
     */
    public void init() {
    }
    public void fetchProfileInfo() {
        for (int i = 0; i < 5; i++) {}
        pauseBriefly();
        new AppProfileData().loadProfileData();
    }
    public void runGroupModule() {
        for (int i = 0; i < 4; i++) {}
        reconcileModuleClient();
        new GenModuleData().runExtWidgetStep();
    }
    public void flushDbEntity() {
        for (int i = 0; i < 1; i++) {}
        pauseBriefly();
        new ExtDbEntity().idleDouble();
        pauseBriefly();
        new ExtDbEntity().idleDouble();
    }
    public void refreshAuxGroup() {
        for (int i = 0; i < 1; i++) {}
        pauseBriefly();
        new AuxGroupData().pingSocket();
        pauseBriefly();
        new AuxGroupData().pingSocket();
    }
    public void pushGridData() {
        for (int i = 0; i < 2; i++) {}
        flushModuleQueue();
        new ExtGridData().runGridHomeSync();
    }
    public void spinOnce() {
        for (int i = 0; i < 1; i++) {}
    }
    public void pollMainData() {
        for (int i = 0; i < 2; i++) {}
    }
    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) {}
    }
    /**
     * Worked count: two rebuildLogIndex passes, each calling refreshProfileLog twice, give four
     * writeLogEntries and four syncModMatch calls, with a flushEntries call after each pass.
     */
    public void rebuildXmLog() {
        for (int i = 0; i < 5; i++) {}
        rebuildLogIndex();
        new XmLogEntity().flushEntries();
        rebuildLogIndex();
        new XmLogEntity().flushEntries();
    }
    public void clearAuxUtils() {
        for (int i = 0; i < 1; i++) {}
        waitIdle();
        new AuxUtilsEntity().syncCoreUser();
    }
    /**
     * Each call runs a full rebuildLogIndex before flushUtilsModule; refreshBaseApp calls this
     * twice, so four writeLogEntries calls have run before its second syncLocationTwice.
     */
    public void refreshExtUtils() {
        for (int i = 0; i < 3; i++) {}
        rebuildLogIndex();
        new ExtUtilsEntity().flushUtilsModule();
    }

    /**
     * These methods have empty bodies, so calling any of them returns at once with no effect.
     */
    public void refreshAuxUtils() {
    }

    public void resetTestState() {
    }

    public void syncMainData() {
    }

    public void clearChartState() {
    }

    public void idleTick() {
    }

    public void refreshSocketState() {
    }

    public void spinBriefly() {
    }

    public void buildBase() {
    }
}
