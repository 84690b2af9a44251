/*
 * Restricts a child media period to the window from startUs to endUs. Most calls are forwarded
 * unchanged, and every position the child returns is checked against the window. prepare registers
 * this object as the child's callback, so preparation and load requests come back through
 * onPrepared and onContinueLoadingRequested with this wrapper as the source. selectTracks unwraps
 * the caller's streams, lets the child select, then wraps each child stream in a
 * ClippedSampleStream. The wrappers share the outer pendingResetPositionUs, startUs and endUs:
 * while a reset is pending they deliver nothing, and they turn samples at or past endUs into end
 * of stream.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * Wraps a {@link MediaPeriodSource} and clips its {@link SampleStream}s to a specified time range.
 */
public final class ClippingMediaPeriod implements MediaPeriodSource, MediaPeriodSource.PrepareCallback {

    /**
     * Set in prepare and used by the callback methods below to report this wrapper upward in place
     * of the child.
     */
    public MediaPeriodSource.PrepareCallback callback;
    /**
     * Holds one wrapper per renderer slot, in the same order as the streams passed to
     * selectTracks; a slot is null where no track is enabled.
     */
    public ClippedSampleStream[] sampleStreams;
    /**
     * Equals the sentinel tested in hasPendingInitialDiscontinuity when no reset is pending. Any
     * other value is the position the next readDiscontinuity reports, and while it is set the
     * wrappers neither read nor skip.
     */
    public long pendingResetPositionUs;

    /**
     * The media period being clipped.
     */
    public final MediaPeriodSource mediaPeriod;

    /**
     * The start time of the clipping window in microseconds.
     */
    public long startUs;

    /**
     * The end time of the clipping window in microseconds, or {@link Long#MIN_VALUE} to
     * indicate the end of the period.
     */
    public long endUs;

