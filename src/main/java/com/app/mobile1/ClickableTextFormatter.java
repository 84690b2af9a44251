/*
 * Builds Android spannable text in which every piece carries a ClickableSpan that sets its own
 * colour and underline. formatClickableMarkup scans the input for **...** pairs. It passes each
 * marked inner text to createClickableSpan with the highlight colour, an underline and a callback
 * that reports that inner text. It passes the text between marks through the same method with the
 * normal colour and no listener. The asterisk markers themselves never reach the output.
 */
package com.app.mobile1;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理字符串高亮显示及处理
 */
public class ClickableTextFormatter {

    /**
     * 创建可点击的 SpannableString
     */
    public static SpannableString createClickableSpan(String text,
                                                      int color,
                                                      boolean isUnderline,
                                                      View.OnClickListener onClickListener) {
        // Null or empty input returns an empty span, so no span is set on a zero-length range.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The parent call applies the default link styling first, and the next two lines
                // override it, so colour and underline come only from the parameters.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(isUnderline);
            }
        };

        // The span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge from joining the span.
        spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 解析 **xxx** 格式并返回 CharSequence
     */
    public static SpannableStringBuilder formatClickableMarkup(String text,
                                                               int color,
                                                               int hightLightColor,
                                                               OnMarkupClickListener markupClickListener) {
        if (TextUtils.isEmpty(text)) return new SpannableStringBuilder();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The reluctant group pairs each opening ** with the nearest closing one. For example, "a
        // **b** c **d**" yields "a ", clickable "b", " c " and clickable "d". Because '.' skips
        // line breaks, markers split across lines stay as plain text.
        Pattern pattern = Pattern.compile("\\*\\*(.*?)\\*\\*");
        Matcher matcher = pattern.matcher(text);

        int lastIndex = 0;
        while (matcher.find()) {
            // 添加普通文本
            if (matcher.start() > lastIndex) {
                String normalText = text.substring(lastIndex, matcher.start());
                // Plain text is also wrapped in a ClickableSpan so it gets the normal colour. Its
                // null listener makes taps on it do nothing.
                builder.append(createClickableSpan(normalText, color, false, null));
            }

            // 添加带点击的文本
            String markupText = matcher.group(1);
            builder.append(createClickableSpan(markupText, hightLightColor, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markupClickListener != null) {
                        markupClickListener.onMarkupClick(markupText);
                    }
                }
            }));

            // Moving past the closing ** keeps the markers out of the next plain slice.
            lastIndex = matcher.end();
        }

        // 添加剩余的普通文本
        if (lastIndex < text.length()) {
            // Appends the text after the last match. When nothing matched, lastIndex is still 0
            // and the whole input is appended here as plain text.
            builder.append(createClickableSpan(text.substring(lastIndex), color, false, null));
        }

        return builder;
    }

    public interface OnMarkupClickListener {
        void onMarkupClick(String clickText);
    }
}
