package com.app.mobile1;

/**
 * Base of the GS1 DataBar Expanded decoders whose data begins with a compressed GTIN, AI (01).
 */
public abstract class GeneralDecoder extends AbstractDecoder {

    public static final int GTIN_SIZE = 40;

    public GeneralDecoder(AiFormatSpec information) {
        super(information);
    }

    /**
     * "(01)9" and the GTIN read from currentPos.
     */
    public final void encodeCompressedGtin(StringBuilder buf, int currentPos) {
        buf.append("(01)");
        int initialPosition = buf.length();
        buf.append('9');
        appendCompressedGtin(buf, currentPos, initialPosition);
    }

    /**
     * Four 10-bit blocks from currentPos as three digits each, then the check digit of the 13
     * digits from initialBufferPosition.
     */
    public final void appendCompressedGtin(StringBuilder buf, int currentPos, int initialBufferPosition) {
        for (int i = 0; i < 4; i++) {
            int currentBlock = getFieldReader().extractNumericValue(currentPos + 10 * i, 10);
            if (currentBlock / 100 == 0) {
                buf.append('0');
            }
            if (currentBlock / 10 == 0) {
                buf.append('0');
            }
            buf.append(currentBlock);
        }
        int checkDigit = 0;
        for (int i = 0; i < 13; i++) {
            int digit = buf.charAt(i + initialBufferPosition) - '0';
            checkDigit += (i & 0x01) == 0 ? 3 * digit : digit;
        }
        buf.append((10 - checkDigit % 10) % 10);
    }
}
