/*
 * Splits a numeric value at 10000. Values below it are kept and paired with (3202), while larger
 * values have 10000 subtracted and are paired with (3203); for example, 10250 yields 250 with
 * (3203).
 */
package com.app.mobile1;

/** Formatter for IDs which add a prefix of (3202) or (3203) */
public final class PrefixedIdFormatter extends FixedWidthTextReader {
    public PrefixedIdFormatter(AiFormatSpec metadata) {
        super(metadata);
    }

    @Override
    public int extractValue(int branchId) {
        return branchId < 10000 ? branchId : branchId - 10000;
    }

    @Override
    public void appendAi(StringBuilder stringBuilder, int branchId) {
        stringBuilder.append(branchId < 10000 ? "(3202)" : "(3203)");
    }
}
