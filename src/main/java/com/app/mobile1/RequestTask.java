package com.app.mobile1;

/**
 * A preload request that is running or done: its result can be handed to a callback, or it can be
 * dropped.
 */
public interface RequestTask {
    /** Hands the result to callback now if it is there, else once it arrives. */
    boolean deliver(ValueCallback2 callback);

    boolean destroy();
}
