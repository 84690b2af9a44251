package com.app.mobile1;

/**
 * Base for TaskQueue types that refuse insertion: offer is final and always throws
 * UnsupportedOperationException.
 */
public abstract class ReadOnlyQueue<T> implements TaskQueue<T> {
    @Override
    final public boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
