package com.app.mobile1;

/**
 * A step of the idle call chains: each method returns without work.
 */
public class HostTask {

    public void runChain() {
    }

    public void runKjTwice() {
    }

    public void spinLoop() {
    }
}
