package com.app.mobile1;

/**
 * The main-thread scheduler, as MainThreadScheduler gives it.
 */
public final class AndroidSchedulers {
    public static Scheduler mainThread() {
        return MainThreadScheduler.mainThread();
    }
}
