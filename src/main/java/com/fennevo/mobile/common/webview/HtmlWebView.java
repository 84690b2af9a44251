/*
 * Shows article HTML in a WebView and talks to the page in both directions. setDocHtml stores the
 * HTML with its image and link lists and loads it. At each page finish HtmlWebViewClient sets
 * pageLoaded, injects scripts that swap placeholder images and add image click handlers, and later
 * asks the page to report its height. Page clicks come back through JavascriptBridge.onTagClick,
 * which finds the position in the stored lists and calls elementClickListener. Calls into the
 * page, such as setShowHtml and setBackground, wait in runWhenPageLoaded until pageLoaded is true.
 * Short taps go to clickListener, and release tears the view down.
 */
package com.fennevo.mobile.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.app.mobile1.HtmlParseData;
import com.app.mobile1.Refreshable;
import com.app.mobile1.ResultCallback3;
import com.app.mobile1.WebViewImageInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情Webview
 */
public class HtmlWebView extends LollipopFixedWebView implements Refreshable {

    /**
     * Receives short taps found by the touch listener; setOnClickListener stores the listener here
     * instead of registering it with View, so View's own click handling never sees it.
     */
    public View.OnClickListener clickListener;
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP to tell a tap from a
     * press or a scroll.
     */
    public long lastTouchTime = 0;

    /**
     * Image and link URL lists from the last setDocHtml; onTagClick matches a clicked URL against
     * them to find its position.
     */
    public List<String> imageUrls = new ArrayList<String>();
    public List<String> linkUrls = new ArrayList<String>();
    public ResultCallback3 elementClickListener;
    /**
     * Gate for runWhenPageLoaded; set in onPageFinished and true only when the finished URL is the
     * news-text.html asset.
     */
    public boolean pageLoaded = false;
    public InitialLoadListener initialLoadListener;
    /**
     * Static, so setPlaceholderImage changes it for every HtmlWebView; injectImageSrcFix looks for
     * this address inside each img src.
     */
    public static String placeholderImage = "file:///android_asset/img/loading_default_image.png";
    /**
     * Name under which JavascriptBridge is exposed; the injected scripts call window.<this name>,
     * so both uses must stay the same string.
     */
    public static String javascriptInterfaceName = "HtmlJavascriptInterface";
    public Handler handler = new Handler();
    /**
     * HTML from the last setDocHtml, parsed again on each getImageUrls call.
     */
    public String html;
    public String showHtml;

    public HtmlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public HtmlWebView(Context context) {
        super(context);
        initSettings();
    }

    /**
     * Replaces the client installed by initSettings with one that forwards page start and finish
     * to listener, and registers the bridge again under the same name, which replaces the earlier
     * object.
     */
    public void setOnHtmlWebViewListener(PageListener listener) {
        setWebViewClient(new HtmlWebViewClient(listener));
        addJavascriptInterface(new JavascriptBridge(), javascriptInterfaceName);
    }

    /**
     * Parses image sources out of the stored html on each call; this is separate from the
     * imageUrls list set by setDocHtml.
     */
    public String[] getImageUrls() {
        return HtmlParseData.find(HtmlParseData.IMAGE_SRC, html).toArray(new String[0]);
    }

    /**
     * Called from both constructors; turns on JavaScript and DOM storage, puts the database in the
     * app's private "db" folder, installs a client with no PageListener, exposes the bridge and
     * adds tap detection.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void initSettings() {
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setDrawingCacheEnabled(false);
        WebSettings settings = getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(getContext().getApplicationContext().getDir("db", 0).getPath());
        // creates the cache directory; the path itself is not used
        getContext().getApplicationContext().getDir("cache", 0).getPath();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new HtmlWebViewClient(null));
        addJavascriptInterface(new JavascriptBridge(), javascriptInterfaceName);
        this.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Example: DOWN at 1000 ms and UP at 1150 ms gives 150 < 200, so clickListener
                // fires and the UP is consumed; an UP 200 ms or more after DOWN returns false and
                // the WebView handles it normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Without a listener every event passes through to the WebView.
                    if (clickListener == null) {
                        return false;
                    }

                    if (System.currentTimeMillis() - lastTouchTime < 200) {
                        clickListener.onClick(HtmlWebView.this);
                        return true;
                    }
                }
                return false;
            }
        });
        // Transparent so whatever is behind the view shows until the page draws its own
        // background.
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Runs the script with no result callback; evaluateJavascript has to be called on the UI
     * thread.
     */
    public final void evaluateJs(String js) {
        evaluateJavascript(js, null);
    }

