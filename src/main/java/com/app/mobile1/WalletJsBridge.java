package com.app.mobile1;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.user.ui.account.activity.AccSetBrActivity;

/**
 * 支付 JS bridge
 */

@Route(path = "/USER/WalletJsInterface")
public class WalletJsBridge implements JsBridge {
    /**
     * Null when the attaching context is not an AccSetBrActivity; the cast failure is caught in
     * init.
     */
    public AccSetBrActivity activity;
    @Override
    public void attachWebView(Context context, WebView webView) {
        init(context);
    }

    @Override
    public String getName() {
        // Name under which page scripts reach this bridge.
        return "KJPaymentJs";
    }

    @Override
    public void init(Context context) {
        try {
            this.activity = (AccSetBrActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void showTitle(String title) {
        // Script calls arriving after the activity has finished are ignored. They arrive on the
        // web view's own thread, so the title is set on the main thread.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> activity.setTitle(title));
        }

    }
}
