package com.app.mobile1;

/**
 * The value and error handlers that ApiObservable.subscribe takes; the same contract as
 * ThrowingConsumer, so one can stand where the other is asked for.
 */
public interface Consumer2<T> extends ThrowingConsumer<T> {
}
