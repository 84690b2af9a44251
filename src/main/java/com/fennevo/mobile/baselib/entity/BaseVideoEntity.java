/*
 * Turns single calls into ordered sequences of calls on other entity classes. Each chaining method
 * runs one of this class's own methods and then one method on a newly built helper object,
 * sometimes repeating the pair. Three subchains are shared: prepareVideoHelper (through
 * refreshVideoList and syncVipCoreState), drivePlayerStatus (down to pingUserData, which calls
 * into BaseUserData) and settlePayment (through syncToolsChain), so counts multiply as they nest.
 * The int fields only hold starting values, nothing here takes arguments or returns results, and
 * helper objects are not kept after their call.
 */
package com.fennevo.mobile.baselib.entity;

public class BaseVideoEntity {
    public int colorDepth = 17;
    public int bitrate = 12;
    public int widthPx = 31;
    public int heightPx = 11;
    public int fpsLimit = 78;
    public int gopSize = 9;
    public int durationSec = 51;
    public int volumeLevel = 62;
    public int startOffsetMs = 74;
    public int codecId = 2;
    public int audioRate = 11;
    public int channelCount = 35;
    public int rotationDegrees = 72;
    public int lastPosition = 86;
    public int ratingScore = 74;
    public int frameCount = 14;
    public int retryWindow = 72;
    public int priority = 32;
    public int sampleDepth = 89;
    public int layerIndex = 1;

    /**
     * Runs prepareVideoHelper then chainAuthTwice, twice. Each prepareVideoHelper reaches
     * resolveLoginChain once, so two resolveLoginChain and two relayKeystone calls happen here.
     */
    public void chainPrepareTwice() {
        for (int i = 0; i < 2; i++) {
        }
        prepareVideoHelper();
        new ProCacheEntity().chainAuthTwice();
        prepareVideoHelper();
        new ProCacheEntity().chainAuthTwice();
    }

    public void idleTickA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void relayVideoMessages() {
        for (int i = 0; i < 3; i++) {
        }
        idleTickE();
        new GenMessageData().runStatusPass();
    }

    public void queryAuxStatus() {
        for (int i = 0; i < 3; i++) {
        }
        retryMapSyncChain();
        new AuxStatusEntity().messageRefresh();
    }

    /**
     * syncVipCoreState runs idleTickA and resolveLoginChain before refreshList, so the list
     * refresh always comes after the login chain.
     */
    public void refreshVideoList() {
        for (int i = 0; i < 1; i++) {
        }
        syncVipCoreState();
        new GenListEntity().refreshList();
    }

    /**
     * Each prepareMessageRefresh runs a full prepareVideoHelper and a messageRefresh, so two of
     * each come before the two validateToken calls, alternating with them.
     */
    public void applyVideoConfig() {
        for (int i = 0; i < 2; i++) {
        }
        prepareMessageRefresh();
        new GenConfigData().validateToken();
        prepareMessageRefresh();
        new GenConfigData().validateToken();
    }

    public void scoreVideoHits() {
        for (int i = 0; i < 1; i++) {
        }
        settlePayment();
        new XmScoreData().computeScores();
    }

    public void checkVipVideo() {
        for (int i = 0; i < 5; i++) {
        }
        retryMapSyncChain();
        new VipToolsEntity().dispatchThemeTwice();
    }

    public void openBrowserPreview() {
        for (int i = 0; i < 5; i++) {
        }
        idleTickB();
        new ExtBrowserData().appStoreSync();
        idleTickB();
        new ExtBrowserData().appStoreSync();
    }

    public void filterVideoList() {
        for (int i = 0; i < 4; i++) {
        }
        refreshVideoList();
        new XmFilterData().runVipWidgetPass();
    }

    public void idleTickB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Each filterVideoList runs refreshVideoList and runVipWidgetPass. One call here gives 2
     * refreshList, 2 runVipWidgetPass and 2 syncSensorState calls, alternating filter and sensor
     * steps.
     */
    public void playVideoQueue() {
        for (int i = 0; i < 3; i++) {
        }
        filterVideoList();
        new AppVideoData().syncSensorState();
        filterVideoList();
        new AppVideoData().syncSensorState();
    }

