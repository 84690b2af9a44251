/*
 * Implements Glide's ConnectivityMonitor by forwarding start and stop to a default monitor that
 * Glide's factory builds around the given listener. onStart registers that monitor and onStop
 * unregisters it, so connectivity callbacks reach the listener only between those two calls.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

public final class ContextLifecycleObserver
        implements ConnectivityMonitor {

    public final Context appContext;
    public final ConnectivityMonitor.ConnectivityListener listener;
    // Glide's monitor, which registers the listener with its single connectivity receiver.
    public final ConnectivityMonitor registry;

    public ContextLifecycleObserver(@NonNull final Context context,
                     @NonNull final ConnectivityMonitor.ConnectivityListener listener) {
        // The application context is kept instead of the caller's context, so the monitor does not
        // hold a reference to a shorter-lived one.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        this.registry = new DefaultConnectivityMonitorFactory().build(appContext, listener);
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {
        unregister();
    }

    public final void register() {
        registry.onStart();
    }

    public final void unregister() {
        registry.onStop();
    }
}
