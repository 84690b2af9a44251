/*
 * Ties a WebView's lifecycle to its host. Resume and pause also toggle the WebView timers, which
 * apply across all WebViews in the process. destroy detaches the view from its parent before
 * stopping, disabling JavaScript, clearing children and destroying it. Every call does nothing
 * when the WebView is null.
 */
package com.app.mobile1;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * webview操作
 */
public class WebViewHelper {
    public final WebView webView;

    public WebViewHelper(WebView webView) {
        this.webView = webView;
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    public void destroy() {
        if (webView != null) {
            // Detaching first keeps the parent from holding a view that is about to be destroyed.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
