/*
 * Holds a set of public int settings and many public methods that chain work through each other
 * and through new instances of other classes in this package. Most methods open with a counting
 * loop whose body is empty, then alternate a call to another method here with a call on a freshly
 * built helper object. No method stores anything in a field, and every helper object is a local,
 * so each call starts from nothing. The chains nest deeply, so one top-level call can fan out into
 * many repeated inner calls; the activity enters through runDetailSync, runToolsRefresh,
 * runAudioRefresh and runImageSync.
 */
package com.fennevo.mobile.baselib.data;

public class GenOrderEntity {
    public int retryLimit = 59;
    public int timeoutSeconds = 66;
    public int batchSize = 89;
    public int pageSize = 31;
    public int cacheSize = 64;
    public int pollIntervalMs = 16;
    public int maxRetries = 2;
    public int threadCount = 20;
    public int bufferSize = 84;
    public int queueLimit = 41;
    public int sampleRate = 68;
    public int pauseDelay = 25;
    public int priorityLevel = 91;

    /**
     * Runs the network chain, then one VipContactData update, and repeats both with a second,
     * separate VipContactData instance.
     */
    public void runContactSyncTwice() {
        // The loop body is empty, so rounds only sets how many empty iterations run. The method's
        // effect comes entirely from the calls after it, and the same holds for the loops that
        // open the other methods here.
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        runNetworkSync();
        VipContactData helperA = new VipContactData();
        helperA.runContactUpdate();
        runNetworkSync();
        VipContactData helperB = new VipContactData();
        helperB.runContactUpdate();
    }

    /**
     * The deepest chain in the class. Here runVipStatusSync leads to runWebSync, which calls
     * runSearchRefresh twice. That reaches runToolsSync, runCommonSync, runComponentPipeline,
     * runTeamChatSync and repeatChatSync, so runSplashSync runs 4 times and runDeviceSync, and
     * with it runNetworkSync, runs 8 times per call.
     */
    public void chainTeamRefresh() {
        int rounds = 4; for (int i = 0; i < rounds; i++) {}
        runVipStatusSync();
        ProTeamEntity cacheA = new ProTeamEntity();
        cacheA.syncLocationOnce();
    }

