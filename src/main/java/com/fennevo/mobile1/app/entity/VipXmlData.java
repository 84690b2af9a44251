/*
 * Builds nested call chains between the sync methods of this class and methods on other entity
 * classes. Each outside call is made on a freshly constructed object that is not kept, and nothing
 * is passed to it. Most sync methods run a counted loop with an empty body, then call one method
 * of this class and one outside method. Many repeat that pair, so call counts double at each such
 * level. Chains inside this class stop at the idleOne, idleThree and idleFour helpers, which call
 * nothing further.
 */
package com.fennevo.mobile1.app.entity;

public class VipXmlData {
    public int width = 52;
    public int height = 91;
    public int depth = 52;
    public int offset = 0;
    public int padding = 35;
    public int margin = 19;
    public int radius = 29;
    public int opacity = 94;
    public int elevation = 38;
    public int tileSize = 74;
    public int gapSize = 39;
    public int fontSize = 97;

    /**
     * mainGenSync runs chartSync twice and each chartSync runs imageSync once, so this reaches
     * AppImageData.runVipGridDouble twice before VipMainEntity.syncXmlTiles.
     */
    public void xmlMainSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.mainGenSync();

        new VipMainEntity().syncXmlTiles();
    }

    public void systemSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.idleThree();

        new GenSystemData().mixAudioFrames();
    }

    /**
     * Each cacheGraphSync goes through cacheSync, which runs gridCacheSync twice, and each
     * gridCacheSync's gridXmlSync makes two rebuildChartGroup calls. That is four per
     * cacheGraphSync, so eight per coreTokenSync.
     */
    public void coreTokenSync() {
        for (int i = 0; i < 1; i++) {
    }
    this.cacheGraphSync();

    new CoreTokenEntity().noOpPulse();

    this.cacheGraphSync();
    new CoreTokenEntity().noOpPulse();
}

public void baseTokenSync() {
    for (int i = 0; i < 1; i++) {
    }
      this.idleThree();

        new BaseTokenEntity().runAudioChain();

        this.idleThree();
        new BaseTokenEntity().runAudioChain();
    }

    /**
     * searchMainSync calls mainGenSync twice, so running it twice here reaches mainGenSync four
     * times and GenXmlEntity.readVipXmlFile eight times.
     */
    public void searchSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.searchMainSync();

        new BaseSearchEntity().waitThree();

        this.searchMainSync();
        new BaseSearchEntity().waitThree();
    }

    /**
     * tokenSync calls mainGenSync twice before VipAdapterData.runCycleSeven runs.
     */
    public void tokenAdapterSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.tokenSync();

        new VipAdapterData().runCycleSeven();
    }

    /**
     * Runs rebuildChartGroup twice, each chart rebuild on its own VipGridEntity.
     */
    public void gridXmlSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.idleOne();

        new VipGridEntity().rebuildChartGroup();

        this.idleOne();
        new VipGridEntity().rebuildChartGroup();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {
    }
    }
    public void mainSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.imageSync();

        new VipMainEntity().reloadDetailRecords();

        this.imageSync();
        new VipMainEntity().reloadDetailRecords();
    }

    /**
     * Each reportGraphSync goes through reportSync into one coreTokenSync, worth eight
     * rebuildChartGroup calls, so this method makes sixteen.
     */
    public void searchSystemSync() {
    for (int i = 0; i < 3; i++) {
    }
      this.reportGraphSync();

        new BaseSearchEntity().runXmlDataTwice();

        this.reportGraphSync();
        new BaseSearchEntity().runXmlDataTwice();
    }

    public void tokenSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.mainGenSync();

        new BaseTokenEntity().runAuxXmlStep();

        this.mainGenSync();
        new BaseTokenEntity().runAuxXmlStep();
    }

    public void graphSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.searchMainSync();

        new ExtGraphData().flushTokenBuffer();

        this.searchMainSync();
        new ExtGraphData().flushTokenBuffer();
    }

    public void reportSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.coreTokenSync();

        new XmReportEntity().refreshCache();
    }

    /**
     * searchAuxSync goes through tokenAdapterSync into tokenSync, so dispatchTokenBatchA follows
     * two mainGenSync rounds.
     */
    public void auxCycle() {
        for (int i = 0; i < 5; i++) {
    }
      this.searchAuxSync();

        new AuxAppData().dispatchTokenBatchA();
    }

    /**
     * Runs one searchSystemSync, so sixteen rebuildChartGroup calls, before AppAppData.runXmlStep.
     */
    public void appSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.searchSystemSync();

        new AppAppData().runXmlStep();
    }

    /**
     * Calls searchTokenSync twice, each running tokenSync once and so mainGenSync twice, before
     * each chartStepTwice.
     */
    public void audioSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.searchTokenSync();

        new VipAudioEntity().chartStepTwice();

        this.searchTokenSync();
        new VipAudioEntity().chartStepTwice();
    }

    public void gridTwoSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.searchTokenSync();

        new VipGridEntity().syncGraphNodes();
    }

    public void graphTokenSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.tokenAdapterSync();

        new ExtGraphData().finishVipResult();
    }

    /**
     * Alternates gridCacheSync with XmCacheEntity.audioXmlSync. Inside XmCacheEntity, audioXmlSync
     * reaches VipXmlData only through idleFour on new objects, never on this instance.
     */
    public void cacheSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.gridCacheSync();

        new XmCacheEntity().audioXmlSync();

        this.gridCacheSync();
        new XmCacheEntity().audioXmlSync();
    }

    public void readSpSync() {
    for (int i = 0; i < 1; i++) {
    }
      this.idleFour();

        new GenXmlEntity().readVipXmlFile();

        this.idleFour();
        new GenXmlEntity().readVipXmlFile();
    }

    /**
     * cacheGenSync wraps one cacheSync, so each of the two passes here performs both gridCacheSync
     * rounds before runCycleFifteen.
     */
    public void adapterSync() {
    for (int i = 0; i < 5; i++) {
    }
    this.cacheGenSync();

    new VipAdapterData().runCycleFifteen();

    this.cacheGenSync();
    new VipAdapterData().runCycleFifteen();
}

