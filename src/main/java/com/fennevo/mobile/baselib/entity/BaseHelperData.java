/*
 * Chains no-argument void calls: most methods run a counting loop with an empty body, then call
 * other methods of this class and create new entity or data objects to call one method on each.
 * Every helper object is created inside the method that uses it and dropped on return, so calls
 * carry nothing from one to the next and no call order is required. Calls form a tree whose
 * in-class leaves are refreshToolsPanel and refreshAuthToken. Methods that invoke a step twice
 * double all the work below it, so cost grows quickly toward the top.
 */
package com.fennevo.mobile.baselib.entity;

public class BaseHelperData {

    /**
     * These ten public int fields start at the literals shown and have no accessors, so any code
     * holding an instance reads or reassigns them directly.
     */
    public int pageSize = 32;
    public int maxRetries = 34;
    public int timeoutSeconds = 46;
    public int batchCount = 56;
    public int frameRate = 83;
    public int queueDepth = 84;
    public int colorIndex = 32;
    public int sampleRate = 87;
    public int priorityLevel = 69;
    public int threadCount = 27;

    /**
     * Calls loadComponentRegistry twice, and each of those reaches refreshToolsPanel four times
     * through syncPlayerState and syncFileStorage. One call therefore makes 2 × 2 × 2 = 8
     * refreshToolsPanel calls and 16 VipToolsEntity.retryPyOnce calls, plus two
     * BaseLoginEntity.syncBaseVideo calls.
     */
    public void refreshLoginCache() {
        // The loop body is empty, so it only counts i from 0 to 4 and does not affect what the
        // method does.
        for (int i = 0; i < 5; i++) {
        }
        loadComponentRegistry();
        BaseLoginEntity baseLoginEntity = new BaseLoginEntity();
        baseLoginEntity.syncBaseVideo();
        loadComponentRegistry();
        new BaseLoginEntity().syncBaseVideo();
    }

    /**
     * Only the empty loop runs here, as in pollTick, idleWait, idleTock, idleSpin,
     * pauseNotifications and tickModRoutes, so callers of these gain nothing beyond the loop.
     */
    public void idleTick() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncThemeConfig() {
        for (int i = 0; i < 3; i++) {
        }
        CoreThemeData coreThemeData = new CoreThemeData();
        coreThemeData.flushBaseState();
        new CoreThemeData().flushBaseState();
    }

    /**
     * syncToolsPanel goes through refreshUserProfile, which calls refreshToolsPanel twice. That
     * gives four retryPyOnce calls and one dispatchMwl call before syncProLogin runs on a new
     * BaseLoginEntity.
     */
    public void loadToolsState() {
        for (int i = 0; i < 3; i++) {
        }
        syncToolsPanel();
        BaseLoginEntity baseLoginEntity = new BaseLoginEntity();
        baseLoginEntity.syncProLogin();
    }

    public void loadAccountLogin() {
        for (int i = 0; i < 2; i++) {
        }
        syncThemeConfig();
        ProLoginEntity proLoginEntity = new ProLoginEntity();
        proLoginEntity.filterRefresh();
    }

    public void flushHelperCache() {
        for (int i = 0; i < 2; i++) {
        }
        CoreHelperData coreHelperData = new CoreHelperData();
        coreHelperData.relayAlpha();
    }

    /**
     * Each syncScoreTracker call runs syncAppSession and so refreshUserProfile. The two calls here
     * therefore reach refreshToolsPanel 4 times and retryPyOnce 8 times, between the two
     * idlePaddingC calls.
     */
    public void refreshRouteData() {
        for (int i = 0; i < 1; i++) {
        }
        syncScoreTracker();
        ModMapEntity modMapEntity = new ModMapEntity();
        modMapEntity.idlePaddingC();
        syncScoreTracker();
        new ModMapEntity().idlePaddingC();
    }

    /**
     * refreshFileStorage calls dispatchMapRoutes twice, each making two relayConfigDispatch calls.
     * Four of those and two dispatchMessageTask calls run before resetPayState.
     */
    public void refreshPayFlow() {
        for (int i = 0; i < 3; i++) {
        }
        refreshFileStorage();
        XmPayEntity xmPayEntity = new XmPayEntity();
        xmPayEntity.resetPayState();
    }

    /**
     * Each of the two syncUserSettings calls runs refreshAuthToken twice, giving 4
     * refreshAuthToken and 8 ExtStyleData.loadWebCache calls, plus 4 recurseFive and 2
     * purgeSqlRows calls.
     */
    public void applyStyleConfig() {
        for (int i = 0; i < 5; i++) {
        }
        syncUserSettings();
        ExtStyleData extStyleData = new ExtStyleData();
        extStyleData.purgeSqlRows();
        syncUserSettings();
        new ExtStyleData().purgeSqlRows();
    }

    public void pollTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncPlayerState() {
        for (int i = 0; i < 5; i++) {
        }
        syncFileStorage();
        VipPlayerData vipPlayerData = new VipPlayerData();
        vipPlayerData.refreshWidgets();
        syncFileStorage();
        new VipPlayerData().refreshWidgets();
    }

