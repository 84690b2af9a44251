/*
 * Declares video renderer callbacks with empty default bodies, so a listener overrides only the
 * ones it needs. It also provides an EventDispatcher that delivers each event on the thread of a
 * given Handler. Every public dispatcher method posts a lambda to that handler, and the lambda
 * calls the matching private invoke method, which calls the listener. When the listener is null,
 * every dispatch call returns without posting.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

public interface VideoRendererEventListener {
  default void onDecoderInitialized(
          String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

  default void onCountersEnabled(DecoderCounters counters) {}

  default void onCountersDisabled(DecoderCounters counters) {}

  default void onSurfaceUpdated(@Nullable Surface surface) {}

  default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

  default void onInputFormatChanged(Format format) {}


  default void onFramesDropped(int droppedFrameCount, long elapsedMs) {}

  /**
   * Carries the handler and listener as a pair. Renderer code calls the public methods, and the
   * listener receives them later on the handler's thread.
   */
  final class EventDispatcher {
    @Nullable public final Handler handler;
    @Nullable public final VideoRendererEventListener listener;

    public EventDispatcher(@Nullable Handler handler,@Nullable VideoRendererEventListener listener) {
      // A non-null listener needs a non-null handler, and checkNotNull throws otherwise. Without a
      // listener the handler is discarded, which is why each dispatch method tests listener before
      // using handler.
      this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
      this.listener = listener;
    }

    public void decoderInitialized(final String decoderName,final long initializedTimestampMs,final long initializationDurationMs) {
      if (listener != null) {
        // The arguments are final so the posted lambda captures the values of this call, even
        // though it runs later on the handler thread.
        handler.post(() -> invokeDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs));
      }
    }

    public void countersEnabled(final DecoderCounters decoderCounters) {
      if (listener != null) {
        handler.post(() -> invokeCountersEnabled(decoderCounters));
      }
    }

    public void countersDisabled(final DecoderCounters decoderCounters) {
      // ensureUpdated runs here on the calling thread, before the null-listener check. It runs
      // again in invokeCountersDisabled on the handler thread, just before the listener sees the
      // counters.
      decoderCounters.ensureUpdated();
      if (listener != null) {
        handler.post(() -> invokeCountersDisabled(decoderCounters));
      }
    }

    public void inputFormatChanged(final Format format) {
      if (listener != null) {
        handler.post(() -> invokeInputFormatChanged(format));
      }
    }

    public void videoSizeChanged(final int width,final int height,final int unappliedRotationDegrees,final float pixelWidthHeightRatio) {
      if (listener != null) {
        handler.post(() ->invokeVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
      }
    }

    public void surfaceUpdated(@Nullable final Surface surface) {
      if (listener != null) {
        handler.post(() -> invokeSurfaceUpdated(surface));
      }
    }

    public void framesDropped(final int frameCount,final long elapsedMs) {
      if (listener != null) {
        handler.post(() -> invokeFramesDropped(frameCount, elapsedMs));
      }
    }

    /**
     * The invoke methods run only from posted lambdas, so the listener is always called on the
     * handler's thread.
     */
    private void invokeDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs) {
      listener.onDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    private void invokeCountersEnabled(DecoderCounters decoderCounters) {
      listener.onCountersEnabled(decoderCounters);
    }


    private void invokeCountersDisabled(DecoderCounters decoderCounters) {
      decoderCounters.ensureUpdated();
      listener.onCountersDisabled(decoderCounters);
    }

    private void invokeInputFormatChanged(Format format) {
      listener.onInputFormatChanged(format);
    }

    private void invokeVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
      listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    private void invokeSurfaceUpdated(Surface surface) {
      listener.onSurfaceUpdated(surface);
    }
    private void invokeFramesDropped(int frameCount, long elapsedMs) {
      listener.onFramesDropped(frameCount, elapsedMs);
    }
  }

}
