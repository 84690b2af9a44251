/*
 * Holds thirteen public integer settings with fixed starting values, plus sync, flush and refresh
 * methods that call one another and then call one method on a freshly built collaborator object.
 * Most methods open with a counting loop whose body is empty, so what each one does comes from the
 * calls that follow. Collaborators are created with new at each call and never kept in a field, so
 * no collaborator state carries from one call to the next. The only per-instance state is the
 * integer fields. Many methods repeat a helper-then-collaborator pair twice, which multiplies the
 * work further down the chain.
 */
package com.fennevo.mobile.baselib.entity;

public class BaseAppData {
    /**
     * The fields are public and mutable, so any holder of the instance may overwrite these
     * defaults. Each new BaseAppData, including the ones built inside
     * BaseBaseData.syncAppThemeBase, starts from these same values.
     */
    public int playbackRetryLimit = 11;

    public int bufferDurationSec = 35;

    public int thumbnailWidthPx = 20;

    public int volumeLevelLimit = 69;

    public int frameRateCap = 97;

    public int cacheTtlMinutes = 46;

    public int reconnectIntervalSec = 72;

    public int maxPlaylistSize = 57;

    public int pageSizeDefault = 29;

    public int gestureThresholdPx = 88;

    public int batchFlushCount = 78;

    public int heartbeatPeriodSec = 46;

    public int sampleRateStep = 17;

    /**
     * syncHelperScores runs first, so by the time ProLoginEntity.idleSpin is called, two
     * syncScoreHelper passes and their four ModMessageData.pauseIdleTwo calls have already
     * finished.
     */
    public void syncLoginCache() {
        for (int i = 0; i < 4; i++) { }
        syncHelperScores();
        new ProLoginEntity().idleSpin();
    }

    public void syncMessageQueue() {
        for (int i = 0; i < 4; i++) { }
        syncVideoEntity();
        new GenMessageData().runToolsPassTwice();
    }

    /**
     * The helper-then-collaborator pair runs twice, each time on a new XmScoreData, so
     * refreshScoreCycle is invoked twice per call. flushSocketBatch calls this method twice and
     * therefore triggers four refreshScoreCycle calls.
     */
    public void flushScoreBatch() {
        for (int i = 0; i < 5; i++) { }
        spinFiveTimes();
        new XmScoreData().refreshScoreCycle();
        spinFiveTimes();
        new XmScoreData().refreshScoreCycle();
    }

    public void flushWidgetBatch() {
        for (int i = 0; i < 5; i++) { }
        syncListBatch();
        new VipWidgetData().applyPayment();
        syncListBatch();
        new VipWidgetData().applyPayment();
    }

    public void reloadSessionState() {
        for (int i = 0; i < 4; i++) { }
        syncMessageQueue();
        new BaseHelperData().refreshMessageBus();
    }

    public void refreshCameraStatus() {
        for (int i = 0; i < 5; i++) { }
        syncStatusState();
        new XmCameraEntity().coreRelay();
    }

    public void resyncFilterState() {
        for (int i = 0; i < 4; i++) { }
        syncVideoEntity();
        new XmFilterData().runVipCoreQaPass();
    }

    public void pushToolsEntity() {
        for (int i = 0; i < 4; i++) { }
        syncVideoEntity();
        new VipToolsEntity().runToolsTask();
    }

    /**
     * This is the link from this class into BaseBaseData: after syncStatusState, it calls
     * syncPlayerScores on a new BaseBaseData, which then drives that class's own video-score
     * chain.
     */
    public void restoreBaseState() {
        for (int i = 0; i < 1; i++) { }
        syncStatusState();
        new BaseBaseData().syncPlayerScores();
    }

    public void pauseThreeTicks() {
        for (int i = 0; i < 3; i++) { }
    }

    public void pauseFourTicks() {
        for (int i = 0; i < 4; i++) { }
    }

    public void syncColorState() {
        for (int i = 0; i < 2; i++) { }
        pauseThreeTicks();
        new GenColorEntity().syncPlayback();
    }

