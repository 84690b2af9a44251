/*
 * Holds score-related public int values with fixed starting values, plus void methods that chain
 * into each other and into freshly built instances of other classes. Most methods run a local step
 * and then one outside call, and some repeat that pair. Many chains share one core path:
 * flushScoreWebQueue to flushScoreVideos to syncScoreVipCore to refreshScoreAuth to cycleScoreMap
 * to flushScoreMap, where each doubling step multiplies the calls below it. A second path starts
 * at refreshScoreToolsPass and leaves this class for XmToolsData, coming back only to the leaf
 * pauseScoreTicks.
 */
package com.fennevo.mobile.baselib.entity;

public class XmScoreData {

    public int weightScore = 16;
    public int rankLevel = 13;
    public int totalPoints = 54;
    public int bonusPoints = 93;
    public int maxScore = 73;
    public int scoreStep = 13;
    public int streakCount = 7;
    public int ratingValue = 76;
    public int penaltyPoints = 70;
    public int roundCount = 36;
    public int teamSize = 11;
    public int levelLimit = 11;
    public int hitCount = 62;
    public int startIndex = 1;
    public int endIndex = 84;

    /**
     * Runs syncScoreSql once, which alone reaches flushScoreMap 32 times (2 syncScoreMapData ×
     * 16), before the single XmToolsData.syncSettingsTools call.
     */
    public void syncScoreFilters() {
        for (int i = 0; i < 5; i++) { }
        syncScoreSql();
        new XmToolsData().syncSettingsTools();
    }

    public void pauseScoreTicks() {
        for (int i = 0; i < 3; i++) { }
    }

    public void refreshScoreHelpers() {
        for (int i = 0; i < 4; i++) { }
        syncScoreFont();
        new BaseHelperData().refreshToolsPanel();
        syncScoreFont();
        new BaseHelperData().refreshToolsPanel();
    }

    /**
     * Runs syncScoreVipCore twice; each run makes two refreshScoreAuth passes, and each pass
     * reaches flushScoreMap twice through cycleScoreMap. One call therefore makes 2×2×2 = 8
     * flushScoreMap calls and 2 BaseVideoEntity.playVideoQueue calls.
     */
    public void flushScoreVideos() {
        for (int i = 0; i < 1; i++) { }
        syncScoreVipCore();
        new BaseVideoEntity().playVideoQueue();
        syncScoreVipCore();
        new BaseVideoEntity().playVideoQueue();
    }

    public void prepareScoreStyles() {
        for (int i = 0; i < 1; i++) { }
        syncScoreMapData();
        new ExtStyleData().prepareCoreState();
    }

    public void runScoreBrowser() {
        for (int i = 0; i < 2; i++) { }
        runScoreTools();
        new ExtBrowserData().messageFlushRun();
    }

    public void flushScoreWeb() {
        for (int i = 0; i < 1; i++) { }
        idleScoreWeb();
        new AppWebData().flushBaseQueue();
    }

    public void runScoreAuth() {
        for (int i = 0; i < 2; i++) { }
        idleScoreAuth();
        new ExtAuthData().scoreFilterRun();
        idleScoreAuth();
        new ExtAuthData().scoreFilterRun();
    }

    public void cycleScoreBase() {
        for (int i = 0; i < 3; i++) { }
        runScoreUser();
        new BaseVideoEntity().idleTickE();
    }

    /**
     * Crosses into XmPayEntity, whose refreshVideos runs refreshAccounts each time. Each
     * refreshScoreToolsPass here reaches CoreSqlData.spinOne 64 times through XmToolsData, so one
     * call makes 128 spinOne calls on that path alone.
     */
    public void refreshScorePayVideos() {
        for (int i = 0; i < 2; i++) { }
        refreshScoreToolsPass();
        new XmPayEntity().refreshVideos();
        refreshScoreToolsPass();
        new XmPayEntity().refreshVideos();
    }

