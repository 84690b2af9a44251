/*
 * Holds a black frame with a back button and moves that frame between this view and the activity's
 * content view to go in and out of full screen, driven by device rotation. OrientationListener
 * turns sensor angles into one of three modes, keeps sensorMode so each change fires once, and
 * calls switchToPortrait, switchToLandscape or switchToReverseLandscape. Those compare against
 * orientationMode, lock the activity's requested orientation, enter or exit full screen and notify
 * orientationChangeListener. The listener runs only while orientationEnabled holds and follows
 * attachment, window focus and visibility. The back button leaves full screen first and otherwise
 * calls backListener.
 */
package com.fennevo.mobile.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.app.mobile1.DimenRes;
import com.app.mobile1.ResourceIds6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 直播间WebView容器，管理全屏/非全屏
 */
@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class LiveWebViewContainer extends FrameLayout {
    public OrientationListener orientationListener;
    public OrientationChangeListener orientationChangeListener;

    // Master switch checked by the listener callback and by every enable path; while it is false,
    // rotation never changes the mode or the screen.
    public boolean orientationEnabled = true;

    //当前模式 orientationMode
    public static int MODE_PORTRAIT = 1;  //竖屏
    public static int MODE_LANDSCAPE = 2;  //横屏 头向右
    public static int MODE_REVERSE_LANDSCAPE = 3;  //横屏 头向左
    // Mode last applied to the screen; it starts at 0, which matches no mode, so the first
    // landscape or reverse-landscape reading is acted on.
    public int orientationMode = 0;

    //当前全屏全屏模式
    public boolean fullScreen = false;

    // Last range seen from the sensor, so each change of range calls a switch method once;
    // starting at MODE_PORTRAIT means a first portrait reading does nothing.
    public int sensorMode = MODE_PORTRAIT;

    public LiveWebViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public LiveWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    // Black frame that holds the back button; this is the view moved into the activity's content
    // view for full screen and back again.
    public FrameLayout webContainer;
    public ImageView backView;
    public Function0<Unit> backListener;

    public LiveWebview liveWebView;

    // Builds the black webContainer filling this view and puts the back button, padded by
    // DimenRes.dp_12, in its top-left corner, so the button moves with the container in full
    // screen.
    public final void initViews() {
        orientationListener = new OrientationListener(getContext());
        setBackgroundColor(Color.BLACK);
        webContainer = new FrameLayout(getContext());
        webContainer.setBackgroundColor(Color.BLACK);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(webContainer, containerParams);

        backView = new ImageView(getContext());
        backView.setImageResource(ResourceIds6.ic_back);
        int emptyPadding = (int) getContext().getResources().getDimension(DimenRes.dp_12);
        backView.setPadding(emptyPadding, emptyPadding, emptyPadding, emptyPadding);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        webContainer.addView(backView, params);
    }

    public LiveWebview getLiveWebView() {
        return liveWebView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Enabled only if the window already has focus; otherwise onWindowFocusChanged turns it on
        // later.
        if (orientationEnabled && hasWindowFocus()) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops sensor callbacks once the view leaves the window.
        orientationListener.disable();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (orientationEnabled) {
            if (hasWindowFocus) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }
    }

    // Maps the sensor angle in degrees to a mode: 330–359 and 0–29 are portrait, 250–290
    // landscape, 60–100 reverse landscape. Angles in the gaps keep the current mode, and
    // ORIENTATION_UNKNOWN (-1, device lying flat) fails every test. Example: 270 while sensorMode
    // is portrait sets landscape and calls switchToLandscape once; a later 275 does nothing.
    public class OrientationListener extends OrientationEventListener {
        public Context context;

        public OrientationListener(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void onOrientationChanged(int rotation) {
            if (!orientationEnabled) {
                return;
            }
            // The context is the container's; when it is not an Activity the switch methods get
            // null and return at once, but sensorMode has already changed.
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (rotation >= 330 || (rotation >= 0 && rotation < 30)) { // portrait
                if (getSensorMode(LiveWebViewContainer.this) != MODE_PORTRAIT) {
                    setSensorMode(LiveWebViewContainer.this, MODE_PORTRAIT);
                    switchToPortrait(activity);
                }
            } else if (rotation >= 250 && rotation <= 290) { // landscape
                if (getSensorMode(LiveWebViewContainer.this) != MODE_LANDSCAPE) {
                    setSensorMode(LiveWebViewContainer.this, MODE_LANDSCAPE);
                    switchToLandscape(activity);
                }
            } else if (rotation >= 60 && rotation <= 100) {
                if (getSensorMode(LiveWebViewContainer.this) != MODE_REVERSE_LANDSCAPE) {
                    setSensorMode(LiveWebViewContainer.this, MODE_REVERSE_LANDSCAPE);
                    switchToReverseLandscape(activity);
                }
            }
        }
    }

    // Does nothing without an activity or when already landscape. From portrait while already in
    // full screen it only records the mode and leaves the requested orientation as it is.
    // Otherwise it enters full screen if needed, locks the activity to landscape and reports
    // isFullScreen(), which is then true. Example: mode 1, not full screen, sensor 270 gives
    // enterFullScreen, SCREEN_ORIENTATION_LANDSCAPE and onChange(true).
    public void switchToLandscape(Activity context) {
        if (context == null) {
            return;
        }
        if (orientationMode == MODE_LANDSCAPE) {
            // 横屏 no op
            return;
        }
        if (orientationMode == MODE_PORTRAIT && isFullScreen()) {
            // 屏幕方向交给系统去做
            orientationMode = MODE_LANDSCAPE;
            return;
        }

        orientationMode = MODE_LANDSCAPE;

        // 调整全屏状态
        if (!isFullScreen()) {
            enterFullScreen();
        }
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (orientationChangeListener != null) {
            orientationChangeListener.onChange(isFullScreen());
        }
    }

    // Coming from either landscape while not in full screen, it only records portrait. Otherwise,
    // including from full screen and from the starting mode 0, it locks portrait, leaves full
    // screen and reports onChange(false).
    public void switchToPortrait(Activity context) {
        if (context == null) {
            return;
        }
        if (orientationMode == MODE_PORTRAIT) {
            // 竖屏 no op
            return;
        }
        if (orientationMode == MODE_LANDSCAPE || orientationMode == MODE_REVERSE_LANDSCAPE) {
            // 横屏时 调整为没有全屏状态
            if (!isFullScreen()) {
                // 屏幕方向交给系统去做
                orientationMode = MODE_PORTRAIT;
                return;
            }
        }

        orientationMode = MODE_PORTRAIT;
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitFullScreen();
        if (orientationChangeListener != null) {
            orientationChangeListener.onChange(isFullScreen());
        }
    }

    // Mirror of switchToLandscape that locks reverse landscape instead.
    public void switchToReverseLandscape(Activity context) {
        if (context == null) {
            return;
        }
        if (orientationMode == MODE_REVERSE_LANDSCAPE) {
            // 倒转横屏 no op
            return;
        }
        if (orientationMode == MODE_PORTRAIT && isFullScreen()) {
            // 屏幕方向交给系统去做
            orientationMode = MODE_REVERSE_LANDSCAPE;
            return;
        }

        orientationMode = MODE_REVERSE_LANDSCAPE;
        // 调整全屏状态
        if (!isFullScreen()) {
            enterFullScreen();
        }
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

        if (orientationChangeListener != null) {
            orientationChangeListener.onChange(isFullScreen());
        }
    }

    // Used by the back button: leaves full screen through switchToPortrait, and only when the
    // context is an Activity.
    public void restorePortraitIfFullScreen() {
        if (isFullScreen()) {
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }
            if (activity != null) {
                switchToPortrait(activity);
            }
        }
    }

    // The back button leaves full screen first; only outside full screen does it call
    // backListener.
    private void onBackClick(View view) {
        if (isFullScreen()) {
            restorePortraitIfFullScreen();
        } else {
            if (backListener != null) {
                backListener.invoke();
            }
        }
    }

    // FLAG_FULLSCREEN hides the status bar; nothing happens if no AppCompatActivity is found.
    public void setFullScreen(Context context) {
        AppCompatActivity activity = getAppCompatActivity(context);
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void clearFullScreen(Context context) {
        AppCompatActivity activity = getAppCompatActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // Walks through androidx ContextThemeWrapper layers to their base context; any other context
    // type, including other wrappers, gives null.
    public AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompatActivity((((ContextThemeWrapper) context).getBaseContext()));
        }
        return null;
    }

    // Unlike the lifecycle paths, enabling here starts the listener without checking focus,
    // visibility or attachment.
    public void setEnableOrientation(boolean enabled) {
        this.orientationEnabled = enabled;
        if (enabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public final boolean isFullScreen() {
        return fullScreen;
    }

    // The flag is set and the window flags applied before the Activity check, so fullScreen
    // becomes true even when the container cannot move. The container is removed from both
    // possible parents before it is added to android.R.id.content at full size, because addView
    // throws when a child still has a parent.
    public final void enterFullScreen() {
        fullScreen = true;
        setFullScreen(getContext());
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity == null) {
            return;
        }
        removeView(webContainer);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.removeView(webContainer);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        content.addView(webContainer, params);
    }

    // Reverse of enterFullScreen: clears the window flag, takes the container out of the content
    // view and puts it back into this view at full size.
    public final void exitFullScreen() {
        fullScreen = false;
        clearFullScreen(getContext());
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.removeView(webContainer);

        removeView(webContainer);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(webContainer, params);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE with orientation enabled runs the listener; INVISIBLE or GONE stop it.
        if (visibility == View.VISIBLE && orientationEnabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    // The back button gets its click handler only here, so until this is called tapping it does
    // nothing.
    public void setBackListener2(Function0<Unit> backListener) {
        this.backListener = backListener;
        if (backView != null) {
            backView.setOnClickListener(view -> onBackClick(view));
        }
    }

    // Receives isFullScreen() after each switch that changes the requested orientation.
    public interface OrientationChangeListener {
        void onChange(boolean state);
    }

    public void setOnScreenOrientationListener(OrientationChangeListener orientationChangeListener) {
        this.orientationChangeListener = orientationChangeListener;
    }

    // Static accessors used by OrientationListener; the setter returns the value it stored.
    public static int setSensorMode(LiveWebViewContainer container, int sensorMode) {
        return container.sensorMode = sensorMode;
    }

    public static int getSensorMode(LiveWebViewContainer container) {
        return container.sensorMode;
    }
}
