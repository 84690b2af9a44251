/*
 * Interface for a JavaScript bridge provider. attachWebView binds it to a WebView, and once an
 * implementation is added to that WebView, page scripts can call the methods marked
 * @JavascriptInterface. getName has no such annotation, so scripts cannot call it. On Android
 * these script calls arrive on a background thread, not the UI thread.
 */
package com.app.mobile1;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 共用的js Bridge
 */
public interface WebJsBridge extends IProvider {
    /**
     * 绑定 WebView
     */
    void attachWebView(Context context, WebView myWebView);

    String getName();

    @JavascriptInterface
    void toShareString(String s);

    @JavascriptInterface
    void saveImageBase64(String base64Data);

    @JavascriptInterface
    void toCanWebGoBack(int i);

    /**
     * 调用APP TOKEN
     */
    @JavascriptInterface
    public String toGetAppToken();

    /**
     * 打开直播间
     */
    @JavascriptInterface
    public void toLiveDetailsActivityOnLive(String id);

    /**
     * 打开聊天室
     */
    @JavascriptInterface
    public void toLiveDetailsActivityOnChat(String id);
}
