package com.app.mobile1;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated clicks: a click within MIN_INTERVAL of the last accepted one
 * is ignored, the others go to onSingleClick.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500L;

    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