    /**
     * Creates a new clipping media period that provides a clipped view of the specified
     * {@code mediaPeriod}'s sample streams.
     *
     * @param mediaPeriod    The media period to clip.
     * @param enableClipping Whether to start with a pending reset to {@code startUs}.
     * @param startUs        The start time of the clipping window in microseconds.
     * @param endUs          The end time of the clipping window in microseconds.
     */
    public ClippingMediaPeriod(MediaPeriodSource mediaPeriod, boolean enableClipping, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        sampleStreams = new ClippedSampleStream[0];
        // With clipping enabled, the first readDiscontinuity reports startUs, so playback begins
        // from the clip start rather than wherever the child positions itself.
        pendingResetPositionUs = enableClipping ? startUs : -9223372036854775807L;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    /**
     * onPrepared forwards through callback, so callback must be stored before the child can report
     * back.
     */
    @Override
    public void prepare(MediaPeriodSource.PrepareCallback callback, long positionUs) {
        this.callback = callback;
        mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        mediaPeriod.maybeThrowPrepareError();
    }

    /**
     * Clipping trims time only, so the child's track groups are exposed unchanged.
     */
    @Override
    public TrackGroupArray getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(
            ExoTrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs) {
        // Each non-null incoming stream is cast to ClippedSampleStream, so callers must only pass
        // back streams this method returned.
        sampleStreams = new ClippedSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            sampleStreams[i] = (ClippedSampleStream) streams[i];
            // The child must see its own streams, so each wrapper is unwrapped to its upstream
            // before delegating.
            childStreams[i] = sampleStreams[i] != null ? sampleStreams[i].upstream : null;
        }
        long enablePositionUs =
                mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags,
                        positionUs);
        // The pending reset is kept only when one was already pending, selection happens exactly
        // at startUs, and a non-audio track is selected with a nonzero start. For example, with
        // startUs 5,000,000 and positionUs 5,000,000 and a video track, it becomes
        // enablePositionUs; otherwise it is cleared.
        pendingResetPositionUs =
                hasPendingInitialDiscontinuity()
                        && positionUs == startUs
                        && hasRenderableTracks(startUs, selections)
                        ? enablePositionUs
                        : -9223372036854775807L;
        // The child may return a position other than the requested one only if that position lies
        // inside the clip window.
        Assertions.checkState(
                enablePositionUs == positionUs
                        || (enablePositionUs >= startUs && (endUs == Long.MIN_VALUE || enablePositionUs <= endUs)));
        // Rewraps the child's output: a null child stream gives a null slot, and a new or replaced
        // child stream gets a fresh wrapper. An unchanged one keeps its existing wrapper, and with
        // it its clearSentEos state.
        for (int i = 0; i < streams.length; i++) {
            if (childStreams[i] == null) {
                sampleStreams[i] = null;
            } else if (streams[i] == null || sampleStreams[i].upstream != childStreams[i]) {
                sampleStreams[i] = new ClippedSampleStream(childStreams[i]);
            }
            streams[i] = sampleStreams[i];
        }
        return enablePositionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public long readDiscontinuity() {
        // The pending value is cleared before the recursive call, so that call takes the child
        // branch below instead of looping.
        if (hasPendingInitialDiscontinuity()) {
            long initialDiscontinuityUs = pendingResetPositionUs;
            pendingResetPositionUs = -9223372036854775807L;
            // Always read an underlying discontinuity. We might need to propagate it.
            long discontinuityUs = readDiscontinuity();
            // A real discontinuity from the child takes precedence; the initial reset position is
            // reported only when the child has none.
            return discontinuityUs != -9223372036854775807L ? discontinuityUs : initialDiscontinuityUs;
        }
        long discontinuityUs = mediaPeriod.readDiscontinuity();
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Any discontinuity the child reports must fall inside the clip window.
        Assertions.checkState(discontinuityUs >= startUs);
        Assertions.checkState(endUs == Long.MIN_VALUE || discontinuityUs <= endUs);
        return discontinuityUs;
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE signals the end of buffering. Buffering at or past endUs is reported the
        // same way, e.g. endUs 10,000,000 with buffered 10,200,000 gives Long.MIN_VALUE.
        return bufferedPositionUs == Long.MIN_VALUE
                || (endUs != Long.MIN_VALUE && bufferedPositionUs >= endUs)
                ? Long.MIN_VALUE
                : bufferedPositionUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        // Uses the same rule as getBufferedPositionUs, so no loading is requested beyond endUs.
        long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        return nextLoadPositionUs == Long.MIN_VALUE
                || (endUs != Long.MIN_VALUE && nextLoadPositionUs >= endUs)
                ? Long.MIN_VALUE
                : nextLoadPositionUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        // A seek cancels any pending initial reset and clears each wrapper's end-of-stream flag,
        // so reads resume after seeking back before endUs.
        pendingResetPositionUs = -9223372036854775807L;
        for (ClippedSampleStream sampleStream : sampleStreams) {
            if (sampleStream != null) {
                sampleStream.reset();
            }
        }
        long seekUs = mediaPeriod.seekToUs(positionUs);
        Assertions.checkState(
                seekUs == positionUs
                        || (seekUs >= startUs && (endUs == Long.MIN_VALUE || seekUs <= endUs)));
        return seekUs;
    }

