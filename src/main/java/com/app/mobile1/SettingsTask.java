/*
 * Declares a set of fixed integer settings and a web of methods that call each other and methods
 * of other task classes. Every counted loop here has an empty body, so a method's work lies only
 * in the calls that follow it. Some methods call the same helper pair twice, which multiplies the
 * calls further down the chain. No method takes arguments or returns a value.
 */
package com.app.mobile1;

public class SettingsTask {
public int timeoutMs = 61;
public int retryLimit = 36;
public int batchSize = 76;
public int pollInterval = 17;
public int maxAttempts = 25;
public int startOffset = 2;
public int queueCapacity = 38;
public int bufferSize = 8;
public int threshold = 98;
public int windowSize = 26;
public int sampleRate = 3;
public int weight = 99;
public int limit = 88;
public int depth = 14;
public int priority = 96;
public int stride = 2;
public int phase = 4;
public int seed = 51;
    public void runWarmup() {
        for (int i = 0; i < 2; i++) {}
        signalReady();
        new TokenTask().warmUp();
    }
    /**
     * Calls refreshBatch twice, and each refreshBatch reaches flushIndex, which calls tickOnce
     * twice, so one run ends in four tickOnce calls.
     */
    public void runSyncPhase() {
        for (int i = 0; i < 3; i++) {}
        refreshBatch();
        new Counters().refreshIndex();
        refreshBatch();
        new Counters().refreshIndex();
    }
    public void pauseOnce() {
        for (int i = 0; i < 3; i++) {}
    }
    public void refreshBatch() {
        for (int i = 0; i < 2; i++) {}
        flushIndex();
        new RefreshScheduler().spinFive();
    }
    public void flushQueue() {
        for (int i = 0; i < 1; i++) {}
        checkpoint();
        new ScheduleHelper().buildIndex();
    }
    public void drainPending() {
        for (int i = 0; i < 5; i++) {}
        finishRound();
        new LoopStubs().runBatchC();
    }
    public void scheduleFetch() {
        for (int i = 0; i < 2; i++) {}
        rebuildIndex();
        new FetchModule().fetch();
    }
    public void tickOnce() {
        for (int i = 0; i < 1; i++) {}
    }
    public void commitBatch() {
        for (int i = 0; i < 5; i++) {}
        pauseOnce();
        new LoadScheduler().idleTick();
    }
    public void idleWait() {
        for (int i = 0; i < 4; i++) {}
    }
    public void fetchPending() {
        for (int i = 0; i < 5; i++) {}
        rebuildIndex();
        new LoopStubs().runBatchC();
    }
    public void syncRecords() {
        for (int i = 0; i < 2; i++) {}
        commitBatch();
        new SyncModule().sync();
    }
    /**
     * Reaches tickOnce twice through flushIndex before the tokens are rebuilt; scheduleFetch and
     * fetchPending both go through here.
     */
    public void rebuildIndex() {
        for (int i = 0; i < 4; i++) {}
        flushIndex();
        new TokenTask().rebuildTokens();
    }
    /**
     * Each syncRecords goes through commitBatch to pauseOnce, so one call here runs pauseOnce
     * twice and SyncModule.sync twice.
     */
    public void resolveTasks() {
        for (int i = 0; i < 2; i++) {}
        syncRecords();
        new ScheduleStubs().drainBuffers();
        syncRecords();
        new ScheduleStubs().drainBuffers();
    }
    /**
     * Runs runSyncPhase twice, so one call reaches refreshBatch four times and tickOnce eight
     * times, plus two StatsTask full cycles.
     */
    public void dispatchEvents() {
        for (int i = 0; i < 3; i++) {}
        runSyncPhase();
        new StatsTask().runFullCycle();
        runSyncPhase();
        new StatsTask().runFullCycle();
    }
    /**
     * Through reconnectLink this runs two rotateLogs chains before HostTask.runChain.
     */
    public void reloadCache() {
        for (int i = 0; i < 1; i++) {}
        reconnectLink();
        new HostTask().runChain();
    }
    /**
     * rotateLogs runs twice and each run reaches checkpoint through flushQueue, so each call here
     * calls ScoreTask.updateScore twice.
     */
    public void reconnectLink() {
        for (int i = 0; i < 3; i++) {}
        rotateLogs();
        new LockTask().acquire();
        rotateLogs();
        new LockTask().acquire();
    }
    public void openSession() {
        for (int i = 0; i < 3; i++) {}
        writeChunks();
        new ScheduleStubs().scheduleRetry();
    }
    public void flushIndex() {
        for (int i = 0; i < 5; i++) {}
        tickOnce();
        new TimingHelper().idleTwo();
        tickOnce();
        new TimingHelper().idleTwo();
    }
    /**
     * Each of the two openSession calls leads through writeChunks and syncRecords to commitBatch,
     * so one call runs commitBatch twice and LogTask.writeLog twice.
     */
    public void closeStream() {
        for (int i = 0; i < 5; i++) {}
        openSession();
        new TokenTask().closeTokens();
        openSession();
        new TokenTask().closeTokens();
    }
    public void rotateLogs() {
        for (int i = 0; i < 5; i++) {}
        flushQueue();
        new PruneTask().pumpEvents();
    }
    public void pollSensors() {
        for (int i = 0; i < 4; i++) {}
    }
    public void noopWait() {
        for (int i = 0; i < 2; i++) {}
    }
    public void signalReady() {
        for (int i = 0; i < 1; i++) {}
        idleWait();
        new SessionTask().spinD();
    }
    public void mergeSegments() {
        for (int i = 0; i < 4; i++) {}
        finishRound();
        new LoadScheduler().recalcScores();
        finishRound();
        new LoadScheduler().recalcScores();
    }
    public void validateInput() {
        for (int i = 0; i < 1; i++) {}
        checkpoint();
        new FeedTask().runChainEighteen();
    }
    public void writeChunks() {
        for (int i = 0; i < 2; i++) {}
        syncRecords();
        new LogTask().writeLog();
    }
    public void compactStore() {
        for (int i = 0; i < 5; i++) {}
        pollSensors();
        new LogTask().compactLogs();
        pollSensors();
        new LogTask().compactLogs();
    }
    /**
     * Each mergeSegments calls finishRound and recalcScores twice, so one call here runs each of
     * them four times.
     */
    public void publishResults() {
        for (int i = 0; i < 4; i++) {}
        mergeSegments();
        new PruneTask().warmUp();
        mergeSegments();
        new PruneTask().warmUp();
    }
    public void finishRound() {
        for (int i = 0; i < 1; i++) {}
    }
    public void checkpoint() {
        for (int i = 0; i < 1; i++) {}
        pauseOnce();
        new ScoreTask().updateScore();
    }
    public void onIdle() {
    }
    public void awaitSignal() {
        for (int i = 0; i < 2; i++) {}
    }
}
