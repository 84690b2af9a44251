/*
 * Runs one app-wide floating video window: it moves a player view and a web view out of their page
 * and into a system overlay window, then later hides the window, restores it or releases the
 * player. The `show` method builds the window through `initWindow`, attaches both views, applies
 * mute and pause state, and registers a player observer plus two login-event observers. The
 * `hideFloatView` method removes the window and then either keeps the player for a later restore
 * (when jumping to live, or when paused by the user or for login) or releases it. The `released`,
 * `pausedByUser`, `pausedForLogin` and `restoring` flags are shared between these paths and decide
 * which one runs.
 */
package com.fennevo.mobile.common.manager.levitation;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.manager.VideoPlayManager;
import com.fennevo.mobile.common.webview.LiveWebview;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.app.mobile1.AppContext;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.OverlayPermissionUtils;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.RomUtils;
import com.app.mobile1.UserSession;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class FloatWindowManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile FloatWindowManager instance;
    public VideoFloatView floatView;
    public WindowManager windowManager;
    public DanmukuVideoView videoView;
    public LiveWebview webView;
    public Handler handler = new Handler();

    public WindowManager.LayoutParams layoutParams;
    /**
     * Gate for show: show only proceeds while this is true, and it is set back to true when the
     * window is hidden, released or fails to attach.
     */
    public boolean released = true;
    /**
     * Becomes true only after windowManager.addView succeeds; isMuted and isPlaying report nothing
     * unless it is set.
     */
    public boolean floating = false;
    public Context context;
    public VideoObserver<View> videoObserver;
    public String anchorId;
    /**
     * Tells hideFloatView that the player is handed back to the live page, so it must be kept
     * rather than released.
     */
    public boolean jumpingToLive = false;
    public boolean pausedForLogin = false;
    public Observer<Boolean> loginFinishObserver;
    public Observer<Boolean> loginLaunchObserver;
    public boolean pausedByUser = false;
    public boolean restoring = false; // 标记是否正在恢复视频
    public boolean lastMuteState = true; // 最后的静音状态（默认静音）
    public boolean wasPlaying = false; // 隐藏前是否处于暂停状态，恢复时据此暂停或继续播放
    /**
     * Matched as a substring of the top activity's component string, so one value can exclude a
     * whole class name.
     */
    public String excludedActivity;

    /**
     * 通过反射取得悬浮窗权限设置页的 Action 并打开该页面。
     */
    public static void openOverlaySettings(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The constant is read by reflection; get(null) works because the field is static. A
        // missing field throws NoSuchFieldException to the caller.
        Field declaredField = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(declaredField.get(null).toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Double-checked locking: the unlocked check avoids synchronizing on every call, and the
     * locked check stops two threads from both creating an instance.
     */
    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    private void restoreVideoView() {
        // Cleared before show, because show returns at once while pausedForLogin is set.
        pausedForLogin = false;
        // 设置标记，表示正在恢复视频
        restoring = true;
        show(AppContext.getContext(), videoView, webView, anchorId, false, false);
        // Control visibility is refreshed only while a countdown is active, so the login button
        // reflects whether the user has now logged in.
        if (VideoPlayManager.getInstance().isCountDownActive()) {
            updateControlVisibility();
        }
        restoring = false;
    }

    private void onLoginFinish(Boolean aBoolean) {
        // Acts only when the login flow ended with true and the window was hidden for that login;
        // other finish events are ignored.
        if (!aBoolean || !pausedForLogin) {
            return;
        }
        // release nulls the handler, so it is rebuilt here before the delayed restore is posted.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(() -> {
            // 恢复视频播放
            restoreVideoView();
        }, 100); // 延迟100ms
    }

    private void onLoginLaunch(Boolean aBoolean) {
        // Skipped when no window is showing, so a login started with no float window does not mark
        // it paused for login.
        if (!aBoolean || released) {
            return;
        }
        // 标记因登录而暂停
        pausedForLogin = true;
        // 登录页面启动时，隐藏悬浮窗
        hideFloatView();
        // 登录页面启动时，暂停视频播放
        if (videoView != null) {
            videoView.pause();
        }
    }

    public final void requestPermission(Context context) {
        OverlayPermissionUtils.requestPermission(context);
    }

    public void requestOverlayPermission(Context context) {
        requestPermissionCompat(context);
    }

    public boolean hasOverlayPermission(Context context) {
        return checkOverlayPermission(context);
    }

    /**
     * A view that still has a parent cannot be added to another container, so both views are
     * detached before they enter the float view.
     */
    public void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 处理应用程序显示状态的变化。
     *
     * @param shouldShowFloat 如果为true，则悬浮窗应该显示；如果为false，则隐藏。
     */
    public void onAppVisibilityChanged(boolean shouldShowFloat) {
        if (shouldShowFloat) {
            // Restores only a window that this method hid earlier; a visible-again event with no
            // prior hide does nothing.
            if (pausedByUser) {
                pausedByUser = false;
                if (canShowFloat(AppContext.getContext())) {
                    restoring = true;
                    show(AppContext.getContext(), videoView, webView, anchorId, false, false);
                    if (VideoPlayManager.getInstance().isCountDownActive()) {
                        updateControlVisibility();
                    }
                    restoring = false;
                } else {
                    // When the preference switch is off or overlay permission is gone, the kept
                    // player is released instead of being shown again.
                    release();
                }
            }
        } else {
            if (released) {
                return;
            }
            // Set before hiding so hideFloatView takes its keep-and-record branch rather than
            // releasing the player.
            pausedByUser = true;
            hideFloatView();
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    /**
     * When restoring is false, isFullScreen is used as the initial mute state and paused chooses
     * pause or resume; when restoring is true, the saved lastMuteState and wasPlaying are used
     * instead.
     */
    public void show(Context context, DanmukuVideoView videoView, LiveWebview webView, String anchorId, boolean isFullScreen, boolean paused) {
        this.context = context;
        // Returns when a window is already open, no player is given, or a login is in progress;
        // the context is stored even on these early returns.
        if (!released || videoView == null || pausedForLogin) {
            return;
        }
        // If the top activity name contains excludedActivity, nothing is shown and released stays
        // true.
        String topActivityName = getTopActivityName(AppContext.getContext());
        // 特定的Activity不显示悬浮窗
        if (topActivityName != null && topActivityName.contains(excludedActivity)) {
            return;
        }
        this.videoView = videoView;
        this.webView = webView;
        this.anchorId = anchorId;
        released = false;
        // initWindow makes a fresh floatView each time, but keeps layoutParams and so the last
        // dragged position.
        initWindow(context, videoView);
        // The player's own controller and danmu are removed, so the floating view shows only bare
        // video plus the float view's own controls.
        videoView.setVideoController(null);
        videoView.hideDanmu();
        // wasPlaying is true when hideFloatView found play state 4, and in that case the video is
        // paused here.
        if (restoring) {
            // 恢复视频时，使用上一次的静音状态
            videoView.setMute(lastMuteState);
            if (floatView.getMuteIv() != null) {
                floatView.getMuteIv().setSelected(lastMuteState);
            }
            // 恢复视频时，使用上一次的播放状态
            if (wasPlaying) {
                videoView.pause();
            } else {
                videoView.resume();
            }
        } else {
            // The mute icon's selected state is the mute state that onMuteClick, isMuted and
            // jumpToLive read, so it is always set together with setMute.
            videoView.setMute(isFullScreen);
            if (floatView.getMuteIv() != null) {
                floatView.getMuteIv().setSelected(isFullScreen);
            }
            if (paused) {
                videoView.pause();
            } else {
                videoView.resume();
            }
        }
        // The views are detached only after initWindow, so a failed early return above leaves them
        // in their original page.
        detachFromParent(videoView);
        detachFromParent(webView);
        try {
            floatView.addPlayerView(videoView);
            floatView.addWebView(webView);
            windowManager.addView(floatView, layoutParams);
            floating = true;
        } catch (Exception e) {
            e.printStackTrace();
            // If any add fails, released goes back to true so a later show can try again; floating
            // stays false.
            released = true;
        }
        // When a different player view starts playing, the float window hides. Its own player
        // starting is ignored.
        videoObserver = new VideoObserver<View>() {
            @Override
            public void onStart(View video) {
                super.onStart(video);
                if (video == videoView) {
                    return;
                }
                hideFloatView();
            }
        };
        // The old login observers are removed before new ones are made, so that repeated shows do
        // not leave several observeForever listeners firing.
        if (loginFinishObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(loginFinishObserver);
        }
        if (loginLaunchObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).removeObserver(loginLaunchObserver);
        }
        loginFinishObserver = this::onLoginFinish;
        loginLaunchObserver = this::onLoginLaunch;
        registerObservers();
    }

    public void jumpToLive(boolean isFullScreen) {
        // Set first, so the hideFloatView call at the end keeps videoView instead of releasing it.
        jumpingToLive = true;
        if (floatView != null) {
            // The player and web view leave the float view here, so the live page can adopt them
            // before the window is removed.
            floatView.removePlayerView();
            floatView.removeWebView();
        }
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorId);
        liveParams.setFrom(100);
        liveParams.setOpenFullScreen(isFullScreen);
        liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (floatView != null && floatView.getMuteIv() != null) {
            liveParams.setMuteStatus(floatView.getMuteIv().isSelected());
        }
        // Play state 4 is passed on as the pause status; any other state, or a null player, posts
        // false.
        if (videoView != null && videoView.getCurrentPlayState() == 4) {
            liveParams.setPauseStatus(true);
        } else {
            liveParams.setPauseStatus(false);
        }
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
        // If the window is already hidden or floatView is null, hideFloatView returns early and
        // jumpingToLive stays true.
        hideFloatView();
    }

    public final void registerObservers() {
        // Both login observers must already be assigned; show assigns them just before calling
        // this.
        VideoPlayObservable.register(videoObserver);
        // 添加KEY_LOGIN_ACTIVITY_FINISH
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).observeForever(loginFinishObserver);
        // 添加KEY_LOGIN_ACTIVITY_LAUNCH
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).observeForever(loginLaunchObserver);
    }

    public final void requestPermissionCompat(Context context) {
        // Custom ROMs go through OverlayPermissionUtils. Other builds open the system overlay
        // settings page, and any failure there is only printed.
        if (RomUtils.isCustomRom()) {
            requestPermission(context);
        } else {
            try {
                openOverlaySettings(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean hasOverlayPermissionCompat(Context context) {
        return OverlayPermissionUtils.hasPermission(context);
    }

    public final boolean checkOverlayPermission(Context context) {
        // Starts as TRUE, so if the reflective canDrawOverlays call throws, the method reports
        // permission as granted.
        Boolean result = Boolean.TRUE;
        if (RomUtils.isCustomRom()) {
            result = hasOverlayPermissionCompat(context);
        } else {
            try {
                // 使用反射调用Settings.canDrawOverlays
                Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) method.invoke(null, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void updateControlVisibility() {
        if (floatView != null) {
            // The control area is shown only to logged-out users; setControlsVisible also switches
            // which taps VideoFloatView handles.
            floatView.setControlsVisible(!UserSession.isLogin());
        }
    }

    /**
     * 释放播放器并重置悬浮窗状态。
     */
    public void release() {
        // floatView and windowManager are left as they are. lastMuteState and wasPlaying are also
        // kept.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (handler != null) {
            // Cancels a pending delayed restore from onLoginFinish, so it cannot show the window
            // after release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        webView = null;
        layoutParams = null;
        released = true;
        floating = false;
        jumpingToLive = false;
        pausedForLogin = false;
        pausedByUser = false;
        // Both observers are removed even if the bus later fires, so no restore or hide is
        // triggered after release.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(loginFinishObserver);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).removeObserver(loginLaunchObserver);
    }

    /**
     * 隐藏视频浮动窗口。
     * 此方法负责隐藏视频浮动窗口，并根据视频播放状态进行相应的处理。
     * 它会取消视频播放观察者的注册，并释放视频播放页。
     */
    public void hideFloatView() {
        if (released) {
            return;
        }
        if (floatView == null) {
            return;
        }
        // Marked hidden before removal, so repeated calls return at the top and
        // removeViewImmediate runs once per show.
        released = true;
        floating = false;
        floatView.setIsShowing(false);
        if (windowManager != null) {
            windowManager.removeViewImmediate(floatView);
        }
        // Exactly one of three outcomes: hand-off to live keeps the player, a user or login pause
        // records state for restore, otherwise the player is released.
        if (jumpingToLive) {
            // 跳转到直播页面时，不释放视频
            jumpingToLive = false;
        } else if (pausedByUser || pausedForLogin) {
            // 记录静音和播放状态，以便后续恢复
            if (floatView.getMuteIv() != null) {
                lastMuteState = floatView.getMuteIv().isSelected();
            }
            if (videoView != null) {
                wasPlaying = videoView.getCurrentPlayState() == 4;
            } else {
                wasPlaying = false; // 如果videoView为null，默认为播放状态
            }
        } else {
            // floatView is nulled only when a player existed; with a null videoView the old
            // floatView stays.
            if (videoView != null) {
                videoView.release();
                videoView = null;
                floatView = null;
            }
        }
        // 取消注册视频播放观察者
        VideoPlayObservable.unregister(videoObserver);
    }

    public final int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 30dp at density 2.75 gives
        // 82.5 + 0.5 = 83.
        return (int) (dp * scale + 0.5f);
    }

    public final String getTopActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        try {
            // Only the single top task is asked for; a null or empty list, a null top activity, or
            // any exception gives null.
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
            if (runningTaskInfoList == null || runningTaskInfoList.isEmpty()) {
                return null;
            }
            // ComponentName.toString yields a ComponentInfo{package/class} string, which show then
            // searches with contains.
            ComponentName componentName = runningTaskInfoList.get(0).topActivity;
            if (componentName != null) {
                return componentName.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void initWindow(Context context, DanmukuVideoView videoView) {
        if (windowManager == null) {
            // The window manager comes from the application context and is cached across shows.
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenX = size.x;
        int screenY = size.y;
        // Built once and reused, so the position changed by dragging survives hide and show until
        // release clears it.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Not focusable and not touch-modal: touches outside the window and key input still go
            // to the app below.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            // TYPE_APPLICATION_OVERLAY from Android O on, TYPE_SYSTEM_ERROR before it; both need
            // overlay permission.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            int zoomWidth = dpToPx(context, 100);
            int zoomHeight = dpToPx(context, 200);
            // With TOP|START gravity the default spot is 100dp from the right edge and 200dp from
            // the bottom; on a 1080x2340 screen at density 3 that is x=780, y=1740.
            layoutParams.x = screenX - zoomWidth;
            layoutParams.y = screenY - zoomHeight;
        }
        // VideoFloatView's drag code mutates this same layoutParams object in place.
        floatView = new VideoFloatView(context);
        floatView.setParams(layoutParams);
        floatView.setIsShowing(true);
        floatView.setOnControlClickListener(new VideoFloatView.ControlClickListener() {
            @Override
            public void onJumpToLive() {
                jumpToLive(false);
            }

            @Override
            public void onMuteClick() {
                ImageView muteIv = floatView.getMuteIv();
                if (muteIv != null) {
                    // The icon is toggled first and the mute state is then read back from it, so
                    // the icon and the player cannot drift apart.
                    muteIv.setSelected(!muteIv.isSelected());
                    videoView.setMute(muteIv.isSelected());
                }
            }

            @Override
            public void onLoginClick() {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
            }

            @Override
            public void onCloseClick() {
                hideFloatView();
            }

            @Override
            public void onZoomClick() {
                jumpToLive(true);
            }
        });
    }

    public boolean isFloating() {
        return floating;
    }

    /** True from show until the window is hidden or released. */
    public boolean isOpen() {
        return !released;
    }

    public boolean canShowFloat(Context context) {
        // The float window needs both the user switch, which defaults to on, and overlay
        // permission.
        return PreferenceStore.getBoolean("SP_FLOAT_WINDOW_SWITCH", true) && hasOverlayPermission(context);
    }

    public boolean isPausedForLogin() {
        return pausedForLogin;
    }

    public boolean isMuted() {
        // Reports unmuted whenever the window is not floating or any of its views is missing.
        if (floating && videoView != null && floatView != null && floatView.getMuteIv() != null) {
            return floatView.getMuteIv().isSelected();
        }
        return false;
    }

    public boolean isPlaying() {
        if (floating && videoView != null) {
            // Any play state other than 4 counts as playing; when not floating, this returns
            // false.
            return videoView.getCurrentPlayState() != 4;
        }
        return false;
    }
}
