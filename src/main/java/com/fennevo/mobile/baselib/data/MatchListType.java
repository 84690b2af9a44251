/*
 * Integer codes 0 to 4 for the match-list categories; each value is distinct, so they can serve as
 * switch cases.
 */
package com.fennevo.mobile.baselib.data;

public class MatchListType {
    //所有
    public static final int ALL = 0;
    public static final int UN_START = 1;
    public static final int MATCHING = 2;
    //完赛
    public static final int FINISH = 3;
    //收藏
    public static final int COLLECTION = 4;
}
