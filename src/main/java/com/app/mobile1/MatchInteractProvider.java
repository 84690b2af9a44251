/*
 * Exposes a version-code query and a page-opening call to JavaScript in a WebView. Pages are
 * opened with the context stored by init.
 */
package com.app.mobile1;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennevo.mobile.baselib.web.WebActivity;

public class MatchInteractProvider implements IProvider {
    public Context context;

    /**
     * Stores the context through init.
     */
    public void attachWebView(Context context, WebView webView) {
        init(context);
    }

    public String getName() {
        return "MatchInteract";
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getVersionCode() {
        return String.valueOf(ResourceUtils.getAppVersionCode());
    }

    @JavascriptInterface
    public void startWebPage(String url, String title) {
        // init or attachWebView must run first, since context starts as null. Launch failures are
        // printed and swallowed.
        try {
            WebActivity.startWebActivity(context, url, title, true, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
