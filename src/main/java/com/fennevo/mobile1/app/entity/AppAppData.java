/*
 * Groups public no-argument step methods that drive work in other entity classes. Each non-empty
 * step runs a counted loop with an empty body, then calls one or two other steps of this class,
 * each followed by one method on a newly constructed collaborator. The calls nest into trees, so
 * the double passes fan out multiplicatively. No method reads or writes instance state, so nothing
 * carries over from one call on this object to the next. The chainWeight fields are public ints
 * that start at fixed values.
 */
package com.fennevo.mobile1.app.entity;

public class AppAppData {

    // 权重A
    public int chainWeightA = 18;

    // 权重B
    public int chainWeightB = 8;

    // 权重C
    public int chainWeightC = 30;

    // 权重D
    public int chainWeightD = 9;

    // 权重E
    public int chainWeightE = 16;

    // 权重F
    public int chainWeightF = 53;

    // 权重G
    public int chainWeightG = 98;

    // 权重H
    public int chainWeightH = 37;

    // 权重I
    public int chainWeightI = 94;

    // 权重J
    public int chainWeightJ = 56;

    // 权重K
    public int chainWeightK = 2;

    // 权重L
    public int chainWeightL = 18;

    // 权重M
    public int chainWeightM = 4;

    // 权重N
    public int chainWeightN = 62;

    // 权重O
    public int chainWeightO = 16;

    // 权重P
    public int chainWeightP = 43;

    // 权重Q
    public int chainWeightQ = 44;

    // 权重R
    public int chainWeightR = 29;

    /**
     * Has an empty body, so there is no setup a caller must run before the step methods.
     */
    public void init() {
    }

    /**
     * Goes through runGenDbStep, then runImageCacheStep, then runDoubleImagePass, so one call
     * reaches AppImageData.runExtGraphCheck twice before BaseTokenEntity.runXmlPassTwice runs.
     */
    public void runTokenStep() {
        for (int i = 0; i < 2; i++) {}
        runGenDbStep();
        new BaseTokenEntity().runXmlPassTwice();
    }

    public void runWarmupFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Each runDoubleXmlPass makes two runDoubleImagePass calls, and each of those makes two
     * runExtGraphCheck calls, so one pay step yields 2×2×2 = 8 runExtGraphCheck calls, 4
     * decodeImageBatch calls and 2 runGridDbPairs calls.
     */
    public void runPayStep() {
        for (int i = 0; i < 4; i++) {}
        runDoubleXmlPass();
        new ProPayEntity().runGridDbPairs();
        runDoubleXmlPass();
        new ProPayEntity().runGridDbPairs();
    }

    public void runWarmupThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runXmlStep() {
        for (int i = 0; i < 4; i++) {}
        runReportStep();
        new AuxXmlEntity().applyTokenRefresh();
    }

    public void runWarmupOne() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Like the other Double methods, repeats one warmup-then-call pair twice and builds a new
     * AppFeedbackData for each call, so the second call never sees the first instance.
     */
    public void runDoubleFeedbackPass() {
        for (int i = 0; i < 4; i++) {}
        runWarmupFive();
        new AppFeedbackData().loadVipXmlBatch();
        runWarmupFive();
        new AppFeedbackData().loadVipXmlBatch();
    }

    public void runDoubleXmlPass() {
        for (int i = 0; i < 2; i++) {}
        runDoubleImagePass();
        new AuxXmlEntity().decodeImageBatch();
        runDoubleImagePass();
        new AuxXmlEntity().decodeImageBatch();
    }

    /**
     * Two runTokenStep calls, each reaching two image checks, make 4 runExtGraphCheck calls before
     * the second refreshImageIndex.
     */
    public void runDoubleTokenShortPass() {
        for (int i = 0; i < 1; i++) {}
        runTokenStep();
        new AppFeedbackData().refreshImageIndex();
        runTokenStep();
        new AppFeedbackData().refreshImageIndex();
    }

