package com.app.mobile1;

/**
 * The keys of the hints map that the readers take.
 */
public enum DecodeHintType {
    /** A Collection of BarcodeFormat: the formats to look for. */
    POSSIBLE_FORMATS,
    /** The image holds one code and nothing else. */
    PURE_BARCODE,
    /** Spend more time looking. */
    TRY_HARDER,
    /** Codabar results keep their start and end characters. */
    RETURN_CODABAR_START_END
}
