/*
 * Turns one asynchronous single-value or completion callback into a blocking result: the object is
 * itself a one-count latch, each terminal callback stores its value or error and counts down, and
 * blockingGet waits on the latch, then rethrows the error or returns the value. onComplete stores
 * nothing, so after it blockingGet returns null.
 */
package com.app.mobile1;

import java.util.concurrent.CountDownLatch;

public final class BlockingFutureObserver<T> extends CountDownLatch implements SingleObserver<T>, CompletableObserver, ResultObserver<T> {
    public T value;
    public Throwable error;
    public Disposable disposable;
    public volatile boolean disposed;

    public BlockingFutureObserver() {
        super(1);
    }

    public T blockingGet() {
        if (getCount() != 0) {
            try {
                ThreadChecks.verifyNonBlocking();
                // Because await() returns only after countDown(), the value or error written
                // before countDown is visible to this thread.
                await();
            } catch (InterruptedException ex) {
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    public void dispose() {
        disposed = true;
        Disposable d = disposable;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(T value) {
        this.value = value;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }
}
