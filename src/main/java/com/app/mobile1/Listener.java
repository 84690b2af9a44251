package com.app.mobile1;

import androidx.annotation.Nullable;

/**
 * Told by a media source each time its timeline, and the manifest that goes with it, is refreshed.
 */
public interface Listener {

    void onSourceInfoRefreshed(MediaPeriodId source, Timeline timeline, @Nullable Object manifest);
}
