package com.app.mobile1;

/**
 * A step of the call chains that the privacy screen runs; it has no work of its own.
 */
public class ChainStepB {

    public void advance() {
    }

    public void begin() {
    }

    public void logEvent() {
    }

    public void reset() {
    }

    public void runStep() {
    }

    public void settle() {
    }

    public void step() {
    }
}
