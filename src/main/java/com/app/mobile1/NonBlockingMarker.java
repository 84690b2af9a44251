package com.app.mobile1;

/**
 * Marks the threads of RxThreadFactory's non-blocking schedulers.
 */
public interface NonBlockingMarker {
}
