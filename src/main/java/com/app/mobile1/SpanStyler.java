package com.app.mobile1;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Colors ranges of a TextView's current text: setColor collects the ranges, apply sets the
 * styled text back on the view.
 */
public class SpanStyler {

    public static final Companion Companion = new Companion();

    public final TextView textView;
    public final SpannableString text;

    public SpanStyler(TextView textView) {
        this.textView = textView;
        this.text = new SpannableString(textView.getText());
    }

    public static class Companion {

        public SpanStyler with(TextView textView) {
            return new SpanStyler(textView);
        }
    }

    /**
     * Colors the characters from start up to, not including, end.
     */
    public SpanStyler setColor(int color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void apply() {
        textView.setText(text);
    }
}
