/*
 * Fans each public call out into a tree of calls. A method first runs one or more helper methods
 * of this class, then builds a fresh collaborator object and calls one method on it, and it often
 * repeats that helper-then-collaborator pair twice. No method takes arguments, returns a value or
 * changes a field, so the only effects are the collaborator calls and their order. Every
 * collaborator is a new local instance, so nothing carries over between calls or between the two
 * passes of one method. Paths meet at a few hubs, chiefly dispatchAuth, toolsCameraSync,
 * cameraSync and loginSync, so one outer call can reach a hub many times.
 */
package com.fennevo.mobile.baselib.entity;

public class VipWidgetData {
    /**
     * Each instance starts with these constants. The methods below create their collaborators
     * inside each call and never pass these values to them, so changing a field here does not
     * alter any of those calls.
     */
    public int outputBufferSize = 69;
    public int batchSize = 3;
    public int pageLimit = 12;
    public int timeoutSeconds = 60;
    public int maxItems = 14;
    public int cacheCapacity = 66;
    public int frameRate = 67;
    public int bufferSize = 93;
    public int queueDepth = 33;
    public int threadCount = 41;
    public int pollInterval = 3;
    public int fadeDuration = 75;
    public int tickCount = 97;

    public void primeBuffers() {
        for (int i = 0; i < 2; i++) {}
    }

    public void flushQueue() {
        for (int i = 0; i < 3; i++) {}
    }

    public void resetCounters() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * The counter reset always finishes before the new CoreThemeData syncs its components. This is
     * the deepest shared step of the dispatchAuth tree, so it is the call that multiplies most
     * when an outer method fans out.
     */
    public void refreshTheme() {
        for (int i = 0; i < 1; i++) {}
        resetCounters();
        CoreThemeData coreThemeData = new CoreThemeData();
        coreThemeData.syncComponents();
    }

    /**
     * Runs two identical passes, each a scoreSync followed by runMapChain on a new CoreSqlData.
     * Each scoreSync runs cameraSync, which makes two XmCameraEntity.authChain calls. One
     * syncSqlState therefore performs four authChain calls and two runMapChain calls, in the order
     * auth, auth, map, auth, auth, map.
     */
    public void syncSqlState() {
        for (int i = 0; i < 3; i++) {}
        scoreSync();
        CoreSqlData coreSqlData = new CoreSqlData();
        coreSqlData.runMapChain();
        scoreSync();
        coreSqlData = new CoreSqlData();
        coreSqlData.runMapChain();
    }

    /**
     * handleComponent, with its two CoreComponentEntity steps, returns before
     * VipCoreEntity.syncBrowserData runs.
     */
    public void updateCoreEntity() {
        for (int i = 0; i < 1; i++) {}
        handleComponent();
        VipCoreEntity vipCoreEntity = new VipCoreEntity();
        vipCoreEntity.syncBrowserData();
    }

    /**
     * Runs two passes, each a flushQueue followed by doubleCoreComponentDispatch on a fresh
     * ModMapEntity. The method does not call itself, so its depth is fixed.
     */
    public void recursiveRetry() {
        for (int i = 0; i < 4; i++) {}
        flushQueue();
        ModMapEntity modMapEntity = new ModMapEntity();
        modMapEntity.doubleCoreComponentDispatch();
        flushQueue();
        modMapEntity = new ModMapEntity();
        modMapEntity.doubleCoreComponentDispatch();
    }

    /**
     * Calls clearBuffers and then scoreRefresh on a new XmScoreData, and does not call itself.
     * Both notifyWeb and loginEntitySync build on it.
     */
    public void loopSelf() {
        for (int i = 0; i < 1; i++) {}
        clearBuffers();
        XmScoreData xmScoreData = new XmScoreData();
        xmScoreData.scoreRefresh();
    }

    /**
     * Each of the two passes runs the whole fileCameraSync chain first (loginSync,
     * loginEntitySync, loopSelf, then XmFileData.statusStep). After that it calls messageRelay on
     * a new XmCameraEntity, so within a pass the camera relay always follows the file status step.
     */
    public void reportCamera() {
        for (int i = 0; i < 2; i++) {}
        fileCameraSync();
        XmCameraEntity xmCameraEntity = new XmCameraEntity();
        xmCameraEntity.messageRelay();
        fileCameraSync();
        xmCameraEntity = new XmCameraEntity();
        xmCameraEntity.messageRelay();
    }

