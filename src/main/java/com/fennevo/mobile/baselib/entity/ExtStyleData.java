/*
 * Holds a set of public integer style settings and a web of public void methods that call one
 * another and methods on new objects of other classes in this package. Most methods run a counting
 * loop with an empty body and then make their calls in the order written. Because each outside
 * call builds a fresh instance, no state carries from one call to the next through those objects.
 * Many methods repeat their pair of calls, so the number of calls multiplies down deeper chains.
 */
package com.fennevo.mobile.baselib.entity;

public class ExtStyleData {
    public int padding = 10;
    public int spacing = 94;
    public int fontWeight = 37;
    public int iconSize = 41;

    public int borderWidth = 9;
    public int cornerRadius = 69;
    public int shadowDepth = 52;
    public int lineHeight = 83;

    public int gridColumns = 15;
    public int tintAlpha = 29;

    public void refreshLayout(){
        // The loop body is empty, so only the calls after it give the method an effect; the same
        // pattern recurs in most methods below.
        for (int i = 0; i < 1; i++) {}
        // closeAuthSession runs before the GenSettingEntity call, and renewHelperToken runs this
        // whole sequence twice per call.
        closeAuthSession();
        new GenSettingEntity().spinFive();
    }
    /**
     * ExtThemeData.pullWebData also reaches this method, through a new ExtStyleData each time.
     */
    public void resetTheme(){
        for (int i = 0; i < 2; i++) {}
        new AppVideoData().dispatchVideoQueue();
    }
    /**
     * One call runs loadWebCache twice, and each run reaches resetTheme twice through
     * refreshHelperStatus, so resetTheme and AppVideoData.dispatchVideoQueue each run 4 times and
     * cacheSyncPass runs 2 times.
     */
    public void syncBrowserState(){
        for (int i = 0; i < 5; i++) {}
        loadWebCache();
        new ExtBrowserData().cacheSyncPass();
        loadWebCache();
        new ExtBrowserData().cacheSyncPass();
    }
    /**
     * refreshHelperStatus finishes, with its two resetTheme passes, before
     * AppWebData.refreshWidgetTask is called.
     */
    public void loadWebCache(){
        for (int i = 0; i < 5; i++) {}
        refreshHelperStatus();
        new AppWebData().refreshWidgetTask();
    }
    public void flushScoreBuffer(){
        for (int i = 0; i < 3; i++) {}
    }
    /**
     * The chain runs scanConfigRecords, then fetchCoreHelper, then prepareCoreState, and all three
     * finish before ModMapEntity.idlePaddingD.
     */
    public void updateMapEntries(){
        for (int i = 0; i < 4; i++) {}
        scanConfigRecords();
        new ModMapEntity().idlePaddingD();
    }
    public void noopStyleHook(){
        for (int i = 0; i < 1; i++) {}
    }
    public void scanConfigRecords(){
        for (int i = 0; i < 3; i++) {}
        fetchCoreHelper();
        new GenConfigData().releaseCamera();
    }
    public void trimStyleCache(){
        for (int i = 0; i < 4; i++) {}
    }
    /**
     * Worked count for one call: dispatchComponents gives 2 syncAppState, which give 4
     * commitVipTools, 8 drainVipBuffer and 8 spinIdle, along with 4 flushScoreBatch and 2
     * mountComponents; browserIdlePass runs last, once.
     */
    public void bindBrowserSession(){
        for (int i = 0; i < 1; i++) {}
        dispatchComponents();
        new ExtBrowserData().browserIdlePass();
    }
    /**
     * Each authorizeExtUser first runs closeAuthSession, so one call here yields 2
     * closeAuthSession, 2 replayMessageLoop and 2 syncUsers, interleaved.
     */
    public void reloadLoginProfile(){
        for (int i = 0; i < 4; i++) {}
        authorizeExtUser();
        new ProLoginEntity().syncUsers();
        authorizeExtUser();
        new ProLoginEntity().syncUsers();
    }
    public void clearScoreQueue(){
        for (int i = 0; i < 3; i++) {}
    }
    public void syncAppState(){
        for (int i = 0; i < 4; i++) {}
        commitVipTools();
        new BaseAppData().flushScoreBatch();
        commitVipTools();
        new BaseAppData().flushScoreBatch();
    }
    public void fetchCoreHelper(){
        for (int i = 0; i < 3; i++) {}
        prepareCoreState();
        new CoreHelperData().relayGolf();
    }
    public void pollCoreNotice(){
        for (int i = 0; i < 2; i++) {}
        prepareCoreState();
        new CoreHelperData().relayHarbor();
    }
    /**
     * Each refreshLayout runs closeAuthSession and spinFive, so one call yields 2 of each, with
     * relayDelta after each refreshLayout.
     */
    public void renewHelperToken(){
        for (int i = 0; i < 2; i++) {}
        refreshLayout();
        new CoreHelperData().relayDelta();
        refreshLayout();
        new CoreHelperData().relayDelta();
    }
    public void refreshHelperStatus(){
        for (int i = 0; i < 2; i++) {}
        resetTheme();
        new CoreHelperData().relayTango();
        resetTheme();
        new CoreHelperData().relayTango();
    }
    public void releaseStyleBuffer(){
        for (int i = 0; i < 4; i++) {}
    }
    public void cleanAppData(){
        for (int i = 0; i < 3; i++) {}
        pulseStyleSlot();
        new BaseAppData().syncMediaBrowser();
    }
    public void repaintVideoBlock(){
        for (int i = 0; i < 3; i++) {}
        new BaseVideoEntity().repaintVideoFrame();
        new BaseVideoEntity().repaintVideoFrame();
    }
    public void rebuildConfigIndex(){
        for (int i = 0; i < 4; i++) {}
        new GenConfigData().drainToolQueue();
    }
    /**
     * ExtThemeData.forwardExtAuth also calls this on a fresh instance.
     */
    public void authorizeExtUser(){
        for (int i = 0; i < 5; i++) {}
        closeAuthSession();
        new ExtAuthData().replayMessageLoop();
    }
    public void pulseStyleSlot(){
        for (int i = 0; i < 2; i++) {}
    }
    public void refreshScoreBoard(){
        for (int i = 0; i < 2; i++) {}
        flushScoreBuffer();
        new XmScoreData().tallyScores();
        flushScoreBuffer();
        new XmScoreData().tallyScores();
    }
    /**
     * Two renewHelperToken passes give 4 refreshLayout and 4 relayDelta calls before and between
     * the 2 syncBrowserPlayer calls.
     */
    public void syncHelperRecords(){
        for (int i = 0; i < 4; i++) {}
        renewHelperToken();
        new BaseHelperData().syncBrowserPlayer();
        renewHelperToken();
        new BaseHelperData().syncBrowserPlayer();
    }
    public void dispatchComponents(){
        for (int i = 0; i < 2; i++) {}
        syncAppState();
        new CoreComponentEntity().mountComponents();
        syncAppState();
        new CoreComponentEntity().mountComponents();
    }
    public void commitVipTools(){
        for (int i = 0; i < 1; i++) {}
        drainVipBuffer();
        new VipToolsEntity().spinIdle();
        drainVipBuffer();
        new VipToolsEntity().spinIdle();
    }
    public void drainVipBuffer(){
        for (int i = 0; i < 4; i++) {}
    }
    /**
     * Worked count: 2 refreshHelperStatus give 4 resetTheme, 4 dispatchVideoQueue and 4 relayTango
     * calls, plus 2 chainFontDouble; ExtThemeData.notifyStyleSync reaches this method.
     */
    public void notifySocketPeer(){
        for (int i = 0; i < 2; i++) {}
        refreshHelperStatus();
        new AuxSocketData().chainFontDouble();
        refreshHelperStatus();
        new AuxSocketData().chainFontDouble();
    }
    public void warmFilterCache(){
        for (int i = 0; i < 2; i++) {}
    }
    public void pumpToolsPlayer(){
        for (int i = 0; i < 2; i++) {}
        new ExtBrowserData().toolsPlayerSync();
    }
    public void closeAuthSession(){
        for (int i = 0; i < 3; i++) {}
    }
    public void applyFilterRules(){
        for (int i = 0; i < 5; i++) {}
        warmFilterCache();
        new XmFilterData().runToolsRaPass();
    }
    public void init(){}
    public void prepareCoreState(){
        for (int i = 0; i < 2; i++) {}
    }
    /**
     * Shares fetchCoreHelper with scanConfigRecords, so prepareCoreState and relayGolf run before
     * runFeedbackTwice.
     */
    public void purgeSqlRows(){
        for (int i = 0; i < 5; i++) {}
        fetchCoreHelper();
        new AuxSqlData().runFeedbackTwice();
    }

    public void refreshStyleCache() {
    }

    public void syncImageState() {
    }

    public void resetImageCache() {
    }

    public void loadStyle() {
    }

    public void parseStyle() {
    }

    public void applyStyle() {
    }

    public void cacheStyle() {
    }

    public void clearStyle() {
    }

    public void relayAnchor() {
    }

    public void styleBatch() {
    }
}
