/*
 * Formats a float, or a fixed label, into the tail of a caller's char buffer and returns how many
 * trailing chars hold the text. formatValue resolves the decimal count and writes the number so it
 * ends just before the suffix. It then copies the suffix to the very end and the prefix just ahead
 * of the number, so callers read the last returned-count chars. initDecimalSeparator replaces the
 * default '.' with the separator of the default locale.
 */
package com.app.mobile1;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class ValueFormatterHelper {

    /**
     * A negative value, such as the default, means the per-call decimal count is used. Zero or
     * more overrides that count in resolveDigits.
     */
    public int fixedDecimals = Integer.MIN_VALUE;

    public char[] suffixChars = {};

    public char[] prefixChars = {};

    public char decimalSeparator = '.';

    public char[] getPrefix() {
        return prefixChars;
    }

    public char[] getSuffix() {
        return suffixChars;
    }

    //初始化小数点分割符
    public void initDecimalSeparator() {
        NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
            DecimalFormat df = (DecimalFormat) format;
            DecimalFormatSymbols decimalFormatSymbols = df.getDecimalFormatSymbols();
            // Under a locale that writes decimals with a comma, this sets ',' as the separator.
            decimalSeparator = decimalFormatSymbols.getDecimalSeparator();
        }
    }

    /**
     * @param chars          数值对应的字符串
     * @param v              数值
     * @param decimalDigits  保留小数位数
     */
    public int computeLength(char[] chars, float v,
                             int decimalDigits) {
        // The end offset passed here keeps the last suffixChars.length slots free for the suffix.
        return lecho.lib.hellocharts.util.FloatUtils.formatFloat(chars, v, chars.length - suffixChars.length, decimalDigits, decimalSeparator);
    }

    /**
     * @param outChars            输出的字符数组
     * @param value               数值
     * @param decimalForAutoPoint 保留位小数
     * @param staticLabel         静态文本
     * @return 格式后的w文本长度
     */
    public int formatValue(char[] outChars, float value,
                           int decimalForAutoPoint, final char[] staticLabel) {
        if (staticLabel != null) {
            int length = staticLabel.length;
            // A label longer than the buffer is cut to the buffer's size and keeps its first
            // chars. For example, a 70-char label in a 64-char buffer copies chars 0 to 63.
            if (length > outChars.length) {
                Log.w("ValueFormatterHelper", "Label length is larger than buffer size(64chars), some chars will be skipped!");
                length = outChars.length;
            }
            // The label is right-aligned like a number, and no prefix or suffix is added to it.
            final int start = outChars.length - length;
            System.arraycopy(staticLabel, 0, outChars, start, length);
            return length;
        }
        int decimalDigits = resolveDigits(decimalForAutoPoint);
        int valueLength = computeLength(outChars, value, decimalDigits);
        applySuffix(outChars);
        // Placing the prefix needs the number's length, so this must run after computeLength.
        applyPrefix(outChars, valueLength);
        // Example with a 64-char buffer, prefix "$", suffix "%" and a number formatted to 3 chars:
        // the number fills 60 to 62, the suffix fills 63, the prefix goes at 64-3-1-1 = 59, and 5
        // is returned.
        return valueLength
                + getPrefix().length + getSuffix().length;
    }

    public int formatLabel(char[] outChars, float value, char[] staticLabel) {
        return formatValue(outChars, value, 0, staticLabel);
    }

    public int resolveDigits(int decimalForAutoPoint) {
        // With fixedDecimals 2 this returns 2. With the default it returns decimalForAutoPoint.
        return fixedDecimals >= 0 ? fixedDecimals : decimalForAutoPoint;
    }

    public void applySuffix(char[] outChars) {
        if (suffixChars.length > 0) {
            System.arraycopy(suffixChars, 0,
                    outChars, outChars.length - suffixChars.length,
                    suffixChars.length);
        }
    }

    public void applyPrefix(char[] outChars, int valueLength) {
        if (prefixChars.length > 0) {
            System.arraycopy(prefixChars, 0, outChars,
                    outChars.length - valueLength - suffixChars.length - prefixChars.length,
                    prefixChars.length);
        }
    }

}
