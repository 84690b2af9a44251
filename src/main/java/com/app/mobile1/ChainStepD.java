package com.app.mobile1;

/**
 * A step of the call chains that the privacy screen runs; it has no work of its own.
 */
public class ChainStepD {

    public void advance() {
    }

    public void complete() {
    }

    public void execute() {
    }

    public void proceed() {
    }

    public void runStep() {
    }

    public void step() {
    }
}
