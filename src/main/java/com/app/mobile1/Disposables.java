/*
 * Builds Disposable instances: fromRunnable wraps a task in a RunnableDisposable, empty makes a
 * fresh one around a no-op runnable on each call, and disposed hands back the single shared
 * EmptyDisposable2.INSTANCE.
 */
package com.app.mobile1;

/**
 * 用于创建Disposable实例的工厂方法的实用程序类。
 */
public final class Disposables {

    /**
     * 创建一个Disposable，处置时运行给定的Runnable。
     *
     * @param run 处置时要运行的任务
     * @return 包装该Runnable的Disposable
     */
    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * 返回一个已经处置的Disposable实例。
     * @return 已处置的Disposable
     */
    public static Disposable disposed() {
        return EmptyDisposable2.INSTANCE;
    }

    /**
     * 返回一个处置时不执行任何操作的Disposable。
     * @return 新的Disposable
     */
    public static Disposable empty() {
        return fromRunnable(EmptyRunnable.EMPTY_RUNNABLE);
    }

}
