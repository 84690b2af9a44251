package com.app.mobile1;

import android.icu.text.Transliterator;

import java.util.HashMap;
import java.util.Map;

/**
 * The character table of CharConverter: each traditional Chinese character of the common range
 * (U+4E00 to U+9FA5) mapped to its simplified form, as the platform's ICU transliterator gives it.
 */
public final class ChineseConverterTables {

    public static Map<String, String> loadCharMap() {
        Map<String, String> map = new HashMap<>();
        Transliterator transliterator = Transliterator.getInstance("Traditional-Simplified");
        for (char c = '\u4E00'; c <= '\u9FA5'; c++) {
            String from = String.valueOf(c);
            String to = transliterator.transliterate(from);
            if (!from.equals(to)) {
                map.put(from, to);
            }
        }
        return map;
    }
}
