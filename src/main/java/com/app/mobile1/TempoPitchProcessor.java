package com.app.mobile1;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.nio.ShortBuffer;

/**
 * An {@link AudioProcessor} that changes the speed and pitch of audio using {@link Sonic}.
 */
public final class TempoPitchProcessor implements AudioProcessor {

    /**
     * Speed and pitch requests are clamped to these bounds, so a request of 10 is stored and
     * returned as 8.0.
     */
    private static final float MINIMUM_SPEED = 0.1f;
    private static final float MAXIMUM_SPEED = 8.0f;
    private static final float MINIMUM_PITCH = 0.1f;
    private static final float MAXIMUM_PITCH = 8.0f;

    private static final float NO_SPEEDUP = 1.0f;
    private static final int UNSET_SAMPLE_RATE = -1;
    private static final int UNSET_CHANNEL_COUNT = -1;
    private static final int SAMPLE_RATE_NO_CHANGE = -1;
    private static final int ENCODING_PCM_16BIT = 2;
    /**
     * Below this many output bytes, scaleDuration uses the speed factor instead of the byte ratio,
     * because the ratio is not yet stable.
     */
    private static final long MIN_BYTES_FOR_DURATION_SCALING = 1024L;

    /**
     * The threshold below which the difference between two pitch/speed factors is negligible.
     */
    private static final float CLOSE_THRESHOLD = 0.01f;

    public float speed;
    public float pitch;
    public int channelCount;
    public int inputSampleRateHz;
    public int outputSampleRateHz;

    /**
     * SAMPLE_RATE_NO_CHANGE means the output rate follows the input rate given to configure.
     */
    public int requestedOutputSampleRateHz;

    /**
     * Set when speed, pitch or format change. The next flush then builds a new Sonic instead of
     * flushing the existing one.
     */
    public boolean pendingReconfigure;
    public @Nullable
    Sonic sonic;

    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public long inputBytes;
    public long outputBytes;
    public boolean inputEnded;

    /**
     * Creates a new TempoPitchProcessor, which uses {@link Sonic} to change the speed and pitch of
     * audio.
     */
    public TempoPitchProcessor() {
        speed = NO_SPEEDUP;
        pitch = NO_SPEEDUP;
        channelCount = UNSET_CHANNEL_COUNT;
        inputSampleRateHz = UNSET_SAMPLE_RATE;
        outputSampleRateHz = UNSET_SAMPLE_RATE;
        buffer = EMPTY_BUFFER;
        // shortBuffer is a view over buffer and must be recreated whenever buffer is replaced.
        shortBuffer = buffer.asShortBuffer();
        outputBuffer = EMPTY_BUFFER;
        requestedOutputSampleRateHz = SAMPLE_RATE_NO_CHANGE;
    }

    /**
     * Sets the playback speed. Calling this method will cause the playback speed to be updated for
     * the current and all future outputs.
     *
     * @param speed The requested speed multiplier.
     * @return The actual speed multiplier being used, which may be different if the value passed was
     * out of range.
     */
    public float setSpeed(float speed) {
        speed = Util.constrainValue(speed, MINIMUM_SPEED, MAXIMUM_SPEED);
        if (this.speed != speed) {
            this.speed = speed;
            pendingReconfigure = true;
        }
        // Flushes even when the value is unchanged, which drops pending output and zeroes the byte
        // counters.
        flush();
        return speed;
    }

    /**
     * Sets the pitch. Calling this method will cause the pitch to be updated for the current and all
     * future outputs.
     *
     * @param pitch The requested pitch multiplier.
     * @return The actual pitch multiplier being used, which may be different if the value passed was
     * out of range.
     */
    public float setPitch(float pitch) {
        pitch = Util.constrainValue(pitch, MINIMUM_PITCH, MAXIMUM_PITCH);
        if (this.pitch != pitch) {
            this.pitch = pitch;
            pendingReconfigure = true;
        }
        flush();
        return pitch;
    }

    /**
     * Scales a duration by the ratio of processed input to output, or by the speed while too little
     * output has been produced.
     */
    public long scaleDuration(long duration) {
        if (outputBytes >= MIN_BYTES_FOR_DURATION_SCALING) {
            // Scales by input over output bytes, e.g. 4000 in and 2000 out turns 1000 into 2000.
            // When the rates differ, each count is multiplied by the other side's rate so both
            // sides share one time base.
            return outputSampleRateHz == inputSampleRateHz
                    ? Util.scaleLargeTimestamp(duration, inputBytes, outputBytes)
                    : Util.scaleLargeTimestamp(duration, inputBytes * outputSampleRateHz, outputBytes * inputSampleRateHz);
        } else {
            // Scale position with playback speed.
            return (long) ((double) speed * duration);
        }
    }

