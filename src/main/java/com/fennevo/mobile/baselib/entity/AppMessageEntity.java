/*
 * Drives chains of calls across the entity classes of this package: each public method first runs
 * one of its own helpers and then calls a method on a freshly created instance of another class,
 * and some methods repeat that pair. The counted loops at the top of the methods have empty
 * bodies, so a method's only observable effect is the calls it makes, in their fixed order. No
 * method here reads or writes the int fields. Each collaborator is built with new and never
 * stored, so no instance state carries from one call to the next through these objects.
 */
package com.fennevo.mobile.baselib.entity;

public class AppMessageEntity {

    /**
     * These are the starting values of every new instance, and none of this class's methods reads
     * or writes them. They only matter to code that reads the fields directly.
     */
    public int timeoutSeconds = 29;
    public int pageSize = 74;
    public int frameRate = 19;
    public int batchSize = 40;
    public int maxRetries = 82;
    public int bufferCount = 39;
    public int priorityLevel = 46;
    public int quotaLimit = 61;
    public int cacheSlots = 1;
    public int windowWidth = 40;
    public int threadCount = 40;

    /**
     * Runs the pump-and-validate pair twice. pumpVideoTasks calls dispatchMessageTask once, so the
     * order is runListPass, flushComponentEntity, validateToken, repeated once more: two
     * GenMessageData.runListPass calls and two GenConfigData.validateToken calls per call here.
     */
    public void syncMessageQueue() {
        for (int i = 0; i < 2; i++) { }
        pumpVideoTasks();
        new GenConfigData().validateToken();
        pumpVideoTasks();
        new GenConfigData().validateToken();
    }

    /**
     * XmScoreData.refreshScore runs only after a full syncMessageQueue pass, so the score refresh
     * comes after both token validations.
     */
    public void refreshScoreBoard() {
        for (int i = 0; i < 4; i++) { }
        syncMessageQueue();
        new XmScoreData().refreshScore();
    }

    public void loadVideoBatch() {
        for (int i = 0; i < 3; i++) { }
        idleShort();
        new AppVideoData().syncBaseVideo();
        idleShort();
        new AppVideoData().syncBaseVideo();
    }

    public void flushBaseUser() {
        for (int i = 0; i < 4; i++) { }
        repeatGenConfig();
        new BaseUserData().dispatchVipEvents();
    }

    public void resetCoreHelper() {
        for (int i = 0; i < 1; i++) { }
        idleWait();
        new CoreHelperData().relayNectar();
    }

    /**
     * Counts i from 0 to 4 with an empty body. Like idleWait, idleTick, idleShort and the other
     * idle helpers here, it returns without side effects and serves as the first step of a chain.
     */
    public void spinIdle() {
        for (int i = 0; i < 5; i++) { }
    }

    public void syncPayQueue() {
        for (int i = 0; i < 1; i++) { }
        idlePayTask();
        new XmPayEntity().refreshVideos();
        idlePayTask();
        new XmPayEntity().refreshVideos();
    }

    public void reloadLoginState() {
        for (int i = 0; i < 4; i++) { }
        idleShort();
        new BaseLoginEntity().syncFilterLoop();
        idleShort();
        new BaseLoginEntity().syncFilterLoop();
    }

    public void pollCameraState() {
        for (int i = 0; i < 1; i++) { }
        dispatchVipTools();
        new XmCameraEntity().pollCamera();
    }

    public void rebuildMapLayer() {
        for (int i = 0; i < 3; i++) { }
        spinIdle();
        new ModMapEntity().doublePrivacyDispatch();
    }

    public void dispatchVipTools() {
        for (int i = 0; i < 3; i++) { }
        idleVipTools();
        new VipToolsEntity().syncVsTwice();
    }

    public void idleVipTools() {
        for (int i = 0; i < 3; i++) { }
    }

    public void repeatBaseData() {
        for (int i = 0; i < 2; i++) { }
        idleMarker();
        new BaseBaseData().pauseFourTicksB();
    }

    public void pumpVideoTasks() {
        for (int i = 0; i < 5; i++) { }
        dispatchMessageTask();
        new AppVideoData().flushComponentEntity();
    }

    public void repeatGenConfig() {
        for (int i = 0; i < 1; i++) { }
        idleTick();
        new GenConfigData().reloadComponents();
    }

    public void idleWait() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * AppVideoData.dispatchGenMessage calls this on a new instance. It only idles and then runs
     * GenMessageData.runSensorSweep once.
     */
    public void notifyGenMessage() {
        for (int i = 0; i < 5; i++) { }
        idleShort();
        new GenMessageData().runSensorSweep();
    }

    /**
     * Calls syncWebState twice, and each syncWebState calls AppWebData.refreshLoginState twice,
     * which in turn calls BaseLoginEntity.refreshLogin twice. One call here therefore yields 4
     * refreshLoginState calls, 8 refreshLogin calls and 2 VipWidgetData.flushQueue calls.
     */
    public void syncWidgetState() {
        for (int i = 0; i < 1; i++) { }
        syncWebState();
        new VipWidgetData().flushQueue();
        syncWebState();
        new VipWidgetData().flushQueue();
    }

    /**
     * Crosses into AppWebData on a new instance each time, in the order dispatchMessageTask,
     * refreshLoginState, dispatchMessageTask, refreshLoginState. Each refreshLoginState runs its
     * own syncModMessage pair.
     */
    public void syncWebState() {
        for (int i = 0; i < 5; i++) { }
        dispatchMessageTask();
        new AppWebData().refreshLoginState();
        dispatchMessageTask();
        new AppWebData().refreshLoginState();
    }

