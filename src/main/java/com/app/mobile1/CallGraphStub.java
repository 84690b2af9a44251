package com.app.mobile1;

/**
 * A step of the call chains that the privacy screen runs; it has no work of its own.
 */
public class CallGraphStub {

    public void dispatchStageF() {
    }

    public void dispatchStageP() {
    }

    public void dispatchStageU() {
    }

    public void dispatchStageY() {
    }

    public void invokeStub() {
    }

    public void runStub() {
    }

    public void traverse() {
    }
}
