/*
 * Lazily created singleton around a cached thread pool, which reuses idle threads or starts new
 * ones without a bound. executeAll hands each task to the pool in list order, and the tasks then
 * run concurrently.
 */
package com.app.mobile1;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 支持多线程调用的线程池
 */
public class BackgroundExecutor2 {
    public ExecutorService executor = Executors.newCachedThreadPool();
    public static BackgroundExecutor2 instance;
    public static BackgroundExecutor2 getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor2.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor2();
                }
            }
        }
        return instance;
    }
    public void executeAll(List<Runnable> tasks) {
        for (Runnable t : tasks){
            executor.execute(t);
        }
    }

}
