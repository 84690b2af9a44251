package com.app.mobile1;

/**
 * Filler steps that the call chains run; each changes no state.
 */
public class QueueModule {
    public void start() {
    }
}
