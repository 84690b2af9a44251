package com.app.mobile1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base of audio processors whose output keeps the input's sample rate and channel count: it
 * holds the input format, the reusable output buffer and the end-of-stream state.
 */
public abstract class BaseAudioProcessor implements AudioProcessor {

    public int sampleRateHz = -1;
    public int channelCount = -1;
    public int encoding = 0;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public boolean inputEnded;

    /** Records the input format; returns whether it differs from the one before. */
    public final boolean updateInputFormat(int sampleRateHz, int channelCount, int encoding) {
        if (sampleRateHz == this.sampleRateHz && channelCount == this.channelCount
                && encoding == this.encoding) {
            return false;
        }
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.encoding = encoding;
        return true;
    }

    /** Returns a cleared buffer of at least size bytes, which becomes the next output. */
    public final ByteBuffer allocateOutput(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    @Override
    public int getOutputSampleRate() {
        return sampleRateHz;
    }

    @Override
    public int getOutputEncoding() {
        return encoding;
    }

    @Override
    public int getOutputChannelCount() {
        return channelCount;
    }

    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        flush();
        buffer = EMPTY_BUFFER;
        sampleRateHz = -1;
        channelCount = -1;
        encoding = 0;
    }
}
