/*
 * Decodes the bar-drawn digits of an EAN-13 row. The left six digits are read first, and the
 * leading digit is recovered from their parity pattern; the right six digits are read after the
 * middle guard.
 */
package com.app.mobile1;

public final class EAN13Reader extends UPCEANReader {

  public static final int[] FIRST_DIGIT_ENCODINGS = {
      0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
  };

  /**
   * Reused scratch array; its four entries are summed after each decodeDigit call to step past
   * that digit.
   */
  public final int[] counters = new int[4];

  /**
   * The first digit is not drawn as bars; it is the index of the L/G parity mask in
   * FIRST_DIGIT_ENCODINGS. No match throws DecodeException.
   */
  public static void determineFirstDigit(StringBuilder resultString, int lgPatternFound)
      throws DecodeException {
    for (int d = 0; d < 10; d++) {
      if (lgPatternFound == FIRST_DIGIT_ENCODINGS[d]) {
        resultString.insert(0, (char) ('0' + d));
        return;
      }
    }
    throw DecodeException.notFound();
  }

  @Override
  public int decodeMiddle(AiFormatSpec row,
                          int[] startRange,
                          StringBuilder resultString) throws DecodeException {
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    // A match index of 10 or more counts as G parity: % 10 gives the digit and sets bit 5 - x, so
    // G digits at x = 0 and x = 2 give a mask of 32 + 8 = 40. The loop stops early if the row
    // ends.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
      resultString.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        lgPatternFound |= 1 << (5 - x);
      }
    }

    determineFirstDigit(resultString, lgPatternFound);

    // The right half starts after the middle guard and is read with L patterns only, so it adds no
    // parity bits.
    int[] middleRange = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN);
    rowOffset = middleRange[1];

    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      resultString.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    return rowOffset;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.EAN_13;
  }
}
