package com.app.mobile1;

/**
 * Decodes a GS1 number followed by a weight: appendMainNumber writes "(01)" and the item number
 * with its check digit, appendWeightedValue the AI that appendAi gives and the value that
 * extractValue keeps, padded to six digits.
 */
public abstract class AbstractDecoder2 extends AbstractDecoder {

    public AbstractDecoder2(AiFormatSpec buffer) {
        super(buffer);
    }

    /**
     * "(01)9" and then four 10-bit blocks from currentPos as three digits each, then the check
     * digit of those 13 digits.
     */
    public final void appendMainNumber(StringBuilder buf, int currentPos) {
        buf.append("(01)");
        int start = buf.length();
        buf.append('9');
        for (int i = 0; i < 4; i++) {
            int block = getFieldReader().extractNumericValue(currentPos + 10 * i, 10);
            if (block / 100 == 0) {
                buf.append('0');
            }
            if (block / 10 == 0) {
                buf.append('0');
            }
            buf.append(block);
        }
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = buf.charAt(start + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        buf.append((10 - sum % 10) % 10);
    }

    public final void appendWeightedValue(StringBuilder buf, int currentPos, int weightSize) {
        int raw = getFieldReader().extractNumericValue(currentPos, weightSize);
        appendAi(buf, raw);
        int value = extractValue(raw);
        int divisor = 100000;
        for (int i = 0; i < 5; i++) {
            if (value / divisor == 0) {
                buf.append('0');
            }
            divisor /= 10;
        }
        buf.append(value);
    }

    public abstract void appendAi(StringBuilder buf, int weight);

    public abstract int extractValue(int weight);
}
