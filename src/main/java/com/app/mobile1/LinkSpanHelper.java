package com.app.mobile1;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import java.util.regex.Matcher;

/**
 * Chat text with its web addresses in the link colour; a click on one hands the address on.
 */
public final class LinkSpanHelper {

    private LinkSpanHelper() {
    }

    public static CharSequence buildLinkText(String content, int textColor, int linkColor, Consumer<String> onLinkClick) {
        String text = StringUtils.nullToEmpty(content);
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            final String url = matcher.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onLinkClick.accept(url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