    public void clearPending() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinWait() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Pairs bufferCheck with componentStep twice, on two separate CoreComponentEntity objects, so
     * the second step starts from a newly built object rather than the first one.
     */
    public void handleComponent() {
        for (int i = 0; i < 1; i++) {}
        bufferCheck();
        CoreComponentEntity coreComponentEntity = new CoreComponentEntity();
        coreComponentEntity.componentStep();
        bufferCheck();
        coreComponentEntity = new CoreComponentEntity();
        coreComponentEntity.componentStep();
    }

    /**
     * privacySync, which is clearPending followed by a feedback cycle, completes before
     * ProToolsEntity.runStatusPass.
     */
    public void processProTools() {
        for (int i = 0; i < 3; i++) {}
        privacySync();
        ProToolsEntity proToolsEntity = new ProToolsEntity();
        proToolsEntity.runStatusPass();
    }

    /**
     * The XmPayEntity call waits for the whole sendFileData tree to return, and that tree includes
     * two dispatchAuth runs.
     */
    public void applyPayment() {
        for (int i = 0; i < 1; i++) {}
        sendFileData();
        XmPayEntity xmPayEntity = new XmPayEntity();
        xmPayEntity.refreshPlayerState();
    }

    /**
     * This is the hub of the auth path: two passes of colorSync, each followed by resolveComponent
     * on a fresh ExtAuthData. Each colorSync runs toolsCameraSync twice, and each of those runs
     * refreshTheme twice. One dispatchAuth therefore makes 2 colorSync, 4 toolsCameraSync and 8
     * refreshTheme calls before its second resolveComponent returns.
     */
    public void dispatchAuth() {
        for (int i = 0; i < 5; i++) {}
        colorSync();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.resolveComponent();
        colorSync();
        extAuthData = new ExtAuthData();
        extAuthData.resolveComponent();
    }

    public void pauseAll() {
        for (int i = 0; i < 2; i++) {}
    }

    public void bufferCheck() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * toolsCameraSync, which makes two theme refreshes and two camera spins, completes before
     * syncFontFilters runs on a new XmToolsData.
     */
    public void fetchToolsData() {
        for (int i = 0; i < 3; i++) {}
        toolsCameraSync();
        XmToolsData xmToolsData = new XmToolsData();
        xmToolsData.syncFontFilters();
    }

    /**
     * Runs two passes of modMessageSync followed by modMapWrite on a new XmFileData. Because
     * modMessageSync runs dispatchAuth, this method costs two full dispatchAuth trees plus two
     * modMapWrite chains, each of which goes through noticeFlush and chunkSync.
     */
    public void sendFileData() {
        for (int i = 0; i < 1; i++) {}
        modMessageSync();
        XmFileData xmFileData = new XmFileData();
        xmFileData.modMapWrite();
        modMessageSync();
        xmFileData = new XmFileData();
        xmFileData.modMapWrite();
    }

    /**
     * Each refreshVideos is preceded by a videoDataSync, and each videoDataSync runs one
     * dispatchAuth. In total the method makes 2 dispatchAuth, 4 colorSync, 8 toolsCameraSync and
     * 16 refreshTheme calls.
     */
    public void updateAuxSql() {
        for (int i = 0; i < 2; i++) {}
        videoDataSync();
        AuxSqlData auxSqlData = new AuxSqlData();
        auxSqlData.refreshVideos();
        videoDataSync();
        auxSqlData = new AuxSqlData();
        auxSqlData.refreshVideos();
    }

    /**
     * loopSelf runs first, then refreshModMessage on a new AppWebData.
     */
    public void notifyWeb() {
        for (int i = 0; i < 1; i++) {}
        loopSelf();
        AppWebData appWebData = new AppWebData();
        appWebData.refreshModMessage();
    }

    public void idleWait() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * This is the widest fan-out in the class. Worked count: 2 applyPayment, 2 sendFileData, 4
     * modMessageSync, 4 dispatchAuth, 8 colorSync, 16 toolsCameraSync and 32 refreshTheme calls,
     * all before the last syncVideoPlayback. Each syncVideoPlayback follows its own applyPayment.
     */
    public void helperDispatch() {
        for (int i = 0; i < 3; i++) {}
        applyPayment();
        BaseHelperData baseHelperData = new BaseHelperData();
        baseHelperData.syncVideoPlayback();
        applyPayment();
        baseHelperData = new BaseHelperData();
        baseHelperData.syncVideoPlayback();
    }

