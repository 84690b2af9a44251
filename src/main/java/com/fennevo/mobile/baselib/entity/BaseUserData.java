/*
 * Chains calls across other entity classes. Each chaining method runs one of this class's own
 * methods and then one method on a newly built helper object, and often repeats that pair, so one
 * top-level call fans out into many nested calls. Nothing takes arguments or returns a value, and
 * the helper objects are not kept after their call, so the order and number of calls are the whole
 * effect. The int fields only hold fixed starting values. The idleTick methods and warmUpShort run
 * a loop with no body and call nothing further.
 */
package com.fennevo.mobile.baselib.entity;

public class BaseUserData {
    public int retryLimit = 3;
    public int batchSize = 6;
    public int pageSize = 97;
    public int timeoutSeconds = 98;
    public int maxRetries = 25;
    public int cacheDays = 98;
    public int pollIntervalMs = 67;
    public int queueCapacity = 69;
    public int schemaVersion = 1;
    public int threadCount = 51;
    public int bufferKb = 41;
    public int heartbeatSeconds = 30;

    public void warmUpShort() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Runs the whole runSqlSync tree first (two refreshThemeChain passes and two runVideoChain
     * calls), so syncAuthTools is reached only after that tree returns.
     */
    public void runSettingsSyncChain() {
        for (int i = 0; i < 5; i++) {
        }
        runSqlSync();
        new XmToolsData().syncAuthTools();
    }

    /**
     * Each verifyExternalAuth call runs pulseExternalAuth, which calls clearFilterSet twice. One
     * pass here therefore makes 4 clearFilterSet calls, 2 appCameraRefresh calls and 2
     * syncUserState calls.
     */
    public void refreshThemeChain() {
        for (int i = 0; i < 1; i++) {
        }
        verifyExternalAuth();
        new CoreThemeData().syncUserState();
        verifyExternalAuth();
        new CoreThemeData().syncUserState();
    }

    public void flushVipTools() {
        for (int i = 0; i < 1; i++) {
        }
        idleTickF();
        new VipToolsEntity().retryPyVideo();
    }

    /**
     * Shared leaf of several chains. Each call yields exactly two refreshScoreBoard calls, and the
     * counts in propagateMapUpdate, scanFileTree and recalcScores multiply this number.
     */
    public void notifyAppMessages() {
        for (int i = 0; i < 3; i++) {
        }
        idleTickB();
        new AppMessageEntity().refreshScoreBoard();
        idleTickB();
        new AppMessageEntity().refreshScoreBoard();
    }

    public void propagateMapUpdate() {
        for (int i = 0; i < 4; i++) {
        }
        notifyAppMessages();
        new ModMapEntity().relayPlayerRefresh();
    }

