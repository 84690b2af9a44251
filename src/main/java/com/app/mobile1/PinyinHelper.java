/*
 * Converts a string to pinyin without tone marks through PinyinConverter.
 */
package com.app.mobile1;

public class PinyinHelper {
    /**
     * 将字符串每个字符以漢語拼音轉換（無音调）
     */
    public static String toPinyinNoTone(String text) {
        String result = "";
        try {
            //不设置音调（~）
            result = PinyinConverter.toPinyinString(text, "", PinyinToneStyle.WITHOUT_TONE);
        } catch (PinyinConversionException badHanyuPinyinOutputFormatCombination) {
            // On a conversion error the trace is printed and the initial empty result is returned.
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        return result;
    }
}
