/*
 * Reads fields of 1 to 32 bits from a byte array, high bit first, keeping a byte offset plus a bit
 * offset inside that byte. readBits first takes the rest of a partly read byte, then whole bytes,
 * then the top bits of the next byte, shifting each piece into the result and moving both offsets
 * forward.
 */
package com.app.mobile1;

public final class BitStreamReader {

  public int byteOffset;
  public int bitOffset;
  public final byte[] data;

  public BitStreamReader(byte[] data) {
    this.data = data;
  }

  public int bitsAvailable() {
    return (data.length - byteOffset) * 8 - bitOffset;
  }

  public int getBitOffset() {
    return bitOffset;
  }

  public int getByteOffset() {
    return byteOffset;
  }

  public int readBits(int numBits)  {
    if (numBits < 1 || numBits > 32 || numBits > bitsAvailable()) {
      throw new IllegalArgumentException(String.valueOf(numBits));
    }

    int result = 0;
    if (bitOffset >0){
      int firstByteBits = 8 - bitOffset;
      int toRead = numBits < firstByteBits ? numBits : firstByteBits;
      int bitsToNotRead = firstByteBits - toRead;
      // E.g. bitOffset 3 with 2 bits wanted: toRead 2, bitsToNotRead 3, mask 0xFF >> 6 << 3 =
      // 0x18, so bits 4 and 3 of the byte are taken and shifted down to 0..3.
      int mask = 0xFF >> (8 - toRead) << bitsToNotRead;
      result = (data[byteOffset] & mask) >> bitsToNotRead ;
      numBits -= toRead;
      bitOffset += toRead;
      if (bitOffset ==8){
        bitOffset =0;
        byteOffset++;
      }
    }
    if (numBits > 0){
        while(numBits >= 8){
          result = (result << 8) | (data[byteOffset] & 0xff);
          byteOffset++;
          numBits -=8;
        }
        if (numBits>0){
          int toFutbitCount = 8 - numBits;
          int mask = (( 0xFF >> toFutbitCount) << toFutbitCount) & data[byteOffset];
          result = (result << numBits) |(mask>> toFutbitCount);
          bitOffset +=numBits;
        }
    }

    return result;
  }
}