public void init() {}

/**
 * ExtGraphData.tickEmpty runs only after cacheSync has returned from both of its gridCacheSync and
 * audioXmlSync pairs.
 */
public void cacheGraphSync() {
    for (int i = 0; i < 1; i++) {
    }
      this.cacheSync();

        new ExtGraphData().tickEmpty();
    }

    /**
     * Two gridXmlSync calls give four rebuildChartGroup calls, interleaved with two
     * fetchGraphSettings calls.
     */
    public void gridGenSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.gridXmlSync();

        new GenXmlEntity().fetchGraphSettings();

        this.gridXmlSync();
        new GenXmlEntity().fetchGraphSettings();
    }

    public void imageSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.idleOne();

        new AppImageData().runVipGridDouble();
    }

    public void chartSync() {
    for (int i = 0; i < 4; i++) {
}
      this.imageSync();

        new ProChartData().recurseReport();
    }

    public void searchTokenSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.tokenSync();

        new BaseSearchEntity().runMainEntityChain();
    }

    /**
     * Each appSync is worth sixteen rebuildChartGroup calls via searchSystemSync, so this method
     * reaches thirty-two.
     */
    public void appRepeatSync() {
        for (int i = 0; i < 3; i++) {
    }
      this.appSync();

        new AppAppData().runWarmupFive();

        this.appSync();
        new AppAppData().runWarmupFive();
    }

    public void cacheGenSync() {
    for (int i = 0; i < 1; i++) {
    }
      this.cacheSync();

        new GenXmlEntity().updateChartSeries();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
    }
    }
    /**
     * Calls searchSystemSync twice, for thirty-two rebuildChartGroup calls in all, with
     * resetSearchIndex after each searchSystemSync.
     */
    public void systemSearchSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.searchSystemSync();

        new GenSystemData().resetSearchIndex();

        this.searchSystemSync();
        new GenSystemData().resetSearchIndex();
    }

    public void auxXmlSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.gridTwoSync();

        new AuxXmlEntity().spinMainLoop();
    }

    public void reportGraphSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.reportSync();

        new ExtGraphData().refreshGridView();
    }

    public void genDbSync() {
        for (int i = 0; i < 5; i++) {
    }
    this.idleThree();
    new GenDbEntity().pauseBriefly();
}

public void searchAuxSync() {
    for (int i = 0; i < 5; i++) {
    }
      this.tokenAdapterSync();

        new BaseSearchEntity().runGenXmlChain();
    }

    public void mainGenSync() {
        for (int i = 0; i < 5; i++) {
    }
      this.chartSync();

        new GenXmlEntity().readVipXmlFile();

        this.chartSync();
        new GenXmlEntity().readVipXmlFile();
    }

    public void gridCacheSync() {
        for (int i = 0; i < 1; i++) {
    }
      this.gridXmlSync();

        new GenXmlEntity().verifyCoreToken();
    }

    /**
     * graphSync calls searchMainSync twice, so two graphSync calls reach searchMainSync four times
     * and mainGenSync eight times.
     */
    public void graphTwiceSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.graphSync();

        new ExtGraphData().updateAudioPanel();

        this.graphSync();
        new ExtGraphData().updateAudioPanel();
    }

    public void searchMainSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.mainGenSync();

        new BaseSearchEntity().runProChainTwice();

        this.mainGenSync();
        new BaseSearchEntity().runProChainTwice();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {
    }
    }

    /**
     * These XML methods have empty bodies and return at once.
     */
    public void parseXmlNodes() {
    }

    public void runSyncStep() {
    }

    public void loadXmlStep() {
    }

    public void syncXmlRecords() {
    }

    public void processXmlQueue() {
    }
}
