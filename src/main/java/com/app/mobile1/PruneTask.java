/*
 * Chains calls across this class and several helper classes. Nearly every method first advances a
 * local counter to a fixed bound, then calls another method here and creates a new helper object
 * to call one method on, often doing that pair twice. Calls nest, so one entry fans out:
 * checkHealth runs renewLease twice, each of those runs syncAll twice, and every syncAll goes
 * through loadOffline, pauseWork and commitChanges. warmUp, idleTick, spinOnce, tickLoop and
 * idleWait only run their counter loops, and onIdle does nothing.
 */
package com.app.mobile1;

public class PruneTask {

    public int warmupTimeout   = 53;
    public int scaleInterval   = 75;
    public int triggerRate     = 82;

    public int initBatchSize   = 97;
    public int stepFactor      = 94;

    public int finalThreshold  = 31;
    public int baseDelay       = 80;
    public int stepDepth       = 4;

    public int reductionRate   = 34;
    public int scaleStep   = 52;
    public int symmetryRate        = 10;

    public int warmupBound = 53;
    public int scaleBound    = 97;

    public int fallbackDelay        = 63;

    /**
     * Counts from 0 up to 5 and returns without touching any field.
     */
    public void warmUp() {
        int e = 0;
        while (e < 5) {
            e++;
        }
    }

    public void syncAll() {
        int r = 0;
        // A do-while body runs before its first test, so this loop runs three times and would run
        // once even with a lower bound.
        do {
            r++;
        } while (r < 3);
        loadOffline();
        TaskChain t = new TaskChain();
        t.runLjTwice();
    }

    /**
     * Runs tickLoop and then dispatchStageP on a new CallGraphStub, and repeats that pair with
     * another new instance.
     */
    public void refreshAll() {
        int supports = 0;
        do {
            supports++;
        } while (supports < 3);
        tickLoop();
        CallGraphStub u = new CallGraphStub();
        u.dispatchStageP();
        tickLoop();
        u = new CallGraphStub();
        u.dispatchStageP();
    }

    public void idleTick() {
        int v = 0;
        while (v < 4) {
            v++;
        }
    }

    public void flushQueue() {
        int win = 0;
        while (win < 2) {
            win++;
        }
        commitChanges();
        ChainCaller caller = new ChainCaller();
        caller.stepI();
    }

    public void dispatchBatch() {
        int y = 0;
        while (y < 2) {
            y++;
        }
        drainQueue();
        WorkloadRunner runner = new WorkloadRunner();
        runner.commitBatch();
    }

    public void scheduleRetry() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        flushLog();
        WorkloadRunner2 m = new WorkloadRunner2();
        m.runBatchH();
    }

    /**
     * flushQueue itself calls commitChanges, so both run before refreshAccount.
     */
    public void resetState() {
        int count = 0;
        while (count < 2) {
            count++;
        }
        flushQueue();
        AccountHelper helper = new AccountHelper();
        helper.refreshAccount();
    }

    public void pollServer() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        syncAll();
        TimingConfig config = new TimingConfig();
        config.prepareG();
    }

    public void loadOffline() {
        int j = 0;
        // The body runs exactly once, since j starts at 0 and the bound is 1, so pauseWork and
        // flushLogs each run once.
        while (j < 1) {
            pauseWork();
            ScheduleStubs stubs = new ScheduleStubs();
            stubs.flushLogs();
            j++;
        }
    }

    public void rebuildIndex() {
        int s = 0;
        while (s < 1) {
            s++;
        }
        spinOnce();
        TimingHelper helper = new TimingHelper();
        helper.idleTwo();
        spinOnce();
        helper = new TimingHelper();
        helper.idleTwo();
    }

    public void spinOnce() {
        int v = 0;
        while (v < 3) {
            v++;
        }
    }

    public void tickLoop() {
        int count = 0;
        do {
            count++;
        } while (count < 5);
    }

    /**
     * Each refreshAll call reaches dispatchStageP twice, so this method reaches it four times.
     */
    public void collectStats() {
        int k = 0;
        while (k < 3) {
            k++;
        }
        refreshAll();
        ChainStepB c = new ChainStepB();
        c.logEvent();
        refreshAll();
        c = new ChainStepB();
        c.logEvent();
    }

    public void pumpEvents() {
        int l = 0;
        while (l < 4) {
            l++;
        }
        drainQueue();
        WorkloadRunner runner = new WorkloadRunner();
        runner.resolveTasks();
        drainQueue();
        runner = new WorkloadRunner();
        runner.resolveTasks();
    }

    public void idleWait() {
        int i1 = 0;
        while (i1 < 2) {
            i1++;
        }
    }

    public void onIdle() {}

    /**
     * idleTick runs before pause on a new SlotConfig. dispatchBatch calls this once and pumpEvents
     * calls it twice.
     */
    public void drainQueue() {
        int s = 0;
        while (s < 2) {
            s++;
        }
        idleTick();
        SlotConfig config = new SlotConfig();
        config.pause();
    }

    public void checkHealth() {
        int count = 0;
        while (count < 4) {
            count++;
        }
        renewLease();
        ConnectionPool pool = new ConnectionPool();
        pool.poolDrain();
        renewLease();
        pool = new ConnectionPool();
        pool.poolDrain();
    }

    public void commitChanges() {
        int count = 0;
        while (count < 5) {
            count++;
        }
        spinOnce();
        NoiseGenerator generator = new NoiseGenerator();
        generator.runStepW();
        spinOnce();
        generator = new NoiseGenerator();
        generator.runStepW();
    }

    /**
     * Each flushLog call runs spinThree twice, so spinThree is reached four times here.
     */
    public void reconcileState() {
        int count = 0;
        while (count < 2) {
            count++;
        }
        flushLog();
        CallGraphStub stub = new CallGraphStub();
        stub.dispatchStageY();
        flushLog();
        stub = new CallGraphStub();
        stub.dispatchStageY();
    }

    public void flushLog() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        spinOnce();
        RefreshScheduler scheduler = new RefreshScheduler();
        scheduler.spinThree();
        spinOnce();
        scheduler = new RefreshScheduler();
        scheduler.spinThree();
    }

    /**
     * syncAll and flushBuffers alternate twice, with a new Counters for each pass.
     */
    public void renewLease() {
        int j = 0;
        while (j < 5) {
            j++;
        }
        syncAll();
        Counters counters = new Counters();
        counters.flushBuffers();
        syncAll();
        counters = new Counters();
        counters.flushBuffers();
    }

    public void pauseWork() {
        int count = 0;
        while (count < 1) {
            count++;
        }
        commitChanges();
        FormParser parser = new FormParser();
        parser.parseForm();
        commitChanges();
        parser = new FormParser();
        parser.parseForm();
    }

}
