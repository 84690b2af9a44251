/*
 * Holds thirteen int limit fields and a set of chain methods. Each chain method spins an empty
 * counted loop, then calls other methods of this class and creates new entities to call a single
 * method on each. Because chains call chains, one call can fan out widely: runXmlDataChain reaches
 * runProChainTwice, then runChartChain, runMainSyncTwice, runAuxXmlTwice and runAdapterChain, and
 * ends with eight runCycleSeven calls. No shown method reads or writes the fields. The final five
 * methods are empty.
 */
package com.fennevo.mobile1.app.entity;

public class BaseSearchEntity {

/**
 * None of these thirteen fields is read or written by any method of this class. Their values range
 * from 20 to 99.
 */
public int limitAlpha = 76;
public int limitBeta = 76;
public int limitGamma = 44;
public int limitDelta = 99;
public int limitEpsilon = 93;
public int limitZeta = 39;
public int limitEta = 55;
public int limitTheta = 83;
public int limitIota = 73;
public int limitKappa = 91;
public int limitLambda = 20;
public int limitMu = 51;
public int limitNu = 88;

/**
 * The loop body is empty, so it does no work. runAdapterChain, runGridRecursive and
 * runMainRecursive use it as their wait step.
 */
public void waitShort() {
    for (int i = 0; i < 5; i++) {
        // short wait
    }
}

/**
 * Because runGridRecursive makes two appSync calls itself, one call here produces four appSync
 * calls and two payStepOnce calls.
 */
public void runAudioSyncTwice() {
    for (int i = 0; i < 1; i++) {
        // audio sync twice
    }
    runGridRecursive();
    new VipAudioEntity().payStepOnce();
    runGridRecursive();
    new VipAudioEntity().payStepOnce();
}

public void runAdapterChain() {
    for (int i = 0; i < 5; i++) {
        // adapter chain
    }
    waitShort();
    new VipAdapterData().runCycleSeven();
}

public void runAuxXmlChain() {
    for (int i = 0; i < 4; i++) {
        // aux xml chain
    }
    runFeedbackChain();
    new AuxXmlEntity().refreshGraphToken();
}

public void runCacheChain() {
    for (int i = 0; i < 1; i++) {
        // cache chain
    }
    runXmlDataChain();
    new XmCacheEntity().tokenAdapterCacheSync();
}

/**
 * This fans out widely: runProChainTwice calls runChartChain twice, each of which calls
 * runMainSyncTwice. One call here therefore ends in eight runCycleSeven calls and one adapterSync.
 */
public void runXmlDataChain() {
    for (int i = 0; i < 4; i++) {
        // xml data chain
    }
    runProChainTwice();
    new VipXmlData().adapterSync();
}

public void runAdapterDataChain() {
    for (int i = 0; i < 3; i++) {
        // adapter data chain
    }
    runAdapterFetch();
    new VipAdapterData().runCycleEleven();
}

/**
 * Each runAuxXmlChain reaches runMainSyncTwice through runFeedbackChain. One call here therefore
 * ends in eight runCycleSeven calls and two tickAudio calls.
 */
public void runMainEntityChain() {
    for (int i = 0; i < 3; i++) {
        // main entity chain
    }
    runAuxXmlChain();
    new VipMainEntity().tickAudio();
    runAuxXmlChain();
    new VipMainEntity().tickAudio();
}

public void runCacheSecond() {
    for (int i = 0; i < 2; i++) {
        // cache second
    }
    runDbChain();
    new XmCacheEntity().genAudioSync();
}

public void runAdapterFetch() {
    for (int i = 0; i < 4; i++) {
        // adapter fetch
    }
    // runDbChain runs runAudioSyncTwice first, so this method makes four appSync calls before
    // runCycleTwentySix.
    runDbChain();
    new VipAdapterData().runCycleTwentySix();
}

public void runTokenInit() {
    for (int i = 0; i < 4; i++) {
        // token init
    }
    idleTwo();
    new CoreTokenEntity().chainImageCheck();
}

public void runXmlDataTwice() {
    for (int i = 0; i < 3; i++) {
        // xml data twice
    }
    runAuxXmlTwice();
    new VipXmlData().adapterSync();
    runAuxXmlTwice();
    new VipXmlData().adapterSync();
}

public void idleTwo() {
    for (int i = 0; i < 2; i++) {
        // idle two
    }
}

public void runSystemDataChain() {
    for (int i = 0; i < 3; i++) {
        // system data chain
    }
    runAdapterFetch();
    new GenSystemData().tickChart();
}

public void runPayChain() {
    for (int i = 0; i < 5; i++) {
        // pay chain
    }
    waitSpin();
    new ProPayEntity().runAuxChain();
    waitSpin();
    new ProPayEntity().runAuxChain();
}

public void runFeedbackChain() {
    for (int i = 0; i < 1; i++) {
        // feedback chain
    }
    runMainSyncTwice();
    new AppFeedbackData().loadVipAudio();
}

public void runAuxXmlTwice() {
    for (int i = 0; i < 3; i++) {
        // aux xml twice
    }
    runAdapterChain();
    new AuxXmlEntity().rebuildXmlState();
    runAdapterChain();
    new AuxXmlEntity().rebuildXmlState();
}

/**
 * Each runAuxXmlTwice calls runAdapterChain twice, so one call here ends in four runCycleSeven
 * calls and two spinWait calls.
 */
public void runMainSyncTwice() {
    for (int i = 0; i < 3; i++) {
        // main sync twice
    }
    runAuxXmlTwice();
    new VipMainEntity().spinWait();
    runAuxXmlTwice();
    new VipMainEntity().spinWait();
}

public void runChartChain() {
    for (int i = 0; i < 5; i++) {
        // chart chain
    }
    runMainSyncTwice();
    new ProChartData().cycleGridEntity();
}

public void runGenXmlChain() {
    for (int i = 0; i < 1; i++) {
        // gen xml chain
    }
    runMainEntityChain();
    new AuxXmlEntity().dispatchCacheRebuild();
}

public void runAppDataChain() {
    for (int i = 0; i < 5; i++) {
        // app data chain
    }
    runDbChain();
    new AuxAppData().relayAudioBatch();
}

/**
 * Callers may call init before the chains, but it changes nothing.
 */
public void init() {
    // base search entity init (noop)
}

public void runAdapterTwice() {
    for (int i = 0; i < 4; i++) {
        // adapter twice
    }
    runCacheChain();
    new VipAdapterData().runCycleFifteen();
    runCacheChain();
    new VipAdapterData().runCycleFifteen();
}

public void runGridRecursive() {
    for (int i = 0; i < 4; i++) {
        // grid recursive (simulate cycles)
    }
    waitShort();
    new VipGridEntity().appSync();
    waitShort();
    new VipGridEntity().appSync();
}

public void runPayTwice() {
    for (int i = 0; i < 3; i++) {
        // pay twice
    }
    idleTwo();
    new ProPayEntity().runMainPairs();
    idleTwo();
    new ProPayEntity().runMainPairs();
}

/**
 * runGenXmlChain runs runMainEntityChain each time, so one call here ends in sixteen runCycleSeven
 * calls and two buildXmlEntry calls.
 */
public void runGenXmlTwice() {
    for (int i = 0; i < 4; i++) {
        // gen xml twice
    }
    runGenXmlChain();
    new GenXmlEntity().buildXmlEntry();
    runGenXmlChain();
    new GenXmlEntity().buildXmlEntry();
}

public void runChartOnce() {
    for (int i = 0; i < 1; i++) {
        // chart once
    }
    runMainRecursive();
    new ProChartData().emptyPulseB();
}

public void runAppTwice() {
    for (int i = 0; i < 1; i++) {
        // app twice
    }
    runMainSyncTwice();
    new AppAppData().runChartStep();
}

public void waitThree() {
    for (int i = 0; i < 3; i++) {
        // wait three
    }
}

public void runMainRecursive() {
    for (int i = 0; i < 1; i++) {
        // main recursive
    }
    waitShort();
    new VipMainEntity().playAudioCue();
}

public void runDbChain() {
    for (int i = 0; i < 5; i++) {
        // db chain
    }
    runAudioSyncTwice();
    new GenDbEntity().syncMainPair();
}

public void waitSpin() {
    for (int i = 0; i < 3; i++) {
        // spin wait
    }
}

public void runProChainTwice() {
    for (int i = 0; i < 2; i++) {
        // pro chain twice
    }
    runChartChain();
    new ProPayEntity().runFeedbackStep();
    runChartChain();
    new ProPayEntity().runFeedbackStep();
}

public void runExtGraphChain() {
    for (int i = 0; i < 1; i++) {
        // ext graph chain
    }
    runGridRecursive();
    new ExtGraphData().loadAudioTrack();
}

    /**
     * These five methods have empty bodies, and calling them has no effect. Within this class no
     * chain calls back into itself, so every chain ends after a fixed number of calls.
     */
    public void runSearchChain() {
    }

    public void runSearchOnce() {
    }

    public void runSearchIndex() {
    }

    public void runViewDataChain() {
    }

    public void validateSearchInput() {
    }
}
