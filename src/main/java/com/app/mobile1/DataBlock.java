package com.app.mobile1;

/**
 * <p>Encapsulates a block of data. The data may be split into
 * multiple blocks, each of which is a unit of data and error-correction codewords. Each
 * is represented by an instance of this class.</p>
 */
public final class DataBlock {

    public final int numDataCodewords;
    public final byte[] codewords;

    public DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }

    /**
     * <p>When multiple data blocks are used, they are actually interleaved.
     * That is, the first byte of data block 1 to n is written, then the second bytes, and so on. This
     * method will separate the data into original blocks.</p>
     *
     * @param rawCodewords bytes as read directly from the symbol
     * @param version version of the symbol
     * @return DataBlocks containing original bytes, "de-interleaved" from representation in the
     *         symbol
     */
    public static DataBlock[] getDataBlocks(byte[] rawCodewords,
                                            QrVersion version) {
        // Block layout comes only from the version's EC blocks; rawCodewords must hold exactly the
        // sum of all block lengths, and any other length ends in an exception.
        QrVersion.ECBlocks ecBlocks = version.getECBlocks();
        // Now establish DataBlocks of the appropriate size and number of data codewords
        QrVersion.ECBlock[] ecBlockArray = ecBlocks.getBlocks();
        int blockCount = 0;
        for (QrVersion.ECBlock ecBlock : ecBlockArray) {
            blockCount += ecBlock.getCount();
        }

        DataBlock[] result = new DataBlock[blockCount];
        int numResultBlocks = 0;
        for (QrVersion.ECBlock ecBlock : ecBlockArray) {
            for (int i = 0; i < ecBlock.getCount(); i++) {
                int numDataCodewords = ecBlock.getDataCodewords();
                int numBlockCodewords = ecBlocks.getECCodewordsPerBlock() + numDataCodewords;
                result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
            }
        }

        // Assumes result[0] is a longest block; for example, a length of 26 with 16 EC codewords
        // gives 10 data codewords, so shorter blocks hold 9.
        int longerBlocksNumDataCodewords = result[0].codewords.length - ecBlocks.getECCodewordsPerBlock();
        int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
        // The last elements of result may be 1 element shorter for the special version
        // first fill out as many elements as all of them have minus 1
        int rawCodewordsOffset = 0;
        // Interleaved order: byte i of every block comes before byte i+1 of any block.
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                result[j].codewords[i] = rawCodewords[rawCodewordsOffset++];
            }
        }

        // Fill out the last data block in the longer ones
        boolean specialVersion = version.getVersionNumber() == 24;
        // In version 24 only the first 8 blocks take the extra data byte; in any other version
        // every block does.
        int numLongerBlocks = specialVersion ? 8 : numResultBlocks;
        for (int j = 0; j < numLongerBlocks; j++) {
            result[j].codewords[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset++];
        }

        // Now add in error correction blocks
        int max = result[0].codewords.length;
        for (int i = longerBlocksNumDataCodewords; i < max; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                // In version 24 the EC bytes start at block 8; blocks after index 7 hold one fewer
                // data byte, so their EC bytes start one index earlier.
                int jOffset = specialVersion ? (j + 8) % numResultBlocks : j;
                int iOffset = specialVersion && jOffset > 7 ? i - 1 : i;
                result[jOffset].codewords[iOffset] = rawCodewords[rawCodewordsOffset++];
            }
        }

        // Leftover raw bytes mean the input does not fit this version's layout.
        if (rawCodewordsOffset != rawCodewords.length) {
            throw new IllegalArgumentException();
        }

        return result;
    }

    public int getNumDataCodewords() {
        return numDataCodewords;
    }

    public byte[] getCodewords() {
        return codewords;
    }

}
