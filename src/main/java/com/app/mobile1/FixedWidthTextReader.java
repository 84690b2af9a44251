/*
 * Abstract decoder that accepts only a buffer whose size is exactly 60. It builds its text by
 * appending a main number and a weighted value through AbstractDecoder2 helpers.
 */
package com.app.mobile1;

public abstract class FixedWidthTextReader extends AbstractDecoder2 {

    public FixedWidthTextReader(AiFormatSpec aiFormatSpec) {
        super(aiFormatSpec);
    }

    @Override
    public String decode() throws DecodeException {
        if (getBuffer().getSize() != 60) {
            throw DecodeException.getInstance();
        }
        StringBuilder buf = new StringBuilder();
        appendMainNumber(buf, 5);
        appendWeightedValue(buf, 45, 15);
        return buf.toString();
    }

}
