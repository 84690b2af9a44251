/*
 * Supplies a Scheduler that posts work to the Android main looper; the instance is built in a
 * nested holder, passed once through SchedulerHooks.initScheduler, and passed through
 * SchedulerHooks.onScheduler on each mainThread call.
 */
package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MainThreadScheduler {

    public static final Scheduler mainThreadScheduler = SchedulerHooks.initScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainHolder.MAIN_THREAD;
        }
    });

    public static Scheduler mainThread() {
        return SchedulerHooks.onScheduler(mainThreadScheduler);
    }

    public static final class MainHolder {
        public static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
