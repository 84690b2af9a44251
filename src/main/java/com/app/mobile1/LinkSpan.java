/*
 * Clickable text span that passes clicks to an optional listener and paints its text in a chosen
 * color resource without underline.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

/**
 *
 * @Description: 可点击文字重写父类
 */
public class LinkSpan extends ClickableSpan {
    public View.OnClickListener listener;
    public Context context;
    public int colorRes;

    /**
     * Uses ColorRes2.link_text as the color.
     */
    public LinkSpan(Context context, View.OnClickListener l) {
        this(context, l, ColorRes2.link_text);
    }

    public LinkSpan(Context context, View.OnClickListener l, @ColorRes int colorRes) {
        this.listener = l;
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The color is looked up through the stored context on every draw, so context must not be
        // null.
        ds.setColor(context.getResources().getColor(colorRes));
        ds.setUnderlineText(false);
    }
}
