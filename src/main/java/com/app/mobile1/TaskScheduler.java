/*
 * Chains fixed sequences of calls: nearly every method runs an empty counting loop, which has no
 * effect, then calls another method of this class and a method on a freshly created instance of
 * another class. The in-class calls form chains ending at methods that do nothing, and no chain
 * leads back to a method already on it, so every call returns. Some methods place their calls
 * inside the loop, which multiplies how often the methods below them run.
 */
package com.app.mobile1;

public class TaskScheduler {

    public int alpha = 7;
    public int beta = 33;
    public int gamma = 9;
    public int delta = 94;
    public int epsilon = 87;
    public int zeta = 52;
    public int eta = 34;
    public int theta = 69;
    public int iota = 38;
    public int kappa = 38;
    public int mu = 65;
    public int nu = 76;
    public int xi = 53;
    public int omicron = 49;
    public int pi = 90;
    public int rho = 75;

    public void reset() {}

    public void startPipeline() {
        // The loop body is empty, so only the two calls after it do work; the same holds for every
        // other empty loop in this class.
        for (int j = 0; j < 4; j++) {}
        idleStep();
        // A new ProcessRunner is created on each call rather than kept in a field; the other
        // helper classes are used the same way.
        new ProcessRunner().runProcess();
    }

    public void flushQueues() {
        for (int j = 0; j < 2; j++) {}
        closeSession();
        new ChainCaller().stepI();
    }

    public void syncChannels() {
        for (int j = 0; j < 4; j++) {}
        syncState();
        new IndexTable().runStageD();
    }

    public void retryUpload() {
        for (int j = 0; j < 3; j++) {}
        fetchBatch();
        new TimingConfig().runPhaseF();
    }

    public void closeSession() {
        for (int j = 0; j < 3; j++) {}
        clearLocks();
        new TimingConfig().runPhaseA();
    }

    public void pollLoop() {
        for (int j = 0; j < 1; j++) {}
        idleHook();
        new TimingBenchmark().runPhaseF();
    }

    public void drainCache() {
        for (int j = 0; j < 4; j++) {}
        warmCache();
        new AlarmScheduler().scheduleAlarm();
    }

    public void mergeStreams() {
        for (int j = 0; j < 5; j++) {}
        mergeLogs();
        new CallChainHelper().runChainB();
    }

    public void buildIndex() {
        for (int j = 0; j < 5; j++) {}
        rebuildIndex();
        new DqModule().runModule();
    }

    public void trimBuffers() {
        for (int j = 0; j < 1; j++) {}
        commitChanges();
        new CallChain().runStageTwo();
    }

    public void noopHook() {
        for (int j = 0; j < 3; j++) {}
    }

    public void loadConfig() {
        for (int j = 0; j < 5; j++) {}
        pollLoop();
        new AnalyticsSink().flushEvents();
    }

    public void scheduleTasks() {
        for (int j = 0; j < 5; j++) {}
        mergeStreams();
        new ScheduleStubs().backupData();
    }

    public void warmCache() {
        for (int j = 0; j < 5; j++) {}
        pingServer();
        new TimingConfig().runPhaseK();
    }

    public void validateInput() {
        for (int j = 0; j < 3; j++) {}
        refreshToken();
        new NumericConfig().warmUp();
    }

    public void fetchBatch() {
        // Here the calls sit inside the loop, so one fetchBatch runs pollLoop, and through it
        // idleHook and TimingBenchmark.runPhaseF, twice, plus runPhaseC twice; retryUpload and
        // rebuildIndex inherit that.
        for (int i = 0; i < 2; i++) {
            pollLoop();
            new TimingBenchmark().runPhaseC();
        }
    }

    public void rebuildIndex() {
        for (int j = 0; j < 3; j++) {}
        fetchBatch();
        new ChannelMonitor().checkChannels();
    }

    public void clearLocks() {
        for (int j = 0; j < 3; j++) {}
        // clearLocks reaches syncState through syncChannels, so closeSession and flushQueues also
        // pay for its four probeNetwork runs.
        syncChannels();
        new WarmupTasks2().runBatchI();
    }

    public void resetCounters() {
        for (int j = 0; j < 1; j++) {}
        startPipeline();
        new WorkloadRunner().syncRecords();
    }

    public void applyPatch() {
        for (int j = 0; j < 2; j++) {}
        loadConfig();
        new ChainStepD().runStep();
    }

    /**
     * idleStep, like idleHook, emptyHook, noopHook, cancelJobs and reset, does nothing observable,
     * so chains that reach it stop there.
     */
    public void idleStep() {
        for (int j = 0; j < 2; j++) {}
    }

    public void emptyHook() {
        for (int j = 0; j < 5; j++) {}
    }

    public void collectGarbage() {
        for (int j = 0; j < 4; j++) {}
        emptyHook();
        new ChannelMonitor().pollChannels();
    }

    public void rotateKeys() {
        for (int i = 0; i < 2; i++) {
            probeNetwork();
            new SessionTracker().trackSession();
        }
    }

    public void commitChanges() {
        // Each commitChanges runs loadConfig twice, so pollLoop, AnalyticsSink.flushEvents and
        // PhaseRunner.runTaskN each run twice; trimBuffers inherits all of that.
        for (int i = 0; i < 2; i++) {
            loadConfig();
            new PhaseRunner().runTaskN();
        }
    }

    public void cancelJobs() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshToken() {
        // Two passes of idleStep and WarmupTasks2.spinD; validateInput calls this once.
        for (int i = 0; i < 2; i++) {
            idleStep();
            new WarmupTasks2().spinD();
        }
    }

    public void spawnWorkers() {
        for (int j = 0; j < 1; j++) {}
        syncChannels();
        new ChainStepB().runStep();
    }

    public void stopTimer() {
        for (int j = 0; j < 5; j++) {}
        startPipeline();
        new LoadScheduler().computeDelta();
    }

    public void sendHeartbeat() {
        // startPipeline and UpdateChecker.checkForUpdate run twice each; prefetchImages calls this
        // once.
        for (int i = 0; i < 2; i++) {
            startPipeline();
            new UpdateChecker().checkForUpdate();
        }
    }

    public void pruneEntries() {
        for (int i = 0; i < 2; i++) {
            emptyHook();
            new LoopTasks().runPhaseTwentyOne();
        }
    }

    public void syncState() {
        // Calls multiply here: rotateKeys runs twice and each run calls probeNetwork twice, so one
        // syncState runs probeNetwork, pingServer, NoiseGenerator.runStepR,
        // SessionTracker.trackSession and refreshSession four times each.
        for (int i = 0; i < 2; i++) {
            rotateKeys();
            new TimingHelper().idleTwo();
        }
    }

    public void prefetchImages() {
        for (int j = 0; j < 4; j++) {}
        sendHeartbeat();
        new TaskChain().delayFive();
    }

    public void probeNetwork() {
        for (int j = 0; j < 4; j++) {}
        pingServer();
        new SessionTracker().refreshSession();
    }

    public void mergeLogs() {
        // Each mergeLogs runs stopTimer, and with it startPipeline, twice; mergeStreams and
        // scheduleTasks reach this path through their own calls.
        for (int i = 0; i < 2; i++) {
            stopTimer();
            new AccountHelper().loadAccount();
        }
    }

    public void pingServer() {
        for (int j = 0; j < 2; j++) {}
        noopHook();
        new NoiseGenerator().runStepR();
    }

    public void idleHook() {
        for (int j = 0; j < 3; j++) {}
    }
}
