/*
 * Builds the text of a GTIN element: writes the "(01)" prefix, appends a numeric value read at 4,
 * then the compressed GTIN from 8, and hands the buffer to decodeAllCodes from position 48.
 */
package com.app.mobile1;

public final class Gs1GtinEncoder extends GeneralDecoder {

    public Gs1GtinEncoder(AiFormatSpec information) {
        super(information);
    }

    @Override
    public String decode() throws DecodeException, SharedHolder2 {

        StringBuilder buf = new StringBuilder();
        // AI (01) 前缀，后接 GTIN
        buf.append("(01)");
        // gtinStart is 4, the length of "(01)", and marks where the GTIN digits begin.
        int gtinStart = buf.length();
        buf.append(getFieldReader().extractNumericValue(4, 4));
        appendCompressedGtin(buf, 8, gtinStart);

        return getFieldReader().decodeAllCodes(buf, 48);
    }

}