    /**
     * Each of its two rounds runs runAudioSync, which in turn calls busyWaitH twice on new
     * AppOrderEntity objects, so one call makes four busyWaitH calls.
     */
    public void repeatTeamUpdate() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        runAudioSync();
        ProTeamEntity loaderA = new ProTeamEntity();
        loaderA.syncGuideBatch();
        runAudioSync();
        ProTeamEntity loaderB = new ProTeamEntity();
        loaderB.syncGuideBatch();
    }

    /**
     * Does only a one-iteration empty loop; repeatTeamLoad calls it before each of its two
     * team-entry refreshes.
     */
    public void idleWarmupOne() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
    }

    /**
     * Calls repeatTeamRefresh twice, and each of those calls runEditSync twice, so one call
     * reaches runSplashSync four times.
     */
    public void repeatTeamSync() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
        repeatTeamRefresh();
        XmTeamData loaderA = new XmTeamData();
        loaderA.refreshTeamData();
        repeatTeamRefresh();
        XmTeamData loaderB = new XmTeamData();
        loaderB.refreshTeamData();
    }

    public void runComponentPipeline() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runTeamChatSync();
        BaseComponentData cacheA = new BaseComponentData();
        cacheA.prepareComponent();
    }

    /**
     * Pairs repeatTeamLoad with a new ProMediaData's runMediaCache, twice. It is the step that
     * runNetworkSync, and through it the contact, device and splash chains, always passes through.
     */
    public void runMediaPipeline() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        repeatTeamLoad();
        ProMediaData stateA = new ProMediaData();
        stateA.runMediaCache();
        repeatTeamLoad();
        ProMediaData stateB = new ProMediaData();
        stateB.runMediaCache();
    }

    /**
     * Called by the activity. Before each of its two XmImageData loads it runs runGuideSync, which
     * idles locally and then calls runChainBeta on a new ExtGuideData.
     */
    public void runImageSync() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runGuideSync();
        XmImageData stateA = new XmImageData();
        stateA.loadImageData();
        runGuideSync();
        XmImageData stateB = new XmImageData();
        stateB.loadImageData();
    }

    public void runWebSync() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        runSearchRefresh();
        ExtWebData helperA = new ExtWebData();
        helperA.loadWebContent();
        runSearchRefresh();
        ExtWebData helperB = new ExtWebData();
        helperB.loadWebContent();
    }

    public void repeatChatSync() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
        runSplashSync();
        AppChatEntity loaderA = new AppChatEntity();
        loaderA.processTeamSyncBatch();
        runSplashSync();
        AppChatEntity loaderB = new AppChatEntity();
        loaderB.processTeamSyncBatch();
    }

    public void idleWarmupFour() {
        int rounds = 4; for (int i = 0; i < rounds; i++) {}
    }

    public void runVipAppRefresh() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        idleWarmupThreeSingle();
        VipAppData warmerA = new VipAppData();
        warmerA.refreshVipApp();
    }

    public void repeatProfileSync() {
        int rounds = 3; for (int i = 0; i < rounds; i++) {}
        runDeviceSync();
        ExtProfileData loaderA = new ExtProfileData();
        loaderA.syncProfile();
        runDeviceSync();
        ExtProfileData loaderB = new ExtProfileData();
        loaderB.syncProfile();
    }

    /**
     * Runs chainTeamRefresh twice, so with the counts traced there, one call reaches
     * runNetworkSync 16 times before its two ExtNetworkEntity refreshes.
     */
    public void repeatNetworkSync() {
        int rounds = 3; for (int i = 0; i < rounds; i++) {}
        chainTeamRefresh();
        ExtNetworkEntity loaderA = new ExtNetworkEntity();
        loaderA.refreshBaseRecords();
        chainTeamRefresh();
        ExtNetworkEntity loaderB = new ExtNetworkEntity();
        loaderB.refreshBaseRecords();
    }

    /**
     * Runs the network chain once before a new GenDeviceData's retryOrderSync. repeatProfileSync
     * calls it twice, and runSplashSync reaches it through that.
     */
    public void runDeviceSync() {
        int rounds = 4; for (int i = 0; i < rounds; i++) {}
        runNetworkSync();
        GenDeviceData utilsA = new GenDeviceData();
        utilsA.retryOrderSync();
    }

    public void runToolsSync() {
        int rounds = 3; for (int i = 0; i < rounds; i++) {}
        runCommonSync();
        ExtToolsData helperA = new ExtToolsData();
        helperA.loadProfileTwice();
    }

    public void repeatTeamRefresh() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        runEditSync();
        XmTeamData prepA = new XmTeamData();
        prepA.syncTeamData();
        runEditSync();
        XmTeamData prepB = new XmTeamData();
        prepB.syncTeamData();
    }

    /**
     * Runs runSplashSync before saving one edit entry, so each edit sync carries the full splash
     * chain with its two device syncs.
     */
    public void runEditSync() {
        int rounds = 3; for (int i = 0; i < rounds; i++) {}
        runSplashSync();
        XmEditEntity prepA = new XmEditEntity();
        prepA.saveEditEntry();
    }

    public void runSearchSync() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
        runContactSyncTwice();
        BaseSearchEntity loaderA = new BaseSearchEntity();
        loaderA.runSearchCycle();
    }

    public void runImageWarmup() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        repeatWebLoad();
        ProMediaData warmerA = new ProMediaData();
        warmerA.prepareMedia();
    }

    public void runEditFlush() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runContactSyncTwice();
        XmEditEntity stateA = new XmEditEntity();
        stateA.flushEdits();
    }

    /**
     * Alternates the one-iteration idle with refreshTeamEntry on two separate ProTeamEntity
     * objects.
     */
    public void repeatTeamLoad() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
        idleWarmupOne();
        ProTeamEntity warmerA = new ProTeamEntity();
        warmerA.refreshTeamEntry();
        idleWarmupOne();
        ProTeamEntity warmerB = new ProTeamEntity();
        warmerB.refreshTeamEntry();
    }

    public void repeatMediaLoad() {
        int rounds = 4; for (int i = 0; i < rounds; i++) {}
        runSplashSync();
        ProMediaData utilsA = new ProMediaData();
        utilsA.runIdleFourD();
        runSplashSync();
        ProMediaData utilsB = new ProMediaData();
        utilsB.runIdleFourD();
    }

    public void runProfileLoad() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runToolsLoad();
        ExtProfileData loaderA = new ExtProfileData();
        loaderA.loadProfile();
    }

    public void repeatWebLoad() {
        int rounds = 4; for (int i = 0; i < rounds; i++) {}
        runCommonSync();
        ExtWebData helperA = new ExtWebData();
        helperA.refreshWebState();
    }

    /**
     * Sits at the bottom of many chains: it runs runMediaPipeline, then refreshNetworkState on a
     * new ExtNetworkEntity.
     */
    public void runNetworkSync() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runMediaPipeline();
        ExtNetworkEntity loaderA = new ExtNetworkEntity();
        loaderA.refreshNetworkState();
    }

    /**
     * Called first by the activity. It goes through runSearchLoad into repeatTeamUpdate, so it
     * makes four busyWaitH calls, two applyVipContact calls and two syncGuideBatch calls. Only
     * after that come refreshSearchCache and loadDetail.
     */
    public void runDetailSync() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
        runSearchLoad();
        CoreDetailEntity warmerA = new CoreDetailEntity();
        warmerA.loadDetail();
    }

    /**
     * The body is empty, so no method here depends on init having been called first, even though
     * the activity always calls it after construction.
     */
    public void init() {
    }

    public void idleWarmupTwo() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
    }

    public void idleWarmupThreeSingle() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
    }

    public void repeatLoginSync() {
        int rounds = 3; for (int i = 0; i < rounds; i++) {}
        repeatWebLoad();
        AppLoginData stateA = new AppLoginData();
        stateA.startContactSync();
        repeatWebLoad();
        AppLoginData stateB = new AppLoginData();
        stateB.startContactSync();
    }

    public void runSearchLoad() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
        repeatTeamUpdate();
        BaseSearchEntity stateA = new BaseSearchEntity();
        stateA.refreshSearchCache();
    }

    public void idleDelay() {
        int rounds = 4; for (int i = 0; i < rounds; i++) {}
    }

    /**
     * Runs repeatOrderSync, with its two busyWaitH calls, before applying the contact step on a
     * new ExtAudioEntity.
     */
    public void runAudioSync() {
        int rounds = 3; for (int i = 0; i < rounds; i++) {}
        repeatOrderSync();
        ExtAudioEntity stateA = new ExtAudioEntity();
        stateA.applyVipContact();
    }

    /**
     * Called by the activity. It does only local idling before a single refreshUserCascade on a
     * new ExtToolsData, so it is the shortest of the activity's four entry points.
     */
    public void runToolsRefresh() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        idleThree();
        ExtToolsData warmerA = new ExtToolsData();
        warmerA.refreshUserCascade();
    }

    public void runVipStatusSync() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runWebSync();
        VipStatusData loaderA = new VipStatusData();
        loaderA.spinFiveStatus();
    }

    public void runToolsLoad() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        repeatTeamLoad();
        ExtToolsData utilsA = new ExtToolsData();
        utilsA.warmupModelIdle();
    }

    public void runTeamSearch() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runSearchSync();
        ProTeamEntity loaderA = new ProTeamEntity();
        loaderA.idleTriple();
    }

    public void runDataSync() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        repeatTeamRefresh();
        BaseDataData prepA = new BaseDataData();
        prepA.runCacheChainA();
    }

    public void repeatWebSync() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
        runToolsSync();
        ExtWebData loaderA = new ExtWebData();
        loaderA.syncWebData();
        runToolsSync();
        ExtWebData loaderB = new ExtWebData();
        loaderB.syncWebData();
    }

    public void repeatEditSync() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        runTeamSearch();
        XmEditEntity warmerA = new XmEditEntity();
        warmerA.replayEdits();
        runTeamSearch();
        XmEditEntity warmerB = new XmEditEntity();
        warmerB.replayEdits();
    }

    /**
     * Called by the activity. It runs the media pipeline twice, each time followed by
     * dispatchNetwork on its own ExtAudioEntity, so one call runs repeatTeamLoad twice.
     */
    public void runAudioRefresh() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runMediaPipeline();
        ExtAudioEntity prepA = new ExtAudioEntity();
        prepA.dispatchNetwork();
        runMediaPipeline();
        ExtAudioEntity prepB = new ExtAudioEntity();
        prepB.dispatchNetwork();
    }

    public void runTeamChatSync() {
        int rounds = 2; for (int i = 0; i < rounds; i++) {}
        repeatChatSync();
        XmTeamData loaderA = new XmTeamData();
        loaderA.syncTeamData();
    }

    public void idleOne() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
    }

    public void idleThree() {
        int rounds = 3; for (int i = 0; i < rounds; i++) {}
    }

    /**
     * Two rounds of a one-iteration idle followed by busyWaitH on a new AppOrderEntity.
     */
    public void repeatOrderSync() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        idleOne();
        AppOrderEntity warmerA = new AppOrderEntity();
        warmerA.busyWaitH();
        idleOne();
        AppOrderEntity warmerB = new AppOrderEntity();
        warmerB.busyWaitH();
    }

    /**
     * A shared hub reached from runEditSync and repeatChatSync. Each call runs repeatProfileSync,
     * so it reaches runDeviceSync, and therefore runNetworkSync, twice before checkTeamState on a
     * new AuxSplashData.
     */
    public void runSplashSync() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        repeatProfileSync();
        AuxSplashData loaderA = new AuxSplashData();
        loaderA.checkTeamState();
    }

    public void runSearchRefresh() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
        runToolsSync();
        AppSearchEntity warmerA = new AppSearchEntity();
        warmerA.busyWaitL();
    }

    /**
     * Links the tools, web and search chains to the component pipeline, which in turn leads into
     * the chat and splash chains.
     */
    public void runCommonSync() {
        int rounds = 1; for (int i = 0; i < rounds; i++) {}
        runComponentPipeline();
        XmCommonData warmerA = new XmCommonData();
        warmerA.syncToolsHelper();
    }

    public void idleFive() {
        int rounds = 5; for (int i = 0; i < rounds; i++) {}
    }

    public void runGuideSync() {
        int rounds = 4; for (int i = 0; i < rounds; i++) {}
        idleDelay();
        ExtGuideData utilsA = new ExtGuideData();
        utilsA.runChainBeta();
    }

    public void refreshOrderState() {
    }

    public void loadOrders() {
    }

    public void validateOrder() {
    }

    public void saveOrder() {
    }

    public void orderStagePass() {
    }

    public void runOrderStep() {
    }
}
