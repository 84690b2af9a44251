package com.app.mobile1;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.source.MediaPeriodId;

/**
 * Told by a media source each time its timeline, and the manifest that goes with it, is refreshed.
 */
public interface Listener {

    void onSourceInfoRefreshed(MediaPeriodId source, Timeline timeline, @Nullable Object manifest);
}
