package com.app.mobile1;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Shares a page's link through ShareManager, and keeps the web page that is in front, so a
 * share started from it belongs to that page.
 */
public class ShareUtils {

    public static WeakReference<WebView> currentWebView;

    public static void attachWebView(WebView webView) {
        currentWebView = webView == null ? null : new WeakReference<>(webView);
    }

    /** type is one of AppConstants' SHARE_ kinds; the title and the link go to the share sheet. */
    public static void share(Context context, String type, String title, String url) {
        ShareParams params = new ShareParams(title, url, null, null, url);
        ShareManager.getInstance().share(context, params);
    }
}
