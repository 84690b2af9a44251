/*
 * Formats a fraction as a locale-dependent percentage, which multiplies it by 100, with at least
 * two or one fraction digits; a new NumberFormat per call avoids sharing one across threads.
 */
package com.app.mobile1;

import java.text.NumberFormat;

public class PercentFormatter {

  public static String formatPercentTwoDecimals(double value) {
    NumberFormat percentFormat = NumberFormat.getPercentInstance();
    percentFormat.setMinimumFractionDigits(2);
    return percentFormat.format(value);
  }

  public static String formatPercentOneDecimal(double value) {
    NumberFormat percentFormat = NumberFormat.getPercentInstance();
    percentFormat.setMinimumFractionDigits(1);
    return percentFormat.format(value);
  }
}
