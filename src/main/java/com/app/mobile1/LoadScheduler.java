/*
 * Holds a set of public integer settings and a network of void methods that call each other and
 * methods on other classes. Leaf methods such as idleSpin, tickIdle or pingHost run only a short
 * counted loop with an empty body. The others run such a loop, then call one method of this class
 * and one method on a newly created object of another class, and some repeat that pair twice. No
 * method takes arguments or returns a value, so a call matters only for what it reaches and how
 * often.
 */
package com.app.mobile1;

/**
 * No object of another class is kept here; each call creates its own instance.
 */
public class LoadScheduler {
    /**
     * The fields are public and mutable, with fixed starting values that any caller may change.
     */
    public int warmupTicks = 57;

    public int batchSize = 86;

    public int retryLimit = 97;

    public int queueDepth = 92;

    public int idleFrames = 29;

    public int spinCount = 33;

    public int probeRounds = 47;

    public int cacheSlots = 96;

    public int pollInterval = 88;

    public int waitSteps = 52;

    public int burstCount = 39;

    public int pruneLimit = 17;

    public int scanDepth = 56;

    public int maxRetries = 96;

    public int throttleRate = 26;

    public int sampleSize = 89;

    public int pageWindow = 76;

    public int bufferSize = 73;

    public void noop() {
    }

    /**
     * Runs idleSpin and then DelayScheduler.runStepB, twice in that order. closeSession runs all
     * of this before its own ProcessRunner call.
     */
    public void runFullWarmup() {
        for (int i = 0; i < 4; i++) {
        }
        idleSpin();
        new DelayScheduler().runStepB();
        idleSpin();
        new DelayScheduler().runStepB();
    }

    public void prepareRound() {
        for (int i = 0; i < 3; i++) {
        }
        settleRound();
        new RosterTask().runRosterTask();
    }

    public void tickIdle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollServer() {
        for (int i = 0; i < 2; i++) {
        }
        retryForever();
        new WarmupTasks2().runBatchH();
    }

    public void rebuildRoster() {
        for (int i = 0; i < 3; i++) {
        }
        idleTick();
        new TaskScheduler().spawnWorkers();
    }

    public void sweepLocks() {
        for (int i = 0; i < 1; i++) {
        }
        rebuildIndex();
        new ConnectionPool().runPoolCycle();
    }

    public void cycleTokens() {
        for (int i = 0; i < 1; i++) {
        }
        notifyUsers();
        new SlotConfig().pause();
        notifyUsers();
        new SlotConfig().pause();
    }

    public void flushBuffer() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void closeSession() {
        for (int i = 0; i < 4; i++) {
        }
        runFullWarmup();
        new ProcessRunner().runProcess();
    }

    public void reloadConfig() {
        for (int i = 0; i < 4; i++) {
        }
        spinWait();
        new WarmupTasks().runEmptyStage();
    }

    public void spinWait() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncClock() {
        for (int i = 0; i < 3; i++) {
        }
        exportStats();
        new LoopTasks().runRecursiveRetry();
    }

    public void pingHost() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshQueue() {
        for (int i = 0; i < 1; i++) {
        }
        cycleTokens();
        new SlotConfig().pause();
        cycleTokens();
        new SlotConfig().pause();
    }

    /**
     * Calls fan out here. Two refreshQueue calls make four cycleTokens calls and eight notifyUsers
     * calls, so each call runs TaskScheduler.spawnWorkers and PhaseRunner.runPhase 16 times each.
     */
    public void recalcScores() {
        for (int i = 0; i < 4; i++) {
        }
        refreshQueue();
        new WorkloadRunner2().runBatchM();
        refreshQueue();
        new WorkloadRunner2().runBatchM();
    }

    public void exportStats() {
        for (int i = 0; i < 1; i++) {
        }
        spinBriefly();
        new AnalyticsSink().flushSink();
    }

    public void reindexItems() {
        for (int i = 0; i < 1; i++) {
        }
        notifyUsers();
        new AudioAdapter().runAudioStep();
        notifyUsers();
        new AudioAdapter().runAudioStep();
    }

    public void settleRound() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void computeDelta() {
        for (int i = 0; i < 3; i++) {
        }
        fetchAvatars();
        new AudioAdapter().runAudioCycle();
        fetchAvatars();
        new AudioAdapter().runAudioCycle();
    }

    public void pause() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushCaches() {
        for (int i = 0; i < 4; i++) {
        }
        tickIdle();
        new TaskChain().runOjChain();
        tickIdle();
        new TaskChain().runOjChain();
    }

