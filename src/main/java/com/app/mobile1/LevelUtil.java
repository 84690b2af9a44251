package com.app.mobile1;

import androidx.annotation.DrawableRes;

import com.fennevo.mobile.R;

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

    /** The SVGA asset of the noble badge for the level. */
    public static String getNobleKey(int level) {
        return "noble_" + mapNobleLevel(level) + ".svga";
    }

    /** Background of a gift banner (big) or a combo card; nobles get their own. */
    @DrawableRes
    public static int getNobleBackground(int level, boolean big) {
        if (mapNobleLevel(level) == 0) return big ? R.drawable.gift_banner_bg : R.drawable.gift_combo_bg;
        return big ? R.drawable.gift_banner_noble_bg : R.drawable.gift_combo_noble_bg;
    }

    @DrawableRes
    public static int getNobleMarqueeBackground(int level) {
        return getNobleBackground(level, true);
    }
}
