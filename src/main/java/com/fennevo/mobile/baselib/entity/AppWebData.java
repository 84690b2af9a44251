/*
 * Sequences web-related entry points through local helpers and into other entity classes, calling
 * each collaborator on an instance made for that call alone. Two chains, through refreshFontQueue
 * and refreshWidgetTask, converge on syncPlayerTask, which ends in AppPlayerData.idleBurst, an
 * empty loop. AppMessageEntity enters through refreshLoginState and AppVideoData through
 * refreshWidgetTask. No method here reads or writes the int fields, and the loops opening the
 * methods have empty bodies.
 */
package com.fennevo.mobile.baselib.entity;

public class AppWebData {

    public int pageTimeout = 45;
    public int scrollOffset = 61;
    public int cookieLimit = 31;
    public int redirectCount = 11;
    public int headerSize = 17;
    public int reloadInterval = 30;
    public int cacheLimit = 96;
    public int zoomFactor = 70;
    public int tabIndex = 37;
    public int historyDepth = 35;

    public void syncSqlQueue() {
        for (int i = 0; i < 4; i++) { }
        syncBaseApp();
        new AuxSqlData().prepareUtils();
    }

    public void refreshFontQueue() {
        for (int i = 0; i < 5; i++) { }
        syncPlayerTask();
        new AppFontData().chainWeb();
    }

    public void reloadToolsState() {
        for (int i = 0; i < 3; i++) { }
        idleSignal();
        new XmToolsData().resetToolsState();
        idleSignal();
        new XmToolsData().resetToolsState();
    }

    /**
     * A four-step loop with an empty body. reloadToolsState and syncThemeState call it before each
     * of their external calls.
     */
    public void idleSignal() {
        for (int i = 0; i < 4; i++) { }
    }

    public void syncThemeState() {
        for (int i = 0; i < 2; i++) { }
        idleSignal();
        new ExtThemeData().renewLoginSession();
        idleSignal();
        new ExtThemeData().renewLoginSession();
    }

    public void refreshWidgetTask() {
        for (int i = 0; i < 4; i++) { }
        syncPlayerTask();
        new VipWidgetData().styleSync();
    }

    /**
     * Nests three levels deep, through reloadMapState, syncBaseApp and refreshWidgetTask.
     * VipWidgetData.styleSync therefore runs before ModMapEntity.relayVipToolsDispatch and
     * VipWidgetData.videoStep.
     */
    public void reloadWidgetState() {
        for (int i = 0; i < 1; i++) { }
        reloadMapState();
        new VipWidgetData().videoStep();
    }

    public void idleBeat() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Each syncModMessage call runs reloadToolsState, which calls XmToolsData.resetToolsState
     * twice. One call here thus makes 4 resetToolsState calls, 2 refreshCameraRecord calls and 2
     * BaseLoginEntity.refreshLogin calls.
     */
    public void refreshLoginState() {
        for (int i = 0; i < 5; i++) { }
        syncModMessage();
        new BaseLoginEntity().refreshLogin();
        syncModMessage();
        new BaseLoginEntity().refreshLogin();
    }

    public void idleGate() {
        for (int i = 0; i < 2; i++) { }
    }

    public void syncModMessage() {
        for (int i = 0; i < 2; i++) { }
        reloadToolsState();
        new ModMessageData().refreshCameraRecord();
    }

    public void reloadPlayerModel() {
        for (int i = 0; i < 1; i++) { }
        idleBuffer();
        new VipPlayerData().refreshPlayerState();
    }

    /**
     * Goes through refreshVipTools and refreshFontQueue, so AppFontData.chainWeb and
     * VipToolsEntity.resetAndClean both run before BaseBaseData.syncHelperJw.
     */
    public void flushBaseQueue() {
        for (int i = 0; i < 2; i++) { }
        refreshVipTools();
        new BaseBaseData().syncHelperJw();
    }

    public void syncWidgetEntity() {
        for (int i = 0; i < 2; i++) { }
        idleBeat();
        new VipWidgetData().toolsCameraSync();
        idleBeat();
        new VipWidgetData().toolsCameraSync();
    }

    public void idleLatch() {
        for (int i = 0; i < 2; i++) { }
    }

    public void refreshHomeState() {
        for (int i = 0; i < 4; i++) { }
        syncThemeState();
        new AuxHomeData().flushZoneC();
    }

    public void idleChannel() {
        for (int i = 0; i < 5; i++) { }
    }

    public void flushEditState() {
        for (int i = 0; i < 1; i++) { }
        refreshFontQueue();
        new GenEditData().flushEdit();
    }

    public void idleBuffer() {
        for (int i = 0; i < 2; i++) { }
    }

    public void refreshVipTools() {
        for (int i = 0; i < 5; i++) { }
        refreshFontQueue();
        new VipToolsEntity().resetAndClean();
    }

    public void init() {

    }

    public void syncConfigState() {
        for (int i = 0; i < 2; i++) { }
        flushConfigTask();
        new XmToolsData().refreshScoreTools();
    }

    /**
     * Two syncConfigState passes give 2 GenConfigData.fetchDetailRecord calls and 2
     * XmToolsData.refreshScoreTools calls, and ProLoginEntity.mapSync follows each pass.
     */
    public void refreshProLogin() {
        for (int i = 0; i < 5; i++) { }
        syncConfigState();
        new ProLoginEntity().mapSync();
        syncConfigState();
        new ProLoginEntity().mapSync();
    }

    public void reloadMapState() {
        for (int i = 0; i < 2; i++) { }
        syncBaseApp();
        new ModMapEntity().relayVipToolsDispatch();
    }

    public void flushConfigTask() {
        for (int i = 0; i < 3; i++) { }
        idleLatch();
        new GenConfigData().fetchDetailRecord();
    }

    public void syncPlayerTask() {
        for (int i = 0; i < 5; i++) { }
        idleBuffer();
        new AppPlayerData().idleBurst();
    }

    public void refreshModMessage() {
        for (int i = 0; i < 4; i++) { }
        syncBaseApp();
        new ModMessageData().refreshBrowserCore();
    }

    /**
     * syncSqlQueue, reloadMapState and refreshModMessage all reach this method. It runs
     * refreshWidgetTask, whose syncPlayerTask step ends in AppPlayerData.idleBurst, and then
     * BaseAppData.syncListState.
     */
    public void syncBaseApp() {
        for (int i = 0; i < 3; i++) { }
        refreshWidgetTask();
        new BaseAppData().syncListState();
    }

    public void loadServerList() {
    }

    public void pingWebServer() {
    }

    public void sortServerList() {
    }

    public void cacheServerList() {
    }

    public void syncWebSession() {
    }
}
