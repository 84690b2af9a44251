/*
 * Parses a profile and a 6-bit level from bytes 3-4 of a configuration record into a codec string;
 * profiles other than 4, 5, 8 and 9 yield null.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CodecConfig {
  public final int profile;
  public final int level;
  public final String codecString;

  public CodecConfig(int profile, int level, String codecString) {
    this.profile = profile;
    this.level = level;
    this.codecString = codecString;
  }

  @Nullable
  public static CodecConfig parse(ParsableByteArray data) {
    data.skipBytes(2);
    int profileByte = data.readUnsignedByte();
    // Profile is the top 7 bits of byte 3. Its low bit becomes bit 5 of the level, joined to the
    // top 5 bits of byte 4, so the level ranges 0-63.
    int profile = profileByte >> 1;
    profileByte = (profileByte & 0x1) << 5;
    profileByte |= (data.readUnsignedByte() >> 3) & 0x1F;
    String codecSuffix = null;
    if (profile == 4 || profile == 5) {
      codecSuffix = "dvhe";
    } else if (profile == 8) {
      codecSuffix = "hev1";
    } else if (profile == 9) {
      codecSuffix = "avc3";
    }

    if (codecSuffix == null) {
      return null;
    } else {
    // Example: profile 8 with level 6 gives hev1.08.06.
    String codecString = codecSuffix
        + ".0" + profile
        + (profileByte < 10 ? ".0" : ".") + profileByte;
    return new CodecConfig(profile, profileByte, codecString);
  }
}
}
