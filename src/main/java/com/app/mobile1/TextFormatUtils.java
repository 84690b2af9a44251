/*
 * Static string helpers for profile and rank display. They turn null-like text into empty text,
 * choose a display name by role with fallbacks, parse a colour string with a default and build a
 * rank label.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.TextUtils;

public class TextFormatUtils {
    /**
     * Returns true for every input; the value branches do not change the result.
     */
    public static Boolean alwaysTrue(int value) {
        if (value == 0) {
            return true;
        } else if (value == 1) {
            return true;
        } else if (value == 4) {
            return true;
        }
        return true;
    }

    public static String nullToEmpty(String value) {
        // The literal text "null" in any letter case is treated like a null reference, so "NULL"
        // also comes back empty.
        if (value == null || "null".equalsIgnoreCase(value)) {
            value = "";
        }
        return value;
    }

    public static String pickDisplayName(int role, String name, String nickname, String officialNick, int sex, int recharge) {
        //1-展示名字，3-展示官方昵称，其他-展示网友昵称
        boolean isOpen = alwaysTrue(recharge);
        // alwaysTrue never returns false, so !isOpen is never true and only the role decides the
        // branch. Official and user nicks count as missing when blank after trimming, but name
        // counts as missing only when null or empty, so a name made of spaces is shown as is.
        String showName;
        if (role == 1 || !isOpen) {
            if (name == null || TextUtils.isEmpty(name)) {
                showName = ResourceUtils.getString(StringRes5.default_display_name);
            } else {
                showName = name;
            }
        } else if (role == 3) {
            if (officialNick == null || officialNick.trim().isEmpty()) {
                //如果官方未取到名字，直接显示名字
                if (name == null || TextUtils.isEmpty(name)) {
                    showName = ResourceUtils.getString(StringRes5.default_display_name);
                } else {
                    showName = name;
                }
            } else {
                showName = officialNick;
            }
        } else {
            if (nickname == null || nickname.trim().isEmpty()) {
                //如果网友未取到名字，直接显示名字
                if (name == null || TextUtils.isEmpty(name)) {
                    showName = ResourceUtils.getString(StringRes5.default_display_name);
                } else {
                    showName = name;
                }
            } else {
                showName = nickname;
            }
        }
        return showName;
    }


    public static int parseColorOrDefault(String colorText, int defaultColor) {
        try {
            if (colorText != null) {
                // A '#' anywhere in the text stops the prefix from being added, so "ff8800"
                // becomes "#ff8800". A null input returns the default without parsing.
                if (colorText.indexOf('#') < 0) {
                    colorText = "#" + colorText;
                }
                return Color.parseColor(colorText);
            }
            return defaultColor;
        } catch (Exception e) {
            return defaultColor; // 解析失败返回默认色
        }
    }


    public static String formatRankLabel(String season,
            String rank,
            String scope)
    {
        String seasonName = TextFormatUtils.nullToEmpty(season);
        String scoreName = TextFormatUtils.nullToEmpty(rank).trim();
        String phaseName = TextFormatUtils.nullToEmpty(scope);
        // Only the rank is trimmed, and an empty rank gives an empty label. When season and scope
        // are both empty the fixed bracket format is used, so rank " 3 " gives 【排名 3】. Otherwise
        // the resource string gets season, rank and scope in that order.
        if (!TextUtils.isEmpty(scoreName)) {
            if (TextUtils.isEmpty(seasonName) && TextUtils.isEmpty(phaseName)) {
                return String.format("【排名 %s】", new Object[]{scoreName});
            } else {
                return ResourceUtils.getContext().getString(StringRes5.rank_label_format
                        , new Object[]{seasonName, scoreName, phaseName});
            }
        } else {
            return "";
        }
    }
}
