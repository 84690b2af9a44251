package com.app.mobile1;

/**
 * Reads Data Matrix codes with ZXing's reader.
 */
public final class DataMatrixReader extends ZxingReaderAdapter {

    public DataMatrixReader() {
        super(new com.google.zxing.datamatrix.DataMatrixReader());
    }
}
