/*
 * Shows a match page in a WebView under a sport-themed loading and error overlay, and moves its
 * whole content into the activity's content view for fullscreen as the device turns. All visible
 * content sits in fullscreenContainer, which enterFullScreen and exitFullScreen move between this
 * view and android.R.id.content. Each load installs a new SportWebViewClient whose callbacks
 * switch the overlay and set hasError and loaded. An OrientationDetector, made by
 * setAutoRotateEnabled and switched on or off by attach, detach and setVisibility, maps sensor
 * angles to setPortrait, setLandscape or setReverseLandscape, which keep orientationMode and
 * isFullScreen in step.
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.airbnb.lottie.LottieAnimationView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ResourceIds;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.ViewIds;
import com.app.mobile1.WebViewUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class MatchWebView extends FrameLayout {

    // Black root of all inflated content; being the view that changes parent for fullscreen, it
    // carries everything inside it, including the video controller.
    public FrameLayout fullscreenContainer;
    // Sport background image; applySportStyle hides it and only a main-frame error shows it.
    public ImageView type_bg;
    public ImageView backButton;
    public ImageView type_iv;
    public TextView retry_text;
    public RelativeLayout contentLayout;
    public LinearLayout error_layout;
    public LottieAnimationView loadingAnimation;
    // Kept invisible during loading and shown once a page finishes without error; its click action
    // comes from setClickViewListener.
    public View retry_ll;
    public WebView webView;
    public TextView signalText;
    // Back action from setBackListener, used only when the view is not in fullscreen.
    public View.OnClickListener listener;
    public static HashMap<String, Boolean> loadStates=new HashMap<String,Boolean>();
    // Set by a main-frame error, cleared at each page start and by every load or reset; while
    // true, onPageFinished leaves the overlay in place.
    public boolean hasError = false;
    // Becomes true at an error-free onPageFinished and stays so until loadUrl, showUrl or reset
    // clears it; onPageStarted does not clear it.
    public boolean loaded = false;
    // When false, the three orientation setters return at once and the sensor listener is kept
    // off.
    public boolean autoRotate=true;
    // Last orientation recorded by the setters, one of the MODE constants; it starts at 0, which
    // matches none, so the first setter call with an activity and autoRotate on goes through to
    // its full path.
    public int orientationMode=0;
    public OnSwitchListener switchListener;
    public static int MODE_PORTRAIT=1;
    public static int MODE_LANDSCAPE=2;
    public static int MODE_REVERSE_LANDSCAPE=3;

    @Nullable
    public BaseVideoController videoController;
    // Created by setAutoRotateEnabled; stays null until then, and every use checks for null.
    public OrientationDetector orientationListener;
    public OnOrientationChangeListener orientationCallback;
    // Read through isFullScreen(); set by enterFullScreen and cleared by exitFullScreen.
    public boolean isFullScreen=false;

    public MatchWebView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MatchWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        fullscreenContainer = new FrameLayout(getContext());
        fullscreenContainer.setBackgroundColor(Color.BLACK);
        LayoutParams layoutParams1 = new LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(fullscreenContainer, layoutParams1);

        // Inflating into the container attaches the layout to it and returns the container, so
        // each lookup below searches inside it.
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.layout_match_webview, fullscreenContainer);

        backButton = (ImageView) contentView.findViewById(ViewIds.iv_back);
        type_bg = (ImageView) contentView.findViewById(ViewIds.type_bg);
        retry_text = (TextView) contentView.findViewById(ViewIds.retry_text);
        contentLayout = (RelativeLayout) contentView.findViewById(ViewIds.content_layout);
        error_layout = (LinearLayout) contentView.findViewById(ViewIds.error_layout);
        loadingAnimation = (LottieAnimationView) contentView.findViewById(ViewIds.loading_animation);
        type_iv = (ImageView) contentView.findViewById(ViewIds.type_iv);
        retry_ll = contentView.findViewById(ViewIds.retry_ll);
        webView = (WebView) contentView.findViewById(ViewIds.web_view);
        signalText = contentView.findViewById(ViewIds.signal_text);

        // Page settings are applied once here; the client is not, because each loadUrl or showUrl
        // installs a fresh one.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);



        WebViewUtils.appendUserAgentTag(webView.getSettings());
        // 兼容http和https
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 通过反射开启WebView调试
        try {
            Class<?> clazz = Class.forName("android.webkit.WebView");
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            // Content debugging is turned on only for debuggable builds; any exception is printed
            // and setup continues.
            if (method != null && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                method.setAccessible(true);
                method.invoke(null, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 拦截滑动事件，禁止WebView滚动
        webView.setOnTouchListener((v, event) -> event.getAction() ==MotionEvent.ACTION_MOVE);
    }

    // Clears both flags, restyles the overlay for the sport, installs a fresh client and loads;
    // unlike showUrl it leaves this view's visibility alone.
    public void loadUrl(String url, int type,boolean isPK) {
        this.loaded = false;
        this.hasError = false;
        applySportStyle(type, isPK);
        SportWebViewClient client = new SportWebViewClient();
        this.webView.setWebViewClient(client);
        this.webView.loadUrl(url);
    }

    public void showUrl(String url, int type, boolean isPK) {
        this.loaded = false;
        this.hasError = false;
        // Going through the overridden setVisibility also turns the sensor listener on when
        // autoRotate is true.
        this.setVisibility(VISIBLE);
        applySportStyle(type, isPK);
        SportWebViewClient client = new SportWebViewClient();
        this.webView.setWebViewClient(client);
        this.webView.loadUrl(url);
    }

    // Resets the overlay to its loading look and themes it by type: 1 football, 2 basketball, 3
    // baseball, 5 tennis, while 4 and any other value share the esports look. For example type 2
    // with isPK true plays the basketball animation with the PK icon; isPK only matters for types
    // 1 and 2.
    public final void applySportStyle(int type, boolean isPK) {
        this.error_layout.setVisibility(View.GONE);
        this.type_bg.setVisibility(View.GONE);
        this.retry_ll.setVisibility(View.INVISIBLE);
        this.loadingAnimation.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                this.contentLayout.setBackgroundColor(Color.parseColor("#459b20"));
                this.loadingAnimation.setAnimation("anim/football.json");
                this.type_iv.setImageResource(isPK ? ResourceIds.ic_football_pk : ResourceIds.ic_football);
                this.type_bg.setImageResource(ResourceIds.bg_type_football);
                break;
            case 2:
                this.contentLayout.setBackgroundColor(Color.parseColor("#0a1f3c"));
                this.loadingAnimation.setAnimation("anim/basketball.json");
                this.type_iv.setImageResource(isPK ? ResourceIds.ic_basketball_pk : ResourceIds.ic_basketball);
                this.type_bg.setImageResource(ResourceIds.bg_type_basketball);
                break;
            case 3:
                this.contentLayout.setBackgroundColor(Color.parseColor("#8f9132"));
                this.loadingAnimation.setAnimation("anim/baseball.json");
                this.type_iv.setImageResource(ResourceIds.ic_baseball);
                this.type_bg.setImageResource(ResourceIds.bg_type_baseball);
                break;
            case 4:
                this.contentLayout.setBackgroundColor(Color.parseColor("#111827"));
                this.loadingAnimation.setAnimation("anim/dianjing.json");
                this.type_iv.setImageResource(ResourceIds.ic_esports);
                this.type_bg.setImageResource(ResourceIds.bg_type_basketball);
                break;
            case 5:
                this.contentLayout.setBackgroundColor(Color.parseColor("#376899"));
                this.loadingAnimation.setAnimation("anim/tennisball.json");
                this.type_iv.setImageResource(ResourceIds.ic_tennis);
                this.type_bg.setImageResource(ResourceIds.bg_type_football);
                break;
            default:
                this.contentLayout.setBackgroundColor(Color.parseColor("#111827"));
                this.loadingAnimation.setAnimation("anim/dianjing.json");
                this.type_iv.setImageResource(ResourceIds.ic_esports);
                this.type_bg.setImageResource(ResourceIds.bg_type_basketball);
                break;
        }
        // Started after setAnimation so the chosen sport's animation is the one that plays.
        loadingAnimation.playAnimation();
    }

    // A new instance is installed for each load; it keeps no state of its own and works only
    // through the outer view's fields.
    public class SportWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!MatchWebView.this.hasError) {
                MatchWebView.this.contentLayout.setVisibility(View.GONE);
                MatchWebView.this.loadingAnimation.setVisibility(GONE);
                MatchWebView.this.error_layout.setVisibility(View.GONE);
                // The WebView, disabled at page start, is enabled again only on an error-free
                // finish.
                MatchWebView.this.webView.setEnabled(true);
                MatchWebView.this.retry_ll.setVisibility(View.VISIBLE);
                MatchWebView.this.loaded = true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            MatchWebView.this.hasError = false;
            MatchWebView.this.contentLayout.setVisibility(View.VISIBLE);
            MatchWebView.this.loadingAnimation.setVisibility(View.VISIBLE);
            MatchWebView.this.error_layout.setVisibility(View.GONE);
            MatchWebView.this.webView.setEnabled(false);
            super.onPageStarted(view, url, bitmap);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only errors of the main frame count as failure. The error overlay stays until
            // the next onPageStarted.
            if (request != null && !request.isForMainFrame()) {
                return;
            }
            // A null request gets here too and counts as a main-frame failure.
            MatchWebView.this.hasError = true;
            if (null != MatchWebView.this.error_layout) {
                MatchWebView.this.retry_text.setText("点击重新加载");
                // The sport background from applySportStyle becomes visible behind the retry text.
                MatchWebView.this.type_bg.setVisibility(VISIBLE);
                MatchWebView.this.error_layout.setVisibility(View.VISIBLE);
                MatchWebView.this.loadingAnimation.setVisibility(GONE);
            }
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
            // here handles them, so such links do nothing.
            if (request.getUrl().toString().startsWith("ugkaoshi")) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links in this overload load in the same view and are reported
            // handled; other schemes get the default handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    // Clears the load state before the view is reused for another address.
    public void reset() {
        // The overlay and the installed client are left as they are; the next loadUrl or showUrl
        // restyles and replaces them.
        this.loaded = false;
        this.hasError = false;
        this.webView.stopLoading();
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    // In fullscreen, back rotates to portrait through setPortrait, whose early returns apply, so
    // nothing happens when autoRotate is false, the mode is already portrait or the context is not
    // an Activity; otherwise the stored listener gets the back button as the clicked view.
    private void onBackClick(View view) {
        if (isFullScreen) {
            Activity activity =null;
            if (getContext() instanceof Activity) {
                activity = (Activity) (getContext());
            }
            if (activity != null) {
                setPortrait(activity);
            }
        }else{
            if (listener != null) {
                listener.onClick(backButton);
            }
        }
    }

    // Stores the listener and routes back clicks through onBackClick; the click handler is
    // attached only when the back button was found.
    public void setBackListener(View.OnClickListener listener) {
        this.listener = listener;
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClick);
        }
    }

    public void setClickViewListener(View.OnClickListener listener) {
        this.retry_ll.setOnClickListener(listener);
    }

    // Shows the loading animation and passes the click on; reloading is left to the given
    // listener.
    public void setPageErrorRetryListener(View.OnClickListener listener) {
        this.retry_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchWebView.this.loadingAnimation.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public ImageView getIvWebBack() {
        return backButton;
    }

    public void hideBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
    }

    public void setSignalName(String name) {
        if (this.signalText != null) {
            this.signalText.setText(name);
        }
    }

    public void setSignalVisible(boolean visible) {
        if (this.signalText != null) {
            this.signalText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
        if (this.signalText != null) {
            signalText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at click time, so a later call only needs to replace it.
                    if (MatchWebView.this.switchListener != null) {
                        MatchWebView.this.switchListener.onSwitch(MatchWebView.this.signalText);
                    }
                }
            });
        }
    }

    public void showBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The sensor listener resumes on attach only if it exists, auto-rotation is on and the
        // view is visible.
        if (orientationListener != null && autoRotate && getVisibility() == View.VISIBLE) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching always stops sensor updates while a listener exists.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility==View.VISIBLE){
            if(autoRotate){
                if(orientationListener!=null) {
                    orientationListener.enable();
                }
            }else{
                if(orientationListener==null) {
                    return;
                }
                orientationListener.disable();
            }
        }else{
            if(orientationListener==null) {
                return;
            }
            orientationListener.disable();
        }
    }
    public void  clearFullScreenFlag(Context context){
        // Fullscreen window flags need an AppCompatActivity found through getActivity; without one
        // nothing changes.
        AppCompatActivity activity=getActivity(context);
        if(activity!=null){
            Window window=activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
    public void setFullScreen(Context context) {
        AppCompatActivity activity=getActivity(context);
        if(activity!=null){
            Window window=activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
    // Returns at once for a null activity, autoRotate off or a mode already portrait. From
    // landscape while not fullscreen it only records portrait; otherwise it requests portrait,
    // leaves fullscreen and reports false to the callback. For example after a 270° reading put
    // the view in landscape fullscreen, a 10° reading comes here and moves the container back into
    // this view.
    public void setPortrait(Activity activity){
        if (activity == null || !autoRotate) {
            return;
        }
        if(orientationMode ==MODE_PORTRAIT){
            return;
        }
        // 非全屏状态下只记录方向，不切换布局
        if((orientationMode ==MODE_LANDSCAPE||orientationMode ==MODE_REVERSE_LANDSCAPE)&&!isFullScreen()){
            orientationMode =MODE_PORTRAIT;
            return;
        }
        orientationMode =MODE_PORTRAIT;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitFullScreen();
        if(orientationCallback!=null){
            orientationCallback.onChange(isFullScreen());
        }
    }
    public void setLandscape(Activity activity) {
        if (activity == null || !autoRotate) {
            return;
        }
        if(orientationMode ==MODE_LANDSCAPE){
            return;
        }
        // This case arises only when fullscreen was entered while the mode was portrait, for
        // example through a direct enterFullScreen call; the new mode is recorded without
        // rotating.
        if(orientationMode ==MODE_PORTRAIT&&isFullScreen()){
            orientationMode =MODE_LANDSCAPE;
            return;
        }
        // Example: mode portrait, not fullscreen, reading 270: mode becomes landscape, the
        // container moves to fullscreen, the activity is asked for landscape and the callback gets
        // true.
        orientationMode =MODE_LANDSCAPE;
        if(!isFullScreen()){
            enterFullScreen(activity);
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if(orientationCallback!=null){
            orientationCallback.onChange(isFullScreen());
        }
    }
    // Follows setLandscape for the reverse orientation, but it does not notify
    // orientationCallback.
    public void setReverseLandscape(Activity activity) {
        if (activity == null || !autoRotate) {
            return;
        }
        if(orientationMode ==MODE_REVERSE_LANDSCAPE){
            return;
        }
        if(orientationMode ==MODE_PORTRAIT&&isFullScreen()){
            orientationMode =MODE_REVERSE_LANDSCAPE;
            return;
        }
        orientationMode =MODE_REVERSE_LANDSCAPE;
        if(!isFullScreen()) {
            enterFullScreen(activity);
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }
    // Any existing listener is stopped and dropped first, so only one exists at a time; with a
    // null activity none is left. The new one is switched by the flag alone, without checking
    // visibility.
    public void setAutoRotateEnabled(boolean autoRotate,Activity activity){
        this.autoRotate=autoRotate;
        if(orientationListener!=null){
            orientationListener.disable();
            orientationListener=null;
        }
        if(activity==null){
            return;
        }
        orientationListener=new OrientationDetector(activity);
        if(autoRotate) {
            orientationListener.enable();
        }else{
            orientationListener.disable();
        }
    }
    // Sets the flag and window fullscreen first, then moves the container only when an activity is
    // given.
    public final void enterFullScreen(Activity activity) {
        this.isFullScreen=true;
        setFullScreen(getContext());
        if(activity!=null) {
            // 将播放容器移到Activity的内容根布局中全屏显示
            removeView(fullscreenContainer);
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            // The container is removed from both possible parents first, because addView fails for
            // a view that still has a parent.
            decorView.removeView(fullscreenContainer);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(fullscreenContainer, params);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            // The back button's left margin becomes the status bar height; its parent must be a
            // RelativeLayout for this cast to hold.
            params1.setMargins(StatusBarUtils.getStatusBarHeight(activity), 0, 0, 0);
            backButton.setLayoutParams(params1);
        }
    }

    // Moves the container back only when this view's own context is an Activity; otherwise only
    // the flag and window fullscreen are cleared.
    public final void exitFullScreen() {
        this.isFullScreen=false;
        clearFullScreenFlag(getContext());
        Activity activity =null;
        if (getContext() instanceof Activity) {
            activity = (Activity) (getContext());
        }
        if(activity!=null) {
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            decorView.removeView(fullscreenContainer);
            this.removeView(fullscreenContainer);
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(fullscreenContainer, params);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            params1.setMargins(0, 0, 0, 0);
            backButton.setLayoutParams(params1);
        }
    }
    // Walks wrappers of the appcompat ContextThemeWrapper type until an AppCompatActivity is
    // found; any other context, or null, yields null.
    public AppCompatActivity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        }
        if (context instanceof ContextThemeWrapper) {
            return getActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }
    public void setOnScreenOrientationListener(OnOrientationChangeListener orientationListener){
        this.orientationCallback=orientationListener;
    }
    // Inner class, so its readings call the outer view's setters; the context is held weakly.
    public class OrientationDetector extends OrientationEventListener{
        public WeakReference<Context> contextRef;
        public OrientationDetector(Context context){
            super(context);
            contextRef=new WeakReference<>(context);
        }
        @Override
        public void onOrientationChanged(int orientation) {
            if(contextRef==null){
                return;
            }
            Context context=contextRef.get();
            // The activity stays null when the context is gone or is not an Activity, and each
            // setter then returns at once.
            Activity activity =null;
            if (context instanceof Activity) {
                activity = (Activity) (context);
            }
            // Angles are in degrees. 330–359 and 0–29 mean portrait, 250–290 landscape and 60–100
            // reverse landscape; for example 270 gives landscape and 80 gives reverse landscape.
            // Values from 30 to 59, the other gaps, and -1 (device flat) change nothing.
            if(orientation>=330||(orientation>=0&&orientation<30)){
                setPortrait(activity);
            }else{
                if(orientation>=250&&orientation<=290){
                    setLandscape(activity);
                }else{
                    if(orientation>=60&&orientation<=100){
                        setReverseLandscape(activity);
                    }
                }
            }
        }
    }
    // Takes out the previous controller, then adds the new one last so it is drawn above the
    // inflated content across the whole container; null only removes.
    public void setVideoController(@Nullable BaseVideoController controller) {
        fullscreenContainer.removeView(videoController);
        videoController = controller;
        if (videoController != null) {
            LayoutParams params = new LayoutParams(
                  LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            fullscreenContainer.addView(videoController, params);
        }
    }
    public final boolean isFullScreen() {
        return isFullScreen;
    }
    // Receives false after setPortrait leaves fullscreen and true after setLandscape enters it.
    public interface OnOrientationChangeListener {
        void onChange(boolean isFullScreen);
    }

    // Gets the signal text view that was clicked.
    public interface OnSwitchListener {
        void onSwitch(TextView textview);
    }



}
