/*
 * Wraps a WebView for live pages in a frame that also holds a placeholder overlay, and sets the
 * WebView up once when the view is built. initView inflates the layout, configures settings and
 * installs a WebViewClient whose callbacks drive the overlay: loading at each page start, an error
 * message on a main-frame error, and hidden when a page finishes without error. The hasError field
 * is the state those callbacks share, and the placeholder's retry action reloads the page, which
 * starts the cycle again. Callers show the view and start a load through loadUrl.
 */
package com.fennevo.mobile.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderSmallView;
import com.app.mobile1.ColorIds;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ViewIds;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.WebViewUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class LiveWebview extends FrameLayout {
    public WebView webView;
    // Set by a main-frame error and cleared at each page start; onPageFinished reads it, so after
    // a failed load the finish callback leaves the error message in place instead of hiding the
    // placeholder.
    public boolean hasError;

    public LiveWebview(@NonNull Context context) {
        this(context, null);
    }

    public LiveWebview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Both shorter constructors end here, passing null attributes and a style attribute of 0.
    public LiveWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Attaching to this frame puts the layout's views directly under it, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_live_webview, this, true);

        webView = (WebView) findViewById(ViewIds.web_view);
        ImageView backButton = (ImageView) findViewById(ViewIds.iv_back);
        backButton.setVisibility(GONE);

        PlaceholderSmallView placeholder = (PlaceholderSmallView) findViewById(ViewIds.placeholder);
        placeholder.setBackgroundColor(ViewUtils2.INSTANCE.getColor(ColorIds.placeholder_bg));
        // Retry reloads the current page; the reload fires onPageStarted again, which clears
        // hasError and switches the placeholder back to loading.
        placeholder.setPageErrorRetryListener(this::reloadPage);

        //清除缓存
        webView.clearCache(true);
        webView.clearHistory();
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        //开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        // Database files go under a webcache folder in the application's cache directory.
        String cacheDirPath = getContext().getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        //设置数据库缓存路径
        settings.setDatabasePath(cacheDirPath);

        webView.setDrawingCacheEnabled(true);
        WebViewUtils.appendUserAgentTag(settings);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!LiveWebview.this.hasError) {
                    placeholder.hide();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs before any error for the new load, so a retry starts from a clean state
                // with the loading indicator showing.
                LiveWebview.this.hasError = false;
                placeholder.showLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from subresources, and calls with no request, leave the page state
                // untouched.
                if (request == null || !request.isForMainFrame()) {
                    return;
                }
                LiveWebview.this.hasError = true;
                placeholder.showErrorMessage("直播加载失败");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request == null || request.getUrl() == null) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                // Returning true stops the WebView from opening URLs with this prefix, and nothing
                // else here handles them, so such links do nothing.
                if (request.getUrl().toString().startsWith("ugkaoshi")) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links in this overload load in the same view and are reported as
                // handled; any other scheme gets the default handling.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(false);
        // 兼容http和https
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 通过反射开启WebView调试
        try {
            Class<?> clazz = Class.forName("android.webkit.WebView");
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            // Content debugging is turned on only when the application is flagged debuggable; any
            // reflection failure is printed and setup continues.
            if (method != null && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                method.setAccessible(true);
                method.invoke(null, true);
            }
        } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        // 拦截滑动事件，禁止WebView滚动
        webView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(String url) {
        // Does nothing while webView is null; otherwise the frame is made visible before the load
        // starts.
        if (webView != null) {
            this.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    // Matches the listener signature so it can be passed as a method reference; the clicked view
    // is ignored.
    private void reloadPage(View v) {
        webView.reload();
    }
}