    /**
     * toolsEntityStep runs fontSync, which calls cameraSync twice, so four
     * XmCameraEntity.authChain calls come before the final syncXmToolsAlt on a new
     * BaseLoginEntity.
     */
    public void loginCheck() {
        for (int i = 0; i < 1; i++) {}
        toolsEntityStep();
        BaseLoginEntity baseLoginEntity = new BaseLoginEntity();
        baseLoginEntity.syncXmToolsAlt();
    }

    /**
     * idleWait comes first, then relayJourney on a fresh CoreHelperData.
     */
    public void syncHelperState() {
        for (int i = 0; i < 5; i++) {}
        idleWait();
        CoreHelperData coreHelperData = new CoreHelperData();
        coreHelperData.relayJourney();
    }

    /**
     * coreEntitySync, and with it one full dispatchAuth tree, must return before spinTwoB runs on
     * a new GenMessageData.
     */
    public void messageTick() {
        for (int i = 0; i < 1; i++) {}
        coreEntitySync();
        GenMessageData genMessageData = new GenMessageData();
        genMessageData.spinTwoB();
    }

    /**
     * primeBuffers comes before mapVideoUpdate on a new BaseVideoEntity.
     */
    public void videoStep() {
        for (int i = 0; i < 4; i++) {}
        primeBuffers();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseVideoEntity.mapVideoUpdate();
    }

    /**
     * Goes through cameraVideoSync, which runs fontSync and then one spinCount, before calling
     * spinTwoC on a new GenSensorEntity.
     */
    public void sensorSync() {
        for (int i = 0; i < 5; i++) {}
        cameraVideoSync();
        GenSensorEntity genSensorEntity = new GenSensorEntity();
        genSensorEntity.spinTwoC();
    }

    /**
     * Runs two passes of clearPending followed by pauseFourTicks, each on its own ExtMediaData.
     * settingSync uses this method as its first step.
     */
    public void mediaStep() {
        for (int i = 0; i < 4; i++) {}
        clearPending();
        ExtMediaData extMediaData = new ExtMediaData();
        extMediaData.pauseFourTicks();
        clearPending();
        extMediaData = new ExtMediaData();
        extMediaData.pauseFourTicks();
    }

    /**
     * fontSync, with its four authChain calls, runs before idleTwoAlt on a new VipToolsEntity.
     * loginCheck builds on this method.
     */
    public void toolsEntityStep() {
        for (int i = 0; i < 5; i++) {}
        fontSync();
        VipToolsEntity vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.idleTwoAlt();
    }

    public void clearBuffers() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Runs two passes of pauseAll followed by refreshWidgetState on a fresh AppPlayerData.
     */
    public void playerSync() {
        for (int i = 0; i < 1; i++) {}
        pauseAll();
        AppPlayerData appPlayerData = new AppPlayerData();
        appPlayerData.refreshWidgetState();
        pauseAll();
        appPlayerData = new AppPlayerData();
        appPlayerData.refreshWidgetState();
    }

    /**
     * Runs two passes of cameraSync followed by chainExtTheme, each on its own AppFontData. Both
     * toolsEntityStep and cameraVideoSync reach this method.
     */
    public void fontSync() {
        for (int i = 0; i < 1; i++) {}
        cameraSync();
        AppFontData appFontData = new AppFontData();
        appFontData.chainExtTheme();
        cameraSync();
        appFontData = new AppFontData();
        appFontData.chainExtTheme();
    }

    /**
     * loginSync runs first. Then statusStep is called on a new XmFileData, which runs that
     * object's idleStatus and then an AuxStatusEntity.syncMediaState.
     */
    public void fileCameraSync() {
        for (int i = 0; i < 4; i++) {}
        loginSync();
        XmFileData xmFileData = new XmFileData();
        xmFileData.statusStep();
    }

    /**
     * loginEntitySync, which is loopSelf followed by verifyUserState, completes before
     * refreshVipPlayer. Both fileCameraSync and messageEntitySync share this method.
     */
    public void loginSync() {
        for (int i = 0; i < 4; i++) {}
        loginEntitySync();
        BaseLoginEntity baseLoginEntity = new BaseLoginEntity();
        baseLoginEntity.refreshVipPlayer();
    }

    /**
     * Runs two passes of toolsCameraSync followed by pollStatus on a fresh GenColorEntity. Each
     * pass refreshes the theme twice, so one colorSync makes four theme refreshes.
     */
    public void colorSync() {
        for (int i = 0; i < 3; i++) {}
        toolsCameraSync();
        GenColorEntity genColorEntity = new GenColorEntity();
        genColorEntity.pollStatus();
        toolsCameraSync();
        genColorEntity = new GenColorEntity();
        genColorEntity.pollStatus();
    }

