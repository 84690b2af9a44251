/*
 * Shortens a title for display. A null or empty title gives the fixed default string; otherwise at
 * most six characters are kept, so a nine-character title keeps its first six.
 */
package com.app.mobile1;

import android.text.TextUtils;

public class MatchTitleUtils {

    public static String truncateTitle(String title) {
        String result = "看球岛";
        try {
            if (TextUtils.isEmpty(title)){
                return result;
            } else {
                int maxLen = 6; // 最大文字长度
                title = title.length() > maxLen ? title.substring(0, maxLen) : title;
            }
            return title;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
