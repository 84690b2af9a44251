/*
 * Applies thread scheduling to a Flow according to a ThreadMode. uo, when set, is used for both
 * subscription and disposal, and lo, when set, is where values are observed. The IO cases build
 * their scheduler from the executor given to the constructor.
 */
package com.app.mobile1;

import java.util.concurrent.Executor;

public class SchedulerTransformer<T> implements FlowTransformer<T, T> {

    public ThreadMode threadType;
    public Executor executor;

    public SchedulerTransformer(ThreadMode threadType) {
        // The IO cases use SchedulerHelper.getExecutor().
        this(threadType, SchedulerHelper.getExecutor());
    }

    public SchedulerTransformer(ThreadMode threadType, Executor executor) {
        this.threadType = threadType;
        this.executor = executor;
    }

    @Override
    public Subscribable<T> apply(Flow<T> upstream) {
        // uo is the upstream scheduler (subscribeOn and unsubscribeOn), and lo is the downstream
        // scheduler (observeOn). A null value leaves that side unchanged.
        Scheduler uo;
        Scheduler lo;
        switch (threadType) {
            // Only observation moves to the main thread; subscription stays on the caller's
            // thread.
            case _MAIN:
                lo = MainThreadScheduler.mainThread();
                uo = null;
                break;
            case _IO:
                lo = SchedulerHelper.createSchedulerOrDefault(executor);
                uo = null;
                break;
            // Work runs on the executor's scheduler, and results are delivered on the main thread.
            case _IO_MAIN:
                uo = SchedulerHelper.createSchedulerOrDefault(executor);
                lo = MainThreadScheduler.mainThread();
                break;
            case _SINGLE_MAIN:
                // Upstream work runs on the single shared scheduler, so those subscriptions run
                // one after another.
                uo = Schedulers.single();
                lo = MainThreadScheduler.mainThread();
                break;
            case _IO_IO:
                uo = SchedulerHelper.createSchedulerOrDefault(executor);
                lo = SchedulerHelper.createSchedulerOrDefault(executor);
                break;
            default:
                // Any other mode returns the flow without scheduling.
                return upstream;
        }

        // Subscription and disposal run on the same scheduler
        if (uo != null) {
            // uo is given to both calls so that disposal runs on the same scheduler that did the
            // subscribing.
            upstream = upstream.subscribeOn(uo).unsubscribeOn(uo);
        }

        if (lo != null) {
            upstream = upstream.observeOn(lo);
        }

        return upstream;
    }
}
