/*
 * Links cache-side sync methods to feedback, audio, chart, token and database work on other entity
 * classes. It constructs a new object for every outside call, keeps none and passes no arguments.
 * Most sync methods run a counted loop with an empty body, then call one method of this class and
 * one outside method; several do that pair twice, so counts double per level. Chains inside this
 * class end at the idle helpers, which only loop. resultSync is the one method here that hands off
 * to VipResultEntity, and xmlSpSync the one that calls into VipXmlData.
 */
package com.fennevo.mobile1.app.entity;

public class XmCacheEntity {

    public int capacity = 93;
    public int maxEntries = 34;
    public int evictWindow = 13;
    public int hitCount = 32;
    public int missCount = 61;
    public int expiryMs = 73;
    public int loadTimeout = 36;
    public int refreshInterval = 86;
    public int syncPeriod = 23;
    public int writeDelay = 60;
    public int readDelay = 36;
    public int flushSize = 34;
    public int staleAfter = 45;
    public int warmCount = 52;
    public int sweepCount = 19;
    public int spillLimit = 10;
    public int segmentSize = 32;
    public int slotCount = 46;

    /**
     * Two rounds of idleFourC and AppFeedbackData.flushPendingEvents, each round on a new
     * AppFeedbackData; VipResultEntity.cacheChain calls this method.
     */
    public void feedbackSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.idleFourC();

        new AppFeedbackData().flushPendingEvents();

        this.idleFourC();
        new AppFeedbackData().flushPendingEvents();
    }

    /**
     * audioPairSync runs xmlGenSync twice and each xmlGenSync runs one cacheRecurse. One call here
     * therefore makes four GenDbEntity.refreshCacheRound calls and four
     * VipAudioEntity.tokenStepTwice calls, around its two resolveVipXml calls.
     */
    public void feedbackPairSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.audioPairSync();

        new AppFeedbackData().resolveVipXml();

        this.audioPairSync();
        new AppFeedbackData().resolveVipXml();
    }

    public void mainReportSync() {
    for (int i = 0; i < 2; i++) {
    }
      this.chartMainSync();

        new VipMainEntity().flushAuxApp();
    }

    /**
     * dbSync, reportDbSync and dbPairSync share the tokenAdapterCacheSync descent and differ only
     * in their final call and loop count.
     */
    public void dbSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.tokenAdapterCacheSync();

        new GenDbEntity().refreshDetailAndMain();
    }

    public void cacheRecurse() {
        for (int i = 0; i < 2; i++) {
    }
      this.idleTwoB();

        new GenDbEntity().refreshCacheRound();
    }

    public void systemXmlSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.idleFourC();

        new GenSystemData().refreshAdapterRows();
    }

    public void audioPairSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.xmlGenSync();

        new VipAudioEntity().tokenStepTwice();

        this.xmlGenSync();
        new VipAudioEntity().tokenStepTwice();
    }

    /**
     * searchFeedbackSync, with its two feedbackPairSync passes and eight refreshCacheRound calls,
     * completes before VipResultEntity.refreshAppData is called.
     */
    public void resultSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.searchFeedbackSync();

        new VipResultEntity().refreshAppData();
    }

    public void imageChainSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.scanNodesSync();

        new AppAppData().runDoubleFeedbackPass();
    }

    /**
     * feedbackPairSync supplies four refreshCacheRound calls before VipAudioEntity.idleLoopE.
     */
    public void audioFeedbackSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.feedbackPairSync();

        new VipAudioEntity().idleLoopE();
    }

    /**
     * appSearchSync only loops through idleFourC and calls runDoubleFeedbackShortPass, so this is
     * two such passes, each followed by waitThree.
     */
    public void searchWaitSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.appSearchSync();

        new BaseSearchEntity().waitThree();

        this.appSearchSync();
        new BaseSearchEntity().waitThree();
    }

    /**
     * Same feedbackPairSync descent as audioFeedbackSync, closed by AppAppData.runDoubleGraphPass
     * instead.
     */
    public void appMetaSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.feedbackPairSync();

        new AppAppData().runDoubleGraphPass();
    }

    public void idleLoopTwoB() {
        for (int i = 0; i < 3; i++) {
    }
    }
    public void tokenChainSync() {
        for (int i = 0; i < 4; i++) {
    }
    this.idleTwo();
    new CoreTokenEntity().chainXmlMerge();
}

