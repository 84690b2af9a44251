package com.app.mobile1;

import android.text.SpannableStringBuilder;

/**
 * 富文本片段助手。
 * 用途：拼接主文本与着色的副标签。
 */
public class TextSpanHelper {

    /**
     * 拼接主文本与副标签，副标签按指定颜色着色。
     * @param primary 主文本
     * @param hint 副标签文本
     * @param colorId 颜色资源 id
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder joinWithColoredSuffix(String primary, String hint, int colorId) {
        // The primary text is appended as is, and only the hint gets the color span.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(primary);
        String hintMsg = hint;
        int hintColor = ResourceUtils.getColor(colorId);
        CharSequence hintMsgSpannable = SpanUtils2.colorize(hintMsg, hintColor);
        sb.append(hintMsgSpannable);
        return sb;
    }
}
