package com.app.mobile1;

import com.google.android.exoplayer2.util.HandlerWrapper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * A source of time and a factory of {@link HandlerWrapper2 HandlerWrappers}.
 */
public interface Clock {

    /**
     * The default clock.
     */
    Clock DEFAULT = new SystemClockImpl();

    long elapsedRealtime();

    long uptimeMillis();

    HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback);
}
