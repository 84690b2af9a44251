package com.app.mobile1;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

/**
 * Turns a luminance source into black and white with ZXing's HybridBinarizer: local thresholds
 * for the whole matrix, a histogram threshold per row.
 */
public final class Binarizer extends DataQuery {

    public final HybridBinarizer binarizer;

    public Binarizer(DataSource4 source) {
        super(source);
        binarizer = new HybridBinarizer(new SourceAdapter(source));
    }

    @Override
    public DataQuery withSource(DataSource4 newSource) {
        return new Binarizer(newSource);
    }

    @Override
    public BaseModel execute() throws DecodeException {
        BitMatrix matrix;
        try {
            matrix = binarizer.getBlackMatrix();
        } catch (NotFoundException e) {
            throw DecodeException.notFound();
        }
        BaseModel result = new BaseModel(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    result.set(x, y);
                }
            }
        }
        return result;
    }

    /**
     * Row index of the image, in a new row; the given row is not reused.
     */
    @Override
    public AiFormatSpec apply(int index, AiFormatSpec record) throws DecodeException {
        BitArray row;
        try {
            row = binarizer.getBlackRow(index, null);
        } catch (NotFoundException e) {
            throw DecodeException.notFound();
        }
        AiFormatSpec result = new AiFormatSpec();
        for (int x = 0; x < row.getSize(); x++) {
            result.appendBits(row.get(x) ? 1 : 0, 1);
        }
        return result;
    }

    /**
     * Shows a DataSource4 to ZXing as its LuminanceSource.
     */
    public static final class SourceAdapter extends LuminanceSource {
        public final DataSource4 source;

        public SourceAdapter(DataSource4 source) {
            super(source.getWidth(), source.getHeight());
            this.source = source;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            return source.getRow(y, row);
        }

        @Override
        public byte[] getMatrix() {
            return source.getMatrix();
        }
    }
}
