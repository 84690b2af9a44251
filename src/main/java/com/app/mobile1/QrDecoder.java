package com.app.mobile1;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

import java.util.Map;

/**
 * Decodes a QR bit matrix, and if the normal reading fails, tries once more as a mirrored code.
 */
public final class QrDecoder {

  public final ReedSolomonDecoder2 rsDecoder;

  public QrDecoder(){

    this.rsDecoder = new ReedSolomonDecoder2(GaloisField2.GF_256);

  }

  public final void correctErrors(byte[] codewordBytes, int numDataCodewords)
          throws ChecksumException {
    int numCodewords = codewordBytes.length;
    // First read into an array of ints
    int[] codewordsInts = new int[numCodewords];
    for (int i = 0; i < numCodewords; i++) {
      // & 0xFF gives the unsigned value 0..255; for example, byte -1 becomes 255.
      codewordsInts[i] = codewordBytes[i] & 0xFF;
    }
    // For example, 26 codewords with 16 data codewords leave 10 for error correction.
    int numECCodewords = codewordBytes.length - numDataCodewords;
    try {
      rsDecoder.decode(codewordsInts, numECCodewords);
    } catch (AppException ignored) {
      // Any Reed-Solomon failure is reported as a checksum error.
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < numDataCodewords; i++) {
      codewordBytes[i] = (byte) codewordsInts[i];
    }
  }

  public  BinaryPayload decode( BaseModel bits,
                                                   Map<DecodeHintType,?> hints)
          throws SharedHolder2, ChecksumException {


    // Construct a parser


    BitMatrixReader parser = new BitMatrixReader(bits);
    // The first reading's exceptions are kept, so a failed mirrored retry reports the original
    // error.
    SharedHolder2 fe = null;
    ChecksumException ce = null;
    try {
      return decodeInternal(parser, hints);
    } catch (SharedHolder2 e) {
      fe = e;
    } catch (ChecksumException e) {
      ce = e;
    }

    try {

      // Revert the bit matrix
      parser.remask();

      // Will be attempting a mirrored reading of the version and format info.
      parser.setMirror(true);

      // Preemptively read the version.
      parser.readVersion();

      // Preemptively read the format information.
      parser.readFormatInformation();

      /*
       * Since we're here, this means we have successfully detected some kind
       * of version and format information when mirrored. This is a good sign,
       * that the QR code may be mirrored, and we should try once more with a
       * mirrored content.
       */

      // Prepare for a mirrored reading.
      parser.mirror();

      BinaryPayload result = decodeInternal(parser, hints);

      // Success! Notify the caller that the code was mirrored.
      result.setPayloadTag(new MirrorFlag(true));

      return result;

    } catch (SharedHolder2 | ChecksumException e) {
      // Throw the exception from the original reading
      if (fe != null) {
        throw fe;
      }
      if (ce != null) {
        throw ce;
      }
      throw e;
    }
  }

  public final BinaryPayload decodeInternal(BitMatrixReader parser, Map<DecodeHintType,?> hints)
          throws SharedHolder2, ChecksumException {
    Version version = parser.readVersion();
    ErrorCorrectionLevel ecLevel = parser.readFormatInformation().getErrorCorrectionLevel();

    // Read codewords
    byte[] codewords = parser.readCodewords();
    // Separate into data blocks
    QrDataBlock[] dataBlocks = QrDataBlock.splitIntoBlocks(codewords, version, ecLevel);

    // Count total number of data bytes
    int totalBytes = 0;
    // Only data codewords count toward the result size.
    for (QrDataBlock dataBlock : dataBlocks) {
      totalBytes += dataBlock.getNumDataCodewords();
    }
    byte[] resultBytes = new byte[totalBytes];
    int resultOffset = 0;

    // Error-correct and copy data blocks together into a stream of bytes
    for (QrDataBlock dataBlock : dataBlocks) {
      byte[] codewordBytes = dataBlock.getCodewords();
      int numDataCodewords = dataBlock.getNumDataCodewords();
      // Corrects the block in place before its data bytes are copied out.
      correctErrors(codewordBytes, numDataCodewords);
      for (int i = 0; i < numDataCodewords; i++) {
        resultBytes[resultOffset++] = codewordBytes[i];
      }
    }

    // Decode the contents of that stream of bytes
    return QrDataDecoder.decode(resultBytes, version, ecLevel, hints);
  }

}
