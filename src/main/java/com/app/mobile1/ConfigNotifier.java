package com.app.mobile1;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells registered callbacks whether anchor sign-up goes through the download page (open) or
 * through the in-app application. A callback hears the current state as soon as it registers.
 */
public class ConfigNotifier {
    private static final ConfigNotifier INSTANCE = new ConfigNotifier();

    public interface Callback {
        void onStatusChanged(boolean isOpen);

        /** The state could not be had; this notifier always has it, so it never calls this. */
        void onError(String message);
    }

    public final List<Callback> callbacks = new ArrayList<>();
    public boolean open;

    public static ConfigNotifier getInstance() {
        return INSTANCE;
    }

    public void register(Callback callback) {
        callbacks.add(callback);
        callback.onStatusChanged(open);
    }

    public void unregister(LifecycleOwner owner) {
        callbacks.clear();
    }
}