    public void tallyVideoScores() {
        for (int i = 0; i < 2; i++) {
        }
        refreshWidgetChain();
        new XmScoreData().refreshScores();
    }

    public void prepareVideoHelper() {
        for (int i = 0; i < 2; i++) {
        }
        refreshVideoList();
        new CoreHelperData().relayKeystone();
    }

    public void idleTickC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * filterHelperVideos calls prepareVideoHelper twice, so this method reaches prepareVideoHelper
     * 4 times and spinFiveTimes 4 times, with relayQuarry after each filter pass.
     */
    public void syncHelperVideos() {
        for (int i = 0; i < 3; i++) {
        }
        filterHelperVideos();
        new CoreHelperData().relayQuarry();
        filterHelperVideos();
        new CoreHelperData().relayQuarry();
    }

    /**
     * Doubles drivePlayerStatus, which means 4 pingUserData and 2 refreshUserState calls, with
     * each retryUpload following one full status pass.
     */
    public void applyConfigSnapshot() {
        for (int i = 0; i < 4; i++) {
        }
        drivePlayerStatus();
        new GenConfigData().retryUpload();
        drivePlayerStatus();
        new GenConfigData().retryUpload();
    }

    public void checkLoginVideo() {
        for (int i = 0; i < 2; i++) {
        }
        pollVipTools();
        new BaseLoginEntity().syncExtBrowser();
    }

    public void dispatchModMessages() {
        for (int i = 0; i < 5; i++) {
        }
        idleTickA();
        new ModMessageData().refreshMapRecordRecursive();
    }

    /**
     * Two settlePayment passes each run syncToolsChain (two syncToolsCore calls) and then
     * retryPendingOrders. One call gives 4 syncToolsCore, 2 retryPendingOrders and 2 idleTwoAlt
     * calls, and checkLoginVideo adds syncExtBrowser after all of them.
     */
    public void pollVipTools() {
        for (int i = 0; i < 5; i++) {
        }
        settlePayment();
        new VipToolsEntity().idleTwoAlt();
        settlePayment();
        new VipToolsEntity().idleTwoAlt();
    }

    public void mapVideoUpdate() {
        for (int i = 0; i < 4; i++) {
        }
        drivePlayerStatus();
        new ModMapEntity().idlePaddingC();
    }

    public void refreshVipWidget() {
        for (int i = 0; i < 1; i++) {
        }
        refreshVideoList();
        new VipWidgetData().spinWait();
    }

    public void idleTickD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Shared by queryAuxStatus and checkVipVideo, which both run retryMapSync before their own
     * helper call.
     */
    public void retryMapSyncChain() {
        for (int i = 0; i < 3; i++) {
        }
        idleTickC();
        new VipCoreEntity().retryMapSync();
    }

    public void bootAppData() {
        for (int i = 0; i < 5; i++) {
        }
        idleTickD();
        new BaseAppData().pauseFiveTicksB();
    }

    public void updateStatusScores() {
        for (int i = 0; i < 1; i++) {
        }
        tallyVideoScores();
        new XmStatusEntity().syncBrowserStatus();
    }

    /**
     * Builds a new BaseUserData only to run its idleTickE. This is the link into that class that
     * refreshWidgetChain uses.
     */
    public void pingUserData() {
        for (int i = 0; i < 3; i++) {
        }
        idleTickC();
        new BaseUserData().idleTickE();
    }

    public void dispatchToolsWrite() {
        for (int i = 0; i < 1; i++) {
        }
        dispatchModMessages();
        new XmFileData().toolsWrite();
    }

    /**
     * Nests updateStatusScores, tallyVideoScores and refreshWidgetChain. refreshUserState
     * therefore comes after 2 pingUserData, 2 videoStep, 1 refreshScores and 1 syncBrowserStatus
     * call.
     */
    public void drivePlayerStatus() {
        for (int i = 0; i < 5; i++) {
        }
        updateStatusScores();
        new VipPlayerData().refreshUserState();
    }

