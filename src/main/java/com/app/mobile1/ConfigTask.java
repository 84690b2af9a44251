/*
 * Chains "stage" methods. Each stage first runs another stage of this object, then calls one
 * method on a freshly constructed helper object, and some stages repeat that pair twice. Within
 * this class the calls form no cycle: every chain bottoms out in runIdleStage, runNoopStage or
 * runDrainStage, which call no other stage. Each stage runs its inner stage before its own helper,
 * so the innermost helper call of a chain runs first. No helper object is reused between calls.
 */
package com.app.mobile1;

public class ConfigTask {

    /**
     * Runs runSyncStages and then TimingConfig.runPhaseB as a pair, twice. One call therefore
     * makes two runPhaseB calls and, through runSyncStages, four runRetryStage calls.
     */
    public void runVerifyStage() {
        for (int checkIndex = 0; checkIndex < 4; checkIndex++) {
        }
        runSyncStages();
        new TimingConfig().runPhaseB();
        runSyncStages();
        new TimingConfig().runPhaseB();
    }
    /**
     * The two runVerifyStage calls fan out to four runSyncStages calls. Those give eight
     * runRetryStage, eight validateInput and eight noopWait calls, on top of four runPhaseB and
     * two ChainStepB.advance calls.
     */
    public void runPrimaryStages() {
        for (int batchCursor = 0; batchCursor < 2; batchCursor++) {
        }
        runVerifyStage();
        new ChainStepB().advance();
        runVerifyStage();
        new ChainStepB().advance();
    }
    /**
     * Runs the full layout chain (layout, render, prefetch, collect, idle) before
     * StepRunner.runStepI, so that step comes after the chain's four helper calls.
     */
    public void runBootStage() {
        for (int pageIndex = 0; pageIndex < 1; pageIndex++) {
        }
        runLayoutStage();
        new StepRunner().runStepI();
    }
    public int timeoutSeconds = 51;
    public int queueDepth = 64;
    public int stageCount = 13;
    public int tokenLimit = 87;
    public int maxRetries = 32;
    public int pollInterval = 53;
    public int jitterPercent = 37;
    public int windowSize = 94;
    public void runIdleStage() {
        for (int tickValue = 0; tickValue < 1; tickValue++) {
        }
    }
    /**
     * Each runRetryStage is followed by validateInput on a new WorkloadRunner, so one call uses
     * two separate runner instances.
     */
    public void runSyncStages() {
        for (int scanNext = 0; scanNext < 4; scanNext++) {
        }
        runRetryStage();
        new WorkloadRunner().validateInput();
        runRetryStage();
        new WorkloadRunner().validateInput();
    }
    public int priorityLevel = 93;
    public int flushEvery = 4;
    public int warmupRounds = 2;
    public int startOffset = 42;
    public void runCacheStage() {
        for (int loopTick = 0; loopTick < 1; loopTick++) {
        }
        runIdleStage();
        new CallChain().runStageSeven();
    }
    /**
     * Repeats runLayoutStage and then ProcessRunner.process, twice. Each layout pass makes four
     * helper calls (StageModule.runStage, refreshBatch, runPhaseQ, step), so one call makes ten
     * helper calls in total.
     */
    public void runFetchStages() {
        for (int startIndex = 0; startIndex < 5; startIndex++) {
        }
        runLayoutStage();
        new ProcessRunner().process();
        runLayoutStage();
        new ProcessRunner().process();
    }
    public void runDecodeStage() {
        for (int idx = 0; idx < 2; idx++) {
        }
        runCacheStage();
        new SlotConfig().pause();
    }
    public void runLayoutStage() {
        for (int slot = 0; slot < 5; slot++) {
        }
        runRenderStage();
        new AudioAdapter().step();
    }
    public int backoffMillis = 20;
    public int threadCount = 41;
    public int batchSize = 68;
    public void runEmptyStage() {
        for (int id = 0; id < 3; id++) {
        }
    }
    public void runSettleStage() {
        for (int uid = 0; uid < 3; uid++) {
        }
        runBootStage();
        new LoopTasks().runPhaseFifteen();
    }
    /**
     * Descends through index, flush, decode, cache and idle before any helper runs. The helpers
     * then fire innermost first: CallChain.runStageSeven, SlotConfig.pause, ChainStepB.settle,
     * DelayScheduler.runStepJ, and last ScheduleStubs.notifyListeners.
     */
    public void runScanStage() {
        for (int position = 0; position < 3; position++) {
        }
        runIndexStage();
        new ScheduleStubs().notifyListeners();
    }
    public void runPrefetchStage() {
        for (int left = 0; left < 4; left++) {
        }
        runCollectStage();
        new WorkloadRunner().refreshBatch();
    }
    public void runMergeStage() {
        for (int right = 0; right < 2; right++) {
        }
        // Reuses the sync chain once, giving two runRetryStage and two validateInput calls before
        // CallChainHelper.runChainTen.
        runSyncStages();
        new CallChainHelper().runChainTen();
    }
    public void runRenderStage() {
        for (int rect = 0; rect < 3; rect++) {
        }
        runPrefetchStage();
        new TimingConfig().runPhaseQ();
    }
    public int cacheLimit = 48;
    public int bufferSize = 92;
    public void runNoopStage() {
    }
    public void runRetryStage() {
        for (int cursorOffset = 0; cursorOffset < 1; cursorOffset++) {
        }
        // runNoopStage has an empty body, so noopWait on a new WorkloadRunner is this stage's only
        // outward call.
        runNoopStage();
        new WorkloadRunner().noopWait();
    }
    public void runCollectStage() {
        for (int windowStart = 0; windowStart < 5; windowStart++) {
        }
        runIdleStage();
        new StageModule().runStage();
    }
    public void runIndexStage() {
        for (int windowEnd = 0; windowEnd < 2; windowEnd++) {
        }
        runFlushStage();
        new DelayScheduler().runStepJ();
    }
    public void runCommitStage() {
        for (int bufferPos = 0; bufferPos < 3; bufferPos++) {
        }
        // runDrainStage calls no other method, so ConnectionPool.cycle on a new pool is the only
        // outward call here.
        runDrainStage();
        new ConnectionPool().cycle();
    }
    public void runFlushStage() {
        for (int token = 0; token < 5; token++) {
        }
        runDecodeStage();
        new ChainStepB().settle();
    }
    public void runDrainStage() {
        for (int windowSize = 0; windowSize < 3; windowSize++) {
        }
    }
}
