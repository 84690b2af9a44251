/*
 * Appends a fixed "(3103)" label and passes the value through unchanged.
 */
package com.app.mobile1;

public final class Ai3103Element extends FixedWidthTextReader {

  public Ai3103Element(AiFormatSpec spec) {
    super(spec);
  }

  @Override
  public void appendAi(StringBuilder buf, int value) {
    buf.append("(3103)");
  }

  @Override
  public int extractValue(int value) {
    return value;
  }
}
