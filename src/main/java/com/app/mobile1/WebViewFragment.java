package com.app.mobile1;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class WebViewFragment extends WebPageFragment2 {


    @Override
    public boolean isProgressEnabled() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // Clears any key listener set on the WebView after the base view setup.
        getWebView().setOnKeyListener(null);
    }



    @Override
    public boolean shouldOverrideCustomUrl(WebView view, String url) {
        // A null URL returns false and is not loaded.
        if (url == null) {
            return false;
        }
        try {
            if (url.startsWith("weixin://") || //微信
                    url.startsWith("alipays://")) { //支付宝
                // The intent opens the link in whichever installed app handles the scheme, and the
                // WebView does not load it.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }

        } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
            // Reached when startActivity throws, for example when no app handles the scheme. A tip
            // for that scheme is shown and false is returned.
            if ( url.startsWith("weixin://")){
                showSuccessTip("未安装微信");
            }
            if (url.startsWith("alipays://")){
                showSuccessTip("未安装支付宝");
            }
            return false; //没有安装该app时，返回

        }
        // Every other URL is loaded in the same WebView, and true tells the caller the link was
        // handled.
        view.loadUrl(url);
        return true;
    }
}
