/*
 * Holds the shared Scheduler instances and the accessors that return them. SINGLE, COMPUTATION, IO
 * and NEW_THREAD are each built by passing a Callable supplier to the matching RxJavaPlugins init
 * method, and each supplier returns its holder class's INSTANCE. The JVM initializes a holder, and
 * so creates its scheduler, when that INSTANCE is first read. single, computation and io pass the
 * stored scheduler through the matching RxJavaPlugins hook and return the result.
 */
package com.app.mobile1;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers {

    public static final Scheduler SINGLE =
            RxJavaPlugins.initSingleScheduler(new SingleSupplier());

    public static final Scheduler COMPUTATION =
            RxJavaPlugins.initComputationScheduler(new ComputationSupplier());

    public static final Scheduler IO =
            RxJavaPlugins.initIoScheduler(new IoSupplier());

    /**
     * TRAMPOLINE is taken straight from TrampolineScheduler, without a supplier or init hook.
     */
    public static final Scheduler TRAMPOLINE = TrampolineScheduler.getInstance();

    public static final Scheduler NEW_THREAD =
            RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());


    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(SINGLE);
    }


    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(COMPUTATION);
    }


    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(IO);
    }

    public static Scheduler fromExecutor(Executor executor) {
        // A new ExecutorScheduler is created on every call rather than cached.
        return new ExecutorScheduler(executor, false);
    }


    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleThreadScheduler();
    }

    public static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    public static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }
}
