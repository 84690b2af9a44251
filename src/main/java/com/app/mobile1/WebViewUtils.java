/*
 * Appends the DQAndroidBrowser tag to a WebView's user agent.
 */
package com.app.mobile1;

import android.webkit.WebSettings;

public class WebViewUtils {

    /**
     * 给WebView 添加 Agent 标识
     */
    public static void appendUserAgentTag(WebSettings webSettings) {
        if (webSettings != null) {
            String defaultUserAgent = webSettings.getUserAgentString();
            // The contains check keeps repeated calls from stacking the tag; null settings or a
            // null agent leave everything unchanged.
            if (defaultUserAgent != null
                    && !defaultUserAgent.contains("DQAndroidBrowser")) {
                webSettings.setUserAgentString(defaultUserAgent + "; DQAndroidBrowser");
            }
        }
    }
}