    public void syncMediaBrowser() {
        for (int i = 0; i < 2; i++) { }
        syncBrowserState();
        new ExtMediaData().runFilterChain();
    }

    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * syncLoginBatch runs before each ExtStyleData call. Since syncLoginBatch itself runs
     * syncMediaBrowser twice, one call here reaches syncMediaBrowser four times.
     */
    public void flushStyleBatch() {
        for (int i = 0; i < 2; i++) { }
        syncLoginBatch();
        new ExtStyleData().updateMapEntries();
        syncLoginBatch();
        new ExtStyleData().updateMapEntries();
    }

    public void flushCoreBatch() {
        for (int i = 0; i < 4; i++) { }
        syncBrowserCore();
        new VipCoreEntity().relayMessageBatch();
        syncBrowserCore();
        new VipCoreEntity().relayMessageBatch();
    }

    public void flushCoreCycle() {
        for (int i = 0; i < 1; i++) { }
        spinFiveLoop();
        new VipCoreEntity().verifyUserState();
        spinFiveLoop();
        new VipCoreEntity().verifyUserState();
    }

    public void syncListState() {
        for (int i = 0; i < 4; i++) { }
        syncFilterPay();
        new GenListEntity().refreshListItems();
    }

    public void pauseThreeTicksB() {
        for (int i = 0; i < 3; i++) { }
    }

    public void refreshCameraCache() {
        for (int i = 0; i < 4; i++) { }
        flushWidgetCycle();
        new BaseCameraEntity().syncHelperCamera();
    }

    public void syncCoreEntity() {
        for (int i = 0; i < 4; i++) { }
        syncListBatch();
        new VipCoreEntity().forwardStyleData();
    }

    public void flushPlayerBatch() {
        for (int i = 0; i < 5; i++) { }
        reloadSessionState();
        new VipPlayerData().updateScores();
        reloadSessionState();
        new VipPlayerData().updateScores();
    }

    /**
     * Reached from BaseBaseData.syncAppThemeBase as well as from syncScoreTheme. It chains through
     * syncListState, syncFilterPay and recursePayCheck before calling
     * ExtThemeData.resyncFilterData.
     */
    public void syncThemeState() {
        for (int i = 0; i < 4; i++) { }
        syncListState();
        new ExtThemeData().resyncFilterData();
    }

    public void syncHelperScores() {
        for (int i = 0; i < 3; i++) { }
        syncScoreHelper();
        new CoreHelperData().relayHotel();
        syncScoreHelper();
        new CoreHelperData().relayHotel();
    }

    public void syncBrowserState() {
        for (int i = 0; i < 4; i++) { }
        syncMessageBrowser();
        new ExtBrowserData().fileHelperSync();
    }

    public void pauseFiveTicks() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Work grows quickly here. There are two syncLoginBatch runs, each with two syncMediaBrowser
     * runs; each syncMediaBrowser reaches syncBrowserState and then syncListMessage, which runs
     * syncColorState twice. One call therefore produces 4 syncBrowserState and 8 syncColorState
     * passes, before counting the GenListEntity calls.
     */
    public void syncListBatch() {
        for (int i = 0; i < 2; i++) { }
        syncLoginBatch();
        new GenListEntity().syncListItems();
        syncLoginBatch();
        new GenListEntity().syncListItems();
    }

    public void flushVideoBatch() {
        for (int i = 0; i < 1; i++) { }
        syncProLoginVideo();
        new AppVideoData().updatePayState();
        syncProLoginVideo();
        new AppVideoData().updatePayState();
    }

    /**
     * Worked count: syncVideoEntity runs twice, and each run calls syncStyleState, which calls
     * syncBrowserState and renewHelperToken twice each. One syncStatusState therefore reaches
     * syncBrowserState four times and renewHelperToken four times.
     */
    public void syncStatusState() {
        for (int i = 0; i < 4; i++) { }
        syncVideoEntity();
        new XmStatusEntity().syncBrowserStatus();
        syncVideoEntity();
        new XmStatusEntity().syncBrowserStatus();
    }

    public void syncScoreHelper() {
        for (int i = 0; i < 2; i++) { }
        flushMessageBatch();
        new XmScoreData().syncScoreCache();
    }

    public void flushSocketBatch() {
        for (int i = 0; i < 3; i++) { }
        flushScoreBatch();
        new AuxSocketData().chainWebDouble();
        flushScoreBatch();
        new AuxSocketData().chainWebDouble();
    }

