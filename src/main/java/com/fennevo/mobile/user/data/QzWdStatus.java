/*
 * Maps a withdrawal status code (1, 2 or 3) to its display text and color resource.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ColorRes5;

/**
 * 取赚提现状态：
 * 1:处理中 2: 已成功 3：拒绝
 */
public enum QzWdStatus {

    PROCESS(1,"处理中", ColorRes5.processColor),

    SUCCESS(2, "已成功", ColorRes5.successColor),

    FAILURE(3, "拒绝", ColorRes5.failureColor);
    ;

    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    @SerializedName("color")
    private int colorId;

    QzWdStatus(int status, String text, int colorId) {
        this.status = status;
        this.text = text;
        this.colorId = colorId;
    }

    /**
     * Linear search over values(). Any code other than 1, 2 or 3, for example 0 or 4, falls back
     * to PROCESS rather than null.
     */
    public static QzWdStatus getStatus(int status) {
        for (QzWdStatus state: values()) {
            if (state.getStatus() == status) {
                return state;
            }
        }
        return QzWdStatus.PROCESS;
    }


    public int getColor() {
        return colorId;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
