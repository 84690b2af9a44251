package com.app.mobile1;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shows a team's name in a list row: at most maxLines lines, and, when maxLength is above 0, at
 * most maxLength characters followed by "...".
 */
public final class ImageLoader2 {

    public static void setText(String name, TextView view, int maxLines, int maxLength) {
        if (view == null) {
            return;
        }
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(maxLength > 0 ? TextEllipsis.ellipsize(name, maxLength) : StringUtils2.normalize(name));
    }

    public static void load(String name, TextView view, int maxLines, int maxLength) {
        setText(name, view, maxLines, maxLength);
    }
}
