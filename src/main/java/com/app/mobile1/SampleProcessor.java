package com.app.mobile1;

import java.nio.ByteBuffer;

/**
 * Processes audio samples: configured with the input's format, it takes input buffers and
 * produces its output from them.
 */
public interface SampleProcessor {

    /** Thrown when a processor can't take input of the given format. */
    final class UnsupportedFormatException extends Exception {

        public UnsupportedFormatException(int sampleRateHz, int channelCount, int encoding) {
            super("Unhandled format: " + sampleRateHz + " Hz, " + channelCount + " channels in encoding "
                    + encoding);
        }
    }

    /** Sets the input format; returns whether it differs from the one before. */
    boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnsupportedFormatException;

    /** Whether the processor changes its input. */
    boolean isActive();

    int getOutputChannelCount();

    void queueInput(ByteBuffer inputBuffer);

    /** Drops all state and returns to the unconfigured state. */
    void reset();
}
