/*
 * Builds emoji strings from the 80 code points of the Unicode Emoticons block and splits them into
 * pages for a portrait grid (49 per page) or a landscape grid (51 per page), each page wrapped in
 * an EmojiData.
 */
package com.fennevo.mobile.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class EmojiDataProvider {

    /**
     * Character.toChars turns each supplementary code point into a two-char surrogate pair, so
     * every string here has length 2.
     */
    private static String getEmojiStringByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    public static List<String> providerEmoji() {
        List<String> list = new ArrayList<>();
        // Unicode "Emoticons" block, U+1F600 to U+1F64F
        for (int i = 0x1F600; i <= 0x1F64F; i++) {
            list.add(getEmojiStringByUnicode(i));
        }
        return list;
    }

    public static List<EmojiData> providerEmojiData() {
        try {
            List<EmojiData> data = new ArrayList<>();
            List<String> emojiList = providerEmoji();
            int pageSize = 49;
            int size = emojiList.size();
            // Ceiling division: 80 emojis at 49 per page gives (80+48)/49 = 2 pages, of 49 and 31
            // emojis.
            int cycle = (size + pageSize - 1) / pageSize;
            for (int i = 0; i < cycle; i++) {
                int end = (i + 1) * pageSize;
                if (end > size) {
                    end = size;
                }
                List<String> cache = new ArrayList<>(emojiList.subList(i * pageSize, end));
                // Each page gets an empty string appended after its emojis, making the pages 50
                // and 32 entries long.
                cache.add("");
                data.add(new EmojiData(cache));
            }
            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<EmojiData> providerLandscapeEmojiData() {
        try {
            List<EmojiData> data = new ArrayList<>();
            List<String> emojiList = providerEmoji();
            int pageSize = 51;
            int size = emojiList.size();
            // With 51 per page: (80+50)/51 = 2 pages, of 51 and 29 emojis, which become 52 and 30
            // entries once the empty string is added.
            int cycle = (size + pageSize - 1) / pageSize;
            for (int i = 0; i < cycle; i++) {
                int end = (i + 1) * pageSize;
                if (end > size) {
                    end = size;
                }
                List<String> cache = new ArrayList<>(emojiList.subList(i * pageSize, end));
                cache.add("");
                data.add(new EmojiData(cache));
            }
            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }
}
