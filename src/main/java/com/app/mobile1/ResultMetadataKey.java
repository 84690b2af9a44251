package com.app.mobile1;

/**
 * The kinds of extra data that a decoded barcode result carries.
 */
public enum ResultMetadataKey {
    /** The raw byte segments of the barcode, a List of byte[]. */
    BYTE_SEGMENTS,
    /** The error correction level, as the decoder names it. */
    ERROR_CORRECTION_LEVEL,
    /** The position of this symbol in a structured-append sequence. */
    STRUCTURED_APPEND_SEQUENCE,
    /** The parity of the structured-append sequence. */
    STRUCTURED_APPEND_PARITY,
    /** The issue number of a periodical, read from a 2-digit UPC/EAN extension, an Integer. */
    ISSUE_NUMBER
}
