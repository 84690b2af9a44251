package com.app.mobile1;

/**
 * Reads PDF417 codes with ZXing's reader.
 */
public final class PDF417Reader extends ZxingReaderAdapter {

    public PDF417Reader() {
        super(new com.google.zxing.pdf417.PDF417Reader());
    }
}
