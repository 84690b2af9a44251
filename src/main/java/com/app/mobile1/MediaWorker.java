package com.app.mobile1;

/**
 * A step of the timing chain calls; it has no work of its own.
 */
public class MediaWorker {

    public void load() {
    }
}
