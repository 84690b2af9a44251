/*
 * Adds itself to a ResultCallback2 scope through onResult(this) and leaves it through onCancel.
 * Off the main thread with a LifecycleScope, both steps are posted to the main thread. awaitScope
 * then blocks on mObject until addToScopeAndNotify sets isAddObserver, while releaseFromScope
 * posts itself and returns at once.
 */
package com.app.mobile1;

import android.os.Looper;

import androidx.annotation.MainThread;

import com.rxjava.rxlife.LifecycleScope;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ScopedObserver<T> extends AtomicReference<T> implements Disposable {

    private final Object mObject = new Object();
    private boolean        isAddObserver;
    private ResultCallback2 scope;

    public ScopedObserver(ResultCallback2 scope) {
        this.scope = scope;
    }

    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    // 在主线程加入scope后，唤醒等待的线程
    private void addToScopeAndNotify(Object lock) {
        addToScope();
        synchronized (lock) {
            isAddObserver = true;
            lock.notifyAll();
        }
    }

    /**
     * 将自身加入scope；不在主线程时切到主线程执行并等待完成
     */
    public final void awaitScope() throws Exception {
        if (!isMainThread() && scope instanceof LifecycleScope) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> addToScopeAndNotify(mObject));

            // The loop rechecks the flag after each wake-up; an interrupt is printed and waiting
            // resumes, so the thread leaves only after the main thread has run addToScope.
            while (true) {
                synchronized (mObject) {
                    if (isAddObserver) {
                        break;
                    } else {
                        try {
                            mObject.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            addToScope();
        }
    }

    @MainThread
    public final void addToScope() {
        scope.onResult(this);
    }

    final void releaseFromScope() {
        if (!isMainThread() && scope instanceof LifecycleScope) {
            // When the posted call runs it is on the main thread, so it takes the else branch.
            AndroidSchedulers.mainThread().scheduleDirect(this::releaseFromScope);
        } else {
            scope.onCancel();
        }
    }

}