    /**
     * Runs the script now if the page is ready, otherwise re-posts itself every 100 ms on the
     * view's queue, and it keeps retrying for as long as pageLoaded stays false.
     */
    public void runWhenPageLoaded(final String url) {
        if (pageLoaded) {
            evaluateJs(url);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    runWhenPageLoaded(url);
                }
            }, 100);
        }
    }

    /**
     * Null becomes an empty string. The text is form-encoded with URLEncoder (spaces become +)
     * before it goes into the single-quoted JS argument, so quotes in it cannot end the string,
     * and News.setShowHtml receives the encoded form. UTF-8 is always supported, so the catch is
     * not reached, and showHtml is stored either way.
     */
    public void setShowHtml(String showHtml) {
        if (showHtml == null) {
            showHtml = "";
        }
        try {
            runWhenPageLoaded("javascript:News.setShowHtml('" + URLEncoder.encode(showHtml, "UTF-8") + "');");
        } catch (UnsupportedEncodingException e) {
        }
        this.showHtml = showHtml;
    }


    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // pauseTimers affects every WebView in the process, not only this one; onResume undoes it.
        pauseTimers();
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }

    /**
     * Every scroll request, whatever its arguments, is pinned to the origin, so the view itself
     * never scrolls.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }

    public String getLoadImgKey() {
        return "default_logo.png?mddImageUrl=";
    }

    /**
     * Client for page events; listener may be null, as in the instance initSettings installs.
     */
    public class HtmlWebViewClient extends WebViewClient {
        public PageListener listener;

        public HtmlWebViewClient(PageListener listener) {
            this.listener = listener;
        }

        /**
         * Steps run in this order: scripts and images are switched on again, pageLoaded is
         * recorded, initialLoadListener is told, both injected scripts run, listener is told, and
         * after 500 ms the page is asked to report its height through the bridge.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            WebSettings settings = view.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            if (!settings.getLoadsImagesAutomatically()) {
                settings.setLoadsImagesAutomatically(true);
            }
            super.onPageFinished(view, url);
            // Only the bundled news-text.html counts as loaded; any other finished URL sets
            // pageLoaded back to false.
            pageLoaded = url.equalsIgnoreCase("file:///android_asset/news-text.html");
            if (null != initialLoadListener) {
                initialLoadListener.onLoaded(pageLoaded);
            }
            injectImageSrcFix(view);
            injectImageClickHandler(view);
            if (listener != null) {
                listener.onPageFinish();
            }
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed call may run after the screen has closed, so it stops unless the
                    // context is an Activity that is neither finishing nor destroyed.
                    if (getContext() == null)
                        return;
                    if (!(getContext() instanceof Activity))
                        return;
                    if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
                        return;
                    }
                    // Calls the bridge's resize, which starts a new layout pass on the UI thread.
                    HtmlWebView.this.loadUrl("javascript:" + javascriptInterfaceName + ".resize(document.body.scrollHeight)");
                }
            }, 500);
        }

        /**
         * Returning true cancels every navigation the page starts on its own, such as a tapped
         * link, so the view stays on the content it loaded.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        /**
         * Gives each img an onclick that passes its current src, HtmlParseData.IMAGE_CLICK_TYPE
         * and an index to onTagClick; onTagClick replaces that index whenever it finds the src in
         * the matching list.
         */
        public final void injectImageClickHandler(WebView webView) {
            //Inject JS for image onclick
            webView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "for(var i=0;i<objs.length;i++) "
                    + " {    "
                    + "objs[i].onclick=function() "
                    + " {      "
                    + "window."
                    + javascriptInterfaceName
                    + ".onTagClick(this.src, " + HtmlParseData.IMAGE_CLICK_TYPE + ", i);      "
                    + "} } " + "})()");
        }

        /**
         * Called at every page finish; the match is a substring test of src against
         * getPlaceholderImage(), and the image count is sent to the bridge's log first.
         */
        public final void injectImageSrcFix(WebView view) {
            // Images still showing the placeholder get their real address from the alt attribute
            view.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\");          "
                    + "window."
                    + javascriptInterfaceName
                    + ".log(objs.length);"
                    + "for(var i=0;i<objs.length;i++) "
                    + " {     "
                    + "if(objs[i].src.indexOf(\"" + getPlaceholderImage() + "\")<0) {     "
                    + "} else {         "
                    + "objs[i].src = objs[i].alt;"
                    + "} } " + "})()");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Scripts are switched on again at every page start, before the page runs.
            view.getSettings().setJavaScriptEnabled(true);
            if (listener != null) {
                listener.onPageStart();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Leaves certificate errors to the default handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * API 21+ path; a missing URL is treated as an empty string before the image check. Image
         * URLs are answered by WebViewImageInterceptor, and if it returns null the WebView fetches
         * the resource itself.
         */
        @Nullable
        @Override
        @RequiresApi(api = 21)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl() == null ? "" : request.getUrl().toString();
            if (WebViewImageInterceptor.isImageUrl(url)) {
                return WebViewImageInterceptor.getInstance().interceptImageRequest(url);
            } else {
                return super.shouldInterceptRequest(view, request);
            }
        }

        /**
         * String overload with the same image routing; the request overload's default
         * implementation forwards here, so on newer systems a non-image URL is checked a second
         * time.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (WebViewImageInterceptor.isImageUrl(url)) {
                return WebViewImageInterceptor.getInstance().interceptImageRequest(url);
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }

        /**
         * Same as the String overload: all navigation started by the page is cancelled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

    @Override
    public int getLayerType() {
        return super.getLayerType();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * A BitmapDrawable returns its own bitmap, not a copy. Other drawables are drawn into a new
     * ARGB_8888 bitmap at their intrinsic size, with sizes of zero or less raised to 1; a
     * ColorDrawable, whose intrinsic size is -1, becomes a 1x1 bitmap filled with its color.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            Bitmap bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth() <= 0 ? 1 : drawable
                                    .getIntrinsicWidth(),
                            drawable.getIntrinsicHeight() <= 0 ? 1 : drawable
                                    .getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect; NO_WRAP keeps the Base64 on one
     * line, which the single-quoted JS string in setBackground needs.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Sends the address unchanged as a CSS url() to News.setBackgroundImage once the page is
     * ready.
     */
    public void setBackground(String url) {
        runWhenPageLoaded("javascript:News.setBackgroundImage('url(" + url + ")');");
    }

    /**
     * Sends the drawable to the page as an inline PNG data URL through News.setBackgroundImage
     * instead of setting it as the view's background.
     */
    @Override
    public void setBackground(Drawable drawable) {
        Bitmap bitmap = drawableToBitmap(drawable);
        String base64 = bitmapToBase64(bitmap);

        // Recycling comes after the Base64 string is made, because compress needs the pixels. Only
        // a bitmap created by drawableToBitmap is recycled; a BitmapDrawable's bitmap still
        // belongs to that drawable, and recycling it would break the drawable's later drawing.
        if (!(drawable instanceof BitmapDrawable)) {
            bitmap.recycle();
        }

        runWhenPageLoaded("javascript:News.setBackgroundImage('url(data:image/png;base64," + base64 + ")');");
    }

    @Override
    public void refresh() {
        //stub
    }

    /**
     * Receives HtmlWebViewClient's page start and page finish; the finish call comes after the
     * injected scripts have been sent.
     */
    public interface PageListener {
        void onPageStart();

        void onPageFinish();
    }

    /**
     * Told at every page finish whether pageLoaded became true.
     */
    public interface InitialLoadListener {
        void onLoaded(boolean pageHasLoaded);
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
    }

    /**
     * Object exposed to page scripts; WebView calls its methods on a background bridge thread, not
     * on the UI thread.
     */
    public class JavascriptBridge {

        /**
         * Moves to the UI thread and sets the view's current layout params again, which requests a
         * new layout so the view re-measures against the page; a context that is not an Activity,
         * or one that is finishing or destroyed, ends the call.
         */
        @JavascriptInterface
        public void resize(int height) {
            if (getContext() == null || !(getContext() instanceof Activity)) {
                // 传入的context 不是Activity
                return;
            }
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
                        // Activity 已经被finish 或 已经destroy
                        return;
                    }
                    ViewGroup.LayoutParams params = HtmlWebView.this.getLayoutParams();
                    HtmlWebView.this.setLayoutParams(params);
                }
            });
        }

        @JavascriptInterface
        public void onTagClick(String elementUrl, int clickType, int clickPosition) {
            if (elementUrl == null) {
                elementUrl = "";
            }
            if (elementClickListener != null) {
                List<String> urlList = null;
                if (clickType == 2) {
                    urlList = getImageUrlList(HtmlWebView.this);
                } else if (clickType == 1) {
                    urlList = getLinkUrlList(HtmlWebView.this);
                }
                if (urlList != null) {
                    for (int i = 0; i < urlList.size(); i++) {
                        String oneUrl = urlList.get(i);
                        if (oneUrl == null) {
                            oneUrl = "";
                        }
                        try {
                            if (elementUrl.trim().equals(oneUrl.trim())
                                    || Uri.parse(elementUrl).getPath().equals(Uri.parse(oneUrl).getPath())) {
                                clickPosition = i;
                                break;
                            }
                        } catch (Exception e) {
                            // When the clicked URL has no path, getPath returns null and the
                            // comparison throws; the catch drops that comparison and the loop goes
                            // on.
                            e.printStackTrace();
                        }
                    }
                }

                elementClickListener.onResult(elementUrl, clickType, clickPosition, urlList);
            }
        }

        @JavascriptInterface
        public void log(String s) {

        }

        @JavascriptInterface
        public void openImage(String url) {
            String[] imgUrls = getImageUrls();

            for (int i = 0; i < imgUrls.length; i++) {
                if (url.equals(imgUrls[i])) {
                    //todo 打开某个图片
                    break;
                }
            }
        }
    }

    public void setOnElementClick(ResultCallback3 callback) {
        elementClickListener = callback;
    }

    /**
     * Static accessors that take the view as an argument; each reads or writes the field directly,
     * and the setters return the value they stored.
     */
    public static ResultCallback3 getElementClickListener(HtmlWebView webView) {
        return webView.elementClickListener;
    }

    public static List getImageUrlList(HtmlWebView webView) {
        return webView.imageUrls;
    }

    public static List getLinkUrlList(HtmlWebView webView) {
        return webView.linkUrls;
    }

    public static String getPlaceholderImage() {
        return placeholderImage;
    }

    /**
     * An instance method that writes the static field, so the change reaches the next page finish
     * of every HtmlWebView.
     */
    public void setPlaceholderImage(String placeholderImage) {
        HtmlWebView.placeholderImage = placeholderImage;
    }

    public static boolean isPageLoaded(HtmlWebView webView) {
        return webView.pageLoaded;
    }

    public static InitialLoadListener getInitialLoadListener(HtmlWebView webView) {
        return webView.initialLoadListener;
    }

    public static long setLastTouchTime(HtmlWebView webView, long lastTouchTime) {
        return webView.lastTouchTime = lastTouchTime;
    }

    public static long getLastTouchTime(HtmlWebView webView) {
        return webView.lastTouchTime;
    }

    public static View.OnClickListener getClickListener(HtmlWebView webView) {
        return webView.clickListener;
    }

    public static boolean setPageLoaded(HtmlWebView webView, boolean pageLoaded) {
        return webView.pageLoaded = pageLoaded;
    }

    public void setOnInitialLoadListener(InitialLoadListener initialLoadListener) {
        this.initialLoadListener = initialLoadListener;
    }

    /**
     * Null input is ignored. Replaces html and both URL lists, then loads the HTML with no base
     * URL, so relative addresses in it have nothing to resolve against; onPageFinished runs again
     * afterward.
     */
    public void setDocHtml(HtmlParseData nodeHtml) {
        if (nodeHtml == null)
            return;
        html = nodeHtml.getHtml();
        imageUrls = nodeHtml.getImageUrls();
        linkUrls = nodeHtml.getLinkUrls();
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Tears the view down for good: destroy comes last, after the view has left its parent, and no
     * method may be called on the view after it. An exception is printed, and the steps after it
     * are skipped.
     */
    public void release() {
        try {
            setWebChromeClient(null);
            setWebViewClient(null);
            getSettings().setJavaScriptEnabled(false);
            clearCache(true);
            // Replaces the page with an empty one before the view is destroyed.
            loadUrl("about:blank");
            stopLoading();
            Handler handler = this.handler;
            if (handler != null) {
                // Drops the pending messages posted to the handler field.
                handler.removeCallbacksAndMessages(null);
            }
            removeAllViewsInLayout();
            removeAllViews();
            ViewGroup parent = ((ViewGroup) getParent());
            if (parent != null) {
                parent.removeView(this);
            }
            setWebChromeClient(null);
            setWebViewClient(null);
            setTag(null);
            clearHistory();
            destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
