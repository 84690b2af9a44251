/*
 * Estimates the playback position of an AudioTrack in frames and microseconds. getPlaybackPosition
 * widens the 32-bit playback head into a 64-bit count, adds a passthrough offset and extrapolates
 * from the clock after pause. updatePositionState samples the head against the system clock into a
 * ten-slot offset history, validates poller timestamps and samples latency. getCurrentPositionUs
 * then prefers an advancing timestamp, else the smoothed offset, else the raw head. start must run
 * before the position methods, and reset clears the track and poller so start is needed again.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.C;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.lang.reflect.Method;

public final class AudioPositionTracker2 {

    /**
     * Receives reports of rejected timestamps, rejected latency values and underruns, called
     * synchronously from the tracker's own methods.
     */
    public interface Listener {


        void onPositionFramesMismatch(long timestampPositionFrames, long timestampSystemTimeUs,
                                      long systemTimeUs, long playbackPositionUs);


        void onSystemTimeUsMismatch(long timestampPositionFrames, long timestampSystemTimeUs,
                                    long systemTimeUs, long playbackPositionUs);

        void onInvalidLatency(long latencyUs);


        void onUnderrun(int bufferSize, long bufferSizeMs);
    }
    /**
     * Five seconds: the largest accepted gap between a timestamp and the clock or head position,
     * and the largest accepted latency.
     */
    private static final int MAX_LATENCY_US = 5 * 1000 * 1000;
    /**
     * How long, in ms, the head may read zero after a nonzero value while playing before isStuck
     * reports true.
     */
    private static final int FORCE_RESET_WORKAROUND_TIMEOUT_MS = 200;
    /**
     * Sentinel for unset times, compared against pausedAtUs and stallStartTimeMs.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    public final Listener listener;

    /**
     * Ring of the last ten head-position-minus-clock offsets in microseconds; offsetHistoryIndex
     * is the next slot to write and offsetHistoryCount the number of filled slots.
     */
    public final long[] offsetHistory;
    @Nullable public AudioTrack audioTrack;
    @Nullable public AudioPositionTracker timestampPoller;
    public int sampleRate;
    public long bufferDurationUs;
    public long smoothedOffsetUs;
    public long lastLatencySampleUs;
    public long lastSampleTimeUs;
    public long lastPlaybackHeadPosition;
    /**
     * Counts each time the unsigned 32-bit head is seen to decrease; it is shifted left 32 bits
     * and added to the raw head.
     */
    public long playbackHeadWrapCount;
    public int bufferSize;
    public int offsetHistoryIndex;
    @Nullable public Method getLatencyMethod;
    public long latencyUs;
    public boolean isPassthrough;
    public int pcmFrameSize;
    public int offsetHistoryCount;
    public boolean isPcmEncoding;
    /**
     * Added to the passthrough head so that a reset to zero while paused continues from the last
     * seen position.
     */
    public long passthroughHeadOffset;
    public long stallStartTimeMs;
    public boolean wasStalled;
    /**
     * Set by pause; while it is not TIME_UNSET the position is extrapolated from
     * pausedPositionFrames at sampleRate and capped at maxPositionFrames.
     */
    public long pausedAtUs;
    public long pausedPositionFrames;
    public long maxPositionFrames;

    public AudioPositionTracker2(Listener listener) {
        this.listener = Assertions.checkNotNull(listener);
        // getLatency is looked up by reflection from SDK 18 on; when it is absent the field stays
        // null and updateLatency never samples.
        if (Util.SDK_INT >= 18) {
            try {
                getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
            } catch (NoSuchMethodException e) {

            }
        }
        offsetHistory = new long[10];
    }

    public void start(AudioTrack audioTrack, int outputEncoding, int pcmFrameSize, int bufferSize) {
        this.audioTrack = audioTrack;
        this.pcmFrameSize = pcmFrameSize;
        this.bufferSize = bufferSize;
        timestampPoller = new AudioPositionTracker(audioTrack);
        sampleRate = audioTrack.getSampleRate();
        isPassthrough = isPassthroughEncoding(outputEncoding);
        isPcmEncoding = Util.isEncodingLinearPcm(outputEncoding);
        // Only PCM gives a byte-to-frame size, e.g. 19200 bytes at 4 bytes per frame is 4800
        // frames, which at 48000 Hz is 100000 us.
        bufferDurationUs =
                isPcmEncoding ? framesToDurationUs(bufferSize / pcmFrameSize) : TIME_UNSET;
        // Head tracking and the pause and stall markers start fresh for the new track.
        lastPlaybackHeadPosition = 0;
        playbackHeadWrapCount = 0;
        passthroughHeadOffset = 0;
        wasStalled = false;
        pausedAtUs = TIME_UNSET;
        stallStartTimeMs = TIME_UNSET;
        latencyUs = 0;
    }

    public void pause(long maxPositionFrames) {
        // The position is read before pausedAtUs is set, because once it is set
        // getPlaybackPosition extrapolates from pausedPositionFrames instead of reading the head.
        pausedPositionFrames = getPlaybackPosition();
        pausedAtUs = android.os.SystemClock.elapsedRealtime() * 1000;
        this.maxPositionFrames = maxPositionFrames;
    }

    public final long getPlaybackPositionUs() {
        return framesToDurationUs(getPlaybackPosition());
    }

    public int getAvailableFrames(long serviceFrames) {
        // Played frames times pcmFrameSize are subtracted from serviceFrames, and the int-cast
        // difference is taken from bufferSize; e.g. 10000 minus 2000 times 4 gives 2000, and a
        // bufferSize of 4000 then yields 2000.
        long framesSincePause = (serviceFrames - getPlaybackPosition() * pcmFrameSize);
        return bufferSize - ((int) framesSincePause);
    }

    public boolean hasPendingData(long writtenFrames) {
        // Data counts as pending while fewer frames have played than were written, or while a
        // passthrough track is stalled at zero.
        return writtenFrames > getPlaybackPosition() || isStalled();
    }

    public long getCurrentPositionUs(boolean sourceEnded) {
        // Offsets, timestamps and latency are refreshed only while the track is playing; otherwise
        // the last stored state is used.
        if (Assertions.checkNotNull(audioTrack).getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {

            updatePositionState();
        }

        long systemClockUs = System.nanoTime() / 1000;
        AudioPositionTracker timestampPoller = Assertions.checkNotNull(this.timestampPoller);
        // An advancing timestamp is preferred: its frame position plus the time since it was
        // taken, e.g. 48000 frames at 48000 Hz taken 20000 us ago gives 1020000 us. When the
        // poller is not in its playing state, the timestamp position is returned as is.
        if (timestampPoller.isAdvancing()) {
            long timestampPositionUs =
                    framesToDurationUs(timestampPoller.getFramePosition());
            if (!timestampPoller.isPlaying()) {
                return timestampPositionUs;
            }
            long elapsedSinceTimestampUs = systemClockUs - timestampPoller.getTimestampUs();
            return timestampPositionUs + elapsedSinceTimestampUs;
        }
        // With no offset samples the raw head is used; otherwise the clock plus the averaged
        // head-minus-clock offset.
        long currentPositionUs =
                (offsetHistoryCount == 0)
                        ? getPlaybackPositionUs()
                        : systemClockUs + smoothedOffsetUs;
        // Latency is subtracted only while the source still has data.
        if (!sourceEnded) {
            currentPositionUs -= latencyUs;
        }
        return currentPositionUs;
    }

    public boolean isPlaying() {
        return Assertions.checkNotNull(audioTrack).getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    public final boolean isStalled() {
        // A passthrough track that is paused with a zero position counts as stalled.
        return isPassthrough
                && Assertions.checkNotNull(audioTrack).getPlayState() == AudioTrack.PLAYSTATE_PAUSED
                && getPlaybackPosition() == 0;
    }

    public boolean isStuck(long writtenFrames) {
        // stallStartTimeMs is set by getPlaybackPosition on SDK 29 and lower when the head drops
        // to zero while playing; this reports true once that has lasted 200 ms with frames
        // written.
        return stallStartTimeMs != TIME_UNSET
                && writtenFrames > 0
                && android.os.SystemClock.elapsedRealtime() - stallStartTimeMs
                >= FORCE_RESET_WORKAROUND_TIMEOUT_MS;
    }

    public boolean checkForUnderrun(long writtenFrames) {
        int playState = Assertions.checkNotNull(audioTrack).getPlayState();
        // A paused passthrough track clears the stall flag and reports false, as does a stopped
        // passthrough track at position zero.
        if (isPassthrough) {


            if (playState == AudioTrack.PLAYSTATE_PAUSED) {
                wasStalled = false;
                return false;
            }


            if (playState == AudioTrack.PLAYSTATE_STOPPED && getPlaybackPosition() == 0) {
                return false;
            }
        }

        // onUnderrun fires when pending data ran out between two calls while the track is not
        // stopped; every path past the passthrough checks returns true.
        boolean wasPreviouslyStalled = wasStalled;
        wasStalled = hasPendingData(writtenFrames);
        if (wasPreviouslyStalled && !wasStalled && playState != AudioTrack.PLAYSTATE_STOPPED && listener != null) {
            listener.onUnderrun(bufferSize, C.usToMs(bufferDurationUs));
        }

        return true;
    }

    public boolean tryResumePolling() {
        // Smoothing is always reset; the poller is reset and true returned only when no pause is
        // recorded.
        resetSmoothing();

        if (pausedAtUs == TIME_UNSET) {

            Assertions.checkNotNull(timestampPoller).reset();
            return true;
        }
        return false;
    }

    public void reset() {
        resetSmoothing();
        // After this, the checkNotNull calls on the track and poller fail until start runs again.
        audioTrack = null;
        timestampPoller = null;
    }

    public void stop() {
        Assertions.checkNotNull(timestampPoller).reset();
    }

    public final void maybeValidateTimestamp(long systemClockUs, long playbackPositionUs) {
        AudioPositionTracker timestampPoller = Assertions.checkNotNull(this.timestampPoller);
        if (!timestampPoller.updatePosition(systemClockUs)) {

            return;
        }

        long timestampSystemTimeUs = timestampPoller.getTimestampUs();
        long timestampPositionFrames = timestampPoller.getFramePosition();
        // A timestamp more than five seconds from the clock, or whose frame position is more than
        // five seconds from the head position, is reported and the poller stopped; otherwise a
        // stopped poller is resumed.
        if (Math.abs(timestampSystemTimeUs - systemClockUs) > MAX_LATENCY_US) {
            listener.onSystemTimeUsMismatch(
                    timestampPositionFrames,
                    timestampSystemTimeUs,
                    systemClockUs,
                    playbackPositionUs);
            timestampPoller.stop();
        } else if (Math.abs(framesToDurationUs(timestampPositionFrames) - playbackPositionUs)
                > MAX_LATENCY_US) {
            listener.onPositionFramesMismatch(
                    timestampPositionFrames,
                    timestampSystemTimeUs,
                    systemClockUs,
                    playbackPositionUs);
            timestampPoller.stop();
        } else {
            timestampPoller.resumeIfStopped();
        }
    }

    public final void updatePositionState() {
        long playbackPositionUs = getPlaybackPositionUs();
        // A zero position adds no offset sample and skips the timestamp and latency checks.
        if (playbackPositionUs == 0) {
            return;
        }

        long systemClockUs = System.nanoTime() / 1000;
        // At most one offset sample is stored per 30 ms, overwriting the oldest once all ten slots
        // are full.
        if (systemClockUs - lastSampleTimeUs >= 30_000) {
            offsetHistory[offsetHistoryIndex] = playbackPositionUs - systemClockUs;
            offsetHistoryIndex = (offsetHistoryIndex + 1) % 10;
            if (offsetHistoryCount < 10) {
                offsetHistoryCount++;
            }

            lastSampleTimeUs = systemClockUs;

            smoothedOffsetUs = 0;
            // Each sample is divided by the count before summing, so integer rounding happens per
            // term; e.g. offsets 1001 and 1003 with count 2 give 500 + 501 = 1001.
            for (int i = 0; i < offsetHistoryCount; i++) {
                smoothedOffsetUs += offsetHistory[i] / offsetHistoryCount;
            }
        }

        if (isPassthrough) {
            // Don't sample the timestamp and latency if this is a passthrough AudioTrack.
            return;
        }

        maybeValidateTimestamp(systemClockUs, playbackPositionUs);

        updateLatency(systemClockUs);
    }

    public final void updateLatency(long systemClockUs) {
        // Latency is sampled at most every 500 ms, only for PCM, and only while the reflective
        // method is available.
        if (isPcmEncoding && getLatencyMethod != null
                && systemClockUs - lastLatencySampleUs >= 500_000) {
            try {

                // getLatency returns ms, and the buffer duration is taken off, e.g. 150 ms minus
                // 100000 us gives 50000 us; negative results become zero.
                latencyUs =
                        Util.castNonNull((Integer) getLatencyMethod.invoke(Assertions.checkNotNull(audioTrack))).intValue() * 1000L
                                - bufferDurationUs;
                latencyUs = Math.max(latencyUs, 0);

                // A value over five seconds is reported and replaced with zero.
                if (latencyUs > MAX_LATENCY_US) {
                    listener.onInvalidLatency(latencyUs);
                    latencyUs = 0;
                }
            } catch (Exception e) {

                // Any failure disables latency sampling for the rest of this tracker's life.
                getLatencyMethod = null;
            }
            lastLatencySampleUs = systemClockUs;
        }
    }

    public final long getPlaybackPosition() {
        AudioTrack audioTrack = Assertions.checkNotNull(this.audioTrack);

        // After pause the position is extrapolated, e.g. 500000 us at 48000 Hz adds 24000 frames,
        // but it never passes maxPositionFrames.
        if (pausedAtUs != TIME_UNSET) {
            long elapsedTimeSincePauseUs = (android.os.SystemClock.elapsedRealtime() * 1000 - pausedAtUs);
            long framesSincePause = elapsedTimeSincePauseUs * sampleRate / 1000000L;
            return Math.min(maxPositionFrames, pausedPositionFrames + framesSincePause);
        }

        int state = audioTrack.getPlayState();
        if (state == AudioTrack.PLAYSTATE_STOPPED) {

            return 0;
        }

        // The head is an unsigned 32-bit int, so it is masked into a non-negative long.
        long rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
        if (isPassthrough) {



            // When a paused passthrough track reports zero, the last head position becomes the
            // offset added from then on.
            if (state == AudioTrack.PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
                passthroughHeadOffset = lastPlaybackHeadPosition;
            }
            rawPlaybackHeadPosition += passthroughHeadOffset;
        }

        if (Util.SDK_INT <= 29) {
            // On SDK 29 and lower, a head that drops to zero while playing is ignored: the last
            // position is returned, and the stall start is recorded once.
            if (rawPlaybackHeadPosition == 0 && lastPlaybackHeadPosition > 0 && state == AudioTrack.PLAYSTATE_PLAYING) {

                if (stallStartTimeMs == TIME_UNSET) {
                    stallStartTimeMs = android.os.SystemClock.elapsedRealtime();
                }
                return lastPlaybackHeadPosition;
            } else {
                stallStartTimeMs = TIME_UNSET;
            }
        }
        // A smaller head than last time counts as a 32-bit wrap, e.g. last 0xFFFFFF00 then 0x100
        // gives 0x100000100.
        if (lastPlaybackHeadPosition > rawPlaybackHeadPosition) {


            playbackHeadWrapCount++;
        }
        lastPlaybackHeadPosition = rawPlaybackHeadPosition;
        return rawPlaybackHeadPosition + (playbackHeadWrapCount << 32);
    }

    public final long framesToDurationUs(long frameCount) {
        // sampleRate comes from start; e.g. 24000 frames at 48000 Hz is 500000 us.
        return (frameCount * 1000000L) / sampleRate;
    }

    public final void resetSmoothing() {
        smoothedOffsetUs = 0;
        offsetHistoryCount = 0;
        offsetHistoryIndex = 0;
        lastSampleTimeUs = 0;
    }

    public static boolean isPassthroughEncoding(int audioEncoding) {
        // Only AC3 and E-AC3 below SDK 23 count as passthrough.
        return (Util.SDK_INT < 23
                && (audioEncoding == AudioFormat.ENCODING_AC3 || audioEncoding == AudioFormat.ENCODING_E_AC3));
    }

}
