/*
 * Declares one encode operation that turns contents, format, size and EncodeHintType hints into a
 * BaseModel, failing with AppException2.
 */
package com.app.mobile1;

import com.google.zxing.EncodeHintType;

import java.util.Map;

public interface BarcodeDecoder {
    BaseModel encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws AppException2;
}
