/*
 * Maps numeric match status codes to their display text and back, covering general match states
 * and per-game labels for esports matches. The three static lookups each scan values() in
 * declaration order and fall back to INVALID when nothing matches, so callers get INVALID's code,
 * its description or INVALID itself rather than null.
 */
package com.fennevo.mobile.kqd3.model;

import android.text.TextUtils;

public enum  MatchStatusCode {
    //对阵状态
    INVALID(-3235,""),
    /**
     * 赛事状态说明类型
     */
    UN_START(0,"未开始"),
    UP_HALF(1,"上半场"),
    DOWN_HALF(2,"下半场"),
    MATCHING(10,"进行中"),
    PAUSE(30,"暂停"),
    CANCEL(40,"取消"),
    DELAY(41,"延期"),
    PUT_OFF(42,"推迟"),
    SHUT_DOWN(43,"中断"),
    /**
     * 电竞比赛 每局描述
     */
    FIRST_ROUND(10001,"第一局"),
    SECOND_ROUND(10002,"第二局"),
    THIRD_ROUND(10003,"第三局"),
    FORTH_ROUND(10004,"第四局"),
    FIFTH_ROUND(10005,"第五局");

    /**
     * These fields are public and mutable, so assigning to them changes the shared enum constant
     * for every user in the process.
     */
    public int code;
    public String desc;

    MatchStatusCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Null or empty text skips the scan; otherwise matching uses equals, so the text must equal a
     * label exactly, e.g. "暂停" gives 30.
     */
    public static int getCode(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            for (MatchStatusCode matchStatusCode : values()) {
                if (desc.equals(matchStatusCode.desc)) {
                    return matchStatusCode.code;
                }
            }
        }
        return INVALID.code;
    }

    /**
     * An unknown code, such as 3, falls through to INVALID's description rather than null.
     */
    public static String getDesc(int code) {
        for (MatchStatusCode matchStatusCode : values()) {
            if (matchStatusCode.code == code) {
                return matchStatusCode.desc;
            }
        }
        return INVALID.desc;
    }

    /**
     * Works like getDesc but returns the constant, e.g. 10002 yields SECOND_ROUND and 99 yields
     * INVALID.
     */
    public static MatchStatusCode typeOfValue(int code) {
        for (MatchStatusCode matchStatusCode : values()) {
            if (matchStatusCode.code == code) {
                return matchStatusCode;
            }
        }
        return INVALID;
    }

    @Override
    public String toString() {
        return "MatchStatusCode{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                '}';
    }
}
