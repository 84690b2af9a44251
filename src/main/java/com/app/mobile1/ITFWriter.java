/*
 * Encodes an even-length digit string, at most 80 digits, as an ITF module pattern. encode rejects
 * other formats and defers to the shared one-dimensional writer, while encodeContents builds the
 * boolean module array.
 */
package com.app.mobile1;

import com.google.zxing.EncodeHintType;

import java.util.Map;

public final class ITFWriter extends OneDimensionalWriter {

  public static final int[] START_GUARD = {1, 1, 1, 1};
  public static final int[] END_GUARD = {3, 1, 1};

  @Override
  public BaseModel encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) throws AppException2 {
    if (format != BarcodeFormat.ITF) {
      throw new IllegalArgumentException("Can only encode ITF, but got " + format);
    }
    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public boolean[] encodeContents(String contents) {
    int length = contents.length();
    if (length % 2 != 0) {
      throw new IllegalArgumentException("The lenght of the input should be even");
    }
    if (length > 80) {
      throw new IllegalArgumentException(
          "Requested contents should be less than 80 digits long, but got " + length);
    }

    // Sized as 9 modules for the two guards (4 + 5) plus 18 per digit pair. fillRuns returns the
    // width it wrote, which advances pos.
    boolean[] result = new boolean[9 + 9 * length];
    int pos = OneDimensionalWriter.fillRuns(result, 0, START_GUARD, true);

    for (int i = 0; i < length; i += 2) {
      int one = Character.digit(contents.charAt(i), 10);
      int two = Character.digit(contents.charAt(i + 1), 10);

      int[] encoding = new int[18];
      // Interleaves a pair: the first digit's widths fill even slots and the second's fill odd
      // slots. A non-digit gives -1 from Character.digit, and the pattern lookup then throws.
      for (int j = 0; j < 5; j++) {
        encoding[j << 1] = ItfPatterns.DIGIT_PATTERNS[one][j];
        encoding[(j << 1) + 1] = ItfPatterns.DIGIT_PATTERNS[two][j];
      }
      pos += OneDimensionalWriter.fillRuns(result, pos, encoding, true);
    }
    OneDimensionalWriter.fillRuns(result, pos, END_GUARD, true);

    return result;
  }

}
