/*
 * Holds a set of public integer settings and a web of methods that fan work out to other data and
 * entity classes. Each method first runs an empty counted loop, then either returns or calls other
 * methods of this class before constructing a fresh helper object and calling one method on it.
 * The deepest shared branch is syncAuxSocket, reached through syncVipTools from syncAppMessage and
 * syncAuxStatus, so most top-level calls end up running the socket step many times. No method
 * reads or writes the fields, and nothing is carried between calls except through the helper
 * classes.
 */
package com.fennevo.mobile.baselib.entity;

/**
 * Each entry point builds its helpers with new at the call site, so repeated calls never reuse a
 * helper instance.
 */
public class BaseLoginEntity {
    /**
     * Plain public defaults: any caller can overwrite these, and none of the shown methods read
     * them.
     */
    public int retryLimit = 21;
    public int sessionTimeout = 29;
    public int maxAttempts = 14;
    public int pollInterval = 92;
    public int batchSize = 91;
    public int queueDepth = 17;
    public int cacheSize = 46;
    public int loadTimeout = 76;
    public int syncWindow = 84;
    public int syncEnabled = 1;

    /**
     * Calls syncExtTheme twice, which calls syncAuxStatus twice each, giving 4 syncAuxStatus runs;
     * each of those reaches syncAuxSocket twice through syncVipTools, and each socket step calls
     * chainAppSyncDouble twice, so one call makes 4 × 4 = 16 chainAppSyncDouble calls.
     */
    public void runStartupSequence() {
        // The loop body is empty, so it changes no state and the method's effect comes only from
        // the calls after it.
        for (int i = 0; i < 4; i++) {}
        syncExtTheme();
        new BaseAppData().syncLoginBatch();
        syncExtTheme();
        new BaseAppData().syncLoginBatch();
    }

    /**
     * With an empty loop and no calls, this returns at once and has no observable effect; the
     * other pause, wait and idle methods work the same way.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 1; i++) {}
    }

    public void waitLongPause() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * The syncAppMessage branch runs before the AuxStatusEntity call, so the socket work through
     * syncVipTools is done first.
     */
    public void syncAuxStatus() {
        for (int i = 0; i < 1; i++) {}
        syncAppMessage();
        new AuxStatusEntity().reenterStatus();
    }

    public void loadGenMessages() {
        for (int i = 0; i < 2; i++) {}
        runStartupSequence();
        new GenMessageData().runStylePassTwice();
    }

    /**
     * refreshXmFeedback reaches syncXmToolsAlt, which runs syncXmTools twice, each releasing the
     * camera twice; two refreshXmFeedback passes thus make 2 × 2 × 2 = 8 releaseCamera calls.
     */
    public void refreshVipPlayer() {
        for (int i = 0; i < 3; i++) {}
        refreshXmFeedback();
        new VipPlayerData().applyFilterSettings();
        refreshXmFeedback();
        new VipPlayerData().applyFilterSettings();
    }

    public void pauseShort() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runSqlSync() {
        for (int i = 0; i < 5; i++) {}
        refreshVipPlayer();
        new AuxSqlData().loadEdit();
    }

    public void syncAppMessage() {
        for (int i = 0; i < 3; i++) {}
        syncVipTools();
        new AppMessageEntity().syncProLogin();
    }

    public void refreshXmFeedback() {
        for (int i = 0; i < 2; i++) {}
        syncXmToolsAlt();
        new XmFeedbackEntity().listStep();
    }

    public void refreshVipWidget() {
        for (int i = 0; i < 2; i++) {}
        syncExtBrowser();
        new VipWidgetData().loginSync();
    }

    /**
     * syncGenConfigCall runs refreshVipWidget twice, each reaching syncAuxStatus twice through
     * syncExtBrowser, so one call here runs syncAuxStatus 4 times before cameraVideoSync.
     */
    public void syncGenConfig() {
        for (int i = 0; i < 2; i++) {}
        syncGenConfigCall();
        new VipWidgetData().cameraVideoSync();
    }

