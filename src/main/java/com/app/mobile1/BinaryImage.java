package com.app.mobile1;

/**
 * An image in black and white, as the barcode readers see it: rows for the 1D readers, the whole
 * matrix for the 2D ones. The matrix is worked out once and kept.
 */
public final class BinaryImage {

    public final DataQuery binarizer;
    public BaseModel matrix;

    public BinaryImage(DataQuery binarizer) {
        this.binarizer = binarizer;
    }

    public int getWidth() {
        return binarizer.getCount();
    }

    public int getHeight() {
        return binarizer.getTotal();
    }

    public AiFormatSpec getBlackRow(int y, AiFormatSpec row) throws DecodeException {
        return binarizer.apply(y, row);
    }

    public BaseModel getMatrix() throws DecodeException {
        if (matrix == null) {
            matrix = binarizer.execute();
        }
        return matrix;
    }
}
