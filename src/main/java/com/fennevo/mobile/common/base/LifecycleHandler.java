/*
 * Main-looper Handler that clears itself when its owner's lifecycle reaches ON_DESTROY. It removes
 * all pending callbacks and messages and then stops observing. The owner is held weakly, so the
 * handler does not keep it alive.
 */
package com.fennevo.mobile.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public class LifecycleHandler extends Handler implements LifecycleObserver {

    public WeakReference<LifecycleOwner> ownerRef;

    public LifecycleHandler(LifecycleOwner owner) {
        super(Looper.getMainLooper());
        // If the owner is null, no observer is added, and pending messages are never cleared
        // automatically.
        ownerRef = new WeakReference<>(owner);
        if (ownerRef.get() != null) {
            ownerRef.get().getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // A null token removes every callback and message queued on this handler.
        removeCallbacksAndMessages(null);
        if (ownerRef.get() != null) {
            ownerRef.get().getLifecycle().removeObserver(this);
        }
    }
}
