package com.app.mobile1;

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
    public HandlerWrapper2 createHandler(Looper looper, @Nullable Handler.Callback callback) {
        return new HandlerWrapper2(new Handler(looper, callback));
    }
}
