package com.app.mobile1;

/**
 * Each step runs a fixed-count loop on a local counter and keeps no state.
 */
public class UpdateWorker {
    public void start() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void apply() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void retry() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void finish() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
