package com.app.mobile1;

/**
 * Shared handlers that do nothing, for the places where a caller gives none.
 */
public final class EmptyRunnable {

    private EmptyRunnable() {
    }

    public static final Runnable EMPTY_RUNNABLE = () -> {
    };

    public static final Runnable EMPTY = EMPTY_RUNNABLE;

    public static final ThrowingRunnable EMPTY_ACTION = () -> {
    };

    /** Used when no error handler is given: the error goes to the global handler. */
    public static final Consumer2<Throwable> EMPTY_ERROR_CONSUMER = RxJavaPlugins::reportError;

    private static final Consumer2<Object> EMPTY_CONSUMER = value -> {
    };

    @SuppressWarnings("unchecked")
    public static <T> Consumer2<T> emptyConsumer() {
        return (Consumer2<T>) EMPTY_CONSUMER;
    }
}
