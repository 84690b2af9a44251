/*
 * Provides the RIFF/WAVE chunk identifiers packed as integers, and maps a WAVE format tag and bit
 * depth to an ExoPlayer encoding constant.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

public final class WaveUtil {

  public static final int riffId = Util.getIntegerCodeForString("RIFF");
  public static final int waveId = Util.getIntegerCodeForString("WAVE");
  public static final int fmtId = Util.getIntegerCodeForString("fmt ");
  public static final int dataId = Util.getIntegerCodeForString("data");

  public static int getPcmEncoding(int formatTag, int bitsPerSample) {
    switch (formatTag) {
      case 1:
      // Tags 1 and 65534 pick an integer PCM encoding from the bit depth. Tag 3 is accepted only
      // at 32 bits. Tags 6 and 7 return fixed constants, and any other tag is invalid.
      case 65534:
        return Util.getPcmEncoding(bitsPerSample);
      case 3:
        return bitsPerSample == 32 ? 4 : C.ENCODING_INVALID;
      case 6:
        return 536870912;
      case 7:
        return 268435456;
      default:
        return C.ENCODING_INVALID;
    }
  }

}
