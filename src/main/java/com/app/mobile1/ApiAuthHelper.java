package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

/**
 * The value of the domain service's X-JSL-API-AUTH header: the verify token that the request is
 * made with, or null without one, in which case the header is left out.
 */
public class ApiAuthHelper {

    public static String getApiAuth(Context context, String verifyToken, String url) {
        return TextUtils.isEmpty(verifyToken) ? null : verifyToken;
    }
}