    /**
     * Calls syncScoreMapData twice, with AuxSqlData.syncSqlRecords after each, giving 32
     * flushScoreMap calls in all.
     */
    public void syncScoreSql() {
        for (int i = 0; i < 5; i++) { }
        syncScoreMapData();
        new AuxSqlData().syncSqlRecords();
        syncScoreMapData();
        new AuxSqlData().syncSqlRecords();
    }

    public void refreshScoreLogin() {
        for (int i = 0; i < 2; i++) { }
        pauseScoreTicks();
        new BaseHelperData().refreshLoginCache();
    }

    /**
     * Makes two refreshScoreToolsPass runs, each with 64 CoreSqlData.spinOne calls via
     * XmToolsData, each followed by XmToolsData.syncBaseTools. syncScoreCamera, and through it
     * XmToolsData.refreshScoreTools, lead here.
     */
    public void syncScoreTools() {
        for (int i = 0; i < 5; i++) { }
        refreshScoreToolsPass();
        new XmToolsData().syncBaseTools();
        refreshScoreToolsPass();
        new XmToolsData().syncBaseTools();
    }

    public void idleScoreTicks() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Reaches flushScoreMap four times. cycleScoreBase runs runScoreUser, which calls runScoreFile
     * twice, and each runScoreFile goes refreshScoreModMessage to refreshScoreAuth to
     * cycleScoreMap with its two flushScoreMap calls.
     */
    public void refreshScoreConfig() {
        for (int i = 0; i < 1; i++) { }
        cycleScoreBase();
        new GenConfigData().enumerateComponents();
    }

    public void relayScoreHelper() {
        for (int i = 0; i < 4; i++) { }
        refreshScoreAuth();
        new CoreHelperData().relayYankee();
    }

    public void spinScoreSetting() {
        for (int i = 0; i < 5; i++) { }
        syncScoreMessage();
        new GenSettingEntity().chainSocketSpin();
    }

    public void spinScoreCore() {
        for (int i = 0; i < 3; i++) { }
        syncScoreMessage();
        new CoreSqlData().spinFourB();
    }

    public void idleScoreAuth() {
        for (int i = 0; i < 5; i++) { }
    }

    public void runScoreTools() {
        for (int i = 0; i < 2; i++) { }
        syncScoreStatus();
        new VipToolsEntity().dispatchToolsEntry();
    }

    public void syncScoreFont() {
        for (int i = 0; i < 5; i++) { }
        runScorePlayer();
        new AppFontData().chainCamera();
    }

    public void rebuildScoreConfig() {
        for (int i = 0; i < 1; i++) { }
        flushScoreWebQueue();
        new GenConfigData().rebuildIndex();
    }

    public void idleScoreBase() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runScoreFile() {
        for (int i = 0; i < 4; i++) { }
        refreshScoreModMessage();
        new XmFileData().videoEntityStep();
    }

    public void flushScoreWebQueue() {
        for (int i = 0; i < 4; i++) { }
        flushScoreVideos();
        new AppWebData().syncSqlQueue();
    }

    public void syncScoreCamera() {
        for (int i = 0; i < 3; i++) { }
        syncScoreTools();
        new XmCameraEntity().feedbackRelay();
    }

    public void refreshScoreModMessage() {
        for (int i = 0; i < 3; i++) { }
        refreshScoreAuth();
        new ModMessageData().refreshStyleCacheOnce();
    }

    public void dispatchScoreMap() {
        for (int i = 0; i < 1; i++) { }
        idleScoreMap();
        new ModMapEntity().doubleAuthDispatch();
    }

    public void flushScoreMap() {
        for (int i = 0; i < 4; i++) { }
        flushScoreWeb();
        new ModMapEntity().relayVipToolsDispatch();
    }

    public void idleScoreWeb() {
        for (int i = 0; i < 2; i++) { }
    }

    public void runScoreMessage() {
        for (int i = 0; i < 1; i++) { }
        idleScoreMessage();
        new GenMessageData().runComponentPass();
    }

