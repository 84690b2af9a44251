package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One preload: runs its task once on a background thread and hands the result to every listener
 * on the main thread, whether the listener comes before or after the load ends. Each call goes
 * to the current state (loading, listening, done, destroyed), which calls back the matching
 * handleEvent, dispatch, isRunning, isListening, onDone or performDestroy below.
 */
public class StateContext<T> implements RequestTask {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final PreloadTask<T> task;
    public final List<ValueCallback2<T>> listeners = new ArrayList<>();
    public LoaderState state;
    public T data;

    public StateContext(PreloadTask<T> task, ValueCallback2<T> listener) {
        this.task = task;
        if (listener != null) {
            listeners.add(listener);
        }
        state = listener == null ? new LoadingState(this) : new ListeningState(this);
    }

    /**
     * Starts the load once; the task's exception is logged and delivers null.
     */
    public void start() {
        EXECUTOR.execute(() -> {
            T result = null;
            try {
                result = task.load();
            } catch (Exception e) {
                PreLoadLog.logThrowable(e);
            }
            synchronized (this) {
                data = result;
                state.dataLoadFinished();
            }
        });
    }

    public synchronized boolean deliver(ValueCallback2 callback) {
        return state.listenData(callback);
    }

    public synchronized boolean destroy() {
        return state.destroy();
    }

    /**
     * A listener during the load waits for its result.
     */
    @SuppressWarnings("unchecked")
    public boolean handleEvent(ValueCallback2 callback) {
        listeners.add(callback);
        state = new ListeningState(this);
        return true;
    }

    @SuppressWarnings("unchecked")
    public boolean dispatch(ValueCallback2 callback) {
        listeners.add(callback);
        return true;
    }

    /**
     * The load ended before anyone listened: the result waits for the first listener.
     */
    public boolean isRunning() {
        state = new DoneState(this);
        return true;
    }

    /**
     * The load ended with listeners waiting: each gets the result.
     */
    public boolean isListening() {
        for (ValueCallback2<T> listener : listeners) {
            post(listener);
        }
        listeners.clear();
        state = new DoneState(this);
        return true;
    }

    @SuppressWarnings("unchecked")
    public boolean onDone(ValueCallback2 callback) {
        post(callback);
        return true;
    }

    public boolean performDestroy() {
        listeners.clear();
        data = null;
        state = new DestroyedState(this);
        return true;
    }

    private void post(ValueCallback2<T> listener) {
        final T result = data;
        MAIN_HANDLER.post(() -> listener.accept(result));
    }
}
