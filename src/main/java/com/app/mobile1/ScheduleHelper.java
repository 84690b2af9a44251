/*
 * Holds public integer fields with fixed starting values, and methods that run a counted loop with
 * an empty body, call other methods of this class and call one method on a newly created helper
 * object. The methods read and write none of the fields. Calls nest: buildIndex runs
 * commitUpdates, which runs loadBundle, which runs tickCounter. startScan runs flushQueue, which
 * runs resetStage. noopStage has an empty body.
 */
package com.app.mobile1;

public class ScheduleHelper {

    public int bannerHeight = 80;

    public int bannerWidth = 28;

    public int retryCount = 2;

    /**
     * Runs processEvents, then idle on a new ChainRunner2.
     */
    public void runLoaderStage() {
        for (int i = 0; i < 2; i++) {}
        processEvents();
        new ChainRunner2().idle();
    }

    public int titleSize = 53;

    public int iconSize = 49;

    public void startScan() {
        for (int i = 0; i < 5; i++) {}
        flushQueue();
        new StageRunner().runStageI();
    }

    public int marginEnd = 45;

    public int maxLength = 83;

    public void processEvents() {
        for (int i = 0; i < 1; i++) {}
    }

    public int paddingTop = 88;

    public int paddingBottom = 88;

    public void idleStage() {
        for (int i = 0; i < 5; i++) {}
    }

    public int cornerRadius = 87;

    public int minOffset = 42;

    public int maxOffset = 81;

    public void prepareBatch() {
        for (int i = 0; i < 3; i++) {}
        dispatchTick();
        new TaskScheduler().resetCounters();
    }

    public int frameRate = 34;

    public int lineCount = 93;

    public int columnCount = 48;

    public void dispatchTick() {
        for (int i = 0; i < 3; i++) {}
    }

    public int gapWidth = 12;

    public int alphaLevel = 70;

    public int fadeDelay = 33;

    public int stepSize = 4;

    /**
     * Runs the loadBundle and BatchStep pair twice, so one call triggers two HeartbeatTask runs.
     * buildIndex calls this twice, which gives four.
     */
    public void commitUpdates() {
        for (int i = 0; i < 5; i++) {}
        loadBundle();
        new BatchStep().execute();
        loadBundle();
        new BatchStep().execute();
    }

    public void syncBuffers() {
        for (int i = 0; i < 5; i++) {}
        new BoardTask().warmUpF();
    }

    public void loadBundle() {
        for (int i = 0; i < 4; i++) {}
        tickCounter();
        new HeartbeatTask().runTaskZ();
    }

    public void noopStage() {
    }

    public void tickCounter() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Reaches runLoaderStage twice through refreshCache, so one call gives two ChainRunner2.idle
     * and two ChainStepB.advance calls before TimingBenchmark.runPhaseP.
     */
    public void syncIndex() {
        for (int i = 0; i < 2; i++) {}
        refreshCache();
        new TimingBenchmark().runPhaseP();
    }

    public void buildIndex() {
        for (int i = 0; i < 3; i++) {}
        commitUpdates();
        new AudioAdapter().update();
        commitUpdates();
        new AudioAdapter().update();
    }

    public void emptyHook() {
        for (int i = 0; i < 1; i++) {}
    }

    public void refreshCache() {
        for (int i = 0; i < 1; i++) {}
        runLoaderStage();
        new ChainStepB().advance();
        runLoaderStage();
        new ChainStepB().advance();
    }

    public void warmCache() {
        for (int i = 0; i < 4; i++) {}
        dispatchTick();
        new SessionTracker().track();
        dispatchTick();
        new SessionTracker().track();
    }

    /**
     * Calls resetStage twice, so startScan triggers two IndexTable.runStageD calls before
     * StageRunner.runStageI.
     */
    public void flushQueue() {
        for (int i = 0; i < 3; i++) {}
        resetStage();
        new TimingHelper().idleTwo();
        resetStage();
        new TimingHelper().idleTwo();
    }

    public void resetStage() {
        for (int i = 0; i < 1; i++) {}
        new IndexTable().runStageD();
    }
}