    /**
     * Runs two passes of refreshTheme followed by spinCount on a new XmCameraEntity, so a theme
     * refresh always comes before each camera spin.
     */
    public void toolsCameraSync() {
        for (int i = 0; i < 3; i++) {}
        refreshTheme();
        XmCameraEntity xmCameraEntity = new XmCameraEntity();
        xmCameraEntity.spinCount();
        refreshTheme();
        xmCameraEntity = new XmCameraEntity();
        xmCameraEntity.spinCount();
    }

    /**
     * Runs two passes of spinWait followed by pauseFiveTicksD, each on its own BaseBaseData.
     */
    public void baseDataSync() {
        for (int i = 0; i < 3; i++) {}
        spinWait();
        BaseBaseData baseBaseData = new BaseBaseData();
        baseBaseData.pauseFiveTicksD();
        spinWait();
        baseBaseData = new BaseBaseData();
        baseBaseData.pauseFiveTicksD();
    }

    /**
     * mediaStep, with its two media passes, runs before runFontPairs on a new GenSettingEntity.
     */
    public void settingSync() {
        for (int i = 0; i < 1; i++) {}
        mediaStep();
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        genSettingEntity.runFontPairs();
    }

    public void init() {
    }

    /**
     * cameraSync, which makes two authChain calls, completes before scoreFlush. syncSqlState calls
     * this method twice.
     */
    public void scoreSync() {
        for (int i = 0; i < 3; i++) {}
        cameraSync();
        XmScoreData xmScoreData = new XmScoreData();
        xmScoreData.scoreFlush();
    }

    /**
     * Performs the same camera step as scoreSync but twice, giving four authChain calls in total.
     * Each syncHelperRecords runs on its own ExtStyleData.
     */
    public void styleSync() {
        for (int i = 0; i < 1; i++) {}
        cameraSync();
        ExtStyleData extStyleData = new ExtStyleData();
        extStyleData.syncHelperRecords();
        cameraSync();
        extStyleData = new ExtStyleData();
        extStyleData.syncHelperRecords();
    }

    /**
     * A whole dispatchAuth tree completes before refreshHelperState runs on a new ModMessageData.
     */
    public void modMessageSync() {
        for (int i = 0; i < 2; i++) {}
        dispatchAuth();
        ModMessageData modMessageData = new ModMessageData();
        modMessageData.refreshHelperState();
    }

    /**
     * Runs two passes of loginSync followed by idleWait on a fresh AppMessageEntity.
     */
    public void messageEntitySync() {
        for (int i = 0; i < 1; i++) {}
        loginSync();
        AppMessageEntity appMessageEntity = new AppMessageEntity();
        appMessageEntity.idleWait();
        loginSync();
        appMessageEntity = new AppMessageEntity();
        appMessageEntity.idleWait();
    }

    /**
     * Runs two passes of clearPending followed by authChain on a new XmCameraEntity. authChain
     * first walks that object's toolsRelay, authRelay, userRelay and userAuthRelay chain.
     */
    public void cameraSync() {
        for (int i = 0; i < 5; i++) {}
        clearPending();
        XmCameraEntity xmCameraEntity = new XmCameraEntity();
        xmCameraEntity.authChain();
        clearPending();
        xmCameraEntity = new XmCameraEntity();
        xmCameraEntity.authChain();
    }

    /**
     * fontSync runs before a single spinCount on a new XmCameraEntity. sensorSync builds on this
     * method.
     */
    public void cameraVideoSync() {
        for (int i = 0; i < 5; i++) {}
        fontSync();
        XmCameraEntity xmCameraEntity = new XmCameraEntity();
        xmCameraEntity.spinCount();
    }

    /**
     * Besides processProTools, XmCameraEntity.widgetRelay calls this method on a newly created
     * instance of this class.
     */
    public void privacySync() {
        for (int i = 0; i < 4; i++) {}
        clearPending();
        ProPrivacyData proPrivacyData = new ProPrivacyData();
        proPrivacyData.runFeedbackCycle();
    }

    /**
     * dispatchAuth runs before runToolsChain on a fresh VipCoreEntity. messageTick reaches the
     * auth tree through this method.
     */
    public void coreEntitySync() {
        for (int i = 0; i < 5; i++) {}
        dispatchAuth();
        VipCoreEntity vipCoreEntity = new VipCoreEntity();
        vipCoreEntity.runToolsChain();
    }

