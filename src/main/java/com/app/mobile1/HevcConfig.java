/*
 * Turns an HEVC decoder configuration record into Annex-B style initialization data plus the NAL
 * unit length size. parse makes two passes over the NAL unit arrays. The first pass only adds up
 * the output size, and the reader is then rewound to the start of the arrays. The second pass
 * copies each NAL unit behind a start code into one buffer of exactly that size. If reading runs
 * past the backing array, the resulting ArrayIndexOutOfBoundsException is rethrown as
 * ConfigParseException.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.NalUnitUtil;

public final class HevcConfig {

  @Nullable
  public final List<byte[]> initializationData;

  public final int nalUnitLengthSize;

  /**
   * The list is null when the record holds no NAL units. Otherwise it has a single element that
   * holds every unit back to back.
   */
  public HevcConfig(@Nullable List<byte[]> initializationData, int nalUnitLengthSize) {
    this.initializationData = initializationData;
    this.nalUnitLengthSize = nalUnitLengthSize;
  }

  public static HevcConfig parse(ParsableByteArray data) throws ConfigParseException {
    try {
      data.skipBytes(21); // skip to the NAL unit length size field
      // Only the low two bits hold the length size minus one, so the value is 0–3. For example,
      // bits 11 give a 4-byte length prefix through the +1 in the return statement.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;
      int numberOfArrays = data.readUnsignedByte();

      int csdLength = 0;
      // The position is remembered so the second pass can re-read the same arrays after the sizing
      // pass has consumed them.
      int csdStartPosition = data.getPosition();
      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1); // completeness (1), reserved (1), nal_unit_type (6)
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // Example: two units of 10 and 20 bytes give csdLength = (4+10) + (4+20) = 38. This
          // matches the four-byte NAL_START_CODE copied in the second pass.
          csdLength += 4 + nalUnitLength; // 4 for the start code
          data.skipBytes(nalUnitLength);
        }
      }
      data.setPosition(csdStartPosition);

      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;
      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1); // completeness (1), reserved (1), nal_unit_type (6)
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(
              NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition, NalUnitUtil.NAL_START_CODE.length);
          bufferPosition += NalUnitUtil.NAL_START_CODE.length;
          // The unit's bytes are copied straight out of the reader's backing array at its current
          // position. skipBytes then advances past them, so both passes stay aligned.
          System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition, nalUnitLength);
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      // A record with zero arrays, or only empty arrays, yields null rather than an empty buffer.
      List<byte[]> initializationData = csdLength == 0 ? null : Collections.singletonList(buffer);
      return new HevcConfig(initializationData, lengthSizeMinusOne + 1);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new ConfigParseException("Error parsing HEVC config", e);
    }
  }
}