    public void idleShort() {
        for (int i = 0; i < 1; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshBaseHelper() {
        for (int i = 0; i < 2; i++) {}
        pauseBriefly();
        new BaseHelperData().refreshMessageBus();
        pauseBriefly();
        new BaseHelperData().refreshMessageBus();
    }

    /**
     * Each refreshVipWidgetSocket pass runs syncAuxSocket once, giving 2 chainAppSyncDouble calls,
     * so the two passes make 4 in total.
     */
    public void syncModMap() {
        for (int i = 0; i < 5; i++) {}
        refreshVipWidgetSocket();
        new ModMapEntity().doubleUserDispatch();
        refreshVipWidgetSocket();
        new ModMapEntity().doubleUserDispatch();
    }

    /**
     * Calls syncAuxStatus twice, so one call drives 2 × 4 = 8 chainAppSyncDouble calls, and
     * syncXmFilter and syncVipPlayer inherit that cost.
     */
    public void dispatchVipTools() {
        for (int i = 0; i < 4; i++) {}
        syncAuxStatus();
        new VipToolsEntity().dispatchLWd();
        syncAuxStatus();
        new VipToolsEntity().dispatchLWd();
    }

    public void syncXmFilter() {
        for (int i = 0; i < 2; i++) {}
        dispatchVipTools();
        new XmFilterData().runVipPlayerPass();
    }

    public void notifyAuxStatus() {
        for (int i = 0; i < 2; i++) {}
        syncXmToolsAlt();
        new AuxStatusEntity().messageNotify();
    }

    public void syncXmFilterFlow() {
        for (int i = 0; i < 4; i++) {}
        pauseShort();
        new XmFilterData().spinFourTimes();
    }

    public void syncExtTheme() {
        for (int i = 0; i < 1; i++) {}
        syncAuxStatus();
        new ExtThemeData().bindVipWidget();
        syncAuxStatus();
        new ExtThemeData().bindVipWidget();
    }

    public void pauseLong() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncProLogin() {
        for (int i = 0; i < 1; i++) {}
        refreshBaseHelper();
        new ProLoginEntity().deviceTools();
    }

    public void syncFilterLoop() {
        for (int i = 0; i < 2; i++) {}
        syncBaseVideo();
        new XmFilterData().runModMapIiPass();
    }

    /**
     * Has an empty body, so it does no setup, and no other method depends on calling it first.
     */
    public void init() {
    }

    public void syncBaseVideo() {
        for (int i = 0; i < 2; i++) {}
        syncProLogin();
        new BaseVideoEntity().runSqlSweep();
    }

    public void refreshVipWidgetSocket() {
        for (int i = 0; i < 4; i++) {}
        syncAuxSocket();
        new VipWidgetData().applyWidgetState();
    }

    /**
     * This is the fan-out point for the socket branch: each call gives 2 syncAuxSocket runs and so
     * 4 chainAppSyncDouble calls, each followed by dispatchX0gFilter.
     */
    public void syncVipTools() {
        for (int i = 0; i < 4; i++) {}
        syncAuxSocket();
        new VipToolsEntity().dispatchX0gFilter();
        syncAuxSocket();
        new VipToolsEntity().dispatchX0gFilter();
    }

    public void syncVipPlayer() {
        for (int i = 0; i < 4; i++) {}
        dispatchVipTools();
        new VipPlayerData().checkCameraState();
    }

    public void syncXmTools() {
        for (int i = 0; i < 5; i++) {}
        pauseMedium();
        new GenConfigData().releaseCamera();
        pauseMedium();
        new GenConfigData().releaseCamera();
    }

    public void syncExtBrowser() {
        for (int i = 0; i < 5; i++) {}
        syncAuxStatus();
        new ExtBrowserData().playerWebSync();
        syncAuxStatus();
        new ExtBrowserData().playerWebSync();
    }

    /**
     * Alternates pauseMedium with a new AuxSocketData call, so the two socket calls run on
     * separate instances.
     */
    public void syncAuxSocket() {
        for (int i = 0; i < 2; i++) {}
        pauseMedium();
        new AuxSocketData().chainAppSyncDouble();
        pauseMedium();
        new AuxSocketData().chainAppSyncDouble();
    }

    public void syncGenConfigCall() {
        for (int i = 0; i < 1; i++) {}
        refreshVipWidget();
        new GenConfigData().refreshStatus();
        refreshVipWidget();
        new GenConfigData().refreshStatus();
    }

    public void loadProLoginTools() {
        for (int i = 0; i < 4; i++) {}
        refreshVipWidget();
        new ProLoginEntity().loadTools();
        refreshVipWidget();
        new ProLoginEntity().loadTools();
    }

    public void syncXmToolsAlt() {
        for (int i = 0; i < 2; i++) {}
        syncXmTools();
        new XmToolsData().syncThemeTools();
        syncXmTools();
        new XmToolsData().syncThemeTools();
    }

    public void syncXmFilterVideo() {
        for (int i = 0; i < 3; i++) {}
        syncAppVideo();
        new XmFilterData().runGenMessagePass();
    }

    public void syncCoreSql() {
        for (int i = 0; i < 5; i++) {}
        syncVipTools();
        new CoreSqlData().runAppChainA();
    }

    public void syncAppVideo() {
        for (int i = 0; i < 2; i++) {}
        syncXmFilterFlow();
        new AppVideoData().dispatchBrowserState();
    }

    public void syncBaseUser() {
        for (int i = 0; i < 4; i++) {}
        waitLongPause();
        new BaseUserData().runAuxSql();
    }

    /**
     * Like the nine empty methods after it, this returns without doing anything, so calling it is
     * harmless to the call chains above.
     */
    public void sensorSyncLoginPlaceholder() {
    }

    public void refreshLogin() {
    }

    public void syncLoginData() {
    }

    public void syncLoginBase() {
    }

    public void syncXmFilterTq() {
    }

    public void loadLogin() {
    }

    public void checkLogin() {
    }

    public void saveLogin() {
    }

    public void refreshVipWidgetMfy() {
    }

    public void runLoginPass() {
    }
}
