/*
 * Reads the middle of an EAN-8 row: up to four digits after the start guard, then the middle
 * guard, then up to four more digits. Each digit is appended to sb as an ASCII character, and the
 * method returns the row offset just past the last digit read.
 */
package com.app.mobile1;

/**
 * EAN-8 解码器
 */
public final class Ean8Reader extends UPCEANReader {

  public final int[] counters = new int[4];

  @Override
  public int decodeMiddle(AiFormatSpec spec, int[] startGuardPattern, StringBuilder sb)
      throws DecodeException {

    // The shared instance array is zeroed here rather than reallocated on each call.
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;

    int end = spec.getSize();
    int rowOffset = startGuardPattern[1];

    // The loop ends early once rowOffset reaches the row size, which leaves fewer than four digits
    // in sb.
    for (int x = 0; x < 4 && rowOffset < end; x++) {
      int bestMatch = UPCEANReader.decodeDigit(spec, counters, rowOffset, UPCEANReader.L_PATTERNS);
      sb.append((char) ('0' + bestMatch));
      // After each digit, rowOffset moves forward by the sum of the four counters.
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    int[] middleRange = UPCEANReader.findGuardPattern(spec, rowOffset, true, UPCEANReader.MIDDLE_PATTERN);

    rowOffset = middleRange[1];

    for (int x = 0; x < 4 && rowOffset < end; x++) {
      int bestMatch = UPCEANReader.decodeDigit(spec, counters, rowOffset, UPCEANReader.L_PATTERNS);
      sb.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    return rowOffset;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.EAN_8;
  }
}
