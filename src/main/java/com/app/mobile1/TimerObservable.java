/*
 * Emits a single 0L after a delay on the given scheduler and then completes. subscribeActual hands
 * the TimerObserver to the subscriber first, then schedules it and stores the scheduled task's
 * Disposable in it, so a later dispose can reach the pending task, and run checks isDisposed
 * before emitting.
 */
package com.app.mobile1;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends ApiObservable<Long> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ValueObserver<? super Long> observer) {
        TimerObserver timerObserver = new TimerObserver(observer);
        observer.onSubscribe(timerObserver);
        Disposable disposable = scheduler.scheduleDirect(timerObserver, delay, unit);
        timerObserver.setResource(disposable);
    }

    public static final class TimerObserver extends AtomicReference<Disposable>
            implements Disposable, Runnable {
        private static final long serialVersionUID = -2809475196591179431L;

        public final ValueObserver<? super Long> downstream;

        public TimerObserver(ValueObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        public void setResource(Disposable d) {
            DisposableHelper.trySet(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Only the DISPOSED marker counts; after run swaps in EmptyDisposable2.INSTANCE this
            // still reports false.
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            if (!isDisposed()) {
                downstream.onNext(0L);
                // Swapping in EmptyDisposable2.INSTANCE drops the reference to the
                // already-finished scheduled task before onComplete.
                lazySet(EmptyDisposable2.INSTANCE);
                downstream.onComplete();
            }
        }
    }
}
