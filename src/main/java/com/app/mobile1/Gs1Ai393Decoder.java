package com.app.mobile1;

/**
 * Decodes AI (393x): a GTIN, then an amount with its ISO currency code.
 */
public final class Gs1Ai393Decoder extends GeneralDecoder {

    public static final int HEADER_SIZE = 5 + 1 + 2;
    public static final int LAST_DIGIT_SIZE = 2;
    public static final int FIRST_THREE_DIGITS_SIZE = 10;

    public Gs1Ai393Decoder(AiFormatSpec information) {
        super(information);
    }

    @Override
    public String decode() throws DecodeException, SharedHolder2 {
        if (getBuffer().getSize() < HEADER_SIZE + GTIN_SIZE) {
            throw DecodeException.getInstance();
        }
        StringBuilder buf = new StringBuilder();
        encodeCompressedGtin(buf, HEADER_SIZE);
        int lastAiDigit = getFieldReader().extractNumericValue(HEADER_SIZE + GTIN_SIZE, LAST_DIGIT_SIZE);
        buf.append("(393").append(lastAiDigit).append(')');
        int firstThreeDigits = getFieldReader().extractNumericValue(HEADER_SIZE + GTIN_SIZE + LAST_DIGIT_SIZE,
                FIRST_THREE_DIGITS_SIZE);
        if (firstThreeDigits / 100 == 0) {
            buf.append('0');
        }
        if (firstThreeDigits / 10 == 0) {
            buf.append('0');
        }
        buf.append(firstThreeDigits);
        DecodeInfo generalInformation = getFieldReader().decodeAllCodes(
                HEADER_SIZE + GTIN_SIZE + LAST_DIGIT_SIZE + FIRST_THREE_DIGITS_SIZE, null);
        buf.append(generalInformation.getNewString());
        return buf.toString();
    }
}