    public void flushMessageBatch() {
        for (int i = 0; i < 5; i++) { }
        spinFiveLoop();
        new ModMessageData().pauseIdleTwo();
        spinFiveLoop();
        new ModMessageData().pauseIdleTwo();
    }

    public void syncFilterPay() {
        for (int i = 0; i < 5; i++) { }
        recursePayCheck();
        new XmFilterData().runVipToolsPass();
    }

    public void spinFiveLoop() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * This is a shared entry point: syncMessageQueue, resyncFilterState, pushToolsEntity and
     * syncStatusState all pass through here. A change to syncStyleState's doubled syncBrowserState
     * calls therefore changes the cost of each of them.
     */
    public void syncVideoEntity() {
        for (int i = 0; i < 2; i++) { }
        syncStyleState();
        new BaseVideoEntity().syncAppStatus();
    }

    public void init() {
    }

    public void pauseThreeTicksC() {
        for (int i = 0; i < 3; i++) { }
    }

    public void syncStyleState() {
        for (int i = 0; i < 4; i++) { }
        syncBrowserState();
        new ExtStyleData().renewHelperToken();
        syncBrowserState();
        new ExtStyleData().renewHelperToken();
    }

    public void syncBrowserCore() {
        for (int i = 0; i < 4; i++) { }
        refreshCameraStatus();
        new ExtBrowserData().playerWebSync();
    }

    /**
     * syncColorState's pauseThreeTicks and GenColorEntity.syncPlayback run ahead of each
     * reloadListCache, giving two full rounds per call. Both syncMessageBrowser and syncToolsList
     * enter through here.
     */
    public void syncListMessage() {
        for (int i = 0; i < 2; i++) { }
        syncColorState();
        new GenListEntity().reloadListCache();
        syncColorState();
        new GenListEntity().reloadListCache();
    }

    public void pauseFiveTicksB() {
        for (int i = 0; i < 5; i++) { }
    }

    public void flushPlayerCycle() {
        for (int i = 0; i < 1; i++) { }
        pauseThreeTicksC();
        new AppPlayerData().syncStyleTask();
        pauseThreeTicksC();
        new AppPlayerData().syncStyleTask();
    }

    public void syncToolsCore() {
        for (int i = 0; i < 3; i++) { }
        syncCoreEntity();
        new CoreToolsData().tickTwice();
    }

    public void syncScoreTheme() {
        for (int i = 0; i < 3; i++) { }
        syncThemeState();
        new XmScoreData().updateScoreTable();
    }

    public void syncLoginBatch() {
        for (int i = 0; i < 3; i++) { }
        syncMediaBrowser();
        new BaseLoginEntity().pauseLong();
        syncMediaBrowser();
        new BaseLoginEntity().pauseLong();
    }

    public void syncProLoginVideo() {
        for (int i = 0; i < 4; i++) { }
        syncThemeConfig();
        new ProLoginEntity().vipSync();
    }

    /**
     * Calls only pauseThreeTicks and XmPayEntity.refreshOrders, twice each in alternating order,
     * and never calls itself.
     */
    public void recursePayCheck() {
        for (int i = 0; i < 3; i++) { }
        pauseThreeTicks();
        new XmPayEntity().refreshOrders();
        pauseThreeTicks();
        new XmPayEntity().refreshOrders();
    }

    public void syncMessageBrowser() {
        for (int i = 0; i < 4; i++) { }
        syncListMessage();
        new GenMessageData().runWidgetPass();
    }

    public void syncThemeConfig() {
        for (int i = 0; i < 5; i++) { }
        syncListState();
        new GenConfigData().stopPlayer();
    }

    public void syncToolsList() {
        for (int i = 0; i < 1; i++) { }
        syncListMessage();
        new VipToolsEntity().idleOneAlt();
    }

    /**
     * refreshCameraCache runs this before BaseCameraEntity.syncHelperCamera, so both
     * VipWidgetData.colorSync calls finish before the camera-side helper work begins.
     */
    public void flushWidgetCycle() {
        for (int i = 0; i < 3; i++) { }
        spinFiveLoop();
        new VipWidgetData().colorSync();
        spinFiveLoop();
        new VipWidgetData().colorSync();
    }

    public void syncAppState() {
    }

    public void refreshAppCache() {
    }

    public void syncAppCache() {
    }
}
