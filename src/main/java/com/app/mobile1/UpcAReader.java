/*
 * Reads UPC-A by delegating every decode to an EAN-13 reader and converting the result. An EAN-13
 * code that begins with 0 has that digit dropped and is relabelled UPC_A; any other code is
 * rejected.
 */
package com.app.mobile1;

import java.util.Map;

/**
 * <p>Implements decoding of the UPC-A format.</p>
 */
public final class UpcAReader extends UPCEANReader {

  public final UPCEANReader ean13Reader = new EAN13Reader();

  /**
   * Example: text 0012345678905 becomes 012345678905 and keeps its result points, while its raw
   * bytes become null; text starting with 5 throws the shared SharedHolder2 instance.
   */
  public static Result maybeReturnResult(Result result) throws SharedHolder2 {
    String text = result.getText();
    if (text.charAt(0) == '0') {
      return new Result(text.substring(1), null, result.getResultPoints(), BarcodeFormat.UPC_A);
    } else {
      throw SharedHolder2.getInstance();
    }
  }

  @Override
  public Result decode(BinaryImage image, Map<DecodeHintType,?> hints)
      throws DecodeException, SharedHolder2 {
    return maybeReturnResult(ean13Reader.decode(image, hints));
  }

  @Override
  public Result decodeRow(int rowNumber, AiFormatSpec row, Map<DecodeHintType,?> hints)
      throws DecodeException, SharedHolder2, ChecksumException {
    return maybeReturnResult(ean13Reader.decodeRow(rowNumber, row, hints));
  }

  @Override
  public Result decodeRow(int rowNumber, AiFormatSpec row, int[] startGuardRange, Map<DecodeHintType,?> hints)
      throws DecodeException, SharedHolder2, ChecksumException {
    return maybeReturnResult(ean13Reader.decodeRow(rowNumber, row, startGuardRange, hints));
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_A;
  }

  @Override
  public int decodeMiddle(AiFormatSpec row, int[] startGuardRange, StringBuilder resultString)
      throws DecodeException {
    // decodeMiddle delegates too, so its digits are the EAN-13 ones with no leading-zero check;
    // that check happens only in maybeReturnResult.
    return ean13Reader.decodeMiddle(row, startGuardRange, resultString);
  }

}
