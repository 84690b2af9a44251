package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's foreground state (AppContext.isForeground) from the changes that BaseApplication
 * reports, and hands them on to the registered listeners, in the order they registered.
 */
public class ListenerHub {

    public interface LifecycleListener {
        void onForeground();

        void onBackground();
    }

    public static final ListenerHub INSTANCE = new ListenerHub();

    public final List<LifecycleListener> listeners = new ArrayList<>();

    public static ListenerHub getInstance() {
        return INSTANCE;
    }

    /**
     * A listener already registered is not added twice.
     */
    public synchronized void registerListener(LifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    public void onForeground() {
        AppContext.setForeground(true);
        for (LifecycleListener listener : snapshot()) {
            listener.onForeground();
        }
    }

    public void onBackground() {
        AppContext.setForeground(false);
        for (LifecycleListener listener : snapshot()) {
            listener.onBackground();
        }
    }

    /**
     * A copy, so a listener may unregister itself while being called.
     */
    public synchronized List<LifecycleListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
