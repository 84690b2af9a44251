package com.app.mobile1;

/**
 * Filler steps that the call chains run; each changes no state.
 */
public class ProcessRunner {
    public void prepare() {
    }

    public void process() {
    }

    public void runProcess() {
    }

    public void runProcessStep() {
    }

    public void runStep() {
    }

    public void finish() {
    }
}
