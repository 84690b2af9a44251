package com.app.mobile1;

import java.util.Map;

/**
 * Implementations may keep state between decodes; reset() clears it so the reader can be reused.
 */
public interface Reader2 {

    /**
     * Decodes a barcode from the given image.
     *
     * @param image    image of barcode to decode
     * @param hints    decoding hints, keyed by {@link DecodeHintType}
     * @return {@link Result} of decoding the image
     */
    Result decode(BinaryImage image, Map<DecodeHintType,?> hints)
            throws DecodeException, ChecksumException, SharedHolder2;

    /**
     * Resets any internal state of the implementation.
     */
    void reset();

}
