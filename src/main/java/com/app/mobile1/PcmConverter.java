/*
 * Converts 8-, 24- and 32-bit PCM input into 16-bit output. configure accepts those three
 * encodings plus 16-bit, queueInput sizes and fills one output buffer per input chunk, and
 * isActive reports false for 16-bit input, which queueInput's switches would reject.
 */
package com.app.mobile1;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmConverter extends BaseAudioProcessor {

  @Override
  public boolean configure(int sampleRate, int channelCount, int encoding)
      throws AudioProcessor.UnhandledFormatException {
    // Accepted input: 8-bit (3), 16-bit (2), 24-bit (Integer.MIN_VALUE) and 32-bit (1073741824) PCM.
    if (encoding != 3
        && encoding != 2
        && encoding != Integer.MIN_VALUE
        && encoding != 1073741824) {
      // Any other encoding stops here, so queueInput's default branches are reached only for
      // 16-bit or unconfigured input.
      throw new AudioProcessor.UnhandledFormatException(sampleRate, channelCount, encoding);
    }
    return updateInputFormat(sampleRate, channelCount, encoding);
  }

  @Override
  public void queueInput(ByteBuffer buffer) {
    int position = buffer.position();
    int limit = buffer.limit();
    int size = limit - position;

    int resampledSize;
    // Output bytes per input: 8-bit doubles (100 bytes give 200), 24-bit keeps two of every three
    // (6 give 4), 32-bit keeps half (8 give 4).
    switch (encoding) {
      case 3:
        resampledSize = size * 2;
        break;
      case Integer.MIN_VALUE:
        resampledSize = (size / 3) * 2;
        break;
      case 1073741824:
        resampledSize = size / 2;
        break;
      default:
        throw new IllegalStateException();
    }
    ByteBuffer buffer8Bit = allocateOutput(resampledSize);

    // Each input sample is written as 16-bit little-endian PCM.
    switch (encoding) {
      case Integer.MIN_VALUE:
        for (int i = position; i < limit; i += 3) {
          // Keeps the two high bytes of each three-byte sample and drops the lowest one.
          buffer8Bit.put(buffer.get(i + 1));
          buffer8Bit.put(buffer.get(i + 2));
        }
        break;
      case 3:
        for (int i = position; i < limit; i++) {
          buffer8Bit.put((byte) 0);
          // Unsigned 8-bit becomes the high byte of a signed sample: 0x80 maps to 0 (silence),
          // 0xFF to 127 and 0x00 to -128.
          buffer8Bit.put((byte) ((buffer.get(i) & 0xFF) - 128));
        }
        break;
      case 1073741824:
        for (int i = position; i < limit; i += 4) {
          // Keeps the two high bytes of each four-byte sample.
          buffer8Bit.put(buffer.get(i + 2));
          buffer8Bit.put(buffer.get(i + 3));
        }
        break;
      default:
        throw new IllegalStateException();
    }
    ((Buffer) buffer).position(buffer.limit());
    ((Buffer) buffer8Bit).flip();
  }

  @Override
  public int getOutputEncoding() {
    return 2;
  }

  @Override
  public boolean isActive() {
    return encoding != 0
        && encoding != 2;
  }
}
