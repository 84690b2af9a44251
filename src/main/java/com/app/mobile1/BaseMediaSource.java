/*
 * Shares one prepared media source among several listeners. The first prepareSource call records
 * the caller's looper and runs prepareSourceInternal. Later calls from that same looper only add
 * the listener, and replay the stored timeline and manifest if refreshSource has already set them.
 * refreshSource caches each new timeline and manifest and pushes them to the registered listeners.
 * When releaseSource removes the last listener, the looper, timeline and manifest are cleared and
 * releaseSourceInternal runs, so the next prepare starts from scratch.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import java.util.ArrayList;

public abstract class BaseMediaSource implements MediaPeriodId {
    public final ArrayList<Listener> eventListeners = new ArrayList(1);
    public final MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    @Nullable
    public Object manifest;
    @Nullable
    public Looper looper;
    @Nullable
    public Timeline timeline;

    @Override
    public final void prepareSource(Listener listener, @Nullable ModelEventListener mediaTransferListener) {
        Looper looper = Looper.myLooper();
        Looper looper2 = this.looper;
        // Every prepare call must come from the looper recorded by the first one. The check passes
        // trivially while no looper is recorded yet.
        Assertions.checkArgument(looper2 == null || looper2 == looper);
        // The listener is added before prepareSourceInternal runs, so a refreshSource call made
        // during preparation already reaches it.
        this.eventListeners.add(listener);
        if (this.looper == null) {
            this.looper = looper;
            this.prepareSourceInternal(mediaTransferListener);
        } else {
            Timeline timeline = this.timeline;
            // A source that has not produced a timeline yet gives the new listener nothing here;
            // it will hear about the timeline through refreshSource later.
            if (timeline != null) {
                listener.onSourceInfoRefreshed(this, timeline, this.manifest);
            }
        }
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        this.eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        this.eventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void releaseSource(Listener listener) {
        this.eventListeners.remove(listener);
        // Teardown happens only when the last listener leaves. Clearing looper to null lets a
        // later prepareSource from any looper pass the check and prepare again.
        if (this.eventListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.manifest = null;
            this.releaseSourceInternal();
        }
    }

    public abstract void prepareSourceInternal(@Nullable ModelEventListener mediaTransferListener);

    public abstract void releaseSourceInternal();

    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(@Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        // Uses window index 0 and a media time offset of 0.
        return this.eventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    public final MediaSourceEventListener.EventDispatcher createEventDispatcherWithOffset(MediaSource.MediaPeriodId mediaPeriodId, long j) {
        Assertions.checkArgument(mediaPeriodId != null);
        return this.eventDispatcher.withParameters(0, mediaPeriodId, j);
    }

    public final void refreshSource(Timeline timeline, @Nullable Object obj) {
        // The values are stored before notifying, so a listener that arrives later through
        // prepareSource gets the same timeline and manifest replayed.
        this.timeline = timeline;
        this.manifest = obj;
        for (Listener listener : this.eventListeners) {
            listener.onSourceInfoRefreshed(this, timeline, obj);
        }
    }
}
