package com.app.mobile1;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * A source of media, as BaseMediaSource, Listener and MediaPeriodQueue name it: prepared for
 * listeners that it tells each new timeline, it makes the media periods that the queue plays and
 * releases them, and reports its loads to the event listeners added.
 */
public interface MediaPeriodId {

    void prepareSource(Listener listener, @Nullable ModelEventListener mediaTransferListener);

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    void releaseSource(Listener listener);

    MediaPeriodSource createPeriod(com.google.android.exoplayer2.source.MediaPeriodId id, Allocator allocator);

    void releasePeriod(MediaPeriodSource mediaPeriod);
}
