/*
 * Fills a width-by-height module matrix with the bits of the characters in text, one 8-bit
 * character per placement. placeAllData sweeps the matrix in alternating diagonals and calls
 * placeDataBlock for each free position. At fixed start positions it also calls one of four corner
 * patterns. Both go through placeBit, which wraps off-grid coordinates and writes via setModule.
 * Each placement uses the next character, so text needs at least as many characters as there are
 * placements, or charAt throws.
 */
package com.app.mobile1;

import java.util.Arrays;

/**
 * Places the bits of the encoded characters into a module matrix, walking it
 * diagonally and handling the corner cases separately.
 */
public class QrMatrixBuilder {
  public final CharSequence text;
  public final int width;
  public final int height;
  /**
   * One byte per module, stored row-major at y * width + x: -1 means not yet placed, 0 light, 1
   * dark.
   */
  public final byte[] matrix;

  public QrMatrixBuilder(CharSequence text, int width, int height) {
    this.text = text;
    this.width = width;
    this.height = height;
    this.matrix = new byte[width*height];
    Arrays.fill(this.matrix, (byte)-1);
  }

  public final void placeCornerPattern1(int i) {
    this.placeBit(this.height - 1, 0, i, 1);
    this.placeBit(this.height - 1, 1, i, 2);
    this.placeBit(this.height - 1, 2, i, 3);
    this.placeBit(0, this.width - 2, i, 4);
    this.placeBit(0, this.width - 1, i, 5);
    this.placeBit(1, this.width - 1, i, 6);
    this.placeBit(2, this.width - 1, i, 7);
    this.placeBit(3, this.width - 1, i, 8);
  }

  public final void placeCornerPattern2(int i) {
    this.placeBit(this.height - 3, 0, i, 1);
    this.placeBit(this.height - 2, 0, i, 2);
    this.placeBit(this.height - 1, 0, i, 3);
    this.placeBit(0, this.width - 4, i, 4);
    this.placeBit(0, this.width - 3, i, 5);
    this.placeBit(0, this.width - 2, i, 6);
    this.placeBit(0, this.width - 1, i, 7);
    this.placeBit(1, this.width - 1, i, 8);
  }

  public final void placeCornerPattern3(int i) {
    this.placeBit(this.height - 3, 0, i, 1);
    this.placeBit(this.height - 2, 0, i, 2);
    this.placeBit(this.height - 1, 0, i, 3);
    this.placeBit(0, this.width - 2, i, 4);
    this.placeBit(0, this.width - 1, i, 5);
    this.placeBit(1, this.width - 1, i, 6);
    this.placeBit(2, this.width - 1, i, 7);
    this.placeBit(3, this.width - 1, i, 8);
  }

  public final void placeCornerPattern4(int i) {
    this.placeBit(this.height - 1, 0, i, 1);
    this.placeBit(this.height - 1, this.width - 1, i, 2);
    this.placeBit(0, this.width - 3, i, 3);
    this.placeBit(0, this.width - 2, i, 4);
    this.placeBit(0, this.width - 1, i, 5);
    this.placeBit(1, this.width - 3, i, 6);
    this.placeBit(1, this.width - 2, i, 7);
    this.placeBit(1, this.width - 1, i, 8);
  }

  public final boolean isDark(int x, int y) {
    return this.matrix[y*this.width+x] == 1;
  }

  public final boolean isSet(int x, int y) {
    return this.matrix[y*this.width+x] >= 0;
  }

  public final void placeBit(int row, int col, int char_index, int bitpos) {
    // A negative row wraps to the bottom and shifts the column; e.g. with height 10, row -1
    // becomes 9 and col changes by 4 - (14 % 8) = -2. A negative column wraps the same way using
    // width.
    if (row < 0) {
      row += height;
      col += 4 - ((height + 4) % 8);
    }
    if (col < 0) {
      col += width;
      row += 4 - ((width + 4) % 8);
    }
    // bitpos 1 is the most significant bit: 1 << (8 - bitpos) gives 0x80 for bitpos 1 and 0x01 for
    // bitpos 8.
    setModule(col, row, (this.text.charAt(char_index) & (1 << (8-bitpos))) != 0);
  }

  public final void placeAllData() {
    int row = 4, col = 0, char_relation = 0;
    for (;;) {
      /* Corner cases */
      if (row == this.height && col == 0) {
        placeCornerPattern1(char_relation++);
      }
      // Patterns 2 and 3 share this start position but never both fire, since width % 8 == 4
      // implies width % 4 == 0.
      if (row == this.height - 2 && col == 0 && this.width % 4 != 0) {
        placeCornerPattern2(char_relation++);
      }
      if (row == this.height-2 && col == 0 && this.width % 8 == 4) {
        placeCornerPattern3(char_relation++);
      }
      if (row == this.height+4 && col == 2 && this.width % 8 == 0) {
        placeCornerPattern4(char_relation++);
      }

      /* Go upwards and to the right */
      do {
        // Positions below or left of the matrix, or already filled, are skipped without using a
        // character.
        if (row < this.height && col >= 0 && !isSet(col, row)) {
          placeDataBlock(row, col, char_relation++);
        }
        row -= 2;
        col += 2;
      } while (row >= 0 && col < this.width);
      // After the up-right sweep overshoots, the start moves one row down and three columns right;
      // after the down-left sweep it moves three rows down and one column right.
      row++;
      col += 3;

      /* Go downwards and to the left */
      do {
        if (row >= 0 && col < this.width && !isSet(col, row)) {
          placeDataBlock(row, col, char_relation++);
        }
        row += 2;
        col -= 2;
      } while (row < this.height && col >= 0);
      row += 3;
      col++;

      /* Bottom or top reached yet? */
      if (row >= this.height && col >= this.width) {
        break;
      }
    }
    // Lower right corner special case
    if (!isSet(this.width-1, this.height-1)) {
      // If the bottom-right module is still unplaced, it and its up-left diagonal neighbour are
      // set dark; the other two modules of that 2x2 square are left unchanged.
      setModule(this.width-1, this.height-1, true);
      setModule(this.width-2, this.height-2, true);
    }
  }

  public final void setModule(int x, int y, boolean val) {
    this.matrix[y*this.width+x] = val ? (byte)1 : (byte)0;
  }
  /**
   * Lays out the eight bits of one character, with (row, col) as the bit-8 module and the other
   * seven above and to the left; any of them may wrap through placeBit.
   */
  public final void placeDataBlock(int row, int col, int char_relation_base) {
    placeBit(row - 2, col - 2, char_relation_base, 1);
    placeBit(row - 2, col - 1, char_relation_base, 2);
    placeBit(row - 1, col - 2, char_relation_base, 3);
    placeBit(row - 1, col - 1, char_relation_base, 4);
    placeBit(row - 1, col, char_relation_base, 5);
    placeBit(row, col - 2, char_relation_base, 6);
    placeBit(row, col - 1, char_relation_base, 7);
    placeBit(row, col, char_relation_base, 8);
  }

}