    @Override
    public boolean configure(int sampleRateHz, int channelCount, int encoding)
            throws UnhandledFormatException {
        // Only 16-bit PCM is accepted. Any other encoding throws, and no state is changed.
        if (encoding != ENCODING_PCM_16BIT) {
            throw new UnhandledFormatException(sampleRateHz, channelCount, encoding);
        }
        int outputSampleRateHz =
                requestedOutputSampleRateHz == SAMPLE_RATE_NO_CHANGE
                        ? sampleRateHz
                        : requestedOutputSampleRateHz;
        // Returns false when nothing changed, so no reconfigure is scheduled. A true result takes
        // effect only at the next flush.
        if (this.inputSampleRateHz == sampleRateHz
                && this.channelCount == channelCount
                && this.outputSampleRateHz == outputSampleRateHz) {
            return false;
        }
        this.inputSampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.outputSampleRateHz = outputSampleRateHz;
        pendingReconfigure = true;
        return true;
    }

    @Override
    public boolean isActive() {
        // False before the first configure. Otherwise true when speed or pitch is at least 0.01
        // away from 1, or when the rates differ.
        return inputSampleRateHz != UNSET_SAMPLE_RATE
                && (Math.abs(speed - NO_SPEEDUP) >= CLOSE_THRESHOLD
                || Math.abs(pitch - NO_SPEEDUP) >= CLOSE_THRESHOLD
                || outputSampleRateHz != inputSampleRateHz);
    }

    @Override
    public int getOutputChannelCount() {
        return channelCount;
    }

    @Override
    public int getOutputEncoding() {
        return ENCODING_PCM_16BIT;
    }

    @Override
    public int getOutputSampleRate() {
        return outputSampleRateHz;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // Requires a flush while active after configure. Before that, sonic is null and this check
        // fails.
        Sonic sonic = Assertions.checkNotNull(this.sonic);

        if (inputBuffer.hasRemaining()) {
            ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
            int inputSize = inputBuffer.remaining();
            // Sonic reads through the short view, which does not move inputBuffer, so the position
            // is advanced by hand to mark the whole input as consumed.
            inputBytes += inputSize;
            sonic.queueInput(shortBuffer);
            ((Buffer) inputBuffer).position(inputBuffer.position() + inputSize);
        }
        int outputSize = sonic.getOutputSize();
        if (outputSize > 0) {
            // The output buffer is reused when it is large enough. Otherwise a direct buffer in
            // native order is allocated. outputSize counts bytes.
            if (buffer.capacity() < outputSize) {
                buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                shortBuffer = buffer.asShortBuffer();
            } else {
                ((Buffer) buffer).clear();
                ((Buffer) shortBuffer).clear();
            }
            sonic.getOutput(shortBuffer);
            outputBytes += outputSize;
            ((Buffer) buffer).limit(outputSize);
            // This shares the backing buffer, so the next queueInput overwrites data not yet
            // consumed.
            outputBuffer = buffer;
        }
    }

    @Override
    public void queueEndOfStream() {
        Sonic sonic = this.sonic;
        if (sonic != null) {
            sonic.queueEndOfStream();
        }
        inputEnded = true;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each output is handed out once. Later calls return EMPTY_BUFFER until new output is
        // queued.
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // With no Sonic, the processor counts as ended as soon as input ends.
        return inputEnded && (sonic == null || sonic.getOutputSize() == 0);
    }

    @Override
    public void flush() {
        // When inactive, Sonic is left untouched, but the counters and end flag are still cleared.
        if (isActive()) {
            if (pendingReconfigure) {
                sonic =
                        new Sonic(
                                inputSampleRateHz, channelCount, speed, pitch, outputSampleRateHz);
            } else {
                Sonic sonic = this.sonic;
                if (sonic != null) {
                    sonic.flush();
                }
            }
        }
        outputBuffer = EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override
    public void reset() {
        speed = 1f;
        pitch = 1f;
        channelCount = UNSET_CHANNEL_COUNT;
        inputSampleRateHz = UNSET_SAMPLE_RATE;
        outputSampleRateHz = UNSET_SAMPLE_RATE;
        buffer = EMPTY_BUFFER;
        shortBuffer = buffer.asShortBuffer();
        outputBuffer = EMPTY_BUFFER;
        requestedOutputSampleRateHz = SAMPLE_RATE_NO_CHANGE;
        pendingReconfigure = false;
        // Dropping Sonic makes queueInput fail until configure and flush run again.
        sonic = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

}
