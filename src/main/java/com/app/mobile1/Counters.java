/*
 * Nineteen public int fields hold fixed starting values, and parameterless void methods call one
 * another and call methods on new instances of other classes in this package. Most methods first
 * run an empty counted loop, which only advances its index. They then usually call one sibling
 * method and one method on a newly built helper object, and many repeat that pair twice. No method
 * reads or writes the fields or returns a value, so every effect comes from the nested calls and
 * whatever the helper classes do.
 */
package com.app.mobile1;

public class Counters {

    /**
     * These are public starting values that no method in this class reads or changes, so other
     * code sees them as set here unless it writes them itself.
     */
    public int valueA = 7;
    public int valueB = 87;
    public int valueC = 62;
    public int valueD = 33;
    public int valueE = 22;
    public int valueF = 77;
    public int valueG = 50;
    public int valueH = 39;
    public int valueI = 14;
    public int valueJ = 9;
    public int valueK = 4;
    public int valueL = 96;
    public int valueM = 17;
    public int valueN = 12;
    public int valueO = 27;
    public int valueP = 20;
    public int valueQ = 31;
    public int valueR = 69;
    public int valueS = 92;

    /**
     * This is a leaf with five empty iterations and no calls, so buildIndex gains nothing from
     * calling it beyond the loop.
     */
    public void warmUp() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * resumeIdle runs checkpoint twice, and each checkpoint goes through lockRegion and
     * touchLeases, all before the AudioAdapter is prepared.
     */
    public void prepareCache() {
        for (int i = 0; i < 2; i++) {}
        resumeIdle();
        new AudioAdapter().prepare();
    }

    /**
     * Each rebuildTable call goes through prefetchPages, which runs compactData twice, so one
     * flushQueue call reaches compactData four times (2 × 2) and scanEntries eight times.
     */
    public void flushQueue() {
        for (int i = 0; i < 5; i++) {}
        rebuildTable();
        new ChainStepB().step();
        rebuildTable();
        new ChainStepB().step();
    }

    /**
     * drainBuffer is a leaf, so this method's only outside effects are the two RetryPolicy.apply
     * calls on separate instances.
     */
    public void syncState() {
        for (int i = 0; i < 2; i++) {}
        drainBuffer();
        new RetryPolicy().apply();
        drainBuffer();
        new RetryPolicy().apply();
    }

    public void refreshIndex() {
        for (int i = 0; i < 2; i++) {}
        verifyChecksum();
        new ScheduleStubs().flushQueue();
        verifyChecksum();
        new ScheduleStubs().flushQueue();
    }

    /**
     * The chain continues through joinWorkers into sampleRate, which calls awaitReady twice before
     * LoadScheduler.rebuildIndex runs here.
     */
    public void loadConfig() {
        for (int i = 0; i < 3; i++) {}
        joinWorkers();
        new LoadScheduler().rebuildIndex();
    }

    public void noOp() {
    }

    public void resetCounters() {
        for (int i = 0; i < 5; i++) {}
        lockRegion();
        new AccountHelper().refresh();
    }

    public void buildIndex() {
        for (int i = 0; i < 2; i++) {}
        warmUp();
        new WarmupTasks().runPrefetchStage();
    }

    public void scanEntries() {
        for (int i = 0; i < 4; i++) {}
        mergeSegments();
        new ScheduleStubs().backupData();
    }

    public void pollEvents() {
        for (int i = 0; i < 1; i++) {}
        resetWindow();
        new ChannelMonitor().poll();
    }

    public void drainBuffer() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Each scanEntries call runs mergeSegments once, and mergeSegments runs loadConfig twice, so
     * one compactData call leads to four loadConfig calls and four TaskChain.delayFive calls.
     */
    public void compactData() {
        for (int i = 0; i < 2; i++) {}
        scanEntries();
        new TimingHelper().idleTwo();
        scanEntries();
        new TimingHelper().idleTwo();
    }

    public void verifyChecksum() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * prefetchPages runs compactData twice, so a single rebuildTable call already reaches
     * loadConfig eight times before ChainCaller.stepI runs.
     */
    public void rebuildTable() {
        for (int i = 0; i < 5; i++) {}
        prefetchPages();
        new ChainCaller().stepI();
    }

    public void idleTick() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Each loadConfig goes through joinWorkers and sampleRate, and sampleRate calls awaitReady
     * twice, so one mergeSegments call reaches awaitReady four times (2 × 2).
     */
    public void mergeSegments() {
        for (int i = 0; i < 4; i++) {}
        loadConfig();
        new TaskChain().delayFive();
        loadConfig();
        new TaskChain().delayFive();
    }

    public void spinOnce() {
        for (int i = 0; i < 4; i++) {}
        idleTick();
        new PhaseRunner().runPhase();
    }

    public void flushBuffers() {
        for (int i = 0; i < 3; i++) {}
        verifyChecksum();
        new FlowDispatcher().drainQueue();
    }

    public void balanceTree() {
        for (int i = 0; i < 3; i++) {}
        forkWorkers();
        new TimingConfig().prepareG();
    }

