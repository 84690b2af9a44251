/*
 * Writes a slice of planData to a bit writer, one byte at a time, with length headers inserted
 * before the bytes.
 */
package com.app.mobile1;

public final class RangeBitWriter extends ByteSink {
  public final short offset;
  public final short length;

  public RangeBitWriter(ByteSink parent, int offset, int length) {
    super(parent);
    this.offset = (short) offset;
    this.length = (short) length;
  }

  @Override
  public void writeTo(AiFormatSpec wr, byte[] planData) {
    for (int i = 0; i < length; ++i) {
      // A header is written before the first byte. For lengths up to 62, a second header is
      // written before byte 31. With length 40, the code writes 31 and 31 first, then 31 and 9
      // before byte 31. Lengths over 62 get one 16-bit count instead.
      if (i == 0 || (i == 31 && length <= 62)) {
        wr.appendBits(31, 5);
        if (length > 62) {
          wr.appendBits(length - 31, 16);
        } else if (i == 0) {
          wr.appendBits(Math.min(length, 31), 5);
        } else {
          wr.appendBits(length - 31, 5);
        }
      }

      wr.appendBits(planData[offset + i], 8);
    }
  }

  @Override
  public String toString() {
    // The range is inclusive: offset 5 with length 3 prints "<5::7>".
    return "<" + offset + "::" + (offset + length - 1) + ">";
  }
}
