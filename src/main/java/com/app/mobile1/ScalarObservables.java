package com.app.mobile1;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers for sources of one value known when they are made.
 */
public final class ScalarObservables {

    private ScalarObservables() {
    }

    /**
     * Hands its one value and then the completion to the observer when run, unless it has been
     * disposed before. It runs once.
     */
    public static final class ScalarDisposable<T> extends AtomicInteger implements Disposable, Runnable {
        private static final long serialVersionUID = 3880992722410194083L;

        static final int START = 0;
        static final int ON_NEXT = 2;
        static final int ON_COMPLETE = 3;

        public final ValueObserver<? super T> observer;
        public final T value;

        public ScalarDisposable(ValueObserver<? super T> observer, T value) {
            this.observer = observer;
            this.value = value;
        }

        @Override
        public void dispose() {
            set(ON_COMPLETE);
        }

        @Override
        public boolean isDisposed() {
            return get() == ON_COMPLETE;
        }

        @Override
        public void run() {
            if (get() == START && compareAndSet(START, ON_NEXT)) {
                observer.onNext(value);
                if (get() == ON_NEXT) {
                    lazySet(ON_COMPLETE);
                    observer.onComplete();
                }
            }
        }
    }
}