    @Override
    public long adjustSeekPositionUs(long positionUs, Span span) {
        // A seek exactly to the clip start needs no adjustment and is returned as is.
        if (positionUs == startUs) {
            return startUs;
        }
        // Tolerances are clipped first, so the child cannot move the seek target outside the
        // window.
        Span clippedSeekParameters = clipSeekParameters(positionUs, span);
        return mediaPeriod.adjustSeekPositionUs(positionUs, clippedSeekParameters);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    // Callback implementation.

    @Override
    public void onPrepared(MediaPeriodSource mediaPeriod) {
        // Reports this wrapper, not the child, so the caller only ever sees the clipped period.
        callback.onPrepared(this);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriodSource source) {
        callback.onContinueLoadingRequested(this);
    }

    // Internal methods.

    public final Span clipSeekParameters(long positionUs, Span span) {
        // The tolerance before the position is capped at the distance back to the clip start. For
        // example, startUs 2,000,000, positionUs 2,500,000 and span.start 1,000,000 give 500,000.
        long startUs = Util.constrainValue(span.start, 0L, positionUs - this.startUs);
        long endPositionUs = span.end;
        // The tolerance after the position is capped at the distance to endUs, and is unbounded
        // when the end is open.
        long endUs =
                Util.constrainValue(
                        endPositionUs,
                        0L,
                        this.endUs == Long.MIN_VALUE
                                ? Long.MAX_VALUE
                                : this.endUs - positionUs);
        // The original span is returned when neither bound changed, avoiding a new object.
        if (startUs == span.start && endUs == span.end) {
            return span;
        } else {
            return new Span(startUs, endUs);
        }
    }

    public boolean hasPendingInitialDiscontinuity() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    /**
     * Returns true only for a nonzero start with at least one non-null selection whose format is
     * not audio. A zero start or audio-only selections give false, which clears the pending reset
     * in selectTracks.
     */
    public static boolean hasRenderableTracks(long startUs, ExoTrackSelection[] selections) {
        if (startUs != 0) {
            for (ExoTrackSelection selection : selections) {
                if (selection != null) {
                    if (!MimeTypes.isAudio(selection.getSelectedFormat().sampleMimeType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final class ClippedSampleStream implements SampleStream {

        public final SampleStream upstream;
        /**
         * Once set, every later readData returns end of stream until reset is called from
         * seekToUs.
         */
        public boolean clearSentEos;

        public ClippedSampleStream(SampleStream upstream) {
            this.upstream = upstream;
        }

        @Override
        public void maybeThrowError() throws IOException {
            upstream.maybeThrowError();
        }

        @Override
        public boolean isReady() {
            // While the period still has a pending reset, no wrapper reports ready, whatever the
            // upstream state.
            return !hasPendingInitialDiscontinuity() && upstream.isReady();
        }

        @Override
        public int skipData(long positionUs) {
            if (hasPendingInitialDiscontinuity()) {
                return -3;
            }
            return upstream.skipData(positionUs);
        }

        // Result codes: -3 nothing read, -4 buffer read, -5 format read; flag 4 marks end of stream.
        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormat) {
            // Nothing is read until the pending reset has been consumed by readDiscontinuity.
            if (hasPendingInitialDiscontinuity()) {
                return -3;
            }
            if (clearSentEos) {
                buffer.setFlags(4);
                return -4;
            }

            // Gapless info is rewritten on format reads: encoder delay is zeroed when startUs is
            // nonzero and padding when an end is set. A new Format is built only if either value
            // was nonzero.
            int result = upstream.readData(formatHolder, buffer, requireFormat);
            if (result == -5) {
                Format format = formatHolder.format;
                int encoderDelay = format.encoderDelay;
                int encoderPadding = format.encoderPadding;
                if (encoderDelay != 0 || encoderPadding != 0) {
                    encoderDelay = startUs != 0 ? 0 : encoderDelay;
                    encoderPadding = endUs != Long.MIN_VALUE ? 0 : encoderPadding;
                    formatHolder.format =
                            format.copyWithGaplessInfo(encoderDelay, encoderPadding);
                }
                return -5;
            }
            // End of stream is produced when a sample at or past endUs arrives, whose data is then
            // cleared. It is also produced when nothing was read and buffering has reached the end.
            if (endUs != Long.MIN_VALUE
                    && ((result == -4 && buffer.timeUs >= endUs)
                    || (result == -3 && getBufferedPositionUs() == Long.MIN_VALUE))) {
                // The sample's data is discarded and the buffer is reused to carry only the
                // end-of-stream flag.
                buffer.clear();
                buffer.setFlags(4);
                clearSentEos = true;
                return -4;
            }
            return result;
        }

        public void reset() {
            clearSentEos = false;
        }
    }
}
