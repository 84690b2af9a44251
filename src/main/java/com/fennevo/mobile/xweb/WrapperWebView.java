/*
 * WebView subclass whose three constructors pass straight to WebView, so it can be created in code
 * or inflated from layout XML.
 */
package com.fennevo.mobile.xweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WrapperWebView extends WebView {

    public WrapperWebView(Context context) {
        super(context);
    }

    public WrapperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapperWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
