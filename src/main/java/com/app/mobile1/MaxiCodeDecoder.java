package com.app.mobile1;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/**
 * Decodes the 30 by 33 modules of a MaxiCode with ZXing's decoder.
 */
public final class MaxiCodeDecoder {

    public final Decoder decoder = new Decoder();

    public BinaryPayload decode(BaseModel bits, Map<DecodeHintType, ?> hints) throws ChecksumException, SharedHolder2 {
        DecoderResult result;
        try {
            result = decoder.decode(ZxingReaderAdapter.toBitMatrix(bits), ZxingReaderAdapter.toZxingHints(hints));
        } catch (com.google.zxing.ChecksumException e) {
            throw ChecksumException.getChecksumInstance();
        } catch (FormatException e) {
            throw SharedHolder2.getInstance();
        }
        return new BinaryPayload(result.getRawBytes(), result.getText(), result.getByteSegments(), result.getECLevel());
    }
}