    /**
     * The fan-out traced from here is 2 syncAuthData → 4 loadStyleConfig → 4 applyStyleConfig → 8
     * syncUserSettings → 16 refreshAuthToken → 32 loadWebCache calls.
     */
    public void syncBrowserState() {
        for (int i = 0; i < 1; i++) {
        }
        syncAuthData();
        ExtBrowserData extBrowserData = new ExtBrowserData();
        extBrowserData.playerHelperSync();
        syncAuthData();
        new ExtBrowserData().playerHelperSync();
    }

    /**
     * Each call goes through syncPlayerState to two syncFileStorage and four refreshToolsPanel
     * calls before syncComponentState. refreshLoginCache, refreshFilterRules and refreshMessageBus
     * all pay this cost.
     */
    public void loadComponentRegistry() {
        for (int i = 0; i < 2; i++) {
        }
        syncPlayerState();
        CoreComponentEntity coreComponentEntity = new CoreComponentEntity();
        coreComponentEntity.syncComponentState();
    }

    /**
     * One of the two in-class leaves: it calls no method of this class and makes two retryPyOnce
     * calls on separate instances, so each refreshToolsPanel call above becomes two retryPyOnce
     * calls.
     */
    public void refreshToolsPanel() {
        for (int i = 0; i < 1; i++) {
        }
        VipToolsEntity vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.retryPyOnce();
        new VipToolsEntity().retryPyOnce();
    }

    public void dispatchMapRoutes() {
        for (int i = 0; i < 5; i++) {
        }
        tickModRoutes();
        ModMapEntity modMapEntity = new ModMapEntity();
        modMapEntity.relayConfigDispatch();
        tickModRoutes();
        new ModMapEntity().relayConfigDispatch();
    }

    public void loadStyleConfig() {
        for (int i = 0; i < 1; i++) {
        }
        applyStyleConfig();
        CoreHelperData coreHelperData = new CoreHelperData();
        coreHelperData.relayMike();
    }

    public void pushNotifications() {
        for (int i = 0; i < 2; i++) {
        }
        pauseNotifications();
        AppMessageEntity appMessageEntity = new AppMessageEntity();
        appMessageEntity.repeatGenConfig();
        pauseNotifications();
        new AppMessageEntity().repeatGenConfig();
    }

    public void idleWait() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateStatusIndicator() {
        for (int i = 0; i < 5; i++) {
        }
        syncAppSession();
        AuxStatusEntity auxStatusEntity = new AuxStatusEntity();
        auxStatusEntity.pauseShort();
    }

    /**
     * Each call costs one refreshUserProfile, that is two refreshToolsPanel and four retryPyOnce
     * calls, before flushMessageBatch runs. updateStatusIndicator, syncScoreTracker and
     * refreshComponents share this path.
     */
    public void syncAppSession() {
        for (int i = 0; i < 3; i++) {
        }
        refreshUserProfile();
        BaseAppData baseAppData = new BaseAppData();
        baseAppData.flushMessageBatch();
    }

    /**
     * The path is refreshFilterRules → loadComponentRegistry → syncPlayerState, so this reaches
     * refreshToolsPanel four times before runGenConfigPass and recurseProPrivacy.
     */
    public void loadUserSettings() {
        for (int i = 0; i < 1; i++) {
        }
        refreshFilterRules();
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        genSettingEntity.recurseProPrivacy();
    }

    public void refreshMessageBus() {
        for (int i = 0; i < 4; i++) {
        }
        loadComponentRegistry();
        AppMessageEntity appMessageEntity = new AppMessageEntity();
        appMessageEntity.syncExtAuth();
        loadComponentRegistry();
        new AppMessageEntity().syncExtAuth();
    }

    public void refreshFileMessages() {
        for (int i = 0; i < 4; i++) {
        }
        refreshToolsPanel();
        GenMessageData genMessageData = new GenMessageData();
        genMessageData.runWidgetPass();
        refreshToolsPanel();
        new GenMessageData().runWidgetPass();
    }

    public void syncScoreTracker() {
        for (int i = 0; i < 3; i++) {
        }
        syncAppSession();
        XmScoreData xmScoreData = new XmScoreData();
        xmScoreData.updateScoreData();
    }

