/*
 * A WebView whose three constructors all pass their context through fixContext before reaching the
 * WebView constructors.
 */
package com.fennevo.mobile.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(fixContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(fixContext(context), attrs, defStyle);
    }

    /**
     * Returns the given context unchanged, so the created view uses exactly what the caller
     * passed.
     */
    public static Context fixContext(Context context) {
        return context;
    }
}
