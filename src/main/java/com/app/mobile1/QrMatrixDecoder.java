package com.app.mobile1;

/**
 * <p>The main class which implements QR Code decoding -- as opposed to locating and extracting
 * the QR Code from an image.</p>
 *
 */
public final class QrMatrixDecoder {

  public final ReedSolomonDecoder2 reedSolomonDecoder;

  public QrMatrixDecoder() {
    this.reedSolomonDecoder = new ReedSolomonDecoder2(GaloisField2.GF_256_ALT);
  }

  /**
   * <p>Decodes a QR Code from its matrix of modules.</p>
   *
   * @param image matrix of QR Code modules
   * @return text and bytes encoded within the QR Code
   * @throws FormatException if the QR Code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public BinaryPayload decodeMatrix(BaseModel image)  throws FormatException, ChecksumException {
    BitMatrixParser2 parser = new BitMatrixParser2(image);
    QrVersion version = parser.readVersion();
    byte[] codewords2 = parser.readCodewords();
    // Separate into data blocks
    DataBlock[] dataBlocks = DataBlock.getDataBlocks(codewords2, version);

    // Count total number of data bytes
    int totalBytes = 0;
    // The sum of data codewords across all blocks sizes the output exactly.
    for (DataBlock dataBlock : dataBlocks) {
      totalBytes += dataBlock.getNumDataCodewords();
    }
    byte[] resultBytes = new byte[totalBytes];

    // Error-correct each data block and append its data bytes to the stream
    int resultOffset = 0;
    for (int blockIndex = 0; blockIndex < dataBlocks.length; blockIndex++) {
      DataBlock dataBlock = dataBlocks[blockIndex];
      byte[] codewordBytes = dataBlock.getCodewords();
      int numDataCodewords = dataBlock.getNumDataCodewords();
      correctErrors(codewordBytes, numDataCodewords);
      for (int i = 0; i < numDataCodewords; i++) {
        resultBytes[resultOffset++] = codewordBytes[i];
      }
    }

    // Decode the contents of that stream of bytes
    return BitStreamDecoder.decode(resultBytes);
  }


  /**
   * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
   * correct the errors in-place.</p>
   *
   * @param codewordBytes data and error correction codewords
   * @param numDataCodewords number of codewords that are data bytes
   * @throws ChecksumException if error correction fails
   */
  public final void correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
    int numCodewords = codewordBytes.length;
    // First read into an array of ints
    int[] codewordsInts = new int[numCodewords];
    for (int i = 0; i < numCodewords; i++) {
      // The mask maps signed bytes to 0 to 255; e.g. byte -1 becomes 255.
      codewordsInts[i] = codewordBytes[i] & 0xFF;
    }
    // Everything after the data codewords is error correction; e.g. 26 codewords with 19 data
    // leave 7.
    int numECCodewords = codewordBytes.length - numDataCodewords;
    try {
      reedSolomonDecoder.decode(codewordsInts, numECCodewords);
    } catch (AppException ignored) {
      // A Reed-Solomon failure surfaces as the checksum exception declared in the contract.
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codeword bytes
    for (int i = 0; i < numDataCodewords; i++) {
      codewordBytes[i] = (byte) codewordsInts[i];
    }
  }

}
