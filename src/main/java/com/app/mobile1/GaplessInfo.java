package com.app.mobile1;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds gapless playback information.
 */
public final class GaplessInfo {

  /**
   * After a leading space, the first 8-digit hex field is skipped; the second and third are
   * captured as leading and trailing samples.
   */
  public static final Pattern GAPLESS_PATTERN =
      Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  /**
   * Whether gapless information is present.
   */
  public boolean hasGapless() {
    // -1 in either field means no gapless info has been set.
    return leadingSamples != -1 && trailingSamples != -1;
  }

  /**
   * Leading samples to skip in gapless playback.
   */
  public int leadingSamples;

  /**
   * Trailing samples to skip in gapless playback.
   */
  public int trailingSamples;

  /**
   * Constructs an instance with no valid info.
   */
  public GaplessInfo() {
    this.leadingSamples = -1;
    this.trailingSamples = -1;
  }

  /**
   * Populates samples from a packed value (Encoder Delay 12bit plus Padding 12bit)
   * @param samples packed delay/padding samples
   * @return whether set successfully
   */
  public boolean setFromPacked(int samples) {
    // High bits give leading samples and the low 12 bits give trailing samples, e.g. 0x240A10
    // gives 576 leading and 2576 trailing.
    int leading = samples >> 12;
    int trailing = samples & 0xFFF;
    // An all-zero value counts as absent and leaves the fields unchanged.
    if (leading > 0 || trailing > 0) {
      leadingSamples = leading;
      trailingSamples = trailing;
      return true;
    }
    return false;
  }

  public final boolean parseGaplessComment(String comment) {
    Matcher matcher = GAPLESS_PATTERN.matcher(comment);
    if (matcher.find()) {
      try {
        // Eight hex digits above 7FFFFFFF overflow int and throw, so the method returns false.
        int leading = Integer.parseInt(matcher.group(1), 16);
        int trailing = Integer.parseInt(matcher.group(2), 16);
        if (leading > 0 || trailing > 0) {
          leadingSamples = leading;
          trailingSamples = trailing;
          return true;
        }
      } catch (NumberFormatException e) {
        // Ignored.
      }
    }
    return false;
  }

  /**
   * Tries to find gapless metadata.
   */
  public boolean findGapless(Metadata metadata) {
    // The first comment or internal frame that parses wins; later frames are not read.
    for (int i = 0; i < metadata.length(); i++) {
      Metadata.Entry frame = metadata.get(i);
      if (frame instanceof CommentFrame) {
        CommentFrame commentFrame = (CommentFrame) frame;
        if ("iTunSMPB".equals(commentFrame.description) && parseGaplessComment(commentFrame.text)) {
          return true;
        }
      } else if (frame instanceof InternalFrame) {
        InternalFrame internalFrame = (InternalFrame) frame;
        if ("com.apple.iTunes".equals(internalFrame.domain)
            && "iTunSMPB".equals(internalFrame.description)
            && parseGaplessComment(internalFrame.text)) {
          return true;
        }
      }
    }
    return false;
  }
}
