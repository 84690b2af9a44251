package com.app.mobile1;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the screen on while a live room's page is visible (enabled after init), and lets it go
 * when the page pauses. RefreshManager checks it on each tick.
 */
public class PowerLockManager {
    public static final PowerLockManager INSTANCE = new PowerLockManager();

    public boolean initialized;
    public boolean enabled;
    public PowerManager.WakeLock wakeLock;

    public void init() {
        initialized = true;
        checkLock();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        checkLock();
    }

    public synchronized void checkLock() {
        Context context = AppContext.getContext();
        if (context == null) return;
        boolean wanted = initialized && enabled;
        if (wanted && wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) return;
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "app:live_room");
            wakeLock.acquire();
        } else if (!wanted && wakeLock != null) {
            if (wakeLock.isHeld()) wakeLock.release();
            wakeLock = null;
        }
    }
}
