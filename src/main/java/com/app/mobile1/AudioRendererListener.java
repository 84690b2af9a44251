/*
 * Receives audio playback events through default no-op callbacks, so an implementer overrides only
 * the ones it needs. EventDispatcher pairs one optional listener with the Handler whose thread
 * must receive its calls. Each dispatch method checks for a listener, then posts a lambda that
 * captures the arguments and later calls the matching private notify method, which forwards to the
 * listener. Events reach the listener asynchronously, in the order they were posted to that
 * handler.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

public interface AudioRendererListener {
    default void onAudioSessionIdChanged(int sessionId) {
    }

    default void onAudioEnabled(DecoderCounters counters) {
    }

    default void onAudioDisabled(DecoderCounters counters) {
    }

    default void onAudioUnderrun(
            int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    default void onAudioDecoderInitialized(
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {
    }

    default void onAudioInputFormatChanged(Format newFormat) {
    }

    /**
     * Dispatches events to a {@link AudioRendererListener}.
     */
    final class EventDispatcher {

        /**
         * Null exactly when listener is null; the constructor enforces this pairing.
         */
        @Nullable
        public final Handler handler;
        @Nullable
        public final AudioRendererListener listener;

        public EventDispatcher(@Nullable Handler handler, @Nullable AudioRendererListener listener) {
            // A listener without a handler fails here through checkNotNull rather than on the
            // first post. With no listener, any given handler is dropped, since nothing will ever
            // be posted.
            this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
            this.listener = listener;
        }

        public void dispatchAudioSessionId(final int audioSessionId) {
            if (listener != null) {
                // Skipping when listener is null is what lets the notify methods dereference
                // handler and listener without checks; the same guard repeats in every dispatch
                // method.
                handler.post(() -> notifySessionId(audioSessionId));
            }
        }


        public void dispatchAudioUnderrun(
                final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
            if (listener != null) {
                handler.post(
                        () -> notifyUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
            }
        }

        public void dispatchDecoderInitialized(
                String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            if (listener != null) {
                handler.post(
                        () -> notifyDecoderInitialized(
                                decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }

        public void dispatchAudioDisabled(DecoderCounters counters) {
            // Called before the null check, so the counters are brought up to date on the calling
            // thread even when nobody listens. notifyDisabled calls it again on the handler thread
            // before the listener reads them, so values written on one thread are seen on the
            // other.
            counters.ensureUpdated();
            if (listener != null) {
                handler.post(() -> notifyDisabled(counters));
            }
        }

        public void dispatchAudioEnabled(DecoderCounters counters) {
            if (listener != null) {
                handler.post(() -> notifyEnabled(counters));
            }
        }

        public void dispatchInputFormatChanged(Format format) {
            if (listener != null) {
                handler.post(() -> notifyInputFormatChanged(format));
            }
        }

        // Internal methods.

        private void notifySessionId(int sessionId) {
            listener.onAudioSessionIdChanged(sessionId);
        }

        private void notifyUnderrun(
                int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }

        private void notifyDecoderInitialized(
                String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            listener.onAudioDecoderInitialized(
                    decoderName, initializedTimestampMs, initializationDurationMs);
        }

        private void notifyInputFormatChanged(Format format) {
            listener.onAudioInputFormatChanged(format);
        }

        private void notifyEnabled(DecoderCounters counters) {
            listener.onAudioEnabled(counters);
        }

        private void notifyDisabled(DecoderCounters counters) {
            counters.ensureUpdated();
            listener.onAudioDisabled(counters);
        }
    }
}
