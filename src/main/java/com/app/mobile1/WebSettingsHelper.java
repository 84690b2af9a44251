package com.app.mobile1;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up a web page's settings as the app's web views do: scripts, DOM storage, file access and
 * UTF-8 text; the cache can be turned on or off.
 */
public class WebSettingsHelper {
    public final WebView webView;
    public final Context context;

    public WebSettingsHelper(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void setup() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public void setCacheEnabled(boolean enabled) {
        webView.getSettings().setCacheMode(enabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }
}
