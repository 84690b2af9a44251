package com.app.mobile1;

/**
 * A step of the call chains that the task classes run; it has no work of its own.
 */
public class ConnectionPool {

    public void acquireLock() {
    }

    public void cycle() {
    }

    public void flush() {
    }

    public void poolDrain() {
    }

    public void runCycle() {
    }

    public void runPoolCycle() {
    }

    public void runStep() {
    }

    public void trim() {
    }

    public void warm() {
    }
}
