package com.app.mobile1;

/**
 * A step of the task call chains; it has no work of its own.
 */
public class MatchTask {

    public void buildIndex() {
    }

    public void clearLocks() {
    }

    public void collectGarbage() {
    }

    public void flushQueues() {
    }

    public void mergeStreams() {
    }

    public void trimBuffers() {
    }
}
