package com.app.mobile1;

import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Changes the speed and pitch of interleaved 16-bit audio, and its sample rate. The tempo is
 * changed first, by overlap-adding windows of 10 ms taken at a stride of speed / pitch windows
 * (which keeps the pitch), then the result is resampled by linear interpolation at a step of
 * pitch * input rate / output rate (which sets the pitch and the output rate). The output lasts
 * the input's duration divided by speed.
 */
public final class Sonic {

    private final int channelCount;
    private final double tempo;
    private final double resampleStep;
    /** Frames per window hop; each window is twice as long. */
    private final int hop;

    private short[] input = new short[0];
    private int inputFrames;
    /** Where the next window starts in the input, in frames, with its fraction. */
    private double analysisPosition;
    /** The second half of the last window, waiting to be overlapped with the next one. */
    private final short[] tail;
    private boolean hasTail;

    private short[] stretched = new short[0];
    private int stretchedFrames;
    /** Frames queued, and frames stretched, since the last flush. */
    private long inputTotal;
    private long stretchedTotal;
    /** Where the next output frame is read from the stretched frames, with its fraction. */
    private double resamplePosition;

    private short[] output = new short[0];
    private int outputFrames;

    public Sonic(int inputSampleRateHz, int channelCount, float speed, float pitch, int outputSampleRateHz) {
        this.channelCount = channelCount;
        this.tempo = (double) speed / pitch;
        this.resampleStep = (double) pitch * inputSampleRateHz / outputSampleRateHz;
        this.hop = Math.max(1, inputSampleRateHz / 100);
        this.tail = new short[hop * channelCount];
    }

    /** Queues the samples from the buffer's position to its limit; the position is not moved. */
    public void queueInput(ShortBuffer buffer) {
        int frames = buffer.remaining() / channelCount;
        input = ensureCapacity(input, inputFrames + frames);
        buffer.duplicate().get(input, inputFrames * channelCount, frames * channelCount);
        inputFrames += frames;
        inputTotal += frames;
        stretch();
        resample(false);
    }

    /** Writes as many output samples as fit in the buffer, from its position. */
    public void getOutput(ShortBuffer buffer) {
        int frames = Math.min(buffer.remaining() / channelCount, outputFrames);
        buffer.put(output, 0, frames * channelCount);
        outputFrames -= frames;
        System.arraycopy(output, frames * channelCount, output, 0, outputFrames * channelCount);
    }

    /** Output bytes waiting to be read. */
    public int getOutputSize() {
        return outputFrames * channelCount * 2;
    }

    /**
     * Turns all that is queued into output: the held window half, then the input left over, up to
     * the length that the whole input stretched by the tempo has.
     */
    public void queueEndOfStream() {
        int needed = (int) Math.max(0, (long) (inputTotal / tempo) - stretchedTotal);
        if (hasTail) {
            appendStretched(tail, 0, Math.min(hop, needed));
            needed -= Math.min(hop, needed);
            hasTail = false;
        }
        int start = (int) analysisPosition;
        int framesOut = inputFrames > 0 ? needed : 0;
        stretched = ensureCapacity(stretched, stretchedFrames + framesOut);
        for (int i = 0; i < framesOut; i++) {
            int from = Math.min(inputFrames - 1, start + (int) (i * tempo));
            System.arraycopy(input, from * channelCount, stretched, (stretchedFrames + i) * channelCount, channelCount);
        }
        stretchedFrames += framesOut;
        stretchedTotal += framesOut;
        inputFrames = 0;
        analysisPosition = 0;
        resample(true);
    }

    /** Drops all queued input and output. */
    public void flush() {
        inputFrames = 0;
        analysisPosition = 0;
        hasTail = false;
        inputTotal = 0;
        stretchedTotal = 0;
        stretchedFrames = 0;
        resamplePosition = 0;
        outputFrames = 0;
    }

    private void stretch() {
        int window = 2 * hop;
        while ((int) analysisPosition + window <= inputFrames) {
            int start = (int) analysisPosition;
            stretched = ensureCapacity(stretched, stretchedFrames + hop);
            for (int i = 0; i < hop; i++) {
                for (int c = 0; c < channelCount; c++) {
                    int in = input[(start + i) * channelCount + c];
                    int previous = hasTail ? tail[i * channelCount + c] : 0;
                    // Triangular windows at half overlap: the weights of each pair add up to 1.
                    int mixed = hasTail ? (previous * (hop - i) + in * i) / hop : in;
                    stretched[(stretchedFrames + i) * channelCount + c] = (short) mixed;
                }
            }
            stretchedFrames += hop;
            stretchedTotal += hop;
            System.arraycopy(input, (start + hop) * channelCount, tail, 0, hop * channelCount);
            hasTail = true;
            analysisPosition += hop * tempo;
        }
        // Drops the input that no later window reaches.
        int consumed = Math.min((int) analysisPosition, inputFrames);
        if (consumed > 0) {
            System.arraycopy(input, consumed * channelCount, input, 0, (inputFrames - consumed) * channelCount);
            inputFrames -= consumed;
            analysisPosition -= consumed;
        }
    }

    private void resample(boolean endOfStream) {
        while (true) {
            int index = (int) resamplePosition;
            boolean hasNext = index + 1 < stretchedFrames;
            if (!hasNext && !(endOfStream && index < stretchedFrames)) {
                break;
            }
            double fraction = resamplePosition - index;
            output = ensureCapacity(output, outputFrames + 1);
            for (int c = 0; c < channelCount; c++) {
                int first = stretched[index * channelCount + c];
                int second = hasNext ? stretched[(index + 1) * channelCount + c] : first;
                output[outputFrames * channelCount + c] = (short) (first + (second - first) * fraction);
            }
            outputFrames++;
            resamplePosition += resampleStep;
        }
        int consumed = Math.min((int) resamplePosition, stretchedFrames);
        if (consumed > 0) {
            System.arraycopy(stretched, consumed * channelCount, stretched, 0, (stretchedFrames - consumed) * channelCount);
            stretchedFrames -= consumed;
            resamplePosition -= consumed;
        }
    }

    private void appendStretched(short[] source, int fromFrame, int frames) {
        stretched = ensureCapacity(stretched, stretchedFrames + frames);
        System.arraycopy(source, fromFrame * channelCount, stretched, stretchedFrames * channelCount, frames * channelCount);
        stretchedFrames += frames;
        stretchedTotal += frames;
    }

    private short[] ensureCapacity(short[] buffer, int frames) {
        int size = frames * channelCount;
        return buffer.length >= size ? buffer : Arrays.copyOf(buffer, Math.max(size, buffer.length * 2));
    }
}