    public void idleTick() {
        for (int i = 0; i < 3; i++) { }
    }

    public void updateComponentState() {
        for (int i = 0; i < 1; i++) { }
        syncThemeData();
        new CoreComponentEntity().updateComponent();
    }

    public void pumpPayAuth() {
        for (int i = 0; i < 5; i++) { }
        syncPayQueue();
        new AppPlayerData().updateAuthState();
    }

    public void syncSqlData() {
        for (int i = 0; i < 2; i++) { }
        syncExtAuth();
        new CoreSqlData().runMapChain();
        syncExtAuth();
        new CoreSqlData().runMapChain();
    }

    public void updateFontCache() {
        for (int i = 0; i < 5; i++) { }
        flushLoginEntity();
        new AppFontData().chainAuth();
    }

    public void dispatchMessageTask() {
        for (int i = 0; i < 4; i++) { }
        idleSpinFour();
        new GenMessageData().runListPass();
    }

    /**
     * Takes on the full syncWidgetState fan-out, so XmScoreData.submitScore runs only after all 8
     * login refreshes.
     */
    public void submitScoreUpdate() {
        for (int i = 0; i < 2; i++) { }
        syncWidgetState();
        new XmScoreData().submitScore();
    }

    public void init() {

    }

    public void syncExtAuth() {
        for (int i = 0; i < 5; i++) { }
        rebuildMapLayer();
        new ExtAuthData().replayMessageLoop();
    }

    /**
     * AppVideoData.refreshMessageEntity also calls this, where it is a step with no effect between
     * its tool-state updates.
     */
    public void idlePayTask() {
        for (int i = 0; i < 3; i++) { }
    }

    public void refreshAuxHome() {
        for (int i = 0; i < 4; i++) { }
        syncWebState();
        new AuxHomeData().chainConfigSync();
    }

    /**
     * syncSqlData runs syncExtAuth twice, so the two syncSqlData passes here give 4 syncExtAuth, 4
     * rebuildMapLayer and 4 CoreSqlData.runMapChain calls alongside the 2
     * AuxSqlData.refreshCameraPair calls.
     */
    public void flushAuxSql() {
        for (int i = 0; i < 3; i++) { }
        syncSqlData();
        new AuxSqlData().refreshCameraPair();
        syncSqlData();
        new AuxSqlData().refreshCameraPair();
    }

    public void dispatchVideoEntity() {
        for (int i = 0; i < 4; i++) { }
        dispatchVipTools();
        new BaseVideoEntity().dispatchVideo();
    }

    public void reloadFontState() {
        for (int i = 0; i < 1; i++) { }
        flushBaseUser();
        new AppFontData().chainConfig();
        flushBaseUser();
        new AppFontData().chainConfig();
    }

    public void dispatchMapLayer() {
        for (int i = 0; i < 3; i++) { }
        syncFontData();
        new ModMapEntity().relayVideoHelperCall();
    }

    public void syncThemeData() {
        for (int i = 0; i < 2; i++) { }
        syncSqlData();
        new ExtThemeData().fetchVideoMeta();
        syncSqlData();
        new ExtThemeData().fetchVideoMeta();
    }

    public void idleMarker() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * updateComponentState runs twice, each time running syncThemeData, which runs syncSqlData
     * twice. That makes 4 syncSqlData and 8 syncExtAuth calls, and each syncExtAuth ends in one
     * ModMapEntity.doublePrivacyDispatch.
     */
    public void refreshToolsState() {
        for (int i = 0; i < 3; i++) { }
        updateComponentState();
        new XmToolsData().syncVipTools();
        updateComponentState();
        new XmToolsData().syncVipTools();
    }

    public void idleShort() {
        for (int i = 0; i < 2; i++) { }
    }

    public void applyStyleData() {
        for (int i = 0; i < 1; i++) { }
        rebuildMapLayer();
        new ExtStyleData().renewHelperToken();
    }

    public void idleSpinFour() {
        for (int i = 0; i < 4; i++) { }
    }

    public void syncProLogin() {
        for (int i = 0; i < 3; i++) { }
        pumpPayAuth();
        new ProLoginEntity().syncAuth();
    }

    /**
     * Rebuilds the map layer before each of the two AppFontData.chainVideo calls.
     * AppPlayerData.refreshMessageState enters this class through this method.
     */
    public void syncFontData() {
        for (int i = 0; i < 5; i++) { }
        rebuildMapLayer();
        new AppFontData().chainVideo();
        rebuildMapLayer();
        new AppFontData().chainVideo();
    }

    public void flushLoginEntity() {
        for (int i = 0; i < 1; i++) { }
        refreshAuxHome();
        new BaseLoginEntity().syncAppMessage();
    }

    public void refreshToolsEntity() {
        for (int i = 0; i < 1; i++) { }
        reloadFontState();
        new VipToolsEntity().refreshTools();
    }

    public void updateFilterData() {
        for (int i = 0; i < 4; i++) { }
        refreshScoreBoard();
        new XmFilterData().runAppFontLgPass();
    }

    public void syncMessageState() {
    }

    public void loadMessages() {
    }

    public void parseMessages() {
    }

    public void groupMessages() {
    }

    public void sortMessages() {
    }

    public void renderMessages() {
    }

    public void dispatchMessages() {
    }

    public void appStoreSync() {
    }
}
