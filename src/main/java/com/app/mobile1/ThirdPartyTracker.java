/*
 * Routes data uploads and event, action and view tracking to one static ThirdDataHandler that is
 * set through setHandler. Until a handler is set, the tracking calls do nothing, and uploadData
 * only records the channel and initializes AppContextHolder.
 */
package com.app.mobile1;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 第三方数据及回传接口管理者
 */

public class ThirdPartyTracker {
    public static String channel = "";
    public static ThirdDataHandler handler;

    /**
     * 数据上传 数据回传
     */
    public static void uploadData(Application application, Map<String, String> p) {
        // The value under "channel" names another key in p whose value is the did, so
        // {"channel":"x","x":"42"} gives did "42". channel is stored before the check and stays
        // set even when the upload is skipped.
        channel = p.get("channel");
        AppContextHolder.init(application.getApplicationContext());
        String did = p.get(channel);
        if (TextUtils.isEmpty(did)) {
            //没有 did 时不继续
            return;
        }
        // Only exceptions thrown by the handler's upload are caught and logged; they do not reach
        // the caller.
        try {
            if (handler != null) {
                handler.uploadData(application, p);
            }
        } catch (Exception e) {
            Logger3.log("上传数据 数据回传 ThirdDataReturnManager domains no found ");
        }
    }

    public static void trackEvent(Context ctx, String eventName, Map<String, String> params, String desc) {
        if (handler != null) {
            handler.trackEvent(ctx, eventName, params, desc);
        }
    }

    public static void trackAction(Context ctx, String eventName, Map<String, String> params, String desc) {
        if (handler != null) {
            handler.trackAction(ctx, eventName, params, desc);
        }
    }

    public static void trackView(Context ctx, String eventName, Map<String, String> params, String desc) {
        if (handler != null) {
            handler.trackView(ctx, eventName, params, desc);
        }
    }

    public static void setHandler(ThirdDataHandler handler) {
        ThirdPartyTracker.handler = handler;
    }
}
