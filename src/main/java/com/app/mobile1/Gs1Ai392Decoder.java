/*
 * Needs at least 48 buffer positions and writes the compressed GTIN from position 8. It then reads
 * 2 positions at 48 as the AI's last digit, so 3 gives "(3923)", and decodes the rest from
 * position 50.
 */
package com.app.mobile1;

// 解码 AI (392x)
public final class Gs1Ai392Decoder extends GeneralDecoder {
    public Gs1Ai392Decoder(AiFormatSpec info) {
        super(info);
    }

    @Override
    public String decode() throws DecodeException, SharedHolder2 {
        if (getBuffer().getSize() < 48) {
            throw DecodeException.getInstance();
        }
        StringBuilder buf = new StringBuilder();
        encodeCompressedGtin(buf, 8);
        final int lastAi = getFieldReader().extractNumericValue(48,2);
        buf.append("(392").append(lastAi).append(')');
        final DecodeInfo decodedInfo = getFieldReader().decodeAllCodes(50,null);
        buf.append(decodedInfo.getNewString());
        return buf.toString();
    }
}
