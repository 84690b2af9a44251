package com.app.mobile1;

/**
 * Each step runs a fixed-count loop on a local counter and keeps no state.
 */
public class KeyWorker {
    public void rotate() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
