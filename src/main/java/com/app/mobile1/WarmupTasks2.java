package com.app.mobile1;

/**
 * Each step runs a counting loop with an empty body; no state is kept between calls.
 */
public class WarmupTasks2 {

    public void execute() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runBatch() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runBatchA() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runBatchG() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runBatchH() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runBatchI() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runWarmup() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spin() {
        for (int i = 0; i < 4; i++) {}
    }

    public void spinD() {
        for (int i = 0; i < 1; i++) {}
    }
}