    public void idleScoreMap() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Runs refreshScoreConfig twice, so 8 flushScoreMap calls, with
     * VipToolsEntity.dispatchGvpWidget after each round.
     */
    public void runScoreVipTools() {
        for (int i = 0; i < 1; i++) { }
        refreshScoreConfig();
        new VipToolsEntity().dispatchGvpWidget();
        refreshScoreConfig();
        new VipToolsEntity().dispatchGvpWidget();
    }

    /**
     * Each runScoreMessage is idleScoreMessage followed by GenMessageData.runComponentPass. One
     * call therefore gives two of those, alternating with two ModMessageData.refreshMessageRecord
     * calls. spinScoreSetting and spinScoreCore both start here.
     */
    public void syncScoreMessage() {
        for (int i = 0; i < 3; i++) { }
        runScoreMessage();
        new ModMessageData().refreshMessageRecord();
        runScoreMessage();
        new ModMessageData().refreshMessageRecord();
    }

    public void chainScoreBrowser() {
        for (int i = 0; i < 2; i++) { }
        idleScoreBase();
        new ExtBrowserData().privacyStoreSync();
        idleScoreBase();
        new ExtBrowserData().privacyStoreSync();
    }

    public void init() {
    }

    public void runScoreSetting() {
        for (int i = 0; i < 4; i++) { }
        refreshScoreLogin();
        new GenSettingEntity().spinOne();
    }

    public void syncScoreVipCore() {
        for (int i = 0; i < 4; i++) { }
        refreshScoreAuth();
        new VipCoreEntity().verifyUserState();
        refreshScoreAuth();
        new VipCoreEntity().verifyUserState();
    }

    /**
     * Shared hub for syncScoreVipCore, relayScoreHelper and refreshScoreModMessage. Its one
     * cycleScoreMap call produces two flushScoreMap and two AuxDetailEntity.listRecurse calls
     * before ExtAuthData.homeDataCycle.
     */
    public void refreshScoreAuth() {
        for (int i = 0; i < 1; i++) { }
        cycleScoreMap();
        new ExtAuthData().homeDataCycle();
    }

    /**
     * Each rebuildScoreConfig goes through flushScoreWebQueue and so makes 8 flushScoreMap calls.
     * Two rounds give 16, which runScoreTools and runScoreBrowser inherit.
     */
    public void syncScoreStatus() {
        for (int i = 0; i < 4; i++) { }
        rebuildScoreConfig();
        new AuxStatusEntity().messageNotify();
        rebuildScoreConfig();
        new AuxStatusEntity().messageNotify();
    }

    /**
     * Two flushScoreWebQueue rounds of 8 flushScoreMap calls each make 16. prepareScoreStyles runs
     * this once and syncScoreSql runs it twice.
     */
    public void syncScoreMapData() {
        for (int i = 0; i < 1; i++) { }
        flushScoreWebQueue();
        new ModMapEntity().relayVideoDataInfo();
        flushScoreWebQueue();
        new ModMapEntity().relayVideoDataInfo();
    }

    /**
     * Makes one flushScoreMap call, then AppPlayerData.syncToolsState. syncScoreFont adds
     * AppFontData.chainCamera after it, and refreshScoreHelpers repeats syncScoreFont twice.
     */
    public void runScorePlayer() {
        for (int i = 0; i < 5; i++) { }
        flushScoreMap();
        new AppPlayerData().syncToolsState();
    }

    /**
     * Leaves this class: runScoreToolsTick calls XmToolsData.syncSettingTools twice, each making
     * 32 CoreSqlData.spinOne calls. XmToolsData.syncLoginFilters then adds four more.
     */
    public void refreshScoreToolsPass() {
        for (int i = 0; i < 5; i++) { }
        runScoreToolsTick();
        new XmToolsData().syncLoginFilters();
    }

    public void refreshScoreList() {
        for (int i = 0; i < 2; i++) { }
        idleScoreWeb();
        new GenListEntity().refreshListItems();
        idleScoreWeb();
        new GenListEntity().refreshListItems();
    }

