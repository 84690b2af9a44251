/*
 * Keeps blockCount BoolBuffer blocks, each sized 1 + 17 × (rowCount + 4), and flattens them into
 * byte rows. cursor starts at -1, so advance must run before current().
 */
package com.app.mobile1;

public final class FrameBuffer {

  public final BoolBuffer[] blocks;
  public final int rowStride;

  public final int blockCount;
  public int cursor;

  public FrameBuffer(int blockCount, int rowCount) {
    int rowWindow = rowCount + 4;
    blocks = new BoolBuffer[blockCount];

    for (int i = 0, capacity = 1 + 17 * rowWindow; i < blocks.length; i++) {
      blocks[i] = new BoolBuffer(capacity);
    }

    rowStride = 17 * rowCount;
    this.blockCount = blockCount;
    this.cursor = -1;
  }

  public BoolBuffer current() {
    return blocks[cursor];
  }

  public byte[][] buildBytes(int rowCount, int repeat) {

    byte[][] rawUpdate = new byte[blockCount * repeat][rowStride * rowCount];
    // Rows are filled bottom-up, each block repeated "repeat" times
    for (int i = 0; i < blockCount * repeat; i++) {
      // With blockCount 2 and repeat 2, output slots 3, 2, 1 and 0 get blocks 0, 0, 1 and 1.
      rawUpdate[blockCount * repeat - i - 1] = blocks[i / repeat].repeat(rowCount);
    }

    return rawUpdate;
  }

  public void advance() {
    cursor += 1;
  }
}
