package com.app.mobile1;

/**
 * Stream signals stored as plain objects in a queue, and replayed to an observer later. A value
 * is stored as itself; completion, an error and a subscription are wrapped.
 */
public final class EventSignal {

    private static final Object COMPLETE = new Object() {
        @Override
        public String toString() {
            return "EventSignal.Complete";
        }
    };

    private static final class ErrorSignal {
        final Throwable error;

        ErrorSignal(Throwable error) {
            this.error = error;
        }
    }

    private static final class DisposableSignal {
        final Disposable upstream;

        DisposableSignal(Disposable upstream) {
            this.upstream = upstream;
        }
    }

    private EventSignal() {
    }

    public static Object next(Object value) {
        return value;
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable error) {
        return new ErrorSignal(error);
    }

    public static Object disposable(Disposable upstream) {
        return new DisposableSignal(upstream);
    }

    /**
     * Replays one stored signal to the observer. True when it ended the stream, that is, it was
     * completion or an error.
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean acceptFull(Object signal, ValueObserver<? super T> observer) {
        if (signal == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (signal instanceof ErrorSignal) {
            observer.onError(((ErrorSignal) signal).error);
            return true;
        }
        if (signal instanceof DisposableSignal) {
            observer.onSubscribe(((DisposableSignal) signal).upstream);
            return false;
        }
        observer.onNext((T) signal);
        return false;
    }
}
