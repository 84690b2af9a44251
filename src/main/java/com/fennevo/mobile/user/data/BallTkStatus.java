/*
 * Maps integer status codes to a display text and a colour int for each state. Lookup by code
 * falls back to DEFAULT. Colours are fixed when the enum initialises: most come from a hex
 * literal, while PROCESS reads a colour resource through the app context.
 */
package com.fennevo.mobile.user.data;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;

public enum BallTkStatus {

    DEFAULT(-1, "支付失败", Color.parseColor("#a5a5a5")),
    START(0, "待付款", Color.parseColor("#e8546d")),
    /**
     * This is evaluated during enum class initialisation, so the first use of any constant
     * performs this resource lookup.
     */
    PROCESS(1, "处理中", ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes5.colorProcess)),
    SUCCESS(2, "成功", Color.parseColor("#00cf79")),
    FAILURE(3, "失败", Color.parseColor("#a5a5a5")),
    CLOSED(4, "关闭", Color.parseColor("#a5a5a5"));
    @SerializedName("status")
    private int status;
    @SerializedName("text")
    private String text;
    @SerializedName("color")
    private int color;

    BallTkStatus(int status, String text, int color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }

    /**
     * 根据状态码获取状态
     * @param i 状态码
     * @return BallTkStatus，未匹配时为 DEFAULT
     */
    public static BallTkStatus getStatus(int i) {
        // Scans in declaration order, and the codes are distinct, so at most one constant matches.
        // For example, 2 gives SUCCESS, while 7 matches nothing and yields DEFAULT, the same
        // result as -1.
        for (BallTkStatus status : values()) {
            if (status.getStatus() == i) {
                return status;
            }
        }
        return BallTkStatus.DEFAULT;
    }

    /**
     * 状态码
     * @return 状态码
     */
    public int getStatus() {
        return status;
    }

    /**
     * 状态文本
     * @return 状态文本
     */
    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
