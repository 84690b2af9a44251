package com.app.mobile1;

import java.util.Locale;

/**
 * Chinese text to pinyin, one syllable a character, read from PinyinUtil's table. The table
 * holds syllables without tones, so only PinyinToneStyle.WITHOUT_TONE can be given ("hao").
 */
public final class PinyinConverter {

    public static String toPinyinString(String text, String separator, PinyinToneStyle style)
            throws PinyinConversionException {
        if (style != PinyinToneStyle.WITHOUT_TONE) {
            throw new PinyinConversionException("no tones in the pinyin table: " + style);
        }
        return PinyinUtil.convertText(text, separator).toLowerCase(Locale.ROOT);
    }
}
