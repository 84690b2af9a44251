package com.app.mobile1;

/**
 * An image load that can be started, paused and cleared, and asked for its status.
 */
public interface Request2 {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    /** Whether a resource has been set, on this request or a child of it. */
    boolean isRunning2();

    boolean isEquivalentTo(Request2 other);
}