    public void runWarmupOneB() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * All of runPayStep, including its 8 image checks, finishes before XmCacheEntity.dbSync is
     * called.
     */
    public void runCacheStep() {
        for (int i = 0; i < 5; i++) {}
        runPayStep();
        new XmCacheEntity().dbSync();
    }

    public void runWarmupThreeB() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runGenXmlStep() {
        for (int i = 0; i < 3; i++) {}
        runWarmupFour();
        new GenXmlEntity().fetchVipXml();
        runWarmupFour();
        new GenXmlEntity().fetchVipXml();
    }

    public void runXmlDataStep() {
        for (int i = 0; i < 1; i++) {}
        runAudioStep();
        new VipXmlData().appRepeatSync();
    }

    public void runProPayStep() {
        for (int i = 0; i < 1; i++) {}
        runGenXmlStep();
        new ProPayEntity().runFeedbackChain();
    }

    public void runDoubleImagePass() {
        for (int i = 0; i < 2; i++) {}
        runWarmupThreeB();
        new AppImageData().runExtGraphCheck();
        runWarmupThreeB();
        new AppImageData().runExtGraphCheck();
    }

    public void runWarmupTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runReportStep() {
        for (int i = 0; i < 1; i++) {}
        runWarmupThree();
        new XmReportEntity().processQueue();
    }

    public void runWarmupFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runDoubleCachePass() {
        for (int i = 0; i < 4; i++) {}
        runWarmupThreeB();
        new XmCacheEntity().syncCacheEntries();
        runWarmupThreeB();
        new XmCacheEntity().syncCacheEntries();
    }

    /**
     * Each runChartAudioStep goes through runChartStep, runCacheStep and runPayStep, so this pass
     * triggers 16 runExtGraphCheck calls and 4 runGridDbPairs calls, along with its two
     * runSearchChain calls.
     */
    public void runDoubleSearchPass() {
        for (int i = 0; i < 2; i++) {}
        runChartAudioStep();
        new BaseSearchEntity().runSearchChain();
        runChartAudioStep();
        new BaseSearchEntity().runSearchChain();
    }

    public void runSearchStep() {
        for (int i = 0; i < 1; i++) {}
        runCacheStep();
        new BaseSearchEntity().runSearchOnce();
    }

    // Calls the warmup step twice.
    public void runDoubleGraphPass() {
        // The graph refresh also happens twice, each time after a runWarmupTwo call and each time
        // on a fresh ExtGraphData.
        for (int i = 0; i < 2; i++) {}
        runWarmupTwo();
        new ExtGraphData().refreshGraphNodes();
        runWarmupTwo();
        new ExtGraphData().refreshGraphNodes();
    }

    public void runChartStep() {
        for (int i = 0; i < 1; i++) {}
        runCacheStep();
        new ProChartData().cycleChartData();
    }

    public void runDoubleDetailPass() {
        for (int i = 0; i < 4; i++) {}
        runGraphWalkStep();
        new BaseDetailData().refreshDetailEntries();
        runGraphWalkStep();
        new BaseDetailData().refreshDetailEntries();
    }

    public void runGraphStep() {
        for (int i = 0; i < 3; i++) {}
        runGraphWalkStep();
        new ExtGraphData().buildGraphIndex();
    }

    public void runAudioStep() {
        for (int i = 0; i < 5; i++) {}
        runGenXmlStep();
        new VipAudioEntity().loadAudioQueue();
    }

    public void runDoubleAudioPass() {
        for (int i = 0; i < 5; i++) {}
        runDoubleTokenShortPass();
        new VipAudioEntity().flushAudioQueue();
        runDoubleTokenShortPass();
        new VipAudioEntity().flushAudioQueue();
    }

    /**
     * Two runDoubleSearchPass calls make this one of the widest trees: 32 runExtGraphCheck calls
     * and 4 runSearchChain calls, plus 2 runMainChain calls.
     */
    public void runDoubleMainPass() {
        for (int i = 0; i < 4; i++) {}
        runDoubleSearchPass();
        new VipMainEntity().runMainChain();
        runDoubleSearchPass();
        new VipMainEntity().runMainChain();
    }

