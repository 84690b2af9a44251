package com.app.mobile1;

/**
 * Each step runs a fixed-count loop on a local counter and keeps no state.
 */
public class JobWorker {
    public void schedule() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
