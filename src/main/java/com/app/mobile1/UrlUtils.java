/*
 * Picks an image URL. With no origin, the decoded image URL is used. Otherwise a .gif origin wins,
 * then a non-empty image URL, then an origin containing png, jpg or jpeg, and failing all of these
 * an empty string.
 */
package com.app.mobile1;

import android.text.TextUtils;

public class UrlUtils {
    public static String chooseImageUrl(String originUrl, String imageUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            return MsgContentCodec.decode(imageUrl);
        } else if (originUrl.contains(".gif")) {
            return originUrl;
        } else if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        } else {
            return originUrl.contains(".png") || originUrl.contains(".jpg") || originUrl.contains("jpeg") ? originUrl : "";
        }
    }

    public static String chooseFallbackImageUrl(String originUrl, String imageUrl) {
        return !TextUtils.isEmpty(imageUrl) ? imageUrl : MsgContentCodec.decode(originUrl);
    }

}
