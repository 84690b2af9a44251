package com.app.mobile1;

import java.util.Map;

/**
 * Decodes a MaxiCode from a pure barcode image.
 */
public final class MaxiCodeReader implements Reader2 {

  public static final Point2D[] NO_POINTS = new Point2D[0];

  public final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

  @Override
  public Result decode(BinaryImage image, Map<DecodeHintType,?> hints)
      throws DecodeException, ChecksumException, SharedHolder2 {
    // Fails unless the PURE_BARCODE hint is present.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw DecodeException.getInstance();
    }

    BaseModel matrix = extractMatrix(image.getMatrix());

    // Note that MaxiCode reader effectively always assumes PURE_BARCODE mode
    // and can't detect it in an image
    BinaryPayload decoderResult = decoder.decode(matrix, hints);
    // No result points are reported.
    Result result = new Result(decoderResult.getName(), decoderResult.getBytes(), NO_POINTS, BarcodeFormat.MAXICODE);

    String ecLevel = decoderResult.getType();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Reads the code from a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it.
   */
  public static BaseModel extractMatrix(BaseModel image) throws DecodeException {
    int[] enclosingRectangle = image.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      throw DecodeException.getInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Now just read off the bits
    BaseModel matrix = new BaseModel(30, 33);
    for (int y = 0; y < 33; y++) {
      int iy = top + (y * height +  height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // odd rows are shifted by half a module
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
        if (image.get(ix, iy)) {
          matrix.set(x, y);
        }
      }
    }
    return matrix;
  }

}
