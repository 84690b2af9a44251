package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MainThreadScheduler {

    public static final Scheduler2 mainThreadScheduler = SchedulerHooks.initScheduler(new Callable<Scheduler2>() {
        @Override
        public Scheduler2 call() throws Exception {
            return MainHolder.MAIN_THREAD;
        }
    });

    public static Scheduler2 mainThread() {
        return SchedulerHooks.onScheduler(mainThreadScheduler);
    }

    public static final class MainHolder {
        /**
         * Handler on the main Looper, so work scheduled here runs on the UI thread.
         */
        public static final Scheduler2 MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
