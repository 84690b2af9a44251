package com.app.mobile1;

import com.google.android.exoplayer2.util.HandlerWrapper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * The default {@link Clock}: the system's clocks, and handlers on the given looper.
 */
public class SystemClockImpl implements Clock {

    @Override
    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
        return android.os.SystemClock.uptimeMillis();
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback) {
        return com.google.android.exoplayer2.util.Clock.DEFAULT.createHandler(looper, callback);
    }
}
