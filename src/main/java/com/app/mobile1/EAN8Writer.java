/*
 * Turns an eight-digit string into the 67 bar and space modules of an EAN-8 symbol. encode rejects
 * any format other than EAN_8 and otherwise defers to the parent writer, while encodeContents lays
 * out guards and digit patterns into a boolean array.
 */
package com.app.mobile1;

import com.google.zxing.EncodeHintType;

import java.util.Map;

/**
 * This object renders a EAN8 code as a {@link BaseModel}.
 *
 */
public final class EAN8Writer extends AbstractOneDimensionalWriter {

  @Override
  public BaseModel encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) throws AppException2 {
    if (format != BarcodeFormat.EAN_8) {
      throw new IllegalArgumentException("Can only encode EAN_8, but got " + format);
    }
    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public boolean[] encodeContents(String contents) {
    int length = contents.length();
    // Only the length is checked here: the last digit is not verified as a check digit, and a
    // non-digit character makes parseInt throw NumberFormatException.
    if (length != 8) {
      throw new IllegalArgumentException(
          "Requested contents should be 8 digits long, but got " + length);
    }
    // 67 = 3 start + 4×7 left digits + 5 middle + 4×7 right digits + 3 end. pos advances by the
    // width each fillRuns call reports, reaching 3, 31, 36 and 64 before the end guard.
    boolean[] result = new boolean[67];
    int pos = 0;
    pos += OneDimensionalWriter.fillRuns(result, pos, UPCEANReader.START_END_PATTERN, true);
    for (int i = 0; i <= 3; i++) {
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      pos += OneDimensionalWriter.fillRuns(result, pos, UPCEANReader.L_PATTERNS[digit], false);
    }
    pos += OneDimensionalWriter.fillRuns(result, pos, UPCEANReader.MIDDLE_PATTERN, false);
    for (int i = 4; i <= 7; i++) {
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      // The right half reuses L_PATTERNS but begins each digit with the opposite colour to the
      // left half, since the boolean flag chooses the colour of the first run.
      pos += OneDimensionalWriter.fillRuns(result, pos, UPCEANReader.L_PATTERNS[digit], true);
    }
    // The return value is dropped because nothing is written after the end guard.
    OneDimensionalWriter.fillRuns(result, pos, UPCEANReader.START_END_PATTERN, true);
    return result;
  }

}
