package com.app.mobile1;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A page's script bridge, found by route and added to the WebView under getName. A bridge
 * overrides the calls its page makes; the others do nothing.
 */
public interface JsBridge extends IProvider {

    String getName();

    default void attach(Context context, WebView webView) {
        init(context);
    }

    default void attachWebView(Context context, WebView webView) {
        attach(context, webView);
    }

    @JavascriptInterface
    default void setPageTitle(String title) {
    }

    @JavascriptInterface
    default void showTitle(String title) {
        setPageTitle(title);
    }

    @JavascriptInterface
    default void back() {
    }

    @JavascriptInterface
    default void forward(String url) {
    }

    @JavascriptInterface
    default void forward(String url, String title) {
        forward(url);
    }

    @JavascriptInterface
    default void showPageLoading() {
    }

    @JavascriptInterface
    default void hidePageLoading() {
    }

    @JavascriptInterface
    default void showDialogLoading() {
    }

    @JavascriptInterface
    default void hideDialogLoading() {
    }

    @JavascriptInterface
    default void showToastMsgShort(String message) {
    }

    @JavascriptInterface
    default void showToastMsgLong(String message) {
    }

    @JavascriptInterface
    default void login() {
    }

    @JavascriptInterface
    default void runAlbum(String tag) {
    }

    @JavascriptInterface
    default void runCamera(String tag) {
    }

    @JavascriptInterface
    default void setOnBackPressed(String callbackName) {
    }

    @JavascriptInterface
    default String getAnchorApplySaveParams() {
        return null;
    }

    /** A screen the page opened came back with a result: the page reloads to show it. */
    static void handleActivityResult(WebView webView) {
        if (webView != null) {
            webView.reload();
        }
    }
}
