package com.app.mobile1;

/**
 * A step of the idle call chains: each method returns without work.
 */
public class HeartbeatTask {

    public void beat() {
    }

    public void runStageL() {
    }

    public void runStageQ() {
    }

    public void runTaskD() {
    }

    public void runTaskZ() {
    }

    public void send() {
    }
}
