/*
 * Holds a set of public int settings with fixed defaults and a web of relay methods. Most methods
 * call one helper of this class and then create a fresh instance of another entity class and call
 * one method on it, in one or two rounds. No method returns a value or keeps the objects it
 * creates. Calls nest several levels through shared helpers such as flushCoreCache,
 * flushFilterData and commitLoginState, so the work of a top-level call multiplies with each
 * doubled round. Within this class the calls form no loop and end at idleCycleStep, emptyCycleStep
 * or checkIdleState.
 */
package com.fennevo.mobile.baselib.entity;

public class VipCoreEntity {
    public int retryLimit = 42;
    public int batchSize = 5;
    public int offsetIndex = 0;
    public int timeoutSeconds = 23;
    public int flagState = 0;
    public int maxRetries = 86;
    public int pollIntervalMs = 44;
    public int queueCapacity = 59;
    public int windowSize = 83;
    public int priorityLevel = 4;
    public int bufferLimit = 67;
    public int threadCount = 68;
    public int delayMs = 66;
    public int cacheDepth = 17;
    public int syncPeriod = 52;
    public int stepSize = 67;
    public void init() {
    }

    /**
     * Two rounds of flushCoreCache followed by BaseAppData.syncToolsCore. Each flushCoreCache
     * reaches dispatchToolsTask twice through resolveLoginChain, so one call reaches it 4 times.
     */
    public void drainAppQueue() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        flushCoreCache();
        BaseAppData baseAppData = new BaseAppData();
        baseAppData.syncToolsCore();
        flushCoreCache();
        BaseAppData baseAppData1 = new BaseAppData();
        baseAppData1.syncToolsCore();
    }

    /**
     * Resolves the login chain before relayRomeo. One call runs dispatchToolsTask 2 times and
     * ProLoginEntity.triggerBaseCycle 2 times.
     */
    public void flushCoreCache() {
        for (int cycleIndex = 0; cycleIndex < 2; cycleIndex++) {
        }
        resolveLoginChain();
        CoreHelperData coreHelperData = new CoreHelperData();
        coreHelperData.relayRomeo();
    }

    /**
     * Each round builds its own ModMapEntity, so the second syncMapState starts from a new object
     * rather than the first one's state.
     */
    public void retryMapSync() {
        for (int cycleIndex = 0; cycleIndex < 4; cycleIndex++) {
        }
        idleCycleStep();
        ModMapEntity modMapEntity = new ModMapEntity();
        modMapEntity.syncMapState();
        idleCycleStep();
        ModMapEntity modMapEntity1 = new ModMapEntity();
        modMapEntity1.syncMapState();
    }

    /**
     * One round only: a single flushCoreCache, then a fresh AuxSocketData syncs.
     */
    public void pushSocketData() {
        for (int cycleIndex = 0; cycleIndex < 1; cycleIndex++) {
        }
        flushCoreCache();
        AuxSocketData auxSocketData = new AuxSocketData();
        auxSocketData.syncSocketState();
    }

    public void applySettingUpdate() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        emptyCycleStep();
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        genSettingEntity.recurseFive();
        emptyCycleStep();
        GenSettingEntity genSettingEntity1 = new GenSettingEntity();
        genSettingEntity1.recurseFive();
    }

    /**
     * One flushFilterData call reaches flushCoreCache twice and dispatchToolsTask 4 times before
     * the helper pass runs.
     */
    public void queryHelperData() {
        for (int cycleIndex = 0; cycleIndex < 2; cycleIndex++) {
        }
        flushFilterData();
        BaseHelperData baseHelperData = new BaseHelperData();
        baseHelperData.runHelperPass();
    }

    /**
     * flushFilterData runs twice. That gives 4 flushCoreCache calls, 8 dispatchToolsTask calls and
     * 4 XmFilterData passes before the two session reloads.
     */
    public void refreshAppState() {
        for (int cycleIndex = 0; cycleIndex < 4; cycleIndex++) {
        }
        flushFilterData();
        BaseAppData baseAppData = new BaseAppData();
        baseAppData.reloadSessionState();
        flushFilterData();
        BaseAppData baseAppData1 = new BaseAppData();
        baseAppData1.reloadSessionState();
    }

    public void refreshHelperCache() {
        for (int cycleIndex = 0; cycleIndex < 2; cycleIndex++) {
        }
        emptyCycleStep();
        CoreHelperData coreHelperData = new CoreHelperData();
        coreHelperData.runMemoryHelperPass();
        emptyCycleStep();
        CoreHelperData coreHelperData1 = new CoreHelperData();
        coreHelperData1.runMemoryHelperPass();
    }

    /**
     * Calls retryMapSync twice, so one call yields 4 syncMapState calls on 4 separate ModMapEntity
     * objects plus 2 syncThemes calls.
     */
    public void processPayBatch() {
        for (int cycleIndex = 0; cycleIndex < 1; cycleIndex++) {
        }
        retryMapSync();
        XmPayEntity xmPayEntity = new XmPayEntity();
        xmPayEntity.syncThemes();
        retryMapSync();
        XmPayEntity xmPayEntity1 = new XmPayEntity();
        xmPayEntity1.syncThemes();
    }

    public void checkIdleState() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
    }

    /**
     * Two syncAuthCycle rounds, each running commitLoginState once, so one call reaches
     * dispatchToolsTask 8 times.
     */
    public void runToolsChain() {
        for (int cycleIndex = 0; cycleIndex < 5; cycleIndex++) {
        }
        syncAuthCycle();
        VipToolsEntity vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.idleFour();
        syncAuthCycle();
        VipToolsEntity vipToolsEntity1 = new VipToolsEntity();
        vipToolsEntity1.idleFour();
    }

    public void verifyUserState() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        checkIdleState();
        BaseUserData baseUserData = new BaseUserData();
        baseUserData.verifyExternalAuth();
    }

    public void pollSettingsRetry() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        idleCycleStep();
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        genSettingEntity.spinFive();
        idleCycleStep();
        GenSettingEntity genSettingEntity1 = new GenSettingEntity();
        genSettingEntity1.spinFive();
    }

    /**
     * Goes through relayFilterChain and runProToolsChain, so refreshList runs only after 2
     * commitLoginState calls and 8 dispatchToolsTask calls.
     */
    public void loadListEntries() {
        for (int cycleIndex = 0; cycleIndex < 4; cycleIndex++) {
        }
        relayFilterChain();
        GenListEntity genListEntity = new GenListEntity();
        genListEntity.refreshList();
    }

    /**
     * Two commitLoginState rounds give 8 dispatchToolsTask calls. syncSettingChain doubles this
     * again.
     */
    public void resolveSettingChain() {
        for (int cycleIndex = 0; cycleIndex < 1; cycleIndex++) {
        }
        commitLoginState();
        XmFileData xmFileData = new XmFileData();
        xmFileData.syncFileState();
        commitLoginState();
        XmFileData xmFileData1 = new XmFileData();
        xmFileData1.syncFileState();
    }

    /**
     * refreshVideoData runs first, so the helper refresh happens after its whole socket and filter
     * chain.
     */
    public void notifyHelperUpdate() {
        for (int cycleIndex = 0; cycleIndex < 2; cycleIndex++) {
        }
        refreshVideoData();
        CoreHelperData coreHelperData = new CoreHelperData();
        coreHelperData.refreshHelperState();
    }

    /**
     * Reaches refreshHelperCache through syncFileBatch, which runs emptyCycleStep twice and
     * runMemoryHelperPass twice before dispatchMessages.
     */
    public void relayMessageBatch() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        syncFileBatch();
        AppMessageEntity appMessageEntity = new AppMessageEntity();
        appMessageEntity.dispatchMessages();
    }

    public void emptyCycleStep() {
        for (int cycleIndex = 0; cycleIndex < 4; cycleIndex++) {
        }
    }

    /**
     * Shared by several chains. One call goes refreshVideoData, syncSocketSettings,
     * flushFilterData, 2 flushCoreCache, and ends with 4 dispatchToolsTask calls before pauseLong.
     */
    public void commitLoginState() {
        for (int cycleIndex = 0; cycleIndex < 4; cycleIndex++) {
        }
        refreshVideoData();
        BaseLoginEntity baseLoginEntity = new BaseLoginEntity();
        baseLoginEntity.pauseLong();
    }

    public void dispatchToolsTask() {
        for (int cycleIndex = 0; cycleIndex < 4; cycleIndex++) {
        }
        idleCycleStep();
        VipToolsEntity vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.idleTwoAlt();
    }

    public void idleCycleStep() {
        for (int cycleIndex = 0; cycleIndex < 4; cycleIndex++) {
        }
    }

    /**
     * One flushFilterData call, so 4 dispatchToolsTask calls, before idleSpinEleven on a new
     * AppVideoData.
     */
    public void syncSocketSettings() {
        for (int cycleIndex = 0; cycleIndex < 5; cycleIndex++) {
        }
        flushFilterData();
        AppVideoData appVideoData = new AppVideoData();
        appVideoData.idleSpinEleven();
    }

    /**
     * Two rounds of flushCoreCache then a filter pass, each on a new XmFilterData. One call
     * reaches dispatchToolsTask 4 times.
     */
    public void flushFilterData() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        flushCoreCache();
        XmFilterData xmFilterData = new XmFilterData();
        xmFilterData.runFilterPass();
        flushCoreCache();
        XmFilterData xmFilterData1 = new XmFilterData();
        xmFilterData1.runFilterPass();
    }

    /**
     * commitLoginState twice gives 8 dispatchToolsTask calls and 2 camera passes, each on a new
     * ProToolsEntity.
     */
    public void runProToolsChain() {
        for (int cycleIndex = 0; cycleIndex < 5; cycleIndex++) {
        }
        commitLoginState();
        ProToolsEntity proToolsEntity = new ProToolsEntity();
        proToolsEntity.runCameraPass();
        commitLoginState();
        ProToolsEntity proToolsEntity1 = new ProToolsEntity();
        proToolsEntity1.runCameraPass();
    }

    public void refreshVideoData() {
        for (int cycleIndex = 0; cycleIndex < 2; cycleIndex++) {
        }
        syncSocketSettings();
        ExtStyleData extStyleData = new ExtStyleData();
        extStyleData.relayAnchor();
    }

    /**
     * syncSocketSettings twice, so 8 dispatchToolsTask calls and 2 appStoreSync calls.
     */
    public void relayMessageChain() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        syncSocketSettings();
        AppMessageEntity appMessageEntity = new AppMessageEntity();
        appMessageEntity.appStoreSync();
        syncSocketSettings();
        AppMessageEntity appMessageEntity1 = new AppMessageEntity();
        appMessageEntity1.appStoreSync();
    }

    public void relayFilterChain() {
        for (int cycleIndex = 0; cycleIndex < 1; cycleIndex++) {
        }
        runProToolsChain();
        XmFilterData xmFilterData = new XmFilterData();
        xmFilterData.refreshFilters();
    }

    public void syncAuthCycle() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        commitLoginState();
        ProLoginEntity proLoginEntity = new ProLoginEntity();
        proLoginEntity.refreshScoreBoard();
    }

    public void syncFileChain() {
        for (int cycleIndex = 0; cycleIndex < 5; cycleIndex++) {
        }
        syncFileBatch();
        CoreSqlData coreSqlData = new CoreSqlData();
        coreSqlData.runCameraChain();
    }

    /**
     * Two rounds of dispatchToolsTask then triggerBaseCycle. This is where the flushCoreCache
     * chains reach dispatchToolsTask, which ends at idleCycleStep.
     */
    public void resolveLoginChain() {
        for (int cycleIndex = 0; cycleIndex < 4; cycleIndex++) {
        }
        dispatchToolsTask();
        ProLoginEntity proLoginEntity = new ProLoginEntity();
        proLoginEntity.triggerBaseCycle();
        dispatchToolsTask();
        ProLoginEntity proLoginEntity1 = new ProLoginEntity();
        proLoginEntity1.triggerBaseCycle();
    }

    /**
     * Shared by relayMessageBatch and syncFileChain; the helper cache refresh always precedes
     * idleWeb.
     */
    public void syncFileBatch() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        refreshHelperCache();
        XmFileData xmFileData = new XmFileData();
        xmFileData.idleWeb();
    }

    /**
     * resolveSettingChain twice, each with 2 commitLoginState calls. One call reaches
     * dispatchToolsTask 16 times.
     */
    public void syncSettingChain() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        resolveSettingChain();
        VipToolsEntity vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.spinIdle();
        resolveSettingChain();
        VipToolsEntity vipToolsEntity1 = new VipToolsEntity();
        vipToolsEntity1.spinIdle();
    }

    /**
     * refreshAppState twice, each with 2 flushFilterData, each with 2 flushCoreCache, gives 8
     * flushCoreCache calls. That yields 16 dispatchToolsTask and 16 triggerBaseCycle calls before
     * the second publishMessages.
     */
    public void syncBrowserData() {
        for (int cycleIndex = 0; cycleIndex < 3; cycleIndex++) {
        }
        refreshAppState();
        ExtBrowserData extBrowserData = new ExtBrowserData();
        extBrowserData.publishMessages();
        refreshAppState();
        ExtBrowserData extBrowserData1 = new ExtBrowserData();
        extBrowserData1.publishMessages();
    }

    public void forwardStyleData() {
    }

    public void loadCore() {
    }

    public void checkCore() {
    }

    public void prepareCore() {
    }

    public void syncCore() {
    }

    public void updateCore() {
    }

    public void releaseCore() {
    }

    public void loadCoreConfig() {
    }

    public void applyCoreDefaults() {
    }

    public void checkCoreState() {
    }

    public void syncCoreState() {
    }
}