    public void startCoreEngine() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAuthToken();
        VipCoreEntity vipCoreEntity = new VipCoreEntity();
        vipCoreEntity.relayMessageBatch();
    }

    public void pauseNotifications() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncVideoPlayback() {
        for (int i = 0; i < 2; i++) {
        }
        refreshAuthToken();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseVideoEntity.runSqlSweep();
        refreshAuthToken();
        new BaseVideoEntity().runSqlSweep();
    }

    public void tickModRoutes() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadConfigData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshAuthState();
        GenConfigData genConfigData = new GenConfigData();
        genConfigData.clearBuffer();
    }

    /**
     * The other in-class leaf: each call makes two ExtStyleData.loadWebCache calls. This is the
     * unit cost that syncUserSettings, refreshAuthState, startCoreEngine, syncVideoPlayback and
     * syncBrowserSession multiply.
     */
    public void refreshAuthToken() {
        for (int i = 0; i < 1; i++) {
        }
        ExtStyleData extStyleData = new ExtStyleData();
        extStyleData.loadWebCache();
        new ExtStyleData().loadWebCache();
    }

    public void syncBrowserSession() {
        for (int i = 0; i < 5; i++) {
        }
        refreshAuthToken();
        ExtBrowserData extBrowserData = new ExtBrowserData();
        extBrowserData.messageIdleSync();
        refreshAuthToken();
        new ExtBrowserData().messageIdleSync();
    }

    /**
     * The body is empty, so an instance is fully usable right after construction and calling init
     * changes nothing.
     */
    public void init() {
    }

    public void refreshFileStorage() {
        for (int i = 0; i < 4; i++) {
        }
        dispatchMapRoutes();
        AppMessageEntity appMessageEntity = new AppMessageEntity();
        appMessageEntity.dispatchMessageTask();
        dispatchMapRoutes();
        new AppMessageEntity().dispatchMessageTask();
    }

    public void refreshStyleAuth() {
        for (int i = 0; i < 4; i++) {
        }
        loadStyleConfig();
        ProLoginEntity proLoginEntity = new ProLoginEntity();
        proLoginEntity.feedbackSync();
    }

    public void refreshWidgetPanel() {
        for (int i = 0; i < 2; i++) {
        }
        refreshAuthState();
        VipWidgetData vipWidgetData = new VipWidgetData();
        vipWidgetData.reportCamera();
        refreshAuthState();
        new VipWidgetData().reportCamera();
    }

    public void idleTock() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncUserSettings() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAuthToken();
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        genSettingEntity.recurseFive();
        refreshAuthToken();
        new GenSettingEntity().recurseFive();
    }

    /**
     * Calling syncBrowserState twice doubles its chain: 4 syncAuthData, 32 refreshAuthToken and 64
     * loadWebCache calls per invocation.
     */
    public void syncBrowserPlayer() {
        for (int i = 0; i < 1; i++) {
        }
        syncBrowserState();
        VipPlayerData vipPlayerData = new VipPlayerData();
        vipPlayerData.noopTick();
        syncBrowserState();
        new VipPlayerData().noopTick();
    }

    public void refreshFilterRules() {
        for (int i = 0; i < 1; i++) {
        }
        loadComponentRegistry();
        XmFilterData xmFilterData = new XmFilterData();
        xmFilterData.runGenConfigPass();
    }

    public void refreshSocketSession() {
        for (int i = 0; i < 4; i++) {
        }
        syncPlayerState();
        AuxSocketData auxSocketData = new AuxSocketData();
        auxSocketData.chainMessageStep();
    }

    public void syncFileStorage() {
        for (int i = 0; i < 3; i++) {
        }
        refreshToolsPanel();
        XmFileData xmFileData = new XmFileData();
        xmFileData.settingStep();
        refreshToolsPanel();
        new XmFileData().settingStep();
    }

    public void refreshComponents() {
        for (int i = 0; i < 5; i++) {
        }
        syncAppSession();
        CoreComponentEntity coreComponentEntity = new CoreComponentEntity();
        coreComponentEntity.refreshComponentState();
    }

    public void syncAuthData() {
        for (int i = 0; i < 1; i++) {
        }
        loadStyleConfig();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.warmUpCache();
        loadStyleConfig();
        new ExtAuthData().warmUpCache();
    }

    public void refreshModMessages() {
        for (int i = 0; i < 2; i++) {
        }
        idleTock();
        ModMessageData modMessageData = new ModMessageData();
        modMessageData.refreshToolsRecordTwice();
        idleTock();
        new ModMessageData().refreshToolsRecordTwice();
    }

    /**
     * Each call is one refreshAuthToken (two loadWebCache calls) then refreshSqlState;
     * refreshWidgetPanel calls it twice and loadConfigData once.
     */
    public void refreshAuthState() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAuthToken();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.refreshSqlState();
    }

    public void idleSpin() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncToolsPanel() {
        for (int i = 0; i < 3; i++) {
        }
        refreshUserProfile();
        VipToolsEntity vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.dispatchMwl();
    }

    /**
     * The two refreshToolsPanel calls produce the order retryPyOnce ×2, idleTickJ, retryPyOnce ×2,
     * idleTickJ.
     */
    public void refreshUserProfile() {
        for (int i = 0; i < 3; i++) {
        }
        refreshToolsPanel();
        BaseUserData baseUserData = new BaseUserData();
        baseUserData.idleTickJ();
        refreshToolsPanel();
        new BaseUserData().idleTickJ();
    }

    public void syncHelperStatus() {
    }

    public void refreshHelperData() {
    }

    public void loadHelperConfig() {
    }

    public void refreshHelperMeta() {
    }

    public void runHelperPass() {
    }
}
