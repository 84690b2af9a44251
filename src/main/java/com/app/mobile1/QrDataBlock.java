package com.app.mobile1;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * A block holds its numDataCodewords data bytes first, followed by its error-correction bytes.
 */
public final class QrDataBlock {

    public final int numDataCodewords;
    public final byte[] codewords;

    public QrDataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }

    /**
     * <p>When QR Codes use multiple data blocks, they are actually interleaved.
     * That is, the first byte of data block 1 to n is written, then the second bytes, and so on. This
     * method will separate the data into original blocks.</p>
     *
     * @param rawCodewords bytes as read directly from the QR Code
     * @param version      version of the QR Code
     * @param ecLevel      error-correction level of the QR Code
     * @return DataBlocks containing original bytes, "de-interleaved" from representation in the
     * QR Code
     */
    public static QrDataBlock[] splitIntoBlocks(byte[] rawCodewords,
                                            Version version,
                                            ErrorCorrectionLevel ecLevel) {

        // The raw array must hold exactly the version's total codeword count, or an
        // IllegalArgumentException is thrown.
        if (rawCodewords.length != version.getTotalCodewords()) {
            throw new IllegalArgumentException();
        }

        // Figure out the number and size of data blocks used by this version and
        // error correction level
        Version.ECBlocks ecBlocks = version.getECBlocksForLevel(ecLevel);

        // First count the total number of data blocks
        int totalBlocks = 0;
        // Every block uses the same number of error-correction codewords, ecBlocks.getECCodewordsPerBlock(), so the
        // block lengths differ only by their data counts.
        Version.ECB[] ecBlockArray = ecBlocks.getECBlocks();
        for (Version.ECB ecBlock : ecBlockArray) {
            totalBlocks += ecBlock.getCount();
        }

        // Now establish DataBlocks of the appropriate size and number of data codewords
        QrDataBlock[] result = new QrDataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (Version.ECB ecBlock : ecBlockArray) {
            for (int i = 0; i < ecBlock.getCount(); i++) {
                int numDataCodewords = ecBlock.getDataCodewords();
                int numBlockCodewords = ecBlocks.getECCodewordsPerBlock() + numDataCodewords;
                result[numResultBlocks++] = new QrDataBlock(numDataCodewords, new byte[numBlockCodewords]);
            }
        }

        // All blocks have the same amount of data, except that the last n
        // (where n may be 0) have 1 more byte. Figure out where these start.
        int shorterBlocksTotalCodewords = result[0].codewords.length;
        int longerBlocksStartAt = result.length - 1;
        while (longerBlocksStartAt >= 0) {
            int numCodewords = result[longerBlocksStartAt].codewords.length;
            if (numCodewords == shorterBlocksTotalCodewords) {
                break;
            }
            longerBlocksStartAt--;
        }
        longerBlocksStartAt++;

        int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.getECCodewordsPerBlock();
        // The last elements of result may be 1 element longer
        // first fill out as many elements as all of them have
        int rawCodewordsOffset = 0;
        // Data bytes are column-interleaved: byte i of block 0, then byte i of block 1, and so on.
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                result[j].codewords[i] = rawCodewords[rawCodewordsOffset++];
            }
        }
        // Fill out the last data block in the longer ones
        for (int j = longerBlocksStartAt; j < numResultBlocks; j++) {
            result[j].codewords[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset++];
        }
        // Now add in error correction blocks
        int max = result[0].codewords.length;
        // Longer blocks write their error-correction bytes one index later, because their data
        // part is one byte longer. When the loop ends, every raw codeword has been consumed.
        for (int i = shorterBlocksNumDataCodewords; i < max; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                int iOffset = j < longerBlocksStartAt ? i : i + 1;
                result[j].codewords[iOffset] = rawCodewords[rawCodewordsOffset++];
            }
        }
        return result;
    }

    public int getNumDataCodewords() {
        return numDataCodewords;
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public byte[] getCodewords() {
        return codewords;
    }

}
