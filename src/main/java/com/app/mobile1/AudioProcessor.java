/*
 * Declares a stage that takes audio in one format and produces output. configure receives the
 * input's sample rate, channel count and encoding and may reject the format with
 * UnhandledFormatException, whose message includes all three values.
 */
package com.app.mobile1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {

  final class UnhandledFormatException extends Exception {

    public UnhandledFormatException(int sampleRateHz, int channelCount, int encoding) {
      super("Unhandled format: " + sampleRateHz + " Hz, " + channelCount + " channels in encoding "
          + encoding);
    }

  }

  /**
   * A shared direct buffer of zero capacity in native byte order, usable as a constant that means
   * "no data".
   */
  ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

  boolean configure(int sampleRateHz, int channelCount, int encoding)
      throws UnhandledFormatException;

  boolean isActive();

  int getOutputSampleRate();

  int getOutputEncoding();

  int getOutputChannelCount();

  void queueInput(ByteBuffer inputBuffer);

  void queueEndOfStream();

  ByteBuffer getOutput();

  boolean isEnded();

  void flush();

  void reset();

}