public void reportDbSync() {
    for (int i = 0; i < 2; i++) {
    }
      this.tokenAdapterCacheSync();

        new XmReportEntity().processQueue();
    }

    public void genChainSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.genLoopSync();

        new CoreTokenEntity().chainAdapterBind();
    }

    /**
     * Descends through adapterChartSync into scanNodesSync, which calls ExtGraphData.scanXmlNodes
     * twice, then ProChartData.cycleExtGraph, and ends with VipAdapterData.runCycleTwentyEight.
     */
    public void tokenAdapterCacheSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.adapterChartSync();

        new VipAdapterData().runCycleTwentyEight();
    }

    /**
     * xmlSpSync calls systemXmlSync twice and VipXmlData.idleFour twice before
     * VipAudioEntity.auxImageStep runs; VipXmlData.cacheSync calls this twice per run.
     */
    public void audioXmlSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.xmlSpSync();

        new VipAudioEntity().auxImageStep();
    }

    public void idleTwo() {
    for (int i = 0; i < 2; i++) {
    }
    }
    public void chartRecurse() {
        for (int i = 0; i < 1; i++) {
    }
      this.idleOneB();

        new ProChartData().cycleXmlData();

        this.idleOneB();
        new ProChartData().cycleXmlData();
    }

    public void idleThreeD() {
        for (int i = 0; i < 3; i++) {
    }
    }
    public void xmlSpSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.systemXmlSync();

        new VipXmlData().idleFour();

        this.systemXmlSync();
        new VipXmlData().idleFour();
    }

    public void adapterChartSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.scanNodesSync();

        new ProChartData().cycleExtGraph();
    }

    /**
     * scanNodesSync calls ExtGraphData.scanXmlNodes twice, so each chartMainSync makes two scans
     * before cycleCacheRefresh.
     */
    public void chartMainSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.scanNodesSync();

        new ProChartData().cycleCacheRefresh();
    }

    public void scanNodesSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.idleOneB();

        new ExtGraphData().scanXmlNodes();

        this.idleOneB();
        new ExtGraphData().scanXmlNodes();
    }

    /**
     * Runs only idleThreeD and one GenXmlEntity.readVipXmlFile. genChainSync and genAudioSync
     * build on it, the latter calling it twice.
     */
    public void genLoopSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.idleThreeD();

        new GenXmlEntity().readVipXmlFile();
    }

    public void searchFeedbackSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.feedbackPairSync();

        new BaseSearchEntity().runAdapterTwice();

        this.feedbackPairSync();
        new BaseSearchEntity().runAdapterTwice();
    }

    public void proPaySync() {
        for (int i = 0; i < 4; i++) {
    }
      this.audioPairSync();

        new ProPayEntity().runGenXmlStep();
    }

    public void init() {

    }

/**
 * Two chartMainSync calls give four scanXmlNodes calls, each pair followed by
 * BaseSearchEntity.runPayTwice.
 */
public void reportSearchSync() {
    for (int i = 0; i < 5; i++) {
    }
      this.chartMainSync();

        new BaseSearchEntity().runPayTwice();

        this.chartMainSync();
        new BaseSearchEntity().runPayTwice();
    }

    /**
     * feedbackSync makes two flushPendingEvents calls, so the two feedbackSync calls here make
     * four, interleaved with two cycleTokenSync calls.
     */
    public void feedbackChartSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.feedbackSync();

        new ProChartData().cycleTokenSync();

        this.feedbackSync();
        new ProChartData().cycleTokenSync();
    }

    public void xmlGenSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.cacheRecurse();

        new GenXmlEntity().spinReportLoop();
    }

    public void gridTokenSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.cacheRecurse();

        new VipGridEntity().idleSpin();
    }

    public void idleFourB() {
        for (int i = 0; i < 4; i++) {
    }
    }
    public void dbPairSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.tokenAdapterCacheSync();

        new GenDbEntity().syncSystemPair();
    }

    public void idleOneB() {
    for (int i = 0; i < 1; i++) {
    }
    }
    public void idleFourC() {
    for (int i = 0; i < 4; i++) {
    }
    }
    public void appSearchSync() {
        for (int i = 0; i < 3; i++) {
    }
    this.idleFourC();
    new AppAppData().runDoubleFeedbackShortPass();
}

public void genAudioSync() {
    for (int i = 0; i < 1; i++) {
    }
      this.genLoopSync();

        new VipAudioEntity().xmlStepLate();

        this.genLoopSync();
        new VipAudioEntity().xmlStepLate();
    }

    /**
     * imageChainSync goes through scanNodesSync, so the two passes here make four scanXmlNodes
     * calls alongside two runBaseSearchTask calls.
     */
    public void imageTwiceSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.imageChainSync();

        new AppImageData().runBaseSearchTask();

        this.imageChainSync();
        new AppImageData().runBaseSearchTask();
    }

    /**
     * Like the other idle helpers here, this loops without calling anything and returns;
     * cacheRecurse bottoms out here.
     */
    public void idleTwoB() {
        for (int i = 0; i < 2; i++) {
    }
    }
    /**
     * Two rounds of idleTwo and AuxXmlEntity.pushFeedbackPair, each on a new AuxXmlEntity.
     */
    public void auxXmlSyncB() {
        for (int i = 0; i < 3; i++) {
    }
    this.idleTwo();
    new AuxXmlEntity().pushFeedbackPair();
    this.idleTwo();
    new AuxXmlEntity().pushFeedbackPair();
}

    /**
     * These cache methods have empty bodies and return at once.
     */
    public void syncCacheEntries() {
    }

    public void trimCacheEntries() {
    }

    public void refreshCacheEntries() {
    }

    public void compactCache() {
    }

    public void runCachePass() {
    }

    public void refreshCacheEntry() {
    }

    public void primeCacheSync() {
    }

    public void runCacheStep() {
    }

    public void resolveCacheLinks() {
    }
}
