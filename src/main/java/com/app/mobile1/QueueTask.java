package com.app.mobile1;

/**
 * Filler steps that the call chains run; each changes no state.
 */
public class QueueTask {
    public void drain() {
    }

    public void flush() {
    }

    public void process() {
    }
}
