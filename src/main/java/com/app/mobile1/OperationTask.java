package com.app.mobile1;

/**
 * One task of an AsyncResultOperation, run on a pool thread. doTask() gives the result, which
 * counts as a success when isSucceeded() says so. The operation's first finished task calls
 * onFirstFinished(); its first success calls onFirstSucceededFinished() and hands the result to
 * callback; every task ends with onTaskFinished().
 */
public abstract class OperationTask<T> implements Runnable {
    public final Callback4<T> callback;
    public final AsyncResultOperation operation;

    public OperationTask(Callback4<T> callback, AsyncResultOperation operation) {
        this.callback = callback;
        this.operation = operation;
    }

    public abstract T doTask();

    public void onFirstFinished() {
    }

    public void onFirstSucceededFinished(T result) {
    }

    public void onTaskFinished() {
    }

    public boolean isSucceeded(T result) {
        return result != null;
    }

    public AsyncResultOperation getOperation() {
        return operation;
    }

    @Override
    public void run() {
        T result = null;
        try {
            result = doTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean succeeded = isSucceeded(result);
        boolean first;
        boolean firstSucceeded;
        synchronized (operation) {
            operation.onTaskFinished(result, succeeded);
            first = operation.getFinishedCount() == 1;
            firstSucceeded = succeeded && operation.getSucceededCount() == 1;
        }
        if (first) {
            onFirstFinished();
        }
        if (firstSucceeded) {
            onFirstSucceededFinished(result);
            if (callback != null) {
                callback.onResult(result);
            }
        }
        onTaskFinished();
    }
}
