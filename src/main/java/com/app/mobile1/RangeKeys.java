/*
 * Holds the "start" and "end" key names for a range.
 */
package com.app.mobile1;

public class RangeKeys {
  public static String START_KEY = "start";
  public static String END_KEY = "end";
}
