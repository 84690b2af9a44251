package com.app.mobile1;

/**
 * A step of the call chains that the privacy screen runs; it has no work of its own.
 */
public class CallChainHelper {

    public void idleLoopFive() {
    }

    public void idleLoopFour() {
    }

    public void runChain() {
    }

    public void runChainB() {
    }

    public void runChainEleven() {
    }

    public void runChainFour() {
    }

    public void runChainSeventeen() {
    }

    public void runChainTen() {
    }

    public void runChainThree() {
    }
}
