package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Helper class to run a task in the background and deliver its result on the main thread.
 * It can also run synchronously when requested.
 * <p>
 * You can add success and failure listeners. If the result has already been computed,
 * they will be called immediately. This prevents having to worry about the task finishing
 * before attaching listeners.
 */
public class AsyncResultTask<T> {

    /**
     * One cached pool is shared by all tasks. Its thread count is unbounded, and idle threads are
     * reused.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);

    /**
     * Results delivered through postResult always reach listeners on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public volatile LottieResult<T> result = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public AsyncResultTask(Callable<LottieResult<T>> callable) {
        this(callable, false);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public AsyncResultTask(Callable<LottieResult<T>> callable, boolean runNow) {
        // With runNow, the callable runs on the caller's thread. Any Throwable it raises becomes a
        // failure result.
        if (runNow) {
            try {
                setResult(callable.call());
            } catch (Throwable e) {
                setResult(new LottieResult<>(e));
            }
        } else {
            executor.execute(new FutureResultTask(callable));
        }
    }

    public class FutureResultTask extends FutureTask<LottieResult<T>> {
        public FutureResultTask(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            if (isCancelled()) {
                // Cancelled tasks deliver no result
                return;
            }

            try {
                // done() runs after completion, so get() does not block. A callable's exception
                // arrives wrapped, so failure listeners receive the ExecutionException.
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                setResult(new LottieResult<>(e));
            }
        }
    }

    /**
     * Add a listener that will be called with the value once the task completes successfully.
     * <p>
     * If the task has already completed, the listener is called immediately.
     */
    public synchronized AsyncResultTask<T> addSuccessListener(LottieListener<T> listener) {
        // If a value already exists, the listener is called at once on the caller's thread, not
        // through the handler. It is also kept for later deliveries.
        if (result != null && result.getValue() != null) {
            listener.onResult(result.getValue());
        }
        successListeners.add(listener);
        return this;
    }

    /**
     * Remove a previously-added success listener.
     */
    public synchronized AsyncResultTask<T> removeSuccessListener(LottieListener<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    /**
     * Add a listener that will be called if the task fails.
     * <p>
     * If the task has already failed, the listener is called immediately.
     */
    public synchronized AsyncResultTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (result != null && result.getException() != null) {
            listener.onResult(result.getException());
        }
        failureListeners.add(listener);
        return this;
    }

    /**
     * Remove a previously-added failure listener.
     */
    public synchronized AsyncResultTask<T> removeFailureListener(LottieListener<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    /**
     * Only one non-null result may be set, and a second call throws IllegalStateException. A null
     * result leaves the task unset, and the posted runnable then does nothing.
     */
    public final void setResult(@Nullable LottieResult<T> result) {
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }

        this.result = result;

        postResult();
    }

    public final void postResult() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    return;
                }
                LottieResult<T> result = AsyncResultTask.this.result;
                // A non-null value means success. Otherwise the exception, possibly null, goes to
                // the failure listeners.
                if (result.getValue() != null) {
                    notifySuccessListeners(result.getValue());
                } else {
                    notifyFailureListeners(result.getException());
                }
            }
        });
    }

    public final synchronized void notifySuccessListeners(T value) {
        // Allows adding tasks from callbacks without a ConcurrentModificationException
        List<LottieListener<T>> listeners = new ArrayList<>(successListeners);
        for (LottieListener<T> listener : listeners) {
            listener.onResult(value);
        }
    }

    public final synchronized void notifyFailureListeners(Throwable tr) {
        // Allows adding tasks from callbacks without a ConcurrentModificationException
        List<LottieListener<Throwable>> listeners = new ArrayList<>(failureListeners);

        // With no failure listeners, the error is only logged and is not rethrown.
        if (listeners.isEmpty()) {
            Logger.error("Lottie encountered an error but no failure listener was added:", tr);
            return;
        }

        for (LottieListener<Throwable> listener : listeners) {
            listener.onResult(tr);
        }
    }
}
