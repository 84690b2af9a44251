/*
 * Holds a set of void methods that each run an empty counted loop. Each then calls other methods
 * of this class and a method on a newly created helper object. The calls form a tree with no
 * cycles, so every chain ends after a fixed number of helper calls. No method here reads the int
 * fields.
 */
package com.app.mobile1;

// Fixed chains of calls into other helpers; the loops have no body.
public class ChainedCalls {
    public int baseLimit = 70, retryCount = 42, pageSize = 45, timeoutSeconds = 31, batchSize = 49;
    public int queueDepth = 70, windowSize = 89, bufferLength = 68, cacheSize = 89;
    public int frameRate = 15, levelCount = 89, threadCount = 58, pollInterval = 25;
    public int chunkSize = 19, sampleRate = 8, offset = 94;
    public void noop() {}
    /**
     * Loops with empty bodies, finishing with no effect beyond spending iterations.
     */
    public void idleStub() { for (int i = 0; i < 1; i++) {} }
    public void idleStubTwo() { for (int i = 0; i < 4; i++) {} }
    public void noopThree() { for (int i = 0; i < 3; i++) {} }

    /**
     * Leads to two NumericConfig.validateSamples calls and two SlotConfig.pause calls by way of
     * runTokenTwice, then one SequenceStep.advance.
     */
    public void runTokenSequence() { for (int i=0;i<2;i++) {}; runTokenTwice(); new SequenceStep().advance(); }
    public void runStageTwice() { for (int i=0;i<4;i++) {}; noopThree(); new StageRunner().runStageG(); noopThree(); new StageRunner().runStageG(); }
    public void runTimingStep() { for (int i=0;i<5;i++) {}; runTimingTwice(); new TimingStep().proceed(); }
    /**
     * Runs PhaseRunner.runPhase twice and DelayScheduler.runStepA twice by way of runDelayTwice,
     * then Counters.indexNodes once.
     */
    public void runCountersChain() { for (int i=0;i<2;i++) {}; runDelayTwice(); new Counters().indexNodes(); }
    public void runHeartbeatLoop() { for (int i=0;i<1;i++) {}; idleStub(); new PhaseRunner().runPhase(); }
    public void runDelayTwice() { for (int i=0;i<5;i++) {}; runHeartbeatLoop(); new DelayScheduler().runStepA(); runHeartbeatLoop(); new DelayScheduler().runStepA(); }
    public void runStageOnce() { for (int i=0;i<1;i++) {}; runTimingTwice(); new StageRunner().runStageG(); }
    /**
     * Each call makes two new TimingHelper objects, one for each idleTwo call, so no helper state
     * carries over.
     */
    public void runTimingTwice() { for (int i=0;i<3;i++) {}; idleStub(); new TimingHelper().idleTwo(); idleStub(); new TimingHelper().idleTwo(); }
    public void runLoopsTwice() { for (int i=0;i<5;i++) {}; runPhaseStart(); new LoopTasks().runPhaseNine(); runPhaseStart(); new LoopTasks().runPhaseNine(); }
    /**
     * Grows fast. Two runStepsTwice calls give four runPhaseStart calls, four runDelayTwice calls
     * and eight PhaseRunner.runPhase calls, plus two LoopStubs.runBatchC.
     */
    public void runBatchesTwice() { for (int i=0;i<2;i++) {}; runStepsTwice(); new LoopStubs().runBatchC(); runStepsTwice(); new LoopStubs().runBatchC(); }
    public void runLogChain() { for (int i=0;i<3;i++) {}; runStageOnce(); new FinalStep().execute(); }
    /**
     * Chain order: runRosterChain, then runDispatchTwice with two slot pauses and two dispatches,
     * then ChainCaller.stepI, and finally CallChainHelper.runChainEleven.
     */
    public void runFeedChain() { for (int i=0;i<3;i++) {}; runRosterChain(); new CallChainHelper().runChainEleven(); }
    public void runUpdateCheck() { for (int i=0;i<2;i++) {}; runDispatchTwice(); new UpdateChecker().check(); }
    public void runRosterChain() { for (int i=0;i<3;i++) {}; runDispatchTwice(); new ChainCaller().stepI(); }
    public void runMatchTask() { for (int i=0;i<5;i++) {}; runStepsTwice(); new TaskScheduler().noopHook(); }
    public void runHostChain() { for (int i=0;i<1;i++) {}; runTokenTwice(); new TaskChain().delayFive(); }
    public void runNumericChain() { for (int i=0;i<4;i++) {}; idleStubTwo(); new NumericConfig().validateSamples(); }
    public void runScoreTwice() { for (int i=0;i<2;i++) {}; runNumericChain(); new ProcessRunner().process(); runNumericChain(); new ProcessRunner().process(); }
    public void runStepsTwice() { for (int i=0;i<2;i++) {}; runPhaseStart(); new StepRunner().runStepB(); runPhaseStart(); new StepRunner().runStepB(); }
    /**
     * Sits under runStepsTwice and runLoopsTwice, so each of their calls repeats the whole
     * runCountersChain tree twice.
     */
    public void runPhaseStart() { for (int i=0;i<1;i++) {}; runCountersChain(); new PhaseRunner().runPhaseTask(); }
    public void runWarmupChain() { for (int i=0;i<1;i++) {}; runSettingsTwice(); new WarmupTasks2().runWarmup(); }
    public void runDispatchTwice() { for (int i=0;i<3;i++) {}; runSlotChain(); new DispatchModule().dispatch(); runSlotChain(); new DispatchModule().dispatch(); }
    public void runSettingsTwice() { for (int i=0;i<1;i++) {}; runNumericChain(); new WorkloadRunner().finishRound(); runNumericChain(); new WorkloadRunner().finishRound(); }
    /**
     * Runs runWarmupChain, which leads to four NumericConfig.validateSamples and two
     * WorkloadRunner.finishRound calls, before DispatchModule.drain.
     */
    public void runDispatchChain() { for (int i=0;i<5;i++) {}; runWarmupChain(); new DispatchModule().drain(); }
    public void runPruneChain() { for (int i=0;i<5;i++) {}; runLoopsTwice(); new FlowDispatcher().warmUp(); }
    public void runSessionOnce() { for (int i=0;i<1;i++) {}; runPruneChain(); new SessionTracker().track(); }
    /**
     * Runs runSessionOnce twice, and each one runs runPruneChain, runLoopsTwice and two
     * runPhaseStart calls. That gives four runPhaseStart trees in all.
     */
    public void runIndexTwice() { for (int i=0;i<5;i++) {}; runSessionOnce(); new RepeatStep().repeat(); runSessionOnce(); new RepeatStep().repeat(); }
    public void runSlotChain() { for (int i=0;i<1;i++) {}; idleStub(); new SlotConfig().pause(); }
    public void runTokenTwice() { for (int i=0;i<3;i++) {}; runNumericChain(); new SlotConfig().pause(); runNumericChain(); new SlotConfig().pause(); }
}
