package com.app.mobile1;

import com.google.android.exoplayer2.util.Assertions;

/**
 * 解析 NALU 帧时用的
 * 一个读取位数组的类
 */
public final class NalBitReader {

  /**
   * The data being read.
   */
  public byte[] data;
  /**
   * The current byte offset.
   */
  public int bytePos;
  /**
   * The current bit offset.
   */
  public int bitPos;
  /**
   * The offset of the end point of reading in bytes.
   */
  public int limit;

  /**
   * Creates a new instance for reading the given data from the specified byte offset with the
   * specified length.
   */
  public NalBitReader(byte[] data, int offset, int length) {
    reset(data, offset, length);
  }

  /**
   * Checks that the reader's position is valid.
   */
  public final void assertValidPosition() {
    // Valid positions lie in [0, limit), or exactly at limit with no bits of a partial byte used.
    Assertions.checkState(
      bytePos >= 0 && (bytePos < limit || (bytePos == limit && bitPos == 0)));
  }

  /**
   * Checks, without moving, whether numBits more bits fit before limit. Each emulation prevention
   * byte crossed adds one byte to the distance.
   */
  public boolean canRead(int numBits) {
    int byteOffset = bytePos + numBits / 8;
    int bitOffset = bitPos + numBits - 8 * (numBits / 8);
    if (bitOffset > 7) {
      byteOffset++;
      bitOffset -= 8;
    }
    for (int i = bytePos + 1; i <= byteOffset && byteOffset < limit; i++) {
      if (isEmulationPrevention(i)) {
        // Skip the emulation prevention byte.
        byteOffset++;
        i += 2;
      }
    }
    return byteOffset < limit || (byteOffset == limit && bitOffset == 0);
  }

  /**
   * Returns whether more Raw Byte Sequence Payload (RBSP) data remains to be read.
   */
  public boolean hasMoreRbspData() {
    int tempByteOffset = bytePos;
    int tempBitOffset = bitPos;
    // 跳过前导 0，直到读到 1 或到达末尾
    int zeros = 0;
    while (bytePos < limit && !readBit()) {
      zeros++;
    }
    boolean reachedLimit = bytePos == limit;
    // Cleanup.
    bytePos = tempByteOffset;
    bitPos = tempBitOffset;
    // The position was restored above, so this probe consumes nothing. True only if a 1 bit
    // remains and the 2*zeros+1 bits of an Exp-Golomb code that long still fit.
    return !reachedLimit && canRead(zeros * 2 + 1);
  }

  /**
   * Reads the next bit and advances the reader by one bit.
   */
  public boolean readBit() {
    boolean returnValue = (data[bytePos] & (0x80 >> bitPos)) != 0;
    // 转向下一位索引
    advanceBit();
    return returnValue;
  }

  /**
   * Reads {@code numBits} bits and advances the reader by {@code numBits} bits. Returns the bits
   * as the least significant bits of an integer.
   */
  public int readBits(int numBits) {
    int returnValue = 0;
    // 当前位数自增
    bitPos += numBits;
    // Whole bytes are folded in while more than 8 bits remain. Exactly 8 is handled below, so the
    // pointer advances only after the byte is used. Example: bitPos 5 and numBits 6 give 11, so 3
    // bits come from this byte and 3 from the next.
    while (bitPos > 8) {
      bitPos -= 8;
      int currentByteAsInt = data[bytePos] & 0xFF;
      returnValue |= currentByteAsInt << bitPos;
      // 遇到防竞争字节时 跳过它
      bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
    }

    // Takes the top bitPos bits of the current byte as the lowest bits of the result.
    returnValue |= (data[bytePos] & 0xFF) >> (8 - bitPos);

    // 只保留低 numBits 位
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);

    if (bitPos == 8) {
      bitPos = 0;
      bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
    }

    // 检查位信息
    assertValidPosition();
    return returnValue;
  }

  /**
   * Example: bits 00101 give 2 leading zeros and then 01, so (1<<2)-1+1 = 4.
   */
  public final int readUnsignedExpGolombCodeNum() {
    int leadingZeros = 0;
    while (!readBit()) {
      leadingZeros++;
    }
    // 2的n次方 -1 再加上后面读取的 n 位
    return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
  }

  /**
   * codeNum 1, 2, 3, 4 map to 1, -1, 2, -2, and 0 maps to 0.
   */
  public int readSignedExpGolombCodeNum() {
    int codeNum = readUnsignedExpGolombCodeNum();
    // 如果一个数是偶数 则是负数，否则是正数
    int sign = ((codeNum % 2) == 0) ? -1 : 1;
    // (codeNum + 1) / 2 再乘以符号
    return sign * ((codeNum + 1) / 2);
  }

  public int readGolombCode() {
    return readUnsignedExpGolombCodeNum();
  }

  public void reset(byte[] data, int offset, int limit) {
    this.data = data;
    this.bytePos = offset;
    this.limit = limit;
    this.bitPos = 0;
    // 检查 一下 位置的索引
    assertValidPosition();
  }

  /**
   * Returns whether there is an emulation prevention three byte sequence at the specified position.
   *
   * @param position The position in the data to check.
   * @return Whether there is an emulation prevention three byte sequence at the specified position.
   */
  public final boolean isEmulationPrevention(int position) {
    // Matches 00 00 03. position >= 2 keeps both look-backs in bounds, and the 03 must lie before
    // limit.
    return position >= 2 && position < limit
      && data[position] == 3 && data[position - 2] == 0 && data[position - 1] == 0;
  }

  /**
   * Skips a single bit.
   */
  public void advanceBit() {
    bitPos++;
    if (bitPos == 8) {
      bitPos = 0;
      // Jumps over a 03 prevention byte, so no read ever returns it.
      bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
    }
    assertValidPosition();
  }

  /**
   * Moves the same way canRead measures, including the extra emulation prevention bytes crossed.
   */
  public void skipBits(int numBits) {
    int oldBytePos = bytePos;
    int numBytes = numBits / 8;
    bytePos += numBytes;
    bitPos += numBits - (numBytes * 8);
    if (bitPos > 7) {
      bytePos++;
      bitPos -= 8;
    }
    for (int i = oldBytePos + 1; i <= bytePos; i++) {
      if (isEmulationPrevention(i)) {
        // Skip the emulation prevention byte.
        bytePos++;
        i += 2;
      }
    }
    assertValidPosition();
  }

}
