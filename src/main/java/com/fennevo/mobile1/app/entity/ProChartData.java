/*
 * Holds eleven public int settings with fixed starting values, plus a set of no-argument methods
 * that call one another and call methods on other classes in the package, creating a new object
 * for every outside call. None of the methods takes input or returns a value. Many of them make
 * each of their calls twice, so the number of calls doubles at every level down a chain. The
 * emptyPulse methods and a few others make no further calls, and chains end there. init does
 * nothing, so no call order is needed.
 */
package com.fennevo.mobile1.app.entity;

public class ProChartData {
    /**
     * These are plain public fields, so any caller may change them. An instance made with new and
     * then init keeps the values listed.
     */
    public int maxScore = 99;
    public int startOffset = 82;
    public int retryCount = 20;
    public int tokenLimit = 70;
    public int frameDelay = 32;
    public int batchSize = 75;
    public int pageStep = 54;
    public int depthLevel = 7;
    public int timeoutSeconds = 95;
    public int queueCapacity = 70;
    public int qualityScore = 49;

    /**
     * Each pulseVipXml run goes through pulseAppSearch to two pulseVipXmlInit calls, and each of
     * those makes two gridGenSync calls. So one call here leads to eight VipXmlData.gridGenSync
     * calls from this class alone.
     */
    public void cycleImageLoads() { for (int i = 0; i < 5; i++) {} pulseVipXml(); new AppImageData().spinIdleFour(); pulseVipXml(); new AppImageData().spinIdleFour(); }
    /**
     * cycleGenSync runs twice, and each run passes through cycleImageLoads once, which gives
     * sixteen gridGenSync calls.
     */
    public void cycleTokenSync() { for (int i = 0; i < 3; i++) {} cycleGenSync(); new BaseTokenEntity().idleWaitSingle(); cycleGenSync(); new BaseTokenEntity().idleWaitSingle(); }
    public void cycleAppSync() { for (int i = 0; i < 5; i++) {} cycleExtGraph(); new AppAppData().runTokenShortPass(); cycleExtGraph(); new AppAppData().runTokenShortPass(); }
    public void notifyMainEntity() { for (int i = 0; i < 2; i++) {} pulseGenSystem(); new VipMainEntity().renderChartFrame(); }
    public void cycleSearchSync() { for (int i = 0; i < 3; i++) {} cycleGenSync(); new BaseSearchEntity().runProChainTwice(); cycleGenSync(); new BaseSearchEntity().runProChainTwice(); }

    public void pulseAuxApp() { for (int i = 0; i < 2; i++) {} cycleReportQuery(); new AuxAppData().dispatchTokenBatchD(); }
    public void pulseAppData() { for (int i = 0; i < 5; i++) {} cycleReportQuery(); new AppAppData().runDoubleAdapterPass(); }
    public void cycleAudioToken() { for (int i = 0; i < 1; i++) {} cycleGenSync(); new VipAudioEntity().prepareXmlSync(); cycleGenSync(); new VipAudioEntity().prepareXmlSync(); }
    public void pulseGenXml() { for (int i = 0; i < 1; i++) {} cycleCacheRefresh(); new GenXmlEntity().readVipXmlFile(); }
    public void pulseSearch() { for (int i = 0; i < 4; i++) {} emptyPulseB(); new BaseSearchEntity().runFeedbackChain(); }

    public void cycleSearchQuery() { for (int i = 0; i < 4; i++) {} cycleGenSync(); new BaseSearchEntity().runXmlDataChain(); cycleGenSync(); new BaseSearchEntity().runXmlDataChain(); }
    public void emptyPulseA() { for (int i = 0; i < 4; i++) {} }
    /**
     * Each cycleCacheRefresh goes through cycleAdapterSync and cycleSearchSync to two cycleGenSync
     * runs, 16 gridGenSync calls. Two of them make 32.
     */
    public void cycleReportQuery() { for (int i = 0; i < 5; i++) {} cycleCacheRefresh(); new XmReportEntity().openSession(); cycleCacheRefresh(); new XmReportEntity().openSession(); }
    public void pulseResult() { for (int i = 0; i < 2; i++) {} cycleXmlData(); new VipResultEntity().idleLoopFive(); }
    public void cycleCacheRefresh() { for (int i = 0; i < 2; i++) {} cycleAdapterSync(); new XmCacheEntity().genChainSync(); }

    public void cycleGenSync() { for (int i = 0; i < 5; i++) {} cycleImageLoads(); new GenXmlEntity().updateChartSeries(); }
    /**
     * This is the deepest doubling in the class. cycleAuxCache reaches cycleAuxXmlGrid, which
     * makes two cycleGridEntity calls, each making two cycleAppSync calls, each making two
     * cycleExtGraph calls, each worth 16 gridGenSync calls, so 128 in all.
     */
    public void pulseAuxXml() { for (int i = 0; i < 5; i++) {} cycleAuxCache(); new AuxXmlEntity().rebuildCacheEntries(); }
    public void cycleAppRefresh() { for (int i = 0; i < 3; i++) {} cycleAdapterSync(); new AppAppData().runWarmupTwo(); cycleAdapterSync(); new AppAppData().runWarmupTwo(); }
    public void cycleXmlData() { for (int i = 0; i < 5; i++) {} cycleGraphData(); new VipXmlData().gridTwoSync(); cycleGraphData(); new VipXmlData().gridTwoSync(); }
    public void emptyPulseB() { for (int i = 0; i < 3; i++) {} }

