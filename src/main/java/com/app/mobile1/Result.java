package com.app.mobile1;

import java.util.EnumMap;
import java.util.Map;

/**
 * What a barcode reader decoded: the text, the raw bytes if any, the points where the code was
 * found, its format and any extra metadata.
 */
public final class Result {
    public final String text;
    public final byte[] rawBytes;
    public final Point2D[] resultPoints;
    public final BarcodeFormat format;
    public Map<ResultMetadataKey, Object> resultMetadata;

    public Result(String text, byte[] rawBytes, Point2D[] resultPoints, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public Point2D[] getResultPoints() {
        return resultPoints;
    }

    public BarcodeFormat getBarcodeFormat() {
        return format;
    }

    public Map<ResultMetadataKey, Object> getResultMetadata() {
        return resultMetadata;
    }

    public void putMetadata(ResultMetadataKey type, Object value) {
        if (resultMetadata == null) {
            resultMetadata = new EnumMap<>(ResultMetadataKey.class);
        }
        resultMetadata.put(type, value);
    }

    public void putAllMetadata(Map<ResultMetadataKey, Object> metadata) {
        if (metadata != null) {
            if (resultMetadata == null) {
                resultMetadata = metadata;
            } else {
                resultMetadata.putAll(metadata);
            }
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