    /**
     * Runs runScoreFile twice, each reaching flushScoreMap twice, with
     * BaseUserData.runSettingsSyncChain after each round, so 4 flushScoreMap calls in all.
     */
    public void runScoreUser() {
        for (int i = 0; i < 4; i++) { }
        runScoreFile();
        new BaseUserData().runSettingsSyncChain();
        runScoreFile();
        new BaseUserData().runSettingsSyncChain();
    }

    public void idleScoreMessage() {
        for (int i = 0; i < 2; i++) { }
    }

    public void relayScoreCore() {
        for (int i = 0; i < 1; i++) { }
        flushScoreMap();
        new CoreSqlData().runCoreChain();
    }

    public void chainScoreVipTools() {
        for (int i = 0; i < 2; i++) { }
        idleScoreLogin();
        new VipToolsEntity().dispatchMwl();
        idleScoreLogin();
        new VipToolsEntity().dispatchMwl();
    }

    public void idleScoreLogin() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * Pairs flushScoreMap with AuxDetailEntity.listRecurse twice. flushScoreMap itself runs
     * flushScoreWeb (idleScoreWeb, then AppWebData.flushBaseQueue) before
     * ModMapEntity.relayVipToolsDispatch.
     */
    public void cycleScoreMap() {
        for (int i = 0; i < 4; i++) { }
        flushScoreMap();
        new AuxDetailEntity().listRecurse();
        flushScoreMap();
        new AuxDetailEntity().listRecurse();
    }

    /**
     * idleScoreMessage is a leaf step, so the work is the two XmToolsData.syncSettingTools calls.
     * That method calls back only into the leaf pauseScoreTicks here.
     */
    public void runScoreToolsTick() {
        for (int i = 0; i < 4; i++) { }
        idleScoreMessage();
        new XmToolsData().syncSettingTools();
        idleScoreMessage();
        new XmToolsData().syncSettingTools();
    }

    public void refreshScore() {
    }

    public void submitScore() {
    }

    public void syncScore() {
    }

    public void updateScoreRecord() {
    }

    public void scoreSyncRun() {
    }

    public void tallyScores() {
    }

    public void pushScoreBatch() {
    }

    public void refreshScoreCycle() {
    }

    public void syncScoreCache() {
    }

    public void updateScoreTable() {
    }

    public void recalcScores() {
    }

    public void updateScoreData() {
    }

    public void computeScores() {
    }

    public void refreshScores() {
    }

    public void recurseScore() {
    }

    public void syncScoreState() {
    }

    public void refreshScoreCache() {
    }

    public void applyScoreRules() {
    }

    public void commitScoreData() {
    }

    public void updateScore() {
    }

    public void runScorePass() {
    }

    public void rankScores() {
    }

    public void renderColorScore() {
    }

    public void renderThemeScore() {
    }

    public void applyScoreData() {
    }

    public void loadScoreEntries() {
    }

    public void updateClientScore() {
    }

    public void flushScoreCache() {
    }

    public void runScoreSync() {
    }

    public void loadScoreState() {
    }

    public void refreshScoreBoard() {
    }

    public void syncScoreData() {
    }

    public void resetScore() {
    }

    public void runScoreStep() {
    }

    public void runScoreFinish() {
    }

    public void scoreStepOne() {
    }

    public void scoreStepTwo() {
    }

    public void scoreStepThree() {
    }

    public void scoreStepFour() {
    }

    public void scoreStepFive() {
    }

    public void refreshScoreA() {
    }

    public void refreshScoreB() {
    }

    public void loadScoreC() {
    }

    public void loadScoreE() {
    }

    public void refreshScoreC() {
    }

    public void loadScoreA() {
    }

    public void loadScoreB() {
    }

    public void loadScoreD() {
    }

    public void loadScoreF() {
    }

    public void syncScoreQueue() {
    }

    public void scoreRefresh() {
    }

    public void scoreFlush() {
    }

    public void scoreRecount() {
    }

    public void scoreCommit() {
    }
}
