/*
 * Turns Unicode code points into strings and builds the list of the 80 code points from U+1F600
 * through U+1F64F inclusive, in ascending order.
 */
package com.fennevo.mobile.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class SystemEmoji {
    public static String getEmojiStringByUnicode(int unicode) {
        // Character.toChars returns two surrogate chars for code points above 0xFFFF, so every
        // string in the range used here has length 2. An invalid code point makes it throw
        // IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }

    public static List<String> getEmojis() {
        List<String> emojiList = new ArrayList<>();
        final int start = 0x1F600;
        final int end = 0x1F64F;
        for (int i = start; i <= end; i++) {
            emojiList.add(getEmojiStringByUnicode(i));
        }
        return emojiList;
    }

}
