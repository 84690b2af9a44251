/*
 * Chains of calls that fan out through helper objects: every method except doNothing runs a
 * counting loop with an empty body, which has no effect, then calls one sibling method and a
 * method on a newly created helper instance, some of them twice. No method returns a value or
 * reads a field, so a call's only effect is whatever the helpers do. Deeper entry points reach
 * shallower ones, e.g. runWorkload → runChainedCalls → stageOne → reloadConfig → spinLonger. No
 * method here calls back into any of its own callers.
 */
package com.app.mobile1;

/**
 * 只包含空循环和相互调用的方法。
 */
public class CallChainModule {
    public int valueA = '_';
    public int valueB = '=';
    public int valueC = 'O';
    public int valueD = 'T';
    public int valueE = 'H';
    public int valueF = 'R';
    public int valueG = 32;
    public int valueH = 'A';
    public int valueI = '3';
    public int valueJ = '(';
    public int valueK = '5';

    /**
     * Runs reloadConfig and then idleTwo on a new TimingHelper, twice in that order, with a
     * separate TimingHelper instance for each pair.
     */
    public void stageOne() {
        for (int index = 0; index < 4; index++);

        reloadConfig();
        new TimingHelper().idleTwo();
        reloadConfig();
        new TimingHelper().idleTwo();
    }

    public void spinBriefly() {
        for (int index = 0; index < 1; index++);
    }

    public void runStepChain() {
        for (int i = 0; i < 3; i++);

        reloadConfig();
        new ChainStep().run();
    }

    public void runTaskChain() {
        for (int i = 0; i < 3; i++);

        spinBriefly();
        new TaskChain().delayFive();
    }

    /**
     * compactData itself reaches the connection pool twice, so one call here reaches
     * ConnectionPool.acquireLock four times and QueueModule.start twice.
     */
    public void startQueueTwice() {
        for (int i = 0; i < 4; i++);

        compactData();
        new QueueModule().start();
        compactData();
        new QueueModule().start();
    }

    public void runChainedCalls() {
        for (int i = 0; i < 1; i++);

        stageOne();
        new ChainedCalls().noop();
    }

    public void generateNoise() {
        for (int i = 0; i < 5; i++);

        stageOne();
        new NoiseGenerator().runStepH();
    }

    public void spinLonger() {
        for (int i = 0; i < 4; i++);
    }

    public void runPrefetch() {
        for (int i = 0; i < 1; i++);

        compactData();
        new WarmupTasks().runPrefetchStage();
    }

    /**
     * Each runPrefetch passes through compactData, so this method reaches Counters.compactData
     * twice as well as Counters.tickWindow twice.
     */
    public void tickWindowTwice() {
        for (int i = 0; i < 2; i++);

        runPrefetch();
        new Counters().tickWindow();
        runPrefetch();
        new Counters().tickWindow();
    }

    public void reloadConfig() {
        for (int i = 0; i < 1; i++);

        spinLonger();
        new LoadScheduler().reloadConfig();
    }

    /**
     * Goes through acquireLockTwice first, so one call reaches runTaskChain and
     * ConnectionPool.acquireLock twice each before Counters.compactData runs.
     */
    public void compactData() {
        for (int i = 0; i < 2; i++);

        acquireLockTwice();
        new Counters().compactData();
    }

    public void runPhase() {
        for (int i = 0; i < 4; i++);

        runIdleLoop();
        new PhaseRunner().runPhase();
    }

    public void doNothing() {
    }

    public void runWarmupBatch() {
        for (int i = 0; i < 4; i++);

        reloadConfig();
        new WarmupTasks2().runBatch();
    }

    public void idleFourTimes() {
        for (int i = 0; i < 4; i++);
    }

    public void runWorkload() {
        for (int i = 0; i < 3; i++);

        runChainedCalls();
        new WorkloadRunner2().runWorkload();
    }

    public void checkForUpdates() {
        for (int i = 0; i < 3; i++);

        spinBriefly();
        new UpdateChecker().checkForUpdates();
    }

    public void acquireLockTwice() {
        for (int i = 0; i < 3; i++);

        runTaskChain();
        new ConnectionPool().acquireLock();
        runTaskChain();
        new ConnectionPool().acquireLock();
    }

    public void runLoopsTwice() {
        for (int i = 0; i < 5; i++);

        runStepChain();
        new LoopStubs().runBatchC();
        runStepChain();
        new LoopStubs().runBatchC();
    }

    public void idleTwice()
    {
        for (int index = 0; index < 2; index++);
    }

    public void runIdleLoop() {
        for (int i = 0; i < 4; i++);

        runTaskChain();
        new LoopStubs().runBatchC();
    }
}
