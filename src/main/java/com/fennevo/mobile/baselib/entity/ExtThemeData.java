/*
 * Holds public integer theme settings and public void methods built like ExtStyleData's: most of
 * them run a counting loop with an empty body, then call helpers here and methods on new instances
 * of other classes in this package, in the order written. Many helpers are called twice, so counts
 * multiply along paths such as refreshStatusRows to syncHelperMeta to pullWebData to
 * refreshVideoCache to updateMessageQueue. It reaches ExtStyleData through fresh instances in
 * pullWebData, forwardExtAuth and notifyStyleSync, so no ExtStyleData state carries between calls.
 */
package com.fennevo.mobile.baselib.entity;

public class ExtThemeData {
    public int primaryColor = 1;
    public int accentColor = 31;
    public int surfaceTone = 43;
    public int dividerWidth = 36;

    public int ripplePeriod = 43;
    public int textSize = 89;
    public int hoverDelay = 96;
    public int themeVersion = 1;

    public int shadowTint = 98;
    public int badgeRadius = 69;
    public int toastDuration = 84;

    /**
     * applyCameraMode leads to rebindCameraEntity and then refreshMediaSlots, so one call makes 4
     * queryCoreHelper passes before BaseLoginEntity.syncXmTools.
     */
    public void applyOilTint(){
        for (int i = 0; i < 4; i++) {}
        applyCameraMode();
        new BaseLoginEntity().syncXmTools();
    }
    /**
     * Worked count: 2 refreshVideoRow give 2 refreshStatusRows, then 4 syncHelperMeta, 4
     * pullWebData and 4 updateMessageQueue, and so 8 ModMessageData.pollMessages; notifyWeb runs 2
     * times.
     */
    public void bindVipWidget(){
        for (int i = 0; i < 1; i++) {}
        refreshVideoRow();
        new VipWidgetData().notifyWeb();
        refreshVideoRow();
        new VipWidgetData().notifyWeb();
    }
    /**
     * fetchVideoMeta and syncXmTools alternate, each running twice.
     */
    public void renewLoginSession(){
        for (int i = 0; i < 3; i++) {}
        fetchVideoMeta();
        new BaseLoginEntity().syncXmTools();
        fetchVideoMeta();
        new BaseLoginEntity().syncXmTools();
    }
    public void refreshVideoRow(){
        for (int i = 0; i < 2; i++) {}
        refreshStatusRows();
        new BaseVideoEntity().syncVipCoreState();
    }
    public void loadAuxDetail(){
        for (int i = 0; i < 1; i++) {}
        refreshVideoRow();
        new AuxDetailEntity().recurseHomeLoop();
    }
    public void pushWebFilter(){
        for (int i = 0; i < 3; i++) {}
        resyncFilterData();
        new AppWebData().flushBaseQueue();
    }
    /**
     * Two syncHelperMeta passes give 2 pullWebData calls and so 2 ExtStyleData.resetTheme calls,
     * alternating with idleTickF.
     */
    public void syncUserRecords(){
        for (int i = 0; i < 3; i++) {}
        syncHelperMeta();
        new BaseUserData().idleTickF();
        syncHelperMeta();
        new BaseUserData().idleTickF();
    }
    public void clearThemeHook(){
        for (int i = 0; i < 1; i++) {}
    }
    public void flushThemeBuffer(){
        for (int i = 0; i < 5; i++) {}
    }
    /**
     * Worked count: 2 refreshMediaSlots give 4 resyncFilterData, which give 8 queryCoreHelper, so
     * relayWhiskey and runHelperFivePass each run 8 times; loopThree runs 2 times.
     */
    public void reloadFontBundle(){
        for (int i = 0; i < 5; i++) {}
        refreshMediaSlots();
        new AppFontData().loopThree();
        refreshMediaSlots();
        new AppFontData().loopThree();
    }
    public void prepareHomeIndex(){
        for (int i = 0; i < 3; i++) {}
    }
    /**
     * queryCoreHelper always runs before each runProLoginLiPass, twice per call.
     */
    public void resyncFilterData(){
        for (int i = 0; i < 3; i++) {}
        queryCoreHelper();
        new XmFilterData().runProLoginLiPass();
        queryCoreHelper();
        new XmFilterData().runProLoginLiPass();
    }
    public void updateMessageQueue(){
        for (int i = 0; i < 4; i++) {}
        idleMessageHook();
        new ModMessageData().pollMessages();
        idleMessageHook();
        new ModMessageData().pollMessages();
    }
    public void applyCameraMode(){
        for (int i = 0; i < 4; i++) {}
        rebindCameraEntity();
        new BaseCameraEntity().syncLoginCamera();
    }
    /**
     * Both refreshVideoRow and syncScoreCore start here. Its 2 syncHelperMeta reach
     * refreshVideoCache twice, so one call makes 4 pollMessages and 2 scoreSync.
     */
    public void refreshStatusRows(){
        for (int i = 0; i < 3; i++) {}
        syncHelperMeta();
        new AuxStatusEntity().scoreSync();
        syncHelperMeta();
        new AuxStatusEntity().scoreSync();
    }
    public void refreshMediaSlots(){
        for (int i = 0; i < 3; i++) {}
        resyncFilterData();
        new ExtMediaData().pauseOneTick();
        resyncFilterData();
        new ExtMediaData().pauseOneTick();
    }
    public void idleMessageHook(){
        for (int i = 0; i < 5; i++) {}
    }
    public void queryCoreHelper(){
        for (int i = 0; i < 2; i++) {}
        resetSensorCache();
        new CoreHelperData().relayWhiskey();
    }
    public void resetSensorCache(){
        for (int i = 0; i < 2; i++) {}
        new GenSensorEntity().runHelperFivePass();
    }
    /**
     * pullWebData and all it reaches finish before BaseHelperData.refreshHelperMeta.
     */
    public void syncHelperMeta(){
        for (int i = 0; i < 4; i++) {}
        pullWebData();
        new BaseHelperData().refreshHelperMeta();
    }
    public void prepareCameraSession(){
        for (int i = 0; i < 1; i++) {}
        queryScoreRows();
        new BaseCameraEntity().pauseThreeTicksCam2();
    }
    public void emptyThemeSlot(){
        for (int i = 0; i < 5; i++) {}
    }
    public void fetchDetailNodes(){
        for (int i = 0; i < 5; i++) {}
        rebuildDetailIndex();
        new AuxDetailEntity().idleStepC();
    }
    public void dispatchToolsTask(){
        for (int i = 0; i < 4; i++) {}
        queryScoreRows();
        new VipToolsEntity().dispatchKivTheme();
    }
    /**
     * syncScoreCore leads back to refreshStatusRows, so prepareCameraSession and dispatchToolsTask
     * also trigger its 4 pollMessages calls.
     */
    public void queryScoreRows(){
        for (int i = 0; i < 5; i++) {}
        syncScoreCore();
        new XmScoreData().rankScores();
    }
    public void fetchVideoMeta(){
        for (int i = 0; i < 3; i++) {}
        noopVideoHook();
        new AppVideoData().idleFontTask();
    }
    public void primeHomeCache(){
        for (int i = 0; i < 2; i++) {}
        prepareHomeIndex();
        new AuxHomeData().dualIdleWait();
    }
    public void rebindCameraEntity(){
        for (int i = 0; i < 5; i++) {}
        refreshMediaSlots();
        new GenSensorEntity().runVideoLinkPass();
    }
    public void flushCacheEntry(){
        for (int i = 0; i < 4; i++) {}
        refreshVideoCache();
        new ProCacheEntity().chainLoginPro();
    }
    /**
     * Worked count: 2 refreshMapLayer give 2 syncUserRecords, then 4 syncHelperMeta and 4
     * ExtStyleData.resetTheme, with syncSensorLogin running 2 times.
     */
    public void syncCameraState(){
        for (int i = 0; i < 5; i++) {}
        refreshMapLayer();
        new BaseCameraEntity().syncSensorLogin();
        refreshMapLayer();
        new BaseCameraEntity().syncSensorLogin();
    }
    public void init(){}
    /**
     * refreshVideoCache runs first, then resetTheme on a newly built ExtStyleData, so its fields
     * are at their starting values on every call.
     */
    public void pullWebData(){
        for (int i = 0; i < 3; i++) {}
        refreshVideoCache();
        new ExtStyleData().resetTheme();
    }
    public void noopVideoHook(){
        for (int i = 0; i < 1; i++) {}
    }
    /**
     * loadXmFile runs before runHelperChain; fetchDetailNodes reaches this method first.
     */
    public void rebuildDetailIndex(){
        for (int i = 0; i < 3; i++) {}
        loadXmFile();
        new AuxDetailEntity().runHelperChain();
    }
    /**
     * The prepareCameraSession chain, through queryScoreRows and refreshStatusRows, finishes
     * before ExtStyleData.authorizeExtUser runs.
     */
    public void forwardExtAuth(){
        for (int i = 0; i < 4; i++) {}
        prepareCameraSession();
        new ExtStyleData().authorizeExtUser();
    }
    /**
     * cleanDetailEntries runs first; ExtStyleData.notifySocketPeer then makes 4 resetTheme calls
     * of its own.
     */
    public void notifyStyleSync(){
        for (int i = 0; i < 1; i++) {}
        cleanDetailEntries();
        new ExtStyleData().notifySocketPeer();
    }
    public void refreshFilterRows(){
        for (int i = 0; i < 5; i++) {}
        syncUserRecords();
        new XmFilterData().runModMapBxPass();
    }
    /**
     * Two refreshVideoCache passes give 2 updateMessageQueue and so 4 pollMessages calls,
     * alternating with 2 toolsEntityWrite calls.
     */
    public void loadXmFile(){
        for (int i = 0; i < 5; i++) {}
        refreshVideoCache();
        new XmFileData().toolsEntityWrite();
        refreshVideoCache();
        new XmFileData().toolsEntityWrite();
    }
    public void cleanDetailEntries(){
        for (int i = 0; i < 4; i++) {}
        prepareHomeIndex();
        new AuxDetailEntity().runFilterToolsPair();
    }
    public void dispatchVipTools(){
        for (int i = 0; i < 1; i++) {}
        dispatchToolsTask();
        new VipToolsEntity().dispatchLWd();
    }
    public void pushVideoEntry(){
        for (int i = 0; i < 4; i++) {}
        refreshMapLayer();
        new AppVideoData().updatePayState();
    }
    public void refreshVideoCache(){
        for (int i = 0; i < 1; i++) {}
        updateMessageQueue();
        new AppVideoData().updateToolsState();
    }
    public void syncScoreCore(){
        for (int i = 0; i < 2; i++) {}
        refreshStatusRows();
        new BaseAppData().pauseThreeTicks();
    }
    /**
     * syncCameraState and pushVideoEntry both reach here; refreshFilterRows runs syncUserRecords
     * before runModMapBxPass.
     */
    public void refreshMapLayer(){
        for (int i = 0; i < 4; i++) {}
        refreshFilterRows();
        new ModMapEntity().relayHomeRefresh();
    }

    public void refreshThemeState() {
    }

    public void refreshThemeCache() {
    }

    public void loadTheme() {
    }

    public void applyTheme() {
    }

    public void refreshTheme() {
    }

    public void saveTheme() {
    }

    public void resetThemeCache() {
    }

    public void applyThemeOverlay() {
    }

    public void themeRefresh() {
    }

    public void applyThemeData() {
    }
}
