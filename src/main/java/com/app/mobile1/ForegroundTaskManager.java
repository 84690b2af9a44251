package com.app.mobile1;

import android.content.Context;

/**
 * Tracks whether the app's foreground tasks run: started when the app comes to the front,
 * stopped when it goes to the back.
 */
public class ForegroundTaskManager {

    public static class InstanceHolder {
        public static final ForegroundTaskManager instance = new ForegroundTaskManager();
    }

    public static ForegroundTaskManager getInstance() {
        return InstanceHolder.instance;
    }

    public Context context;
    public boolean running;

    public synchronized void start(Context context) {
        this.context = context.getApplicationContext();
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }
}
