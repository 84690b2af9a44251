/*
 * String helpers: treating null or "null" as empty, cutting text to a GBK width, falling back to
 * default text, and parsing colors written with or without '#'.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class StringUtils {

    /**
     * "null" in any letter case is treated the same as a missing value.
     */
    public static String nullToEmpty(String text) {
        return (text == null || "null".equalsIgnoreCase(text)) ? "" : text;
    }

    /**
     * GBK 字符方式截断字符串
     *
     * @param source 原始字符串
     * @param length 截断长度。按单字符为单位。
     */
    public static String truncateToBytes(String source, int length) {
        StringBuilder output = new StringBuilder(source);
        int intCharSize = length * 2; //整型字符长度
        int sourceLen = source.length(); //源字符串长度

        //先截单字符做一次
        if (sourceLen > intCharSize) {
            output.setLength(intCharSize);
            //更新最大长度
            sourceLen = intCharSize;
        }

        int byteLen;
        try {
            byte[] bytes = output.toString().getBytes("GBK");
            byteLen = bytes.length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If GBK is unavailable, only the character cut above applies.
            byteLen = 0;
        }

        //截完还大于最大长度，就需要递归处理
        if (byteLen > intCharSize) {
            //相差字节数
            int diffCharSize = byteLen - intCharSize;
            //相差字符数
            int diffCharatSize = (diffCharSize + 1) / 2;
            //截断字符数
            int trimLength = sourceLen - diffCharatSize;
            output.setLength(trimLength);

            //处理结束后的溢出
            if (output.length() > length) {
                String temp = truncateToBytes(output.toString(), length);
                output.setLength(0);
                output.append(temp);
            }
        }

        // trim() also removes spaces left at either end of the cut.
        return output.toString().trim();
    }

    public static String defaultIfEmpty(String text) {
        // Null or empty text is replaced by the default_text string resource.
        return TextUtils.isEmpty(text) ? ViewUtils2.INSTANCE.getString(StringRes6.default_text) : text;
    }

    /**
     * 把一个颜色值的字符串转为颜色值,可以兼容没有"#"号的字符串,出错时返回传入的默认色.
     */
    public static int parseColorOrDefault(String colorStr, int defaultColor) {
        // "FF0000" becomes "#FF0000" before parsing. A null or unparsable value returns
        // defaultColor.
        if (colorStr != null) {
            try {
                if (colorStr.indexOf('#') < 0) {
                    colorStr = "#" + colorStr;
                }
                defaultColor = Color.parseColor(colorStr);
            } catch (Exception e) {
                // 解析错误,使用默认色
                return defaultColor;
            }
        }
        return defaultColor;
    }
}
