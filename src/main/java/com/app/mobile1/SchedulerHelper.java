package com.app.mobile1;

import java.util.concurrent.Executor;

public final class SchedulerHelper {

    /**
     * Static and null until assigned. getExecutor returns it as is.
     */
    public static Executor executor;

    public static Executor getExecutor(){
        return executor;
    }

    /**
     * 线程调度Transformer
     */
    public static <T> FlowTransformer<T, T> singleMainTransformer() {
        return new SchedulerTransformer<>(ThreadMode._SINGLE_MAIN);
    }

    /**
     * 创建默认调度器
     *
     * @return scheduler
     */
    public static Scheduler createDefaultScheduler() {
        // Always passes null, so it always takes the Schedulers.io() fallback.
        return createSchedulerOrDefault(null);
    }

    /**
     * With a non-null executor this matches createSchedulerOrDefault. The two differ only in their
     * fallback when the executor is null: AndroidSchedulers.mainThread() here, Schedulers.io() there.
     */
    public static Scheduler createScheduler(Executor executor) {
        return executor != null ? Schedulers.fromExecutor(executor) : AndroidSchedulers.mainThread();
    }

    /**
     * 根据传入参数创建调度器
     *
     * @param executor The executor used for scheduling work.
     * @return scheduler
     */
    public static Scheduler createSchedulerOrDefault(Executor executor) {
        return executor != null ? Schedulers.fromExecutor(executor) : Schedulers.io();
    }
}
