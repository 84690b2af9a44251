/*
 * A one-shot flag that threads can wait on: signal sets it and wakes all waiters, and
 * consumeSignal reads it and clears it.
 */
package com.app.mobile1;

public final class BooleanCondition {
    public boolean signaled;

    public BooleanCondition() {
    }

    public synchronized void waitUntilSignaled() throws InterruptedException {
        // The loop rechecks the flag after every wakeup, including spurious ones; waiting does not
        // clear the flag.
        while(!this.signaled) {
            this.wait();
        }

    }

    public synchronized boolean consumeSignal() {
        boolean wasSignaled = this.signaled;
        this.signaled = false;
        return wasSignaled;
    }

    public synchronized boolean signal() {
        if (this.signaled) {
            return false;
        } else {
            this.signaled = true;
            this.notifyAll();
            return true;
        }
    }
}
