/*
 * Emits an increasing Long counter starting at 0, first after delay and then once every period in
 * unit, on the given scheduler. Each subscriber gets its own TimerObserver, which is handed
 * downstream as the Disposable before any scheduling, and the scheduled task is stored in it as
 * its resource.
 */
package com.app.mobile1;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Description:
 * Timer
 */
public final class TimerObservable2 extends ApiObservable<Long> {
    public final Scheduler scheduler;
    public final long delay;
    public final long period;
    public final TimeUnit unit;

    public TimerObservable2(long delay, long period, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ValueObserver<? super Long> downstream) {
        TimerObserver timerObserver = new TimerObserver(downstream);
        downstream.onSubscribe(timerObserver);

        Scheduler scheduler = this.scheduler;

        // For a TrampolineScheduler, a worker is registered as the resource before periodic
        // scheduling starts, so disposing the observer during an emission already reaches the
        // worker.
        if (scheduler instanceof TrampolineScheduler) {
            Scheduler.Worker worker = scheduler.createWorker();
            timerObserver.setResource(worker);
            worker.schedulePeriodically(timerObserver, delay, period, unit);
        } else {
            timerObserver.setResource(scheduler.schedulePeriodically(timerObserver, delay, period, unit));
        }
    }

    public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {

        private static final long serialVersionUID = 346773832286157679L;

        public final ValueObserver<? super Long> downstream;

        public long count;

        public TimerObserver(ValueObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            // A disposed observer emits nothing; the value is emitted before the increment, so
            // emissions run 0, 1, 2.
            if (get() != DisposableHelper.DISPOSED) {
                downstream.onNext(count++);
            }
        }

        public void setResource(Disposable resource) {
            DisposableHelper.setOnce(this, resource);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }
}
