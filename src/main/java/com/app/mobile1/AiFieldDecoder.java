/*
 * Turns an 84-bit buffer into text with fixed offsets: a main number from bit 8, a 20-bit value
 * from bit 48 tagged by its identifier, then an optional 16-bit packed date tagged by dateAi.
 */
package com.app.mobile1;

public final class AiFieldDecoder extends AbstractDecoder2 {

    public final String dateAi;
    public final String valueAi;

    public AiFieldDecoder(AiFormatSpec information, String ai, String dateAi) {
        super(information);
        this.dateAi = dateAi;
        this.valueAi = ai;
    }

    @Override
    public String decode() throws DecodeException {
        // Any other length is rejected, because the fixed offsets below only fit this size.
        if (getBuffer().getSize() != 84) {
            throw DecodeException.create();
        }
        StringBuilder buf = new StringBuilder();
        appendMainNumber(buf, 8);
        appendWeightedValue(buf, 48, 20);
        appendDate(buf, 68);
        return buf.toString();
    }

    @Override
    public void appendAi(StringBuilder buf, int remaining) {
        // Digits above the lower five become the identifier suffix, e.g. 312345 appends "(" +
        // valueAi + "3)".
        int units = remaining / 100000;
        buf.append('(');
        buf.append(valueAi).append(units);
        buf.append(')');
    }

    @Override
    public int extractValue(int threeDigitData) {
        // Keeps the lower five digits, e.g. 312345 gives 12345.
        return threeDigitData % 100000;
    }

    public final void appendDate(final StringBuilder buf, int weightAI) {
        // Packs day + 32 × (month − 1) + 384 × year; e.g. 1295 gives year 3, month 5, day 15,
        // written "030515". 38400 appends nothing.
        int originInDays = getFieldReader().extractNumericValue(weightAI, 16);
        if (originInDays == 38400) {
            return;
        }

        buf.append('(');
        buf.append(dateAi);
        buf.append(')');

        int day = originInDays % 32;

        originInDays /= 32;
        int month = (originInDays % 12) + 1;

        originInDays /= 12;
        int year = originInDays;
        if (year / 10 == 0) { // add a leading zero
            buf.append('0');
        }
        buf.append(year);

        if (month / 10 == 0) { // add a leading zero
            buf.append('0');
        }
        buf.append(month);

        if (day / 10 == 0) { // add a leading zero
            buf.append('0');
        }
        buf.append(day);
    }

}
