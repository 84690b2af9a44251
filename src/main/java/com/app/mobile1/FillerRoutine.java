package com.app.mobile1;

/**
 * A step of the call chains; it has no work of its own.
 */
public class FillerRoutine {

    public void start() {
    }

    public void step() {
    }

    public void finish() {
    }
}
