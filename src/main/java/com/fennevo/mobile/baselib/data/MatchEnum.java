/*
 * Maps numeric match-category codes to display labels and back by scanning values() linearly, and
 * falls back to INVALID when nothing matches.
 */
package com.fennevo.mobile.baselib.data;

import android.text.TextUtils;

public enum  MatchEnum {

    INVALID(0, "" ),
    E_SPORT(-2,"全部电竞"),
    CS(101,"CS:GO"),
    LOL(102,"LOL"),
    KOG(103,"KOG"),
    DOTA(104,"DOTA2"),
    ALL_FOOTBALL(105, "全部赛事"),
    HOT_FOOTBALL(106, "热门赛事"),
    ALL_BASKETBALL(107, "全部赛事"),
    HOT_BASKETBALL(108, "热门赛事"),

    SEARCH(109, "搜索"),

    TENNIS_BALL(110, "网球"),
    BASE_BALL(111, "棒球"),

    MATCH_FOOTBALL_ALL(112, "全部"),
    MATCH_FOOTBALL_HOST(113, "主场"),
    MATCH_FOOTBALL_AWAY(114, "客场"),
    MATCH_FOOTBALL_HALF_UP(115, "上半场"),
    MATCH_FOOTBALL_HALF_DOWN(116, "下半场"),

    MATCH_BASKETBALL_ALL(117, "全部"),
    MATCH_BASKETBALL_HOST(118, "主场"),
    MATCH_BASKETBALL_AWAY(119, "客场"),
    ;

    public String desc;
    public int code;

    MatchEnum(int code, String desc) {
        this.desc = desc;
        this.code = code;
    }

    @Override
    public String toString() {
        return "MatchEnum{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * 通过desc获取code
     */
    public static int getCode(String desc) {
        // A null or empty desc skips the scan and yields INVALID.code. Several labels repeat, and
        // the scan returns the first match in declaration order, so "全部赛事" gives 105 (never 107)
        // and "全部" gives 112 (never 117).
        if (!TextUtils.isEmpty(desc)){
            for (MatchEnum c : MatchEnum.values()) {
                if (desc.equals(c.desc)) {
                    return c.code;
                }
            }
        }

        return MatchEnum.INVALID.code;
    }
    /**
     * 通过code获取desc
     */
    public static String getDesc(int code) {
            // An unmatched code returns INVALID.desc. Code 0 matches INVALID itself on the first
            // iteration.
            for (MatchEnum c : MatchEnum.values()) {
                if (code == c.code) {
                    return c.desc;
                }
        }

        return INVALID.desc;
    }

    public static MatchEnum typeOfValue(int type){

        // Returns the constant itself rather than its fields. An unknown code such as 999 falls
        // through to INVALID, so callers cannot tell it apart from code 0.
        for (MatchEnum mType: MatchEnum.values()){
            if (mType.code == type){
                return mType;
            }
        }

        return MatchEnum.INVALID;
    }
}
