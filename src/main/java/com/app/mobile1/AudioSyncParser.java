/*
 * Reads and writes AC-4 sync frame headers. writeSyncHeader emits a fixed 7-byte header.
 * parseSampleCount hands a frame's first 16 bytes to parseSyncInfo, which walks the bit fields in
 * stream order, so each read depends on the ones before it. getFrameSize derives the same total
 * length from raw bytes without a bit reader.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioSyncParser {

  /**
   * Samples per frame, indexed by the 4-bit frame rate index; indexes 14 and 15 fall outside the
   * table and give no count.
   */
  public static final int[] FRAME_SIZES = {
      2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

  /**
   * Writes an AC-4 sync header followed by the frame size into {@code dstBuffer}.
   */
  public static void writeSyncHeader(int frameSize, ParsableByteArray dstBuffer) {
    // The 0xFFFF size field escapes to a 24-bit size in bytes 4-6, so only the low 24 bits of
    // frameSize survive.
    dstBuffer.reset(7);
    dstBuffer.getData()[0] = (byte) 0xAC;
    dstBuffer.getData()[1] = 0x40;
    dstBuffer.getData()[2] = (byte) 0xFF;
    dstBuffer.getData()[3] = (byte) 0xFF;
    dstBuffer.getData()[4] = (byte) ((frameSize >> 16) & 0xFF);
    dstBuffer.getData()[5] = (byte) ((frameSize >> 8) & 0xFF);
    dstBuffer.getData()[6] = (byte) (frameSize & 0xFF);
  }

  public static Format createAc4Format(ParsableByteArray data, String trackId,
                                       String language, DrmInitData drmInitData) {
    // Skips the first byte; bit 0x20 of the second byte picks 48000 Hz when set, else 44100.
    data.skipBytes(1);

    int codedSamplingRate = (data.readUnsignedByte() & 0x20) >> 5;
    return Format.createAudioSampleFormat(
        trackId,
        "audio/ac4",
        null,
        Format.NO_VALUE,
        Format.NO_VALUE,
        2,
        (codedSamplingRate == 1 ? 48_000 : 44_100),
        null,
        drmInitData,
        0,
        language);
  }

  /**
   * Returns the sample count, given an AC-4 syncframe.
   */
  public static int parseSampleCount(ByteBuffer dstBuffer) {
    // Copies 16 bytes from the current position, then restores that position so the caller's
    // buffer is unchanged; at least 16 bytes must remain.
    byte[] preBuffer = new byte[16];

    int totalBufferSize = dstBuffer.position();

    dstBuffer.get(preBuffer, 0, preBuffer.length);
    ((Buffer) dstBuffer).position(totalBufferSize);

    SyncFrameInfo info = parseSyncInfo(new BitBuffer(preBuffer));

    return info.sampleCount;
  }

  /**
   * Total size adds a 4-byte header, or 7 when the 16-bit size is 0xFFFF and a 24-bit size
   * follows, plus 2 for sync word 0xAC41 (44097). Example: size 100 with 0xAC41 gives 100 + 4 + 2
   * = 106.
   */
  public static SyncFrameInfo parseSyncInfo(BitBuffer syncInfoBuffer) {
    int syncWord = syncInfoBuffer.readBits(16);
    int frameSize = syncInfoBuffer.readBits(16);
    int headerSize;
    if (frameSize == 0xFFFF) {
      frameSize = syncInfoBuffer.readBits(24);
      headerSize = 7;
    } else {
      headerSize = 4;
    }
    frameSize += headerSize;
    if (syncWord == 44097) {
      frameSize += 2;
    }

    int version = syncInfoBuffer.readBits(2);
    if (version == 3) {
      version += readVariableBits(syncInfoBuffer, 2);
    }
    int sequenceCounter = syncInfoBuffer.readBits(10);
    if (syncInfoBuffer.readBit()) {
      if (syncInfoBuffer.readBits(3) > 0) {
        syncInfoBuffer.skipBits(2);
      }
    }
    int sampleRate = syncInfoBuffer.readBit() ? 48000 : 44100;

    int frameRateIndex = syncInfoBuffer.readBits(4);
    int sampleCount = 0;
    // At 44100 Hz only index 13 (2048) yields a count; every other unmatched combination leaves 0.
    if (sampleRate == 44100 && frameRateIndex == 13) {
      sampleCount = FRAME_SIZES[frameRateIndex];
    } else if (sampleRate == 48000 && frameRateIndex < FRAME_SIZES.length) {
      sampleCount = FRAME_SIZES[frameRateIndex];
      // some frame rates alternate between two sample counts along the sequence counter
      switch (sequenceCounter % 5) {
        case 1:
        case 3:
          if (frameRateIndex == 3 || frameRateIndex == 8) {
            sampleCount++;
          }
          break;
        case 2:
          if (frameRateIndex == 8 || frameRateIndex == 11) {
            sampleCount++;
          }
          break;
        case 4:
          if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
            sampleCount++;
          }
          break;
        default:
          break;
      }
    }

    return new SyncFrameInfo(version, 2, sampleRate, frameSize, sampleCount);
  }

  /**
   * Returns -1 below 7 bytes; the caller's syncWord, not bytes 0-1, decides the extra 2.
   */
  public static int getFrameSize(byte[] frameSize, int syncWord) {
    if (frameSize.length < 7) {
      return -1;
    }
    int headerSize = 7;
    int frameSizeValue = (0xff & frameSize[2]) << 8 | 0xff & frameSize[3];
    if (frameSizeValue == 65535) {
      frameSizeValue = (0xff & frameSize[4]) << 16 | (0xff & frameSize[5]) << 8 | 0xff & frameSize[6];
    } else {
      headerSize = 4;
    }
    if (syncWord == 44097) {
      headerSize += 2;
    }
    return frameSizeValue + headerSize;
  }

  /**
   * Adds each chunk; a set flag bit then adds 1 and shifts left before the next chunk. With 2
   * bits, chunks 1 then 3 give ((1 + 1) << 2) + 3 = 11, so version 3 becomes 14.
   */
  public static int readVariableBits(BitBuffer bits, int numBitsPerRead) {
    int result = 0;
    while (true) {
      result += bits.readBits(numBitsPerRead);
      if (!bits.readBit()) {
        break;
      }
      result++;
      result <<= numBitsPerRead;
    }
    return result;
  }

  public static final class SyncFrameInfo {
    public final int version;
    public final int channelCount;
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public SyncFrameInfo(int version, int channelCount, int sampleRate,
                         int frameSize, int sampleCount) {
      this.version = version;
      this.channelCount = channelCount;
      this.sampleRate = sampleRate;
      this.frameSize = frameSize;
      this.sampleCount = sampleCount;
    }

  }

}