    /**
     * Deepest path here: dispatchCameraEvents goes through routeBaseUpdates into the full
     * syncVideoChain, then runs userRelay. Only then is idleOne called on a new VipToolsEntity.
     */
    public void dispatchVipEvents() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchCameraEvents();
        new VipToolsEntity().idleOne();
    }

    /**
     * Runs in the order pulse, refresh, pulse, refresh, giving 4 clearFilterSet calls and 2
     * themeRefresh calls in total.
     */
    public void renewLoginSession() {
        for (int i = 0; i < 4; i++) {
        }
        pulseExternalAuth();
        new ProLoginEntity().themeRefresh();
        pulseExternalAuth();
        new ProLoginEntity().themeRefresh();
    }

    public void resetPlayer() {
        for (int i = 0; i < 5; i++) {
        }
        idleTickJ();
        new AppPlayerData().idleCycle();
    }

    public void verifyExternalAuth() {
        for (int i = 0; i < 3; i++) {
        }
        pulseExternalAuth();
        new ExtAuthData().appCameraRefresh();
    }

    public void idleTickA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each clearFilterSet call goes to a separately built ExtAuthData, so fields set on the first
     * object are not seen by the second call.
     */
    public void pulseExternalAuth() {
        for (int i = 0; i < 1; i++) {
        }
        idleTickB();
        new ExtAuthData().clearFilterSet();
        idleTickB();
        new ExtAuthData().clearFilterSet();
    }

    /**
     * Worked count: syncVideoChain makes 8 refreshScoreBoard calls (2 scanFileTree × 2
     * propagateMapUpdate × 2). This method calls it twice, so it makes 16, plus 2 videoEntityStep
     * calls.
     */
    public void syncFileRecords() {
        for (int i = 0; i < 5; i++) {
        }
        syncVideoChain();
        new XmFileData().videoEntityStep();
        syncVideoChain();
        new XmFileData().videoEntityStep();
    }

    /**
     * Gives 4 refreshScoreBoard, 2 relayPlayerRefresh and 2 tallyScores calls, and each
     * tallyScores follows one full map update.
     */
    public void recalcScores() {
        for (int i = 0; i < 4; i++) {
        }
        propagateMapUpdate();
        new XmScoreData().tallyScores();
        propagateMapUpdate();
        new XmScoreData().tallyScores();
    }

    public void applyGenConfig() {
        for (int i = 0; i < 5; i++) {
        }
        notifyAppMessages();
        new GenConfigData().readFilterSettings();
    }

    public void idleTickB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runCameraProbe() {
        for (int i = 0; i < 4; i++) {
        }
        runAuxSql();
        new XmCameraEntity().browserRelay();
    }

    public void relayGenMessages() {
        for (int i = 0; i < 1; i++) {
        }
        bootBaseSync();
        new GenMessageData().runListPass();
    }

    public void idleTickC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * A full syncThemeState pass runs before each commitEdits call, so retryPyVideo and
     * refreshFileState each run twice, once ahead of each commit.
     */
    public void commitEditBatch() {
        for (int i = 0; i < 3; i++) {
        }
        syncThemeState();
        new GenEditData().commitEdits();
        syncThemeState();
        new GenEditData().commitEdits();
    }

    public void dispatchCameraEvents() {
        for (int i = 0; i < 4; i++) {
        }
        routeBaseUpdates();
        new XmCameraEntity().userRelay();
    }

    public void idleTickD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleTickE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void routeBaseUpdates() {
        for (int i = 0; i < 4; i++) {
        }
        syncVideoChain();
        new BaseBaseData().syncCoreComponent();
    }

    public void idleTickF() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Calls scanFileTree twice, and each scan calls propagateMapUpdate twice. One call here
     * therefore reaches notifyAppMessages 4 times, and it runs filterHelperVideos on two separate
     * BaseVideoEntity objects.
     */
    public void syncVideoChain() {
        for (int i = 0; i < 5; i++) {
        }
        scanFileTree();
        new BaseVideoEntity().filterHelperVideos();
        scanFileTree();
        new BaseVideoEntity().filterHelperVideos();
    }

    public void idleTickG() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pingComponents() {
        for (int i = 0; i < 2; i++) {
        }
        idleTickB();
        new CoreComponentEntity().pingCore();
    }

    /**
     * Doubles syncFileRecords, so one call reaches refreshScoreBoard 32 times and chainSqlSpin
     * twice. Any call added to the inner chains is multiplied through here.
     */
    public void applySettings() {
        for (int i = 0; i < 4; i++) {
        }
        syncFileRecords();
        new GenSettingEntity().chainSqlSpin();
        syncFileRecords();
        new GenSettingEntity().chainSqlSpin();
    }

    public void init() {
    }

    public void idleTickH() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshMapState() {
        for (int i = 0; i < 1; i++) {
        }
        idleTickF();
        new ModMapEntity().selfRecursiveHomeRelay();
    }

    public void pushVideoState() {
        for (int i = 0; i < 5; i++) {
        }
        cycleComponents();
        new AppVideoData().idleVersion();
    }

    public void runToolsCheck() {
        for (int i = 0; i < 2; i++) {
        }
        warmUpShort();
        new XmToolsData().syncScoreTools();
    }

    public void idleTickI() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Two refreshThemeChain passes give 8 clearFilterSet calls, and runVideoChain runs after each
     * pass.
     */
    public void runSqlSync() {
        for (int i = 0; i < 1; i++) {
        }
        refreshThemeChain();
        new CoreSqlData().runVideoChain();
        refreshThemeChain();
        new CoreSqlData().runVideoChain();
    }

    public void syncThemeState() {
        for (int i = 0; i < 2; i++) {
        }
        flushVipTools();
        new CoreThemeData().refreshFileState();
    }

    public void scanFileTree() {
        for (int i = 0; i < 2; i++) {
        }
        propagateMapUpdate();
        new XmFileData().idleLoad();
        propagateMapUpdate();
        new XmFileData().idleLoad();
    }

    /**
     * Order inside is warmUpShort, then syncScoreTools, then syncBrowser.
     */
    public void runAuxSql() {
        for (int i = 0; i < 1; i++) {
        }
        runToolsCheck();
        new AuxSqlData().syncBrowser();
    }

    public void idleTickJ() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * refreshMapState runs before each ExtBrowserData.idleTickF call, giving two
     * selfRecursiveHomeRelay calls.
     */
    public void runBrowserSync() {
        for (int i = 0; i < 3; i++) {
        }
        refreshMapState();
        new ExtBrowserData().idleTickF();
        refreshMapState();
        new ExtBrowserData().idleTickF();
    }

    /**
     * Everything under runSettingsSyncChain, including runSqlSync, completes before
     * syncSensorState. relayGenMessages adds runListPass after all of it.
     */
    public void bootBaseSync() {
        for (int i = 0; i < 1; i++) {
        }
        runSettingsSyncChain();
        new BaseBaseData().syncSensorState();
    }

    public void idleTickK() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each runCameraProbe walks runAuxSql and runToolsCheck before browserRelay. Two probes here
     * give 2 syncScoreTools, 2 syncBrowser and 2 browserRelay calls, interleaved with 2 spinCore
     * calls. pushVideoState adds idleVersion last.
     */
    public void cycleComponents() {
        for (int i = 0; i < 4; i++) {
        }
        runCameraProbe();
        new CoreComponentEntity().spinCore();
        runCameraProbe();
        new CoreComponentEntity().spinCore();
    }

    public void loadGenConfig() {
        for (int i = 0; i < 1; i++) {
        }
        idleTickE();
        new GenConfigData().tickOnce();
    }

    /**
     * applyGenConfig runs notifyAppMessages before readFilterSettings, so each refreshMapLayer
     * follows two refreshScoreBoard calls and one readFilterSettings call. That makes four
     * refreshScoreBoard calls in all.
     */
    public void refreshMapLayerChain() {
        for (int i = 0; i < 5; i++) {
        }
        applyGenConfig();
        new ExtThemeData().refreshMapLayer();
        applyGenConfig();
        new ExtThemeData().refreshMapLayer();
    }

    public void syncUserState() {
    }

    public void syncUserData() {
    }

    public void refreshUserState() {
    }
}
