/*
 * Registers for API level 26 and up as both a ComponentCallbacks2 and an ActivityCallback2, with
 * empty configuration, trim-memory and activity-apply handlers. onLowMemory forwards to
 * onTrimMemory at the UI-hidden level, so handling added there covers both system signals.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class MemoryPressureListener implements ActivityCallback2, ComponentCallbacks2 {

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {
        onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void apply(Activity activity) {

    }
}
