package com.app.mobile1;

/**
 * Each step runs a counting loop with an empty body; no state is kept between calls.
 */
public class WarmupTasks {

    public void runCacheStage() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runCollectStage() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runEmptyStage() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runIdleStage() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runIndexStage() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runMergeStage() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runPrefetchStage() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runRetryStage() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runSyncStages() {
        for (int i = 0; i < 1; i++) {}
    }
}
