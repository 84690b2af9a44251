/*
 * Achievement types, each keyed by an integer code and carrying a display label. Both lookups scan
 * the constants in declaration order and fall back to INVALID when no code matches. For example,
 * getDesc(3) returns FIRST_TOWER's label and typeOfValue(99) returns INVALID.
 */
package com.fennevo.mobile.baselib.data;

public enum AchieveEnum {
    INVALID(0, ""),
    FIRST_BLOOD(1, "一血"),
    TEN_KILL(2, "十杀"),
    FIRST_TOWER(3, "一塔"),
    FIRST_ROSHAN(4, "首肉山"),
    SMALL_WIN(5, "小局胜利"),
    WHOLE_WIN(6, "全场胜利"),
    FIRST_ROUND_WIN(7, "首轮胜利"),
    SIXTEEN_ROUND_WIN(8, "16轮胜利"),
    FIRST_FIVE_ROUND(9, "先赢5轮"),
    FIRST_TEN_ROUND(10, "先赢10轮"),
    FIVE_KILL(11, "五杀"),
    FIRST_NASHOR(12, "首大龙"),
    FIRST_SMALL_DRAGON(13, "首小龙"),
    FIRST_TYRANT(14, "首暴君"),
    FIRST_DOMINATE(15, "首主宰");

    AchieveEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int code;
    public String desc;

    public static String getDesc(int code) {
        for (AchieveEnum achieveEnum : AchieveEnum.values()) {
            if (achieveEnum.code == code) {
                return achieveEnum.desc;
            }
        }
        return INVALID.desc;
    }

    public static AchieveEnum typeOfValue(int code) {
        for (AchieveEnum achieveEnum : AchieveEnum.values()) {
            if (achieveEnum.code == code) {
                return achieveEnum;
            }
        }
        return AchieveEnum.INVALID;
    }
}
