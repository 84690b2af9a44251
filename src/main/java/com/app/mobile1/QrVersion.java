package com.app.mobile1;

/**
 * The sizes of the Data Matrix symbols (ECC 200): symbol and data region sizes, and the blocks of
 * data and error correction codewords.
 */
public final class QrVersion {

    /**
     * Per version: number, symbol rows, symbol columns, data region rows, data region columns,
     * error correction codewords per block, then block count and data codewords per block, for
     * each kind of block.
     */
    public static final int[][] TABLE = {
            {1, 10, 10, 8, 8, 5, 1, 3}, {2, 12, 12, 10, 10, 7, 1, 5}, {3, 14, 14, 12, 12, 10, 1, 8},
            {4, 16, 16, 14, 14, 12, 1, 12}, {5, 18, 18, 16, 16, 14, 1, 18}, {6, 20, 20, 18, 18, 18, 1, 22},
            {7, 22, 22, 20, 20, 20, 1, 30}, {8, 24, 24, 22, 22, 24, 1, 36}, {9, 26, 26, 24, 24, 28, 1, 44},
            {10, 32, 32, 14, 14, 36, 1, 62}, {11, 36, 36, 16, 16, 42, 1, 86}, {12, 40, 40, 18, 18, 48, 1, 114},
            {13, 44, 44, 20, 20, 56, 1, 144}, {14, 48, 48, 22, 22, 68, 1, 174}, {15, 52, 52, 24, 24, 42, 2, 102},
            {16, 64, 64, 14, 14, 56, 2, 140}, {17, 72, 72, 16, 16, 36, 4, 92}, {18, 80, 80, 18, 18, 48, 4, 114},
            {19, 88, 88, 20, 20, 56, 4, 144}, {20, 96, 96, 22, 22, 68, 4, 174}, {21, 104, 104, 24, 24, 56, 6, 136},
            {22, 120, 120, 18, 18, 68, 6, 175}, {23, 132, 132, 20, 20, 62, 8, 163},
            {24, 144, 144, 22, 22, 62, 8, 156, 2, 155}, {25, 8, 18, 6, 16, 7, 1, 5}, {26, 8, 32, 6, 14, 11, 1, 10},
            {27, 12, 26, 10, 24, 14, 1, 16}, {28, 12, 36, 10, 16, 18, 1, 22}, {29, 16, 36, 14, 16, 24, 1, 32},
            {30, 16, 48, 14, 22, 28, 1, 49}
    };

    public static final QrVersion[] VERSIONS = new QrVersion[TABLE.length];

    static {
        for (int i = 0; i < TABLE.length; i++) {
            VERSIONS[i] = new QrVersion(TABLE[i]);
        }
    }

    public final int versionNumber;
    public final int symbolSizeRows;
    public final int symbolSizeColumns;
    public final int dataRegionSizeRows;
    public final int dataRegionSizeColumns;
    public final ECBlocks ecBlocks;
    public final int totalCodewords;

    public QrVersion(int[] row) {
        versionNumber = row[0];
        symbolSizeRows = row[1];
        symbolSizeColumns = row[2];
        dataRegionSizeRows = row[3];
        dataRegionSizeColumns = row[4];
        ECBlock[] blocks = new ECBlock[(row.length - 6) / 2];
        int total = 0;
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new ECBlock(row[6 + 2 * i], row[7 + 2 * i]);
            total += blocks[i].count * (blocks[i].dataCodewords + row[5]);
        }
        ecBlocks = new ECBlocks(row[5], blocks);
        totalCodewords = total;
    }

    public static QrVersion getVersionForDimensions(int numRows, int numColumns) throws FormatException {
        if ((numRows & 0x01) != 0 || (numColumns & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }
        for (QrVersion version : VERSIONS) {
            if (version.symbolSizeRows == numRows && version.symbolSizeColumns == numColumns) {
                return version;
            }
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * The number of data codewords the symbol holds.
     */
    public int capacity() {
        int capacity = 0;
        for (ECBlock block : ecBlocks.blocks) {
            capacity += block.count * block.dataCodewords;
        }
        return capacity;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public ECBlocks getECBlocks() {
        return ecBlocks;
    }

    public static final class ECBlocks {
        public final int ecCodewordsPerBlock;
        public final ECBlock[] blocks;

        public ECBlocks(int ecCodewordsPerBlock, ECBlock[] blocks) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = blocks;
        }

        public int getECCodewordsPerBlock() {
            return ecCodewordsPerBlock;
        }

        public ECBlock[] getBlocks() {
            return blocks;
        }
    }

    public static final class ECBlock {
        public final int count;
        public final int dataCodewords;

        public ECBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }

        public int getCount() {
            return count;
        }

        public int getDataCodewords() {
            return dataCodewords;
        }
    }
}
