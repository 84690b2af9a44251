package com.app.mobile1;

import android.util.Log;

/**
 * Runs a SubThreadTask on the ThreadPools executor and hands its result to the callback on the
 * main thread. A task that throws gets no callback; a disposed run delivers nothing.
 */
public class ThreadRunner {
    public static final String TAG = "ThreadRunner";

    public static <T> Disposable execute(SubThreadTask<T> task, ResultCallback4<T> callback) {
        Disposable[] holder = new Disposable[1];
        // The run's own state decides delivery: the task reads as disposed once it has finished.
        Disposable run = Disposables.fromRunnable(() -> holder[0].dispose());
        holder[0] = ThreadPools.getExecutor().scheduleDirect(() -> {
            T result;
            try {
                result = task.onSubThread();
            } catch (Exception e) {
                Log.e(TAG, "sub-thread task failed", e);
                return;
            }
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (!run.isDisposed()) {
                    callback.onResult(result);
                }
            });
        });
        return run;
    }

    public static <T> Disposable run(SubThreadTask<T> task, ResultCallback4<T> callback) {
        return execute(task, callback);
    }

    public static <T> Disposable runAsync(SubThreadTask<T> task, ResultCallback4<T> callback) {
        return execute(task, callback);
    }

    public static <T> Disposable runOnSubThread(SubThreadTask<T> task, ResultCallback4<T> callback) {
        return execute(task, callback);
    }
}
