/*
 * Maps match states to integer codes and display text. The two static lookups convert text to a
 * code and a code to a constant, both falling back to INVALID.
 */
package com.fennevo.mobile.kqd3.model;

import android.text.TextUtils;

public enum MatchStatus {
    INVALID(0, ""),
    UN_START(1, "未开始"),
    MATCHING(2, "进行中"),
    FINISH(3, "已结束"),
    CANCEL(4, "已取消");

    public int code;
    public String desc;

    MatchStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Null or empty text skips the scan, and unknown text falls through to the same result.
     * Example: getCode("已结束") returns 3, and getCode("x") returns 0.
     */
    public static int getCode(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            for (MatchStatus item : values()) {
                if (desc.equals(item.desc)) {
                    return item.code;
                }
            }
        }
        return INVALID.code;
    }

    /**
     * Linear scan over values(); typeOfValue(2) gives MATCHING, and typeOfValue(9) gives INVALID.
     */
    public static MatchStatus typeOfValue(int code) {
        for (MatchStatus item : values()) {
            if (item.code == code) {
                return item;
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
