package com.app.mobile1;

/**
 * Turns one flow into another source, for use in a chain.
 */
public interface FlowTransformer<T, R> {
    Subscribable<R> apply(Flow<T> upstream);
}