    /**
     * Two reindexItems calls give four notifyUsers calls, hence eight rebuildRoster and eight
     * PhaseRunner.runPhase calls, plus four AudioAdapter.runAudioStep and two NoiseTasks.warmUpG
     * calls.
     */
    public void retryQuery() {
        for (int i = 0; i < 5; i++) {
        }
        reindexItems();
        new NoiseTasks().warmUpG();
        reindexItems();
        new NoiseTasks().warmUpG();
    }

    public void syncRoster() {
        for (int i = 0; i < 4; i++) {
        }
        flushBuffer();
        new ChainedCalls().noop();
        flushBuffer();
        new ChainedCalls().noop();
    }

    public void resetCounters() {
        for (int i = 0; i < 5; i++) {
        }
        idleTick();
        new ProcessRunner().runProcessStep();
    }

    public void idleSpin() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshBoard() {
        for (int i = 0; i < 2; i++) {
        }
        exportStats();
        new CallGraphStub().runStub();
    }

    public void waitBriefly() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each prepareRound runs settleRound and then RosterTask.runRosterTask, so a call makes two of
     * each, interleaved with two LoopTasks.runPhaseTwo calls.
     */
    public void stopMatch() {
        for (int i = 0; i < 4; i++) {
        }
        prepareRound();
        new LoopTasks().runPhaseTwo();
        prepareRound();
        new LoopTasks().runPhaseTwo();
    }

    public void loadLeague() {
        for (int i = 0; i < 1; i++) {
        }
        refreshQueue();
        new FlowDispatcher().pauseWork();
    }

    public void reconnectPeer() {
        for (int i = 0; i < 4; i++) {
        }
        idleSpin();
        new WorkloadRunner().signalReady();
        idleSpin();
        new WorkloadRunner().signalReady();
    }

    public void drainQueue() {
        for (int i = 0; i < 3; i++) {
        }
        loadLeague();
        new AnalyticsSink().drainSink();
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void rebuildIndex() {
        for (int i = 0; i < 1; i++) {
        }
        prefetchFeeds();
        new CallChainHelper().runChainB();
    }

    /**
     * Reaches refreshQueue through drainQueue and then loadLeague, so one call yields eight
     * rebuildRoster calls. AnalyticsSink.drainSink and ItemLoader.loadItems run only after that
     * whole chain.
     */
    public void checkLicense() {
        for (int i = 0; i < 3; i++) {
        }
        drainQueue();
        new ItemLoader().loadItems();
    }

    public void sampleMetrics() {
        for (int i = 0; i < 5; i++) {
        }
        prefetchFeeds();
        new CallChainHelper().runChainSeventeen();
    }

    public void buildReport() {
        for (int i = 0; i < 3; i++) {
        }
        pingHost();
        new WorkloadRunner2().runBatchO();
        pingHost();
        new WorkloadRunner2().runBatchO();
    }

    /**
     * Shared by cycleTokens and reindexItems. Each call makes two rebuildRoster and two
     * PhaseRunner.runPhase calls, so a change here is multiplied through refreshQueue,
     * recalcScores, retryQuery and checkLicense.
     */
    public void notifyUsers() {
        for (int i = 0; i < 1; i++) {
        }
        rebuildRoster();
        new PhaseRunner().runPhase();
        rebuildRoster();
        new PhaseRunner().runPhase();
    }

    /**
     * Each sampleMetrics call goes through prefetchFeeds, refreshBoard, exportStats and
     * spinBriefly in turn, so this flushes AnalyticsSink twice and calls WorkloadRunner.checkpoint
     * twice.
     */
    public void verifyToken() {
        for (int i = 0; i < 3; i++) {
        }
        sampleMetrics();
        new WorkloadRunner().checkpoint();
        sampleMetrics();
        new WorkloadRunner().checkpoint();
    }

    public void archiveLogs() {
        for (int i = 0; i < 2; i++) {
        }
        buildReport();
        new ChainStepB().runStep();
    }

    public void spinBriefly() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSettings() {
        for (int i = 0; i < 3; i++) {
        }
        spinBriefly();
        new ChainStepD().advance();
    }

    public void fetchAvatars() {
        for (int i = 0; i < 1; i++) {
        }
        exportStats();
        new ChainedCalls().noop();
    }

    /**
     * Runs two empty iterations, then waitBriefly once, then ChainRunner.runSingle once.
     */
    public void retryForever() {
        for (int i = 0; i < 2; i++) {
        }
        waitBriefly();
        new ChainRunner().runSingle();
    }

    /**
     * Shared by rebuildIndex and sampleMetrics. Each call runs exportStats through refreshBoard,
     * so AnalyticsSink.flushSink runs once before CallGraphStub.runStub and NoiseTasks.warmUpJ.
     */
    public void prefetchFeeds() {
        for (int i = 0; i < 3; i++) {
        }
        refreshBoard();
        new NoiseTasks().warmUpJ();
    }
}
