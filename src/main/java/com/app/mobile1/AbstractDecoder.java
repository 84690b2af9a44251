/*
 * Chooses the concrete decoder for a bit buffer by testing the bits at positions 1 and 2, then
 * numbers of growing width read from position 1. Each decoder keeps the buffer and a FieldReader
 * built over it once in the constructor, for use by its decode() implementation.
 */
package com.app.mobile1;

public abstract class AbstractDecoder {

    public final AiFormatSpec buffer;
    public final FieldReader fieldReader;

    public AbstractDecoder(AiFormatSpec buffer) {
        this.buffer = buffer;
        this.fieldReader = new FieldReader(buffer);
    }

    public abstract String decode() throws SharedHolder2, DecodeException;

    /**
     * The order of checks matters. If bit 1 is set, the result is Gs1GtinEncoder. Otherwise, if
     * bit 2 is clear, the result is TextFormatter. The numeric reads run only when bit 2 is set. A
     * 4-wide value of 4 or 5 picks a decoder right away, and any other value falls through to the
     * 5-wide read and then the 7-wide read.
     */
    public static AbstractDecoder createDecoder(AiFormatSpec buffer) {
        if (buffer.get(1)) {
            return new Gs1GtinEncoder(buffer);
        }
        if (!buffer.get(2)) {
            return new TextFormatter(buffer);
        }

        int i = FieldReader.readNumber(buffer, 1, 4);
        switch (i) {
            case 4:
                return new Ai3103Element(buffer);
            case 5:
                return new PrefixedIdFormatter(buffer);

        }

        i = FieldReader.readNumber(buffer, 1, 5);
        switch (i) {
            case 12:
                return new Gs1Ai392Decoder(buffer);
            case 13:
                return new Gs1Ai393Decoder(buffer);

        }

        // Values 56 to 63 alternate between "310" and "320", and each pair shares a second code.
        // For example, 60 gives ("310", "15") and 61 gives ("320", "15"). Any other value throws
        // IllegalStateException.
        i = FieldReader.readNumber(buffer, 1, 7);
        switch (i) {
            case 56:
                return new AiFieldDecoder(buffer, "310", "11");
            case 57:
                return new AiFieldDecoder(buffer, "320", "11");
            case 58:
                return new AiFieldDecoder(buffer, "310", "13");
            case 59:
                return new AiFieldDecoder(buffer, "320", "13");
            case 60:
                return new AiFieldDecoder(buffer, "310", "15");
            case 61:
                return new AiFieldDecoder(buffer, "320", "15");
            case 62:
                return new AiFieldDecoder(buffer, "310", "17");
            case 63:
                return new AiFieldDecoder(buffer, "320", "17");
            default:
                throw new IllegalStateException("unknown decoder: " + buffer);

        }
    }

    public final FieldReader getFieldReader() {
        return fieldReader;
    }

    public final AiFormatSpec getBuffer() {
        return buffer;
    }
}
