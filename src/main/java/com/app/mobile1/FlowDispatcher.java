package com.app.mobile1;

/**
 * A step of the idle call chains: each method returns without work.
 */
public class FlowDispatcher {

    public void collectStats() {
    }

    public void commitChanges() {
    }

    public void drainQueue() {
    }

    public void onIdle() {
    }

    public void pauseWork() {
    }

    public void rebuildIndex() {
    }

    public void spinOnce() {
    }

    public void syncAll() {
    }

    public void warmUp() {
    }
}
