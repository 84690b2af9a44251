package com.app.mobile1;

/**
 * Reads the codewords of a Data Matrix symbol: the data regions without their finder and timing
 * patterns, then the modules in the ECC 200 placement order.
 */
public final class BitMatrixParser2 {

    public final BaseModel mappingBitMatrix;
    public final BaseModel readMappingMatrix;
    public final QrVersion version;

    public BitMatrixParser2(BaseModel bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }
        version = QrVersion.getVersionForDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
        mappingBitMatrix = extractDataRegion(bitMatrix);
        readMappingMatrix = new BaseModel(mappingBitMatrix.getWidth(), mappingBitMatrix.getHeight());
    }

    public QrVersion readVersion() {
        return version;
    }

    public byte[] readCodewords() throws FormatException {
        byte[] result = new byte[version.totalCodewords];
        int resultOffset = 0;
        int row = 4;
        int column = 0;
        int numRows = mappingBitMatrix.getHeight();
        int numColumns = mappingBitMatrix.getWidth();
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        do {
            // The four corner cases first.
            if (row == numRows && column == 0 && !corner1Read) {
                result[resultOffset++] = (byte) readCorner(CORNER1, numRows, numColumns);
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 0x03) != 0 && !corner2Read) {
                result[resultOffset++] = (byte) readCorner(CORNER2, numRows, numColumns);
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 0x07) == 0 && !corner3Read) {
                result[resultOffset++] = (byte) readCorner(CORNER3, numRows, numColumns);
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 0x07) == 4 && !corner4Read) {
                result[resultOffset++] = (byte) readCorner(CORNER4, numRows, numColumns);
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // Sweep upward diagonally to the right...
                do {
                    if (row < numRows && column >= 0 && !readMappingMatrix.get(column, row)) {
                        result[resultOffset++] = (byte) readUtah(row, column, numRows, numColumns);
                    }
                    row -= 2;
                    column += 2;
                } while (row >= 0 && column < numColumns);
                row += 1;
                column += 3;
                // ...then downward diagonally to the left.
                do {
                    if (row >= 0 && column < numColumns && !readMappingMatrix.get(column, row)) {
                        result[resultOffset++] = (byte) readUtah(row, column, numRows, numColumns);
                    }
                    row += 2;
                    column -= 2;
                } while (row < numRows && column >= 0);
                row += 3;
                column += 1;
            }
        } while (row < numRows || column < numColumns);
        if (resultOffset != version.totalCodewords) {
            throw FormatException.getFormatInstance();
        }
        return result;
    }

    /**
     * The module at row, column, wrapped round the edges as the placement rules say; it is marked
     * read.
     */
    public boolean readModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 0x07);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 0x07);
        }
        readMappingMatrix.set(column, row);
        return mappingBitMatrix.get(column, row);
    }

    /**
     * The codeword of the standard "utah" shape whose last module is at row, column.
     */
    public int readUtah(int row, int column, int numRows, int numColumns) {
        int[][] shape = {{-2, -2}, {-2, -1}, {-1, -2}, {-1, -1}, {-1, 0}, {0, -2}, {0, -1}, {0, 0}};
        int currentByte = 0;
        for (int[] module : shape) {
            currentByte <<= 1;
            if (readModule(row + module[0], column + module[1], numRows, numColumns)) {
                currentByte |= 1;
            }
        }
        return currentByte;
    }

    /**
     * Corner shapes as {row, column} pairs, negative values counted from the last row or column
     * (-1 the last).
     */
    public static final int[][] CORNER1 = {{-1, 0}, {-1, 1}, {-1, 2}, {0, -2}, {0, -1}, {1, -1}, {2, -1}, {3, -1}};
    public static final int[][] CORNER2 = {{-3, 0}, {-2, 0}, {-1, 0}, {0, -4}, {0, -3}, {0, -2}, {0, -1}, {1, -1}};
    public static final int[][] CORNER3 = {{-1, 0}, {-1, -1}, {0, -3}, {0, -2}, {0, -1}, {1, -3}, {1, -2}, {1, -1}};
    public static final int[][] CORNER4 = {{-3, 0}, {-2, 0}, {-1, 0}, {0, -2}, {0, -1}, {1, -1}, {2, -1}, {3, -1}};

    public int readCorner(int[][] shape, int numRows, int numColumns) {
        int currentByte = 0;
        for (int[] module : shape) {
            currentByte <<= 1;
            int row = module[0] < 0 ? numRows + module[0] : module[0];
            int column = module[1] < 0 ? numColumns + module[1] : module[1];
            if (readModule(row, column, numRows, numColumns)) {
                currentByte |= 1;
            }
        }
        return currentByte;
    }

    /**
     * The data regions side by side, without the finder and timing patterns round each.
     */
    public BaseModel extractDataRegion(BaseModel bitMatrix) {
        int dataRegionSizeRows = version.dataRegionSizeRows;
        int dataRegionSizeColumns = version.dataRegionSizeColumns;
        int numDataRegionsRow = version.symbolSizeRows / dataRegionSizeRows;
        int numDataRegionsColumn = version.symbolSizeColumns / dataRegionSizeColumns;
        BaseModel result = new BaseModel(numDataRegionsColumn * dataRegionSizeColumns,
                numDataRegionsRow * dataRegionSizeRows);
        for (int dataRegionRow = 0; dataRegionRow < numDataRegionsRow; dataRegionRow++) {
            for (int dataRegionColumn = 0; dataRegionColumn < numDataRegionsColumn; dataRegionColumn++) {
                for (int i = 0; i < dataRegionSizeRows; i++) {
                    int readRowOffset = dataRegionRow * (dataRegionSizeRows + 2) + 1 + i;
                    for (int j = 0; j < dataRegionSizeColumns; j++) {
                        int readColumnOffset = dataRegionColumn * (dataRegionSizeColumns + 2) + 1 + j;
                        if (bitMatrix.get(readColumnOffset, readRowOffset)) {
                            result.set(dataRegionColumn * dataRegionSizeColumns + j,
                                    dataRegionRow * dataRegionSizeRows + i);
                        }
                    }
                }
            }
        }
        return result;
    }
}
