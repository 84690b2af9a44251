package com.app.mobile1;

import androidx.annotation.DrawableRes;

/**
 * Noble levels 1 to 5, from knight up to emperor, with their names and title icons. Any other
 * level is no noble level: it maps to 0, an empty name and icon 0.
 */
public class LevelUtil {

    public static final String[] NOBLE_NAMES = {"骑士", "子爵", "侯爵", "公爵", "皇帝"};

    public static int mapNobleLevel(int level) {
        return level >= 1 && level <= NOBLE_NAMES.length ? level : 0;
    }

    public static String getNobleName(int level) {
        return mapNobleLevel(level) == 0 ? "" : NOBLE_NAMES[level - 1];
    }

    @DrawableRes
    public static int getNobleIconRes(int level) {
        return mapNobleLevel(level) == 0 ? 0 : TitleIconMapper.getTitleIcon(getNobleName(level));
    }
}