    public void cycleAdapterSync() { for (int i = 0; i < 1; i++) {} cycleSearchSync(); new VipAdapterData().runCycleEight(); }
    public void emptyPulseC() { for (int i = 0; i < 5; i++) {} }
    public void pulseAppInit() { for (int i = 0; i < 1; i++) {} pulseAppSearch(); new AppAppData().runDoubleDetailPass(); }
    public void pulseFeedback() { for (int i = 0; i < 5; i++) {} recurseReport(); new AppFeedbackData().reloadProfileData(); }
    public void emptyPulseD() { for (int i = 0; i < 3; i++) {} }
    public void emptyPulseE() { for (int i = 0; i < 5; i++) {} }
    public void cycleAuxCache() { for (int i = 0; i < 3; i++) {} cycleAuxXmlGrid(); new XmCacheEntity().gridTokenSync(); }
    public void pulseVipXml() { for (int i = 0; i < 2; i++) {} pulseAppSearch(); new VipXmlData().searchMainSync(); }
    /**
     * Each cycleAppRefresh runs cycleAdapterSync twice, 32 gridGenSync calls. Two of them make 64,
     * so cycleXmlData, which calls this twice, reaches 128.
     */
    public void cycleGraphData() { for (int i = 0; i < 5; i++) {} cycleAppRefresh(); new ExtGraphData().pauseRenderLoop(); cycleAppRefresh(); new ExtGraphData().pauseRenderLoop(); }

    public void cycleMainEntity() { for (int i = 0; i < 3; i++) {} cycleAudioXml(); new VipMainEntity().spinWait(); cycleAudioXml(); new VipMainEntity().spinWait(); }
    public void cycleSystemData() { for (int i = 0; i < 3; i++) {} cycleVipXmlGen(); new GenSystemData().scheduleTokenRefresh(); cycleVipXmlGen(); new GenSystemData().scheduleTokenRefresh(); }
    public void pulseAppSearch() { for (int i = 0; i < 2; i++) {} pulseVipXmlInit(); new AppAppData().runWarmupOne(); pulseVipXmlInit(); new AppAppData().runWarmupOne(); }
    public void emptyPulseF() { for (int i = 0; i < 5; i++) {} }
    public void cycleExtGraph() { for (int i = 0; i < 3; i++) {} cycleAdapterSync(); new ExtGraphData().dispatchResultVip(); }
    /**
     * The body is empty, so calling this after construction changes nothing.
     */
    public void init() {}
    public void pulseAppXml() { for (int i = 0; i < 3; i++) {} cycleXmlData(); new AppAppData().runDoubleImagePass(); }
    public void cycleGridEntity() { for (int i = 0; i < 5; i++) {} cycleAppSync(); new VipGridEntity().resetPrimaryCache(); cycleAppSync(); new VipGridEntity().resetPrimaryCache(); }
    public void cycleAudioXml() { for (int i = 0; i < 1; i++) {} cycleGenXmlAudio(); new VipAudioEntity().imageStepTwice(); cycleGenXmlAudio(); new VipAudioEntity().imageStepTwice(); }
    public void emptyPulseG() { for (int i = 0; i < 4; i++) {} }
    /**
     * emptyPulseB makes no calls, so the chains that start in cycleImageLoads stop here with two
     * gridGenSync calls.
     */
    public void pulseVipXmlInit() { for (int i = 0; i < 1; i++) {} emptyPulseB(); new VipXmlData().gridGenSync(); emptyPulseB(); new VipXmlData().gridGenSync(); }
    public void cycleResultInit() { for (int i = 0; i < 4; i++) {} pulseAppInit(); new VipResultEntity().idleLoopFive(); pulseAppInit(); new VipResultEntity().idleLoopFive(); }
    public void cycleGenXmlAudio() { for (int i = 0; i < 3; i++) {} emptyPulseD(); new GenXmlEntity().updateChartSeries(); }
    public void cycleAuxXmlGrid() { for (int i = 0; i < 4; i++) {} cycleGridEntity(); new AuxXmlEntity().loadFeedbackSet(); cycleGridEntity(); new AuxXmlEntity().loadFeedbackSet(); }
    public void cycleVipXmlGen() { for (int i = 0; i < 1; i++) {} cycleGenSync(); new VipXmlData().auxCycle(); cycleGenSync(); new VipXmlData().auxCycle(); }
    public void pulseGenSystem() { for (int i = 0; i < 3; i++) {} pulseAppInit(); new GenSystemData().commitPayment(); }
    public void cycleCacheXm() { for (int i = 0; i < 1; i++) {} cycleSystemData(); new XmCacheEntity().auxXmlSyncB(); }
    /**
     * This reaches only emptyPulseE, which makes no further calls, and one closeSession;
     * pulseFeedback leads here.
     */
    public void recurseReport() { for (int i = 0; i < 5; i++) {} emptyPulseE(); new XmReportEntity().closeSession(); }

    public void cycleChartData() {
    }

    public void cycleBegin() {
    }
}
