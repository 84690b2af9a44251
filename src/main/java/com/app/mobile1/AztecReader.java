package com.app.mobile1;

/**
 * Reads Aztec codes with ZXing's reader.
 */
public final class AztecReader extends ZxingReaderAdapter {

    public AztecReader() {
        super(new com.google.zxing.aztec.AztecReader());
    }
}
