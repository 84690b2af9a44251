package com.app.mobile1;

import android.app.Activity;

/**
 * Makes the sign-in of a platform: 7 is WeChat and 9 the system account; other platforms have
 * none, so their requests do nothing.
 */
public class CurveFactory {

    public static IntentHandler create(Activity activity, int requestType, ActivityCallback callback) {
        if (requestType == 7) {
            return new WeChatLoginPlatform(activity, callback);
        }
        if (requestType == 9) {
            return new IntentRequestHandler(activity, callback);
        }
        return null;
    }
}
