/*
 * Lazily created singleton that wraps one ThreadPoolExecutor running tasks one at a time. init
 * must run before execute: until then, execute silently drops each task, and later init calls keep
 * the first executor. The pool has one thread and an unbounded deque as its queue.
 */
package com.app.mobile1;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {


    public static volatile ThreadPoolManager instance;
    public ThreadPoolExecutor executor;
    public final int corePoolSize = 1;
    public int maxPoolSize = 1;
    public long keepAliveTime = 3;
    public TimeUnit keepAliveUnit = TimeUnit.MINUTES;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (null == executor) {
            return;
        }
        executor.execute(runnable);
    }

    public void init() {

        if (null != executor) {
            return;
        }

        NamedThreadFactory threadFactory = new NamedThreadFactory(10);
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                keepAliveUnit,
                new LinkedBlockingDeque(),
                threadFactory,
                new ThreadPoolExecutor.AbortPolicy()
        );
        // Lets even the core thread exit after three idle minutes; a new thread is started when
        // the next task arrives.
        executor.allowCoreThreadTimeOut(true);
    }
}