    /**
     * loopSelf runs before verifyUserState on a new VipCoreEntity. This method is the first step
     * of loginSync.
     */
    public void loginEntitySync() {
        for (int i = 0; i < 5; i++) {}
        loopSelf();
        VipCoreEntity vipCoreEntity = new VipCoreEntity();
        vipCoreEntity.verifyUserState();
    }

    /**
     * One dispatchAuth runs before idleVersion on a fresh AppVideoData. updateAuxSql calls this
     * method twice.
     */
    public void videoDataSync() {
        for (int i = 0; i < 4; i++) {}
        dispatchAuth();
        AppVideoData appVideoData = new AppVideoData();
        appVideoData.idleVersion();
    }

    public void audioThemeSync() {
    }

    public void browserSync() {
    }

    public void commonConfigSync() {
    }

    public void configTick() {
    }

    public void cacheSync() {
    }

    public void widgetSync() {
    }

    public void refreshWidget() {
    }

    public void fetchImageCache() {
    }

    public void loadImageSettings() {
    }

    public void widgetStateSync() {
    }

    public void refreshWidgetState() {
    }

    public void applyWidgetState() {
    }

    public void warmupVipCache() {
    }

    public void commitFeedbackState() {
    }

    public void syncScoreBoardState() {
    }

    public void filterSync() {
    }

    public void syncWidgetState() {
    }

    public void notifyWidget() {
    }

    public void loadWidget() {
    }

    public void fetchWidget() {
    }

    public void drawWidget() {
    }

    public void cacheWidget() {
    }

    public void filterWidget() {
    }

    public void reportWidget() {
    }

    public void invalidateWidget() {
    }

    public void clearWidget() {
    }

    public void measureWidget() {
    }

    public void layoutWidget() {
    }

    public void styleWidget() {
    }

    public void locateWidget() {
    }

    public void sortWidget() {
    }

    public void bindWidget() {
    }

    public void syncWidget() {
    }

    public void detachWidget() {
    }

    public void matchWidget() {
    }

    public void checkWidget() {
    }

    public void restoreWidget() {
    }

    public void saveWidget() {
    }

    public void showWidget() {
    }

    public void groupWidget() {
    }

    public void attachWidget() {
    }

    public void prepareWidget() {
    }

    public void syncWidgetData() {
    }

    public void enableWidget() {
    }

    public void startWidgetTimer() {
    }

    public void loadWidgetState() {
    }

    public void bindWidgetData() {
    }

    public void validateWidget() {
    }

    public void scheduleWidgetUpdate() {
    }

    public void syncWidgetLocation() {
    }

    public void sortWidgetItems() {
    }

    public void resizeWidget() {
    }

    public void pinWidget() {
    }

    public void expandWidget() {
    }

    public void collapseWidget() {
    }

    public void clearWidgetCache() {
    }

    public void resetWidget() {
    }

    public void formatWidgetText() {
    }

    public void updateWidgetLayout() {
    }

    public void filterWidgetItems() {
    }

    public void commitWidgetChanges() {
    }

    public void saveWidgetProfile() {
    }

    public void notifyWidgetChanged() {
    }

    public void syncMediaState() {
    }

    public void flushWebState() {
    }

    public void syncGroupState() {
    }

    public void prepareDetail() {
    }

    public void syncStatusTheme() {
    }

    public void applyStatusTheme() {
    }

    public void finishStatusTheme() {
    }

    public void syncFileInfo() {
    }

    public void syncContactWidget() {
    }

    public void deviceStatusSync() {
    }

    public void editStatusSync() {
    }

    public void networkGuideSync() {
    }

    public void syncPending() {
    }

    public void buildColorInfo() {
    }

    public void refreshWidgetData() {
    }

    public void prepareWidgetData() {
    }

    public void syncSessionState() {
    }

    public void widgetStatusSync() {
    }

    public void userEntitySync() {
    }

    public void statusSync() {
    }

    public void pendingSync() {
    }

    public void refreshWidgetQueue() {
    }

    public void dataStep() {
    }

    public void flushStep() {
    }

    public void runWidgetPass() {
    }

    public void runConfigPass() {
    }

    public void runSharedPass() {
    }

    public void dispatchPlaceholder() {
    }

    public void refreshSplash() {
    }

    public void guideStep() {
    }
}