    public void runDoubleAdapterPass() {
        for (int i = 0; i < 2; i++) {}
        runProPayStep();
        new VipAdapterData().bindAdapterItems();
        runProPayStep();
        new VipAdapterData().bindAdapterItems();
    }

    public void runDoubleMainRefreshPass() {
        for (int i = 0; i < 4; i++) {}
        runSearchStep();
        new VipMainEntity().refreshMainState();
        runSearchStep();
        new VipMainEntity().refreshMainState();
    }

    public void runDoubleBaseTokenPass() {
        // Each runMainStep holds one runDoubleSearchPass, so this pass also reaches 32
        // runExtGraphCheck calls.
        for (int i = 0; i < 1; i++) {}
        runMainStep();
        new BaseTokenEntity().runTokenChain();
        runMainStep();
        new BaseTokenEntity().runTokenChain();
    }

    public void runGraphWalkStep() {
        // Shared by runGraphStep and runDoubleDetailPass; both refreshGraphNodes calls finish
        // before walkGraphEdges runs.
        for (int i = 0; i < 3; i++) {}
        runDoubleGraphPass();
        new ExtGraphData().walkGraphEdges();
    }

    public void runMainStep() {
        for (int i = 0; i < 2; i++) {}
        runDoubleSearchPass();
        new VipMainEntity().syncMainEntries();
    }

    public void runImageCacheStep() {
        for (int i = 0; i < 2; i++) {}
        runDoubleImagePass();
        new XmCacheEntity().trimCacheEntries();
    }

    public void runChartAudioStep() {
        for (int i = 0; i < 1; i++) {}
        runChartStep();
        new VipAudioEntity().mixAudioTracks();
    }

    // Calls the warmup step twice.
    public void runDoubleGraphSweep() {
        // runWarmupThreeC has the same three-step empty loop as runWarmupThree and
        // runWarmupThreeB, so choosing among them changes nothing observable here.
        for (int i = 0; i < 3; i++) {}
        runWarmupThreeC();
        new ExtGraphData().sweepGraphCache();
        runWarmupThreeC();
        new ExtGraphData().sweepGraphCache();
    }

    public void runWarmupThreeC() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runGenDbStep() {
        for (int i = 0; i < 4; i++) {}
        runImageCacheStep();
        new GenDbEntity().runDbRound();
    }

    public void runImageStep() {
        for (int i = 0; i < 4; i++) {}
        runXmlDataStep();
        new AppImageData().loadImageSet();
    }

    public void runXmlSearchStep() {
        for (int i = 0; i < 4; i++) {}
        runXmlDataStep();
        new BaseSearchEntity().runSearchIndex();
    }

    public void runDoubleGenAudioPass() {
        // Each runGenXmlStep makes two fetchVipXml calls, so this pass makes 4 fetchVipXml calls
        // and 2 playAudioQueue calls.
        for (int i = 0; i < 3; i++) {}
        runGenXmlStep();
        new VipAudioEntity().playAudioQueue();
        runGenXmlStep();
        new VipAudioEntity().playAudioQueue();
    }

    public void runSearchXmlStep() {
        for (int i = 0; i < 5; i++) {}
        runSearchStep();
        new VipXmlData().parseXmlNodes();
    }

    /**
     * The methods from here to the end have empty bodies and return at once.
     */
    public void runCacheShortPass() {
    }

    public void runAudioTriplePass() {
    }

    public void runDoubleGraphTriplePass() {
    }

    public void runDoubleFeedbackShortPass() {
    }

    public void runTokenShortPass() {
    }

    public void runSearchDetailStep() {
    }

    public void runSearchShortPass() {
    }

    public void runGraphShortPass() {
    }

    public void refreshAppCache() {
    }

    public void flushAppLog() {
    }
}
