package com.app.mobile1;

import android.text.TextUtils;

/**
 * The page that an article or message is shown in: title, author and date above the content,
 * which is already HTML. Empty header parts are left out.
 */
public final class HtmlTemplate {

    private HtmlTemplate() {
    }

    public static String render(String nickName, String date, String title, String content) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>");
        if (!TextUtils.isEmpty(title)) {
            html.append("<h3>").append(TextUtils.htmlEncode(title)).append("</h3>");
        }
        if (!TextUtils.isEmpty(nickName) || !TextUtils.isEmpty(date)) {
            html.append("<p>").append(TextUtils.htmlEncode(StringUtils.nullToEmpty(nickName)))
                    .append(' ').append(TextUtils.htmlEncode(StringUtils.nullToEmpty(date))).append("</p>");
        }
        html.append(StringUtils.nullToEmpty(content)).append("</body></html>");
        return html.toString();
    }
}
