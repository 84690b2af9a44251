/*
 * Wraps a WebView in an inner black container, so the page, its back button and an optional video
 * controller can move as one unit between this view and the activity's content root for
 * full-screen viewing. initView inflates the layout into that container and configures the
 * WebView. It also wires page events to the placeholder, which shows loading, hides when a load
 * finishes and shows an error message whose retry reloads the page. Tilt readings from the nested
 * OrientationListener go to setPortrait, setLandscape and setReverseLandscape. These keep
 * currentOrientation up to date, call enterFullScreen or exitFullScreen, and request the matching
 * activity orientation. Visibility, window attachment and orientationEnabled decide when the
 * sensor listener runs, and the back button gets a click handler only once setBackListener is
 * called.
 */
package com.fennevo.mobile.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderSmallView;
import com.app.mobile1.ViewIds;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.WebViewUtils;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.DimenUtils;
import com.app.mobile1.ColorIds;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fields are public and are changed directly by the methods below; fullScreen and
 * currentOrientation together decide which branch each orientation setter takes.
 */
@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class MatchWebViewOld extends FrameLayout {

    // Set only by a main-frame load error and reset at each page start, so onPageFinished leaves
    // the error placeholder up instead of hiding it.
    public boolean pageErrored = false;

    public WebView webView;

    // 系统屏幕方向改变，包括重力感应的监听器
    public OrientationListener orientationListener;
    // 承载播放界面容器
    public FrameLayout fullScreenContainer;
    // 竖屏标记
    public static int MODE_PORTRAIT = 1;
    // 横屏标记
    public static int MODE_LANDSCAPE = 2;

    // The three mode values are compared against currentOrientation, which starts at 0 and so
    // matches none of them until the first orientation setter runs.
    public static int MODE_REVERSE_LANDSCAPE = 3;

    // Its left margin is set to the status bar height in full screen and back to zero on exit; the
    // casts in those methods require it to sit inside a RelativeLayout.
    public ImageView backButton;
    // 是否允许响应屏幕方向改变
    public boolean orientationEnabled = true;
    // 当前播放的方向
    public int currentOrientation = 0;

    // Added as a child of fullScreenContainer, so it travels with the page into and out of full
    // screen.
    @Nullable
    public BaseVideoController videoController;

    // Set before the container is moved, so it becomes true even when the context is not an
    // Activity and nothing is reparented.
    public boolean fullScreen = false;

    // Invoked after the back button hides this view; when null, the view is hidden with no
    // callback.
    public Function0<Unit> backListener;

    // Called with the fullScreen value after setLandscape and setPortrait change orientation;
    // setReverseLandscape does not call it.
    public OrientationChangeListener orientationChangeListener;

    public MatchWebViewOld(@NonNull Context context) {
        this(context, null);
    }

    public MatchWebViewOld(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // The shorter constructors chain here, so initView runs exactly once per instance whichever
    // constructor is used.
    public MatchWebViewOld(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // Order matters: the container must be added and inflated before the findViewById calls, which
    // search this view's descendants, and the placeholder must exist before the WebViewClient
    // captures it.
    public final void initView() {
        orientationListener = new OrientationListener(getContext());
        setBackgroundColor(Color.BLACK);
        fullScreenContainer = new FrameLayout(getContext());
        fullScreenContainer.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(fullScreenContainer, params);
        // Inflating into the container rather than into this view lets the whole page be
        // reparented as a single child during full screen.
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_match_webview, fullScreenContainer);
        webView = findViewById(ViewIds.match_webview_webview);
        backButton = findViewById(ViewIds.match_webview_back_btn);
        PlaceholderSmallView placeholderView = findViewById(ViewIds.match_webview_placeholder);
        placeholderView.setBackgroundColor(DimenUtils.INSTANCE.getColor(ColorIds.Live_Placeholder_Background));
        placeholderView.setPageErrorRetryListener(this::reloadPage);


        // Cache, including disk files, and history are cleared, so each new instance starts from a
        // fresh load.
        webView.clearCache(true);
        webView.clearHistory();
        webView.requestFocus();
        WebSettings webSetting = webView.getSettings();
        webSetting.setDatabaseEnabled(true);
        // The database path is a webcache folder under the app's cache directory, for example
        // <cacheDir>/webcache.
        String appCachePath = getContext().getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSetting.setDatabasePath(appCachePath);
        webView.setDrawingCacheEnabled(true);

        WebViewUtils.appendUserAgentTag(webSetting);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // A finished load hides the placeholder only if no main-frame error has been seen
                // since the matching onPageStarted.
                if (!pageErrored) {
                    placeholderView.hide();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load clears the error flag and shows the loading state, so a retry
                // after a failure starts clean.
                pageErrored = false;
                placeholderView.showLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors in subresources such as images or scripts are ignored; only a failed main
                // document switches the placeholder to the error message.
                if (request == null || !request.isForMainFrame()) {
                    return;
                }
                pageErrored = true;
                placeholderView.showErrorMessage("直播加载失败");

            }

            // Nothing here sets pageErrored or updates the placeholder.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();

            }

            // Returning true swallows any URL whose text begins with the ugkaoshi prefix, so the
            // WebView neither loads it nor hands it on; all other URLs get default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request != null && request.getUrl() != null && request.getUrl().toString().startsWith("ugkaoshi")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Deprecated String overload: http and https URLs are loaded into this same view and
            // consumed, which keeps navigation inside it; other schemes get default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        webSetting.setJavaScriptEnabled(true);

        webSetting.setAllowContentAccess(true);
        webSetting.setLoadsImagesAutomatically(true);
        // A wide viewport with overview mode off lays the page out at its declared viewport width
        // without zooming out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setSupportMultipleWindows(false);
        // Compatibility mode lets some HTTP subresources still load on an HTTPS page.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        // The static setWebContentsDebuggingEnabled is looked up by reflection and turned on only
        // when the app's debuggable flag is set. Any exception is printed and setup continues.
        try {
            Class<?> clazz = Class.forName("android.webkit.WebView");
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled",
                    Boolean.TYPE);
            if (method != null) {
                method.setAccessible(true);
                boolean debuggable = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                method.invoke(null, debuggable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Consuming every ACTION_MOVE means drags never reach the WebView, so the page cannot be
        // scrolled or panned by touch, while down and up events still pass through as taps.
        webView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
    }

    // Takes a View so it fits the placeholder's retry listener as a method reference.
    private void reloadPage(View view) {
        webView.reload();
    }

    // In full screen it first asks setPortrait to rotate back, which may itself exit full screen.
    // The second check covers cases where setPortrait returned early, for example when orientation
    // following is off or the mode is already portrait.
    private void onBackClicked(View view) {
        if (fullScreen){
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }
            if (activity != null){
                setPortrait(activity);
            }
            if (fullScreen) {
                exitFullScreen();
            }
        }
        // Hiding runs in every case and, through the setVisibility override, also disables the
        // orientation listener before backListener runs.
        setVisibility(View.GONE);
        if (backListener != null) {
            backListener.invoke();
        }
    }

    /**
     * 是否处于全屏或者横屏状态
     */
    public final boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 开启全屏
     */
    public final void enterFullScreen() {
        // The flag is set first, so isFullScreen already reports true to the orientation setters.
        fullScreen = true;
        // 隐藏状态栏
        setFullScreen(getContext());
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null) {
            // The container is detached from this view before being added to the content root. The
            // extra removeView on the content root stops addView from throwing if enterFullScreen
            // runs twice.
            removeView(fullScreenContainer);
            //将播放容器加到ContentView中
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            decorView.removeView(fullScreenContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            decorView.addView(fullScreenContainer, params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            // While in full screen, the back button's left margin equals the status bar height;
            // for example, a 24 px status bar gives a 24 px inset.
            layoutParams.setMargins(StatusBarUtils.getStatusBarHeight(activity), 0, 0, 0);
            backButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * 退出全屏
     */
    public final void exitFullScreen() {
        fullScreen = false;
        // 显示状态栏
        clearFullScreen(getContext());
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null) {
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            // Removing the container from both parents before addView lets the move back work
            // whichever parent currently holds it.
            decorView.removeView(fullScreenContainer);
            removeView(fullScreenContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            addView(fullScreenContainer, params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            backButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置横屏
     */
    public void setLandscape(Activity mActivity) {
        // No activity, following disabled or already landscape leave everything unchanged. Coming
        // from portrait while already full screen only records the mode. Otherwise, for example on
        // a reading of 270 in portrait outside full screen, it enters full screen, requests
        // landscape and notifies with true.
        if (mActivity == null) return;
        if (!orientationEnabled) return;
        if (currentOrientation == MODE_LANDSCAPE) return;
        if (currentOrientation == MODE_PORTRAIT && isFullScreen()) {
            currentOrientation = MODE_LANDSCAPE;
            return;
        }
        currentOrientation = MODE_LANDSCAPE;
        if (!isFullScreen()) {
            enterFullScreen();
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (orientationChangeListener != null) {
            orientationChangeListener.onChange(isFullScreen());
        }
    }

    // From either landscape mode outside full screen it only records portrait. Otherwise it
    // requests portrait, exits full screen and notifies with false. Starting from 0 outside full
    // screen also takes this path, so the first portrait reading calls exitFullScreen.
    public void setPortrait(Activity mActivity) {
        if (mActivity == null) return;
        if (!orientationEnabled) return;
        if (currentOrientation == MODE_PORTRAIT) return;
        if ((currentOrientation == MODE_LANDSCAPE || currentOrientation == MODE_REVERSE_LANDSCAPE) && !isFullScreen()) {
            currentOrientation = MODE_PORTRAIT;
            return;
        }
        currentOrientation = MODE_PORTRAIT;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitFullScreen();
        if (orientationChangeListener != null) {
            orientationChangeListener.onChange(isFullScreen());
        }
    }

    /**
     * 设置反向横屏
     */
    public void setReverseLandscape(Activity mActivity) {
        // Uses the same guards as setLandscape but requests reverse landscape and never notifies
        // orientationChangeListener.
        if (mActivity == null) return;
        if (!orientationEnabled) return;
        if (currentOrientation == MODE_REVERSE_LANDSCAPE) return;
        if (currentOrientation == MODE_PORTRAIT && isFullScreen()) {
            currentOrientation = MODE_REVERSE_LANDSCAPE;
            return;
        }
        currentOrientation = MODE_REVERSE_LANDSCAPE;
        if (!isFullScreen()) {
            enterFullScreen();
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    // The click handler is attached only here, so the back button does nothing until this is
    // called; with a null listener a click still hides the view.
    public void setBackListener(Function0<Unit> listener) {
        this.backListener = listener;
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClicked);
        }
    }

    // The previous controller is removed from the container before the new one is added at full
    // size; passing null leaves no controller attached.
    public void setVideoController(BaseVideoController videoController) {
        fullScreenContainer.removeView(this.videoController);
        this.videoController = videoController;
        if (this.videoController != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fullScreenContainer.addView(this.videoController, params);
        }
    }

    /**
     * 监听设备屏幕方向改变的方向，修改横竖屏
     */
    public class OrientationListener extends OrientationEventListener {
        public Context mContext;

        public OrientationListener(Context context) {
            super(context);
            mContext = context;
        }

        /**
         * The activity comes from this listener's own context; when that is not an Activity, null
         * is passed and every setter returns at its first guard.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            Activity mActivity = null;
            if (mContext instanceof Activity) {
                mActivity = (Activity) mContext;
            }
            // Readings are degrees 0–359, or -1 when the device lies flat, which matches no
            // branch. 330–359 and 0–29 map to portrait, 250–290 to landscape and 60–100 to reverse
            // landscape. A reading such as 45 or 200 changes nothing, so small tilts do not flip
            // modes.
            if (orientation >= 330 || (orientation >= 0 && orientation < 30)) {
                setPortrait(mActivity);
            } else if (orientation >= 250 && orientation <= 290) {
                setLandscape(mActivity);
            } else if (orientation >= 60 && orientation <= 100) {
                setReverseLandscape(mActivity);
            }
        }
    }

    /**
     * 是否跟随系统屏幕方向改变
     */
    public void setEnableOrientation(boolean enableOrientation) {
        // The flag is updated before the listener is toggled, so the setters' guards match the
        // sensor state.
        orientationEnabled = enableOrientation;
        if (orientationEnabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public void setOnScreenOrientationListener(OrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    // Receives fullScreen after a change: true after setLandscape, false after setPortrait.
    public interface OrientationChangeListener {
        void onChange(boolean fullScreen);
    }

    // Every visibility change re-syncs the sensor listener: it runs only while VISIBLE with
    // following enabled, and INVISIBLE or GONE disables it.
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE && orientationEnabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-enables under the same conditions as setVisibility; onDetachedFromWindow disables it
        // before the detach completes.
        if (getVisibility() == View.VISIBLE && orientationEnabled) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        orientationListener.disable();
        super.onDetachedFromWindow();
    }

    // Same test as the touch listener in initView, with a signature that fits an OnTouchListener
    // method reference.
    public static boolean isActionMove(View view, MotionEvent event){
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    // Sets FLAG_FULLSCREEN on the window of the AppCompatActivity found from the context, which
    // hides the status bar; without such an activity it does nothing.
    public void setFullScreen(Context context) {
        AppCompatActivity activity = getAppCompatActivity(context);
        if (activity == null) {
            return;
        }
        final Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
   }

    // Counterpart of setFullScreen that clears only that flag.
    public void clearFullScreen(Context context) {
        AppCompatActivity activity = getAppCompatActivity(context);
        if (null == activity) {
            return;
        }
        final Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Recursively unwraps only the appcompat ContextThemeWrapper imported here until an
    // AppCompatActivity is reached; null or any other context type yields null.
    public AppCompatActivity getAppCompatActivity(Context context) {
        if (null == context) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }
}
