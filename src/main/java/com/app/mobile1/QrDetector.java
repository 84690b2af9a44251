package com.app.mobile1;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.detector.Detector;

import java.util.Map;

/**
 * Finds a QR code in a black and white image with ZXing's detector: its finder patterns, and the
 * code's modules sampled straight.
 */
public final class QrDetector {

    public final BaseModel image;

    public QrDetector(BaseModel image) {
        this.image = image;
    }

    public DetectorOutput detect(Map<DecodeHintType, ?> hints) throws DecodeException, SharedHolder2 {
        DetectorResult result;
        try {
            result = new Detector(ZxingReaderAdapter.toBitMatrix(image)).detect(ZxingReaderAdapter.toZxingHints(hints));
        } catch (NotFoundException e) {
            throw DecodeException.notFound();
        } catch (FormatException e) {
            throw SharedHolder2.getInstance();
        }
        return new DetectorOutput(ZxingReaderAdapter.toBaseModel(result.getBits()),
                ZxingReaderAdapter.toPoints(result.getPoints()));
    }
}
