/*
 * Carries a byte array, a name, a list of byte chunks and a type string, plus an offset and length
 * pair whose value -1 marks "no range". The final fields are set once in the constructors, while a
 * tag and width and height hints can be attached afterwards through the setters.
 */
package com.app.mobile1;

import java.util.List;

public final class BinaryPayload {
  public final byte[] bytes;
  public final String name;
  public final List<byte[]> chunks;
  public final String type;
  public final int offset;
  public final int length;
  public Object payloadTag;
  public Integer widthHint;
  public Integer heightHint;

  public BinaryPayload(byte[] bytes, String name, List<byte[]> chunks, String type) {
    // Passes -1 for both length and offset, so hasValidRange() reports false for payloads built
    // this way.
    this(bytes, name, chunks, type, -1, -1);
  }

  /**
   * The parameters come as length and then offset, the reverse of the field order, so callers must
   * keep that order.
   */
  public BinaryPayload(byte[] bytes, String name, List<byte[]> chunks, String type, int length, int offset) {
    this.bytes = bytes;
    this.name = name;
    this.chunks = chunks;
    this.type = type;
    this.offset = offset;
    this.length = length;
  }

  public List<byte[]> getChunks() { return this.chunks; }

  public String getType() { return this.type; }

  public Object getPayloadTag() { return this.payloadTag; }

  public byte[] getBytes() { return this.bytes; }

  public int getOffset() { return this.offset; }

  public int getLength() { return this.length; }

  public String getName() { return this.name; }

  /**
   * Returns true when both values are zero or more; they are not compared against bytes.length.
   */
  public boolean hasValidRange() { return offset >= 0 && length >= 0; }

  public void setHeightHint(Integer heightHint) { this.heightHint = heightHint; }

  public void setWidthHint(Integer widthHint) { this.widthHint = widthHint; }

  public void setPayloadTag(Object payloadTag) { this.payloadTag = payloadTag; }
}