    /**
     * Both syncToolsCore calls finish before retryPendingOrders. scoreVideoHits and pollVipTools
     * build on this order, and filterScoreHits ends with computeScores and then spinFourTimes.
     */
    public void settlePayment() {
        for (int i = 0; i < 4; i++) {
        }
        syncToolsChain();
        new XmPayEntity().retryPendingOrders();
    }

    public void prepareMessageRefresh() {
        for (int i = 0; i < 3; i++) {
        }
        prepareVideoHelper();
        new AuxStatusEntity().messageRefresh();
    }

    public void init() {
    }

    public void filterHelperVideos() {
        for (int i = 0; i < 3; i++) {
        }
        prepareVideoHelper();
        new XmFilterData().spinFiveTimes();
        prepareVideoHelper();
        new XmFilterData().spinFiveTimes();
    }

    public void syncVipCoreState() {
        for (int i = 0; i < 4; i++) {
        }
        idleTickA();
        new VipCoreEntity().resolveLoginChain();
    }

    public void idleTickE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleTickF() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Pairs dispatchModMessages with refreshToolsPanel twice, so refreshMapRecordRecursive and
     * refreshToolsPanel each run twice, alternating.
     */
    public void routeHelperMessages() {
        for (int i = 0; i < 1; i++) {
        }
        dispatchModMessages();
        new BaseHelperData().refreshToolsPanel();
        dispatchModMessages();
        new BaseHelperData().refreshToolsPanel();
    }

    public void syncToolsChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleTickB();
        new XmToolsData().syncToolsCore();
        idleTickB();
        new XmToolsData().syncToolsCore();
    }

    /**
     * Alternates one tools pass with one spinOne call, twice, for 4 syncToolsCore and 2 spinOne
     * calls.
     */
    public void runSqlSweep() {
        for (int i = 0; i < 5; i++) {
        }
        syncToolsChain();
        new CoreSqlData().spinOne();
        syncToolsChain();
        new CoreSqlData().spinOne();
    }

    public void idleTickG() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void bootAppChain() {
        for (int i = 0; i < 3; i++) {
        }
        drivePlayerStatus();
        new BaseAppData().refreshCameraCache();
    }

    /**
     * Two refreshWidgetChain passes build 4 BaseUserData objects through pingUserData, and
     * restoreBaseState runs after each pass.
     */
    public void syncAppStatus() {
        for (int i = 0; i < 1; i++) {
        }
        refreshWidgetChain();
        new BaseAppData().restoreBaseState();
        refreshWidgetChain();
        new BaseAppData().restoreBaseState();
    }

    /**
     * Each bootAppChain runs a full drivePlayerStatus before refreshCameraCache, so idleIndia runs
     * twice, each time after one camera cache refresh.
     */
    public void chainHelperBoot() {
        for (int i = 0; i < 2; i++) {
        }
        bootAppChain();
        new CoreHelperData().idleIndia();
        bootAppChain();
        new CoreHelperData().idleIndia();
    }

    public void syncPlayerChain() {
        for (int i = 0; i < 3; i++) {
        }
        idleTickC();
        new BaseBaseData().syncPlayerScores();
    }

    public void filterScoreHits() {
        for (int i = 0; i < 1; i++) {
        }
        scoreVideoHits();
        new XmFilterData().spinFourTimes();
    }

    public void idleTickH() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshWidgetChain() {
        for (int i = 0; i < 2; i++) {
        }
        pingUserData();
        new VipWidgetData().videoStep();
        pingUserData();
        new VipWidgetData().videoStep();
    }

    public void dispatchVideo() {
    }

    public void syncVideoState() {
    }

    public void warmVideoCache() {
    }

    public void prepareVideoDecoder() {
    }

    public void loadVideoFrames() {
    }

    public void startVideoPlayback() {
    }

    public void pauseVideoPlayback() {
    }

    public void releaseVideoDecoder() {
    }

    public void repaintVideoFrame() {
    }

    public void releaseVideoEntity() {
    }

    public void clearVideoState() {
    }

    public void updateVideoState() {
    }

    public void flushVideoQueue() {
    }

    public void refreshVideoState() {
    }

    public void runVideoTask() {
    }

    public void syncVideoCache() {
    }
}
