/*
 * Appends a fill-mode resize query with the given width and height to an image URL, joining with &
 * when a query already exists and with ? otherwise. Empty input gives an empty string, and URLs
 * containing .gif come back unchanged.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.ImageView;

public class ImageUrlUtil {
    public static String buildResizedUrl(String originalUrl, int width, int height) {
        if(TextUtils.isEmpty(originalUrl))
            return "";
        if(originalUrl.contains(".gif")){
            return originalUrl;
        }
        // 构建图片缩放查询参数
        String w = "w_" + width;
        String h = "h_" + height;
        String q = "x-image-process=image/resize,m_fill," + w + "," + h;
        return originalUrl + (originalUrl.contains("?") ? "&" : "?") + q;

    }
    public static String buildResizedUrlForView(String originalUrl, ImageView imageView) {
        if(imageView == null || TextUtils.isEmpty(originalUrl))
            return "";
        return buildResizedUrl(originalUrl,  imageView.getWidth(), imageView.getHeight());
    }

}
