package com.app.mobile1;

import java.util.concurrent.Callable;

/**
 * Where errors that no observer can take go, and how the shared schedulers are made. Without an
 * error handler, such an error is printed and handed to the thread's uncaught-exception handler.
 * reportError is another name of onError.
 */
public final class RxJavaPlugins {
    public static volatile Consumer2<? super Throwable> errorHandler;

    private RxJavaPlugins() {
    }

    public static void setErrorHandler(Consumer2<? super Throwable> handler) {
        errorHandler = handler;
    }

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        Consumer2<? super Throwable> handler = errorHandler;
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable e) {
                error = e;
            }
        }
        error.printStackTrace();
        uncaught(error);
    }

    public static void reportError(Throwable error) {
        onError(error);
    }

    public static void uncaught(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static Runnable onSchedule(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return run;
    }

    public static <T> ValueObserver<? super T> onSubscribe(Object source, ValueObserver<? super T> observer) {
        return observer;
    }

    public static Scheduler initScheduler(Callable<Scheduler> supplier) {
        ObjectHelper.requireNonNull(supplier, "Scheduler Callable can't be null");
        try {
            return ObjectHelper.requireNonNull(supplier.call(), "Scheduler Callable result can't be null");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Scheduler initSingleScheduler(Callable<Scheduler> supplier) {
        return initScheduler(supplier);
    }

    public static Scheduler initComputationScheduler(Callable<Scheduler> supplier) {
        return initScheduler(supplier);
    }

    public static Scheduler initIoScheduler(Callable<Scheduler> supplier) {
        return initScheduler(supplier);
    }

    public static Scheduler initNewThreadScheduler(Callable<Scheduler> supplier) {
        return initScheduler(supplier);
    }

    public static Scheduler onSingleScheduler(Scheduler scheduler) {
        return scheduler;
    }

    public static Scheduler onComputationScheduler(Scheduler scheduler) {
        return scheduler;
    }

    public static Scheduler onIoScheduler(Scheduler scheduler) {
        return scheduler;
    }
}
