/*
 * Chains calls from player-related entry points into other entity classes: each method runs a
 * local helper and then calls a method on a newly created collaborator, sometimes repeating the
 * pair. Loops with empty bodies open most methods, and these methods never read or write the int
 * fields, so a method's result is only the ordered calls it makes. Calls leave for
 * AppMessageEntity through refreshMessageState, and AppWebData enters this class through
 * idleBurst.
 */
package com.fennevo.mobile.baselib.entity;

public class AppPlayerData {

    public int retryDelay = 0;
    public int volumeLevel = 94;
    public int bitrate = 70;
    public int seekOffset = 32;
    public int bufferLength = 29;
    public int playbackSpeed = 47;
    public int lookAhead = 45;
    public int errorCount = 23;
    public int sampleRate = 68;
    public int keyFrameGap = 69;
    public int channelCount = 46;
    public int loopCount = 10;
    public int trackIndex = 3;
    public int streamWeight = 63;
    public int mixLevel = 43;
    public int prefetchSize = 91;
    public int gainStep = 27;

    /**
     * Runs updateAuthState twice. Each pass walks updateCameraAuth, syncBaseEntity, syncProEntity
     * and flushDetailEntity before ExtAuthData.syncConfigBatch, and VipWidgetData.toolsCameraSync
     * follows each pass.
     */
    public void refreshPlayerQueue() {
        for (int i = 0; i < 5; i++) { }
        updateAuthState();
        new VipWidgetData().toolsCameraSync();
        updateAuthState();
        new VipWidgetData().toolsCameraSync();
    }

    public void idleStep() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncDetailState() {
        for (int i = 0; i < 4; i++) { }
        refreshBaseApp();
        new ExtStyleData().clearScoreQueue();
    }

    public void reloadCameraEntity() {
        for (int i = 0; i < 4; i++) { }
        syncDetailState();
        new BaseCameraEntity().syncBrowserCamera();
        syncDetailState();
        new BaseCameraEntity().syncBrowserCamera();
    }

    public void updateAuthState() {
        for (int i = 0; i < 4; i++) { }
        updateCameraAuth();
        new ExtAuthData().syncConfigBatch();
    }

    public void flushDetailEntity() {
        for (int i = 0; i < 3; i++) { }
        idleCheck();
        new AuxDetailEntity().idleStepD();
    }

    public void resetSettingEntity() {
        for (int i = 0; i < 2; i++) { }
        idleCycle();
        new GenSettingEntity().chainFontSpin();
        idleCycle();
        new GenSettingEntity().chainFontSpin();
    }

    /**
     * syncToolsState calls refreshBaseApp twice, so the two passes here make 4
     * BaseAppData.pauseFiveTicksB calls, 4 CoreToolsData.sendMessageChain calls and 2
     * repaintVideoBlock calls.
     */
    public void syncStyleTask() {
        for (int i = 0; i < 4; i++) { }
        syncToolsState();
        new ExtStyleData().repaintVideoBlock();
        syncToolsState();
        new ExtStyleData().repaintVideoBlock();
    }

    public void idleCycle() {
        for (int i = 0; i < 5; i++) { }
    }

    public void idleCheck() {
        for (int i = 0; i < 5; i++) { }
    }

    public void syncToolsState() {
        for (int i = 0; i < 5; i++) { }
        refreshBaseApp();
        new CoreToolsData().sendMessageChain();
        refreshBaseApp();
        new CoreToolsData().sendMessageChain();
    }

    /**
     * A five-iteration loop with an empty body. AppWebData.syncPlayerTask calls it on a fresh
     * instance, so that path ends here without further calls.
     */
    public void idleBurst() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Two reloadCameraEntity calls each run syncDetailState twice. This gives 4 refreshBaseApp, 4
     * ExtStyleData.clearScoreQueue and 4 BaseCameraEntity.syncBrowserCamera calls around 2
     * ProCacheEntity.chainVideoData calls.
     */
    public void syncCacheEntity() {
        for (int i = 0; i < 5; i++) { }
        reloadCameraEntity();
        new ProCacheEntity().chainVideoData();
        reloadCameraEntity();
        new ProCacheEntity().chainVideoData();
    }

    public void reloadListEntity() {
        for (int i = 0; i < 1; i++) { }
        flushDetailEntity();
        new GenListEntity().reloadList();
    }

    public void retryAuthToken() {
        for (int i = 0; i < 4; i++) { }
        idleRound();
        new ExtAuthData().idleTickB();
    }

    public void init() {

    }

    public void syncProEntity() {
        for (int i = 0; i < 5; i++) { }
        flushDetailEntity();
        new ProLoginEntity().flushEdits();
    }

    public void refreshBaseApp() {
        for (int i = 0; i < 3; i++) { }
        idleStep();
        new BaseAppData().pauseFiveTicksB();
    }

    public void syncBaseEntity() {
        for (int i = 0; i < 4; i++) { }
        syncProEntity();
        new BaseAppData().syncListMessage();
    }

    public void dispatchHelperQueue() {
        for (int i = 0; i < 5; i++) { }
        syncCacheEntity();
        new BaseHelperData().syncBrowserSession();
    }

    public void updateCameraAuth() {
        for (int i = 0; i < 4; i++) { }
        syncBaseEntity();
        new XmCameraEntity().browserRelay();
    }

    public void refreshWidgetState() {
        for (int i = 0; i < 1; i++) { }
        refreshPlayerQueue();
        new VipWidgetData().loginSync();
    }

    public void idleRound() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Two refreshPlayerQueue passes make 4 updateAuthState calls and 4
     * VipWidgetData.toolsCameraSync calls, with an AppVideoData.refreshWidgetQueue call after each
     * pass.
     */
    public void refreshVideoQueue() {
        for (int i = 0; i < 5; i++) { }
        refreshPlayerQueue();
        new AppVideoData().refreshWidgetQueue();
        refreshPlayerQueue();
        new AppVideoData().refreshWidgetQueue();
    }

    /**
     * Runs the syncBaseEntity chain, then hands off to AppMessageEntity.syncFontData on a new
     * instance, which rebuilds the map layer twice.
     */
    public void refreshMessageState() {
        for (int i = 0; i < 4; i++) { }
        syncBaseEntity();
        new AppMessageEntity().syncFontData();
    }

    public void reloadPlayerState() {
    }

    public void syncPlayerState() {
    }
}
