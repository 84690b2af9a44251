/*
 * Samples a grid of cells from an image matrix through a perspective transform. sampleQuad builds,
 * with ZXing's PerspectiveTransform, the transform that maps the four destination corners onto the
 * four source corners. sampleTransformed then maps each cell center into the image and reads its
 * bit.
 */
package com.app.mobile1;

import com.google.zxing.common.PerspectiveTransform;

/**
 * 根据变换参数，从原始二维矩阵中抽取数据
 *
 */
public final class BitMatrixSampler extends MatrixSampler {

  @Override
  public BaseModel sampleQuad(BaseModel image,
                        int dimensionX,
                        int dimensionY,
                        float p1ToX,
                        float p1ToY,
                        float p2ToX,
                        float p2ToY,
                        float p3ToX,
                        float p3ToY,
                        float p4ToX,
                        float p4ToY,
                        float p1FromX,
                        float p1FromY,
                        float p2FromX,
                        float p2FromY,
                        float p3FromX,
                        float p3FromY,
                        float p4FromX,
                        float p4FromY) throws DecodeException {
    PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(p1ToX, p1ToY, p2ToX, p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,
            p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY);
    return sampleTransformed(image, dimensionX, dimensionY, transform);
  }

  @Override
  public BaseModel sampleTransformed(BaseModel image,
                        int dimensionX,
                        int dimensionY,
                        PerspectiveTransform transform) throws DecodeException {
    // A zero or negative size fails as a decode error before any allocation.
    if (dimensionX <= 0 || dimensionY <= 0) {
      throw DecodeException.newInstance();
    }
    BaseModel bits = new BaseModel(dimensionX, dimensionY);
    // One row of x,y pairs is reused for every row, so dimensionX 3 needs 6 floats.
    float[] points = new float[2 * dimensionX];
    for (int y = 0; y < dimensionY; y++) {
      int max = points.length;
      float yValue = y + 0.5f;
      for (int x = 0; x < max; x += 2) {
        // Cell centers sit at pair index x/2 plus 0.5, e.g. x=4 gives column 2 at 2.5.
        points[x] = (x / 2) + 0.5f;
        points[x + 1] = yValue;
      }
      transform.transformPoints(points);
      // The whole transformed row is checked against the image before any pixel is read.
      MatrixSampler.checkPoints(image, points);
      try {
        for (int x = 0; x < max; x += 2) {
          // Coordinates are truncated toward zero, so 3.9 reads pixel 3.
          if (image.get((int) points[x], (int) points[x + 1])) {
            // Black(-ish) pixel
            bits.set(x / 2, y);
          }
        }
      } catch (ArrayIndexOutOfBoundsException aioobe) {
        // 变换后的点落在图像外时按未找到处理
        throw DecodeException.newInstance();
      }
    }
    return bits;
  }

}
