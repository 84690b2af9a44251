/*
 * Adapts a plain Throwable consumer so implementers receive errors already wrapped in
 * WrappedThrowable.
 */
package com.app.mobile1;

public interface ErrorConsumer extends Consumer2<Throwable> {
    @Override
    default void accept(Throwable t) throws Exception {
        onError(new WrappedThrowable(t));
    }
    void onError(WrappedThrowable err) throws Exception;
}
