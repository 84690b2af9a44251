/*
 * Bridge that a WebView page reaches under the name returned by getName, forwarding page calls to
 * the hosting AlphaEmptyPlayerActivity. attachWebView runs init, which captures the activity, then
 * stores the view. Each page-facing action checks that the activity exists and is not finishing
 * before acting; Android calls methods marked JavascriptInterface on a WebView thread, not the
 * main thread.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.main.ui.activity.AlphaEmptyPlayerActivity;

/**
 * Registers the bridge with ARouter under this path so it can be found by route.
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")

public class LiveJsInterface implements WebJsBridge {
    public AlphaEmptyPlayerActivity activity;
    public WebView webView;

    @Override
    public String getName() {
        return "android_Js";
    }

    @Override
    public void init(Context context) {
        try {
            // A context that is not that activity throws here; the catch leaves activity
            // unassigned, and page calls that need it then do nothing.
            activity = (AlphaEmptyPlayerActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @JavascriptInterface
    public String toGetAppToken() {
        // Returns the IM token, falls back to the logged-in user's token when that is empty, and
        // returns an empty string if a lookup throws.
        String jret = "";
        try {
            jret = UserSession.getImToken();
            UserInfo info = UserSession.getUserInfo();
            if (info != null && TextUtils.isEmpty(jret))
                jret = info.getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jret;
    }

    @Override
    @JavascriptInterface
    public void toLiveDetailsActivityOnChat(String obj) {
        if (activity != null && !activity.isFinishing()) {
            activity.openLiveRoom(obj);
        }
    }

    @Override
    @JavascriptInterface
    public void toLiveDetailsActivityOnLive(String obj) {
        if (activity != null && !activity.isFinishing()) {
            activity.openLiveRoomFromClick(obj);
        }
    }

    @Override
    @JavascriptInterface
    public void toCanWebGoBack(int i) {
        // Only zero acts: the result event is posted with true before the activity closes.
        if (i == 0 && activity != null && !activity.isFinishing()) {
            LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
            activity.finish();
        }
    }

    @Override
    @JavascriptInterface
    public void saveImageBase64(String imageBase64) {

        if (!TextUtils.isEmpty(imageBase64) && activity != null && !activity.isFinishing()) {
            activity.saveImage(imageBase64);
        }
    }

    @Override
    @JavascriptInterface
    public void toShareString(String shareText) {
        if (activity != null && !activity.isFinishing()) {
            activity.copyLink(shareText);
        }
    }

    @Override
    public void attachWebView(Context context, WebView webView) {
        init(context);
        this.webView = webView;
    }
}