    /**
     * Each awaitReady call runs verifyChecksum and pauses a new SlotConfig, so one sampleRate call
     * produces two pauses and two stopMatch calls.
     */
    public void sampleRate() {
        for (int i = 0; i < 3; i++) {}
        awaitReady();
        new LoadScheduler().stopMatch();
        awaitReady();
        new LoadScheduler().stopMatch();
    }

    public void tickWindow() {
        for (int i = 0; i < 5; i++) {}
        drainBuffer();
        new WorkloadRunner().noopWait();
        drainBuffer();
        new WorkloadRunner().noopWait();
    }

    public void resetWindow() {
        for (int i = 0; i < 2; i++) {}
    }

    public void rotateKeys() {
        for (int i = 0; i < 3; i++) {}
        rebalanceShards();
        new TimingHelper().idleTwo();
    }

    public void trimHistory() {
        for (int i = 0; i < 1; i++) {}
        evictStale();
        new FormParser().parse();
        evictStale();
        new FormParser().parse();
    }

    public void advanceClock() {
        for (int i = 0; i < 5; i++) {}
        signalReady();
        new ScheduleStubs().scheduleRetry();
        signalReady();
        new ScheduleStubs().scheduleRetry();
    }

    /**
     * drainBuffer and runStageJ alternate twice, with each runStageJ on its own new IndexTable, so
     * unlockRegion reaches runStageJ twice through rotateKeys.
     */
    public void rebalanceShards() {
        for (int i = 0; i < 2; i++) {}
        drainBuffer();
        new IndexTable().runStageJ();
        drainBuffer();
        new IndexTable().runStageJ();
    }

    public void touchLeases() {
        for (int i = 0; i < 2; i++) {}
    }

    public void checkpoint() {
        for (int i = 0; i < 2; i++) {}
        lockRegion();
        new ItemLoader().load();
    }

    public void replayLog() {
        for (int i = 0; i < 1; i++) {}
        rebuildTable();
        new ChainStepB().advance();
        rebuildTable();
        new ChainStepB().advance();
    }

    /**
     * replayLog and flushQueue each call rebuildTable twice, and rebuildTable calls this once, so
     * both entry points run compactData four times.
     */
    public void prefetchPages() {
        for (int i = 0; i < 4; i++) {}
        compactData();
        new WarmupTasks2().runBatch();
        compactData();
        new WarmupTasks2().runBatch();
    }

    /**
     * tickWindow calls drainBuffer twice, so one evictStale call runs drainBuffer four times and
     * WorkloadRunner2.runBatch twice.
     */
    public void evictStale() {
        for (int i = 0; i < 1; i++) {}
        tickWindow();
        new WorkloadRunner2().runBatch();
        tickWindow();
        new WorkloadRunner2().runBatch();
    }

    public void commitBatch() {
        for (int i = 0; i < 1; i++) {}
        awaitReady();
        new WarmupTasks().runCacheStage();
        awaitReady();
        new WarmupTasks().runCacheStage();
    }

    public void schedulePing() {
        for (int i = 0; i < 5; i++) {}
        awaitReady();
        new ChainStepD().proceed();
        awaitReady();
        new ChainStepD().proceed();
    }

    public void indexNodes() {
        for (int i = 0; i < 3; i++) {}
        buildIndex();
        new RetryPolicy().reset();
        buildIndex();
        new RetryPolicy().reset();
    }

    public void lockRegion() {
        for (int i = 0; i < 4; i++) {}
        touchLeases();
        new WorkloadRunner2().runNext();
    }

    public void unlockRegion() {
        for (int i = 0; i < 1; i++) {}
        rotateKeys();
        new TimingConfig().prepareG();
    }

    /**
     * mergeSegments runs twice here, so balanceTree, which calls this once, reaches loadConfig
     * four times.
     */
    public void forkWorkers() {
        for (int i = 0; i < 5; i++) {}
        mergeSegments();
        new ChainStepD().complete();
        mergeSegments();
        new ChainStepD().complete();
    }

    public void joinWorkers() {
        for (int i = 0; i < 4; i++) {}
        sampleRate();
        new CallChainHelper().runChain();
    }

    /**
     * evictStale runs twice and each run calls tickWindow twice, so one signalReady call reaches
     * tickWindow four times and drainBuffer eight times, and advanceClock doubles that to sixteen.
     */
    public void signalReady() {
        for (int i = 0; i < 5; i++) {}
        evictStale();
        new FormParser().validate();
        evictStale();
        new FormParser().validate();
    }

    public void awaitReady() {
        for (int i = 0; i < 4; i++) {}
        verifyChecksum();
        new SlotConfig().pause();
    }

    public void pauseIdle() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Both checkpoint calls go through lockRegion, so one resumeIdle call runs touchLeases twice
     * and WorkloadRunner2.runNext twice.
     */
    public void resumeIdle() {
        for (int i = 0; i < 2; i++) {}
        checkpoint();
        new SlotConfig().pause();
        checkpoint();
        new SlotConfig().pause();
    }

}
