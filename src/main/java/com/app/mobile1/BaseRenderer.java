/*
 * Abstract base for a media renderer that keeps a lifecycle state and the current sample stream,
 * leaving decoding to subclasses. The final lifecycle methods check the state with assertions:
 * enable moves 0 to 1, start moves 1 to 2, stop moves 2 back to 1, disable moves 1 to 0, and reset
 * needs 0. Each transition then calls an overridable hook. replaceStream installs the stream, its
 * formats and a time offset. readSource and skipSource use that offset to move between the
 * stream's own timeline and the renderer's timeline, and readSource records the furthest position
 * read.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.MediaClock;

import com.google.android.exoplayer2.ExoPlaybackException;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

public abstract class BaseRenderer implements Renderer, RendererCapabilities {
    public IntValueHolder configuration;
    public int index;
    /**
     * Starts at Long.MIN_VALUE, so hasReadStreamToEnd reports true before any stream has been
     * installed.
     */
    public long readingPositionUs;
    /**
     * 0 after construction or disable, 1 once enabled or stopped, 2 while started.
     */
    public int state;
    public SampleStream stream;
    public Format[] streamFormats;
    /**
     * Added to every sample timestamp that is read and subtracted from skip targets.
     */
    public long streamOffset;
    /**
     * While set, replaceStream fails its assertion; only disable and resetPosition clear it.
     */
    public boolean streamIsFinal;
    public final int trackType;

    public abstract void onDisabled();

    public abstract void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException;

    public void onEnabled(boolean joining) throws ExoPlaybackException {
    }

    @Override
    public void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException {
    }

    public void onReset() {
    }

    public void onStarted() throws ExoPlaybackException {
    }

    public void onStopped() throws ExoPlaybackException {
    }

    public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
    }

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.readingPositionUs = Long.MIN_VALUE;
    }

    @Override
    public final int getTrackType() {
        return this.trackType;
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
        return 0;
    }

    @Override
    public MediaClock getMediaClock() {
        return null;
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final void enable(IntValueHolder configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining, long offsetUs) throws ExoPlaybackException {
        Assertions.checkState(this.state == 0);
        this.configuration = configuration;
        this.state = 1;
        // The hooks run in a fixed order: onEnabled, then onStreamChanged through replaceStream,
        // then onPositionReset, so subclasses see the stream before the first position.
        onEnabled(joining);
        replaceStream(formats, stream, offsetUs);
        onPositionReset(positionUs, joining);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        Assertions.checkState(this.state == 1);
        this.state = 2;
        onStarted();
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream stream, long offsetUs) throws ExoPlaybackException {
        // Only the final flag is checked, not the state, so a stream can be swapped while started.
        Assertions.checkState(!this.streamIsFinal);
        this.stream = stream;
        // Resetting the reading position to the new offset makes hasReadStreamToEnd false again
        // for the new stream.
        this.readingPositionUs = offsetUs;
        this.streamFormats = formats;
        this.streamOffset = offsetUs;
        onStreamChanged(formats, offsetUs);
    }

    @Override
    public final SampleStream getStream() {
        return this.stream;
    }

    // Long.MIN_VALUE marks that the end of the source has been read.
    @Override
    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    @Override
    public final void setCurrentStreamFinal() {
        this.streamIsFinal = true;
    }

    @Override
    public final long getReadingPositionUs() {
        return this.readingPositionUs;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return this.streamIsFinal;
    }

    @Override
    public final void stop() throws ExoPlaybackException {
        Assertions.checkState(this.state == 2);
        this.state = 1;
        onStopped();
    }

    @Override
    public final void disable() {
        Assertions.checkState(this.state == 1);
        this.state = 0;
        // Once the stream is cleared, isSourceReady, readSource, skipSource and
        // maybeThrowStreamError must not be called until the next enable.
        this.stream = null;
        this.streamFormats = null;
        this.streamIsFinal = false;
        onDisabled();
    }

    @Override
    public final void reset() {
        Assertions.checkState(this.state == 0);
        onReset();
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        // A seek clears the final flag, so another stream may be installed after it.
        this.streamIsFinal = false;
        this.readingPositionUs = positionUs;
        onPositionReset(positionUs, false);
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        this.stream.maybeThrowError();
    }

    public final IntValueHolder getConfiguration() {
        return this.configuration;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Format[] getStreamFormats() {
        return this.streamFormats;
    }

    public final boolean isSourceReady() {
        // After the end has been read, the source counts as ready only if no further stream will
        // follow; otherwise the stream itself is asked.
        return hasReadStreamToEnd() ? this.streamIsFinal : this.stream.isReady();
    }

    // Result codes: -4 buffer read, -5 format read, -3 nothing read.
    public final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
        int readData = this.stream.readData(formatHolder, buffer, formatRequired);
        if (readData == -4) {
            if (buffer.isEndOfStream()) {
                this.readingPositionUs = Long.MIN_VALUE;
                // For a stream that is not final, the end is reported as nothing read (-3), so the
                // caller keeps waiting for the next stream instead of ending playback.
                return this.streamIsFinal ? -4 : -3;
            }
            // For example, a streamOffset of 1_000_000 and a sample at 500_000 give timeUs
            // 1_500_000.
            long timeUs = buffer.timeUs + this.streamOffset;
            buffer.timeUs = timeUs;
            // Taking the maximum keeps the reading position from moving backwards when samples
            // arrive out of order.
            this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
        } else if (readData == -5) {
            Format format = formatHolder.format;
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // A subsample offset of Long.MAX_VALUE passes through unchanged, and any other value
            // is shifted by the stream offset like sample times.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.format = format.copyWithSubsampleOffsetUs(subsampleOffsetUs + this.streamOffset);
            }
        }
        return readData;
    }

    public int skipSource(long positionUs) {
        // Converts back to the stream's timeline: a target of 3_000_000 with offset 1_000_000
        // skips to 2_000_000.
        return this.stream.skipData(positionUs - this.streamOffset);
    }

    public static boolean supportsFormatDrm(@Nullable DrmSessionManager<?> drmSessionManager, @Nullable DrmInitData drmInitData) {
        // Content with no DRM init data is supported; otherwise a manager must exist and be able
        // to acquire a session.
        if (drmInitData == null) {
            return true;
        }
        return drmSessionManager != null && drmSessionManager.canAcquireSession(drmInitData);
    }
}
