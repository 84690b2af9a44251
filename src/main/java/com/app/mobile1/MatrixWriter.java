package com.app.mobile1;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Encodes content with ZXing and returns one cell per module, the margin hint included; the
 * caller scales the cells to its bitmap; width and height are not used.
 */
public class MatrixWriter {

    public BaseModel encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        BitMatrix bitMatrix = new MultiFormatWriter().encode(contents,
                com.google.zxing.BarcodeFormat.valueOf(format.name()), 0, 0, hints);
        BaseModel matrix = new BaseModel(bitMatrix.getWidth(), bitMatrix.getHeight());
        for (int y = 0; y < bitMatrix.getHeight(); y++) {
            for (int x = 0; x < bitMatrix.getWidth(); x++) {
                if (bitMatrix.get(x, y)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }
}
