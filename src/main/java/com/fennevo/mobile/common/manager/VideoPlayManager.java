/*
 * Tracks how long a logged-out user watches video and shows a login dialog, first as a dismissable
 * prompt and then in forced form, and picks a stream URL by login state to restart the shared
 * player. The countdown timer ticks once a second and drives watchSeconds, dialogAllowed and
 * loginDialog, which the dialog callbacks and screen changes also use. init must run first: it
 * stores the fragment manager, player and lifecycle handler, then registers the login-finish and
 * logout observers. release cancels the timer and unregisters those observers. Delayed restarts
 * and resolution switches are posted through the handler with a 110 ms delay.
 */
package com.fennevo.mobile.common.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.data.bean.ResolutionInfo;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.app.mobile1.AppConstants;
import com.app.mobile1.AppContext;
import com.app.mobile1.AppLogger;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.BuildEnv;
import com.app.mobile1.LoginCountDownTimer;
import com.app.mobile1.LoginDialog;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放管理器
 */
public class VideoPlayManager {

    /**
     * 300000 ms; at this count the dialog is shown without its prompt layout, but only while the
     * sp_force_login_switch preference is true (default true).
     */
    public final int forceLoginTime=5*60*1000;  //强制登陆时间
    /**
     * 120000 ms; at this count the dismissable prompt is shown, once while dialogAllowed is still
     * true.
     */
    public final int loginPromptTime=2*60*1000;   //登陆提示时间
    /**
     * 600000 ms; the length the timer is created with and reset to in restartCountDown, which is
     * up to 600 one-second ticks per run.
     */
    public final int idleResetTime =10*60*1000; //空闲重程时间


    /**
     * Created lazily by getInstance and shared by every caller.
     */
    public static VideoPlayManager instance;//单例管理器

    /**
     * Used by every showDialog call here; null until init runs.
     */
    public FragmentManager fragmentManager;
    public DKVideoView videoView;  //播放器


    public long startTime = 0L;

    public long lastUpdateTime = 0L;

    /**
     * When true, a login-finish event or a dialog dismissal schedules autoSwitchResolution.
     */
    public boolean autoResumeEnabled = false;

    /**
     * Gates both autoSwitchResolution and whether showLoginDialogInternal actually shows the
     * dialog.
     */
    public boolean autoSwitchEnabled = false;

    public OnResolutionChangeListener resolutionChangeListener; //清晰度切换监听器

    /**
     * Static, so one list is shared by all instances; autoSwitchResolution searches it.
     */
    public static List<ResolutionInfo> resolutionList = new ArrayList<>(); // 清晰度列表

    /**
     * Empty means findResolution falls back to pickBestResolution; otherwise the format must match
     * exactly.
     */
    public String videoFormat = ""; // 视频格式
    
    /**
     * Cleared after a tick shows a dialog, so later ticks below the forced threshold return early
     * instead of showing the prompt again.
     */
    public boolean dialogAllowed = true;   //弹框是否显示

    public LoginDialog loginDialog; //登录对话框

    /**
     * Null until init; scheduleAutoSwitch uses it without a check.
     */
    public Handler handler = null;
    public Observer<Boolean> loginFinishObserver;  //登录消息通知
    public Observer<LogoutEvent> logoutObserver;  //退出消息通知

    /**
     * Holds milliseconds and starts at 1000, adding 1000 per tick before the checks: after 119
     * ticks it is 120000 (prompt), after 299 it is 300000 (forced).
     */
    public int watchSeconds = 1000; //看了多长时间

    //看视频时,登录提示120秒弹出,倒计时时长为 10分钟,强制登录弹出时间为 300秒
    public LoginCountDownTimer countDownTimer =new LoginCountDownTimer(idleResetTime,1000) {
        // Only defers to the base class; a finished run is not restarted here.
        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks only count while logged out. Below the prompt threshold, or once dialogAllowed
            // is false below the forced one, the tick returns before the float-window step.
            super.onTick(millisUntilFinished);
            if (! UserSession.isLogin()) {
                watchSeconds += 1000;
                AppLogger.log("VideoPlayManager ====>>>  看了 " + watchSeconds + " s");
                // If the preference is false, control falls to the prompt branch even past 300000,
                // so the forced dialog never appears.
                if(watchSeconds>=forceLoginTime&&SharedPrefsUtils.getBoolean("sp_force_login_switch", true)) {//强制登录
                    showLoginDialogInternal(AppContext.getContext(),false); //强制登录
                    // Stops further ticks so the forced dialog is not requested again every
                    // second.
                    if(countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                }else {
                    if(watchSeconds>=loginPromptTime&&dialogAllowed){
                        showLoginDialogInternal(AppContext.getContext(),true);
                    }else {
                        return;
                    }
                }
                // Reached after either dialog was requested.
                dialogAllowed = false;

                //如果密友开启,就把密友关闭
                if (FloatWindowManager.getInstance().isOpen()) {
                    FloatWindowManager.getInstance().hideFloatView();
                }

            }
        }
    } ;

    /**
     * A null event is ignored, and counting restarts only while the float window is open.
     */
    private void onLogoutEvent(LogoutEvent event) {
        if(event==null) return;
        if (FloatWindowManager.getInstance().isOpen()) {
            restartCountDown();
        }
    }


    public VideoPlayManager() {
    }

    /**
     * Builds the shared manager on first use and returns the same object afterwards.
     */
    public static VideoPlayManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayManager.class) {
                if (instance == null) {
                    instance = new VideoPlayManager();
                }
            }
        }
        return instance;
    }
    /**
     * 自动切换清晰度
     */
    private void autoSwitchResolution() {
        // Skipped when auto switch is off, or when the float window is open or floating.
        if (!autoSwitchEnabled||FloatWindowManager.getInstance().isOpen()||FloatWindowManager.getInstance().isFloating()) return;

        // 根据登录状态选择清晰度
        ResolutionInfo targetResolution = null;
        // Logged-in users get "hd", others get "ld"; a null match makes switchResolution return
        // false, leaving playback unchanged.
        if (UserSession.isLogin()) {
            // 已登录使用 hd
            targetResolution = findResolution(resolutionList, "hd");
        } else {
            // 未登录使用 ld
            targetResolution = findResolution(resolutionList, "ld" );
        }

        // 如果有目标清晰度的配置，则切换
        switchResolution(targetResolution);
    }

    /**
     * Runs 110 ms after a logged-out login-finish event and restarts counting unless the float
     * window is floating.
     */
    private void onDelayedRestart() {
        if(!FloatWindowManager.getInstance().isFloating()){
            restartCountDown();
        }
    }


    /**
     * videoView and autoResumeEnabled are the values captured by the init call that built the
     * observer; a false event does nothing.
     */
    private void onLoginStateChanged( DKVideoView videoView,boolean autoResumeEnabled,Boolean aBoolean) {
        if(!aBoolean) return;
        if (UserSession.isLogin()) {
            // After login, counting stops and any login dialog is closed.
            if(countDownTimer!=null&&(countDownTimer.isRunning()||countDownTimer.isPaused())){
                countDownTimer.cancel();
            }
            if(loginDialog!=null) loginDialog.dismissAllowingStateLoss();
        }else {
            // Still logged out: a restart is posted only when the float window is closed and the
            // timer is neither running nor paused.
            if(!FloatWindowManager.getInstance().isOpen()&&!countDownTimer.isRunning()&&!countDownTimer.isPaused()){
                if (handler != null) {
                    handler.postDelayed(() -> onDelayedRestart(), 110);
                }
            }
        }

        // The auto switch below needs a player.
        if (videoView == null)return;
        if (autoResumeEnabled) {//自动切换清晰度
            scheduleAutoSwitch();
        }
    }

    /**
     * 屏幕切换时 显示
     */
    public void onScreenChanged() {
        // A visible dialog for a logged-out user is dismissed, then shown again through
        // fragmentManager with the layout for the current count; below 120000 it stays dismissed.
        if (loginDialog != null) AppLogger.log("VideoPlayManager ====>>> onScreenChangedDismiss=="+loginDialog.isVisible());
        if(loginDialog!=null&&loginDialog.isVisible()&&!UserSession.isLogin()){
            AppLogger.log("VideoPlayManager ====>>> loginDialog 看了 "+watchSeconds);
            loginDialog.dismissAllowingStateLoss();
            if(watchSeconds>=loginPromptTime&&watchSeconds<forceLoginTime){ //显示提示弹框
                loginDialog.showDialog(fragmentManager);
                loginDialog.setLayoutVisible(true);
            }else if(watchSeconds>=forceLoginTime){ //强制登录
                loginDialog.showDialog(fragmentManager);
                loginDialog.setLayoutVisible(false);
            }
        }
    }

    public void setAutoSwitchEnabled(boolean autoSwitchEnabled) {
        this.autoSwitchEnabled = autoSwitchEnabled;
    }


    /**
     * 显示登录弹框
     */
    public final void showLoginDialogInternal(Context activity, boolean isPrompt) {
        // A null context is logged and ignored.
        if(activity==null){
            AppLogger.log("VideoPlayManager ====>>>  showDialog activity is null ");
            return ;
        }
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // A non-resumed activity triggers release, so counting stops and the observers are
            // removed instead of a dialog appearing; a context that is not a FragmentActivity
            // skips this check.
            if (fragmentActivity.isFinishing()||fragmentActivity.isDestroyed()||fragmentActivity.getLifecycle().getCurrentState()!= Lifecycle.State.RESUMED) {
                AppLogger.log("VideoPlayManager ====>>>  showDialog activity 状态===>> "+fragmentActivity.isFinishing()+" "+ fragmentActivity.isDestroyed()+"  "+( fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED )+" ");
                release();
                return;
            }
        }

        // One dialog is reused, and its listeners are replaced on each call so they carry the
        // current isPrompt.
        if (loginDialog == null) {
            loginDialog = new LoginDialog();
        }
        loginDialog.setLayoutVisible(isPrompt);
        loginDialog.setOnLoginClickListener(() -> navigateToLogin(isPrompt, activity));
        loginDialog.setOnDialogDismissListener(() -> onLoginDialogDismiss());

        try {
            // Shown only when not already showing and auto switch is on; any earlier instance is
            // dismissed first, and failures are only printed.
            if (!loginDialog.isDialogShowing()&&autoSwitchEnabled) {
                AppLogger.log("VideoPlayManager ====>>> showDialog ");
                dismissLoginDialog();
                loginDialog.showDialog(fragmentManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restartCountDown() {
        // Restarts only while logged out with no dialog showing; cancel then start resets a
        // running timer to the full 600000 ms.
        if(!UserSession.isLogin()&&(loginDialog==null||!loginDialog.isDialogShowing())){
            countDownTimer.setMillisInFuture(idleResetTime);
            if(countDownTimer!=null){ //启动倒计时
                countDownTimer.cancel();
                countDownTimer.start();
            }
        }
    }


    /**
     * Stops counting, closes the prompt dialog but leaves the forced one in place, then routes to
     * the login screen.
     */
    private void navigateToLogin(boolean isPrompt, Context activity) {
        if (countDownTimer != null ) {
            countDownTimer.cancel();
        }
        if (isPrompt) {
            if (loginDialog != null) {
                loginDialog.dismissAllowingStateLoss();
            }
        }
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
    }

    /**
     * 登录对话框消失后的处理
     */
    private void onLoginDialogDismiss() {
        // restartCountDown checks login itself, so this is harmless after a successful login.
        restartCountDown();
        if (autoResumeEnabled) scheduleAutoSwitch();
    }

    /**
     * 注册消息通知
     */
    public final void registerLiveEvents() {
        // observeForever is not tied to a lifecycle, so release or the next init must remove these
        // observers.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).observeForever(loginFinishObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
    }

    /**
     * 稍后执行自动切换清晰度
     */
    public final void scheduleAutoSwitch() {
        // Needs the handler created by init.
        handler.postDelayed(() -> autoSwitchResolution(), 110);
    }

    /**
     * 切换清晰度
     */
    public boolean switchResolution(ResolutionInfo info) {
        if (videoView == null || info == null) {
            return false;
        }

        String currentUrl = videoView.getmUrl();
        String url = info.getUrl();

        // Switches only when the player already has a URL that differs from the target: it
        // releases, sets the new URL, starts playback, then notifies the listener. An empty
        // current URL or the same URL returns false.
        if(!TextUtils.isEmpty(currentUrl)&&!currentUrl.equals(url)){
            videoView.release();
            videoView.setUrl(url);
            videoView.start();
            // 回调
            if (resolutionChangeListener != null) {
                resolutionChangeListener.onResolutionChanged(info);
            }
            return true;
        }
        return false;
    }


    /**
     * 释放
     */
    public void release() {
        // Observer removal is keyed on loginFinishObserver, which init always sets together with
        // logoutObserver.
        if (countDownTimer != null ) countDownTimer.cancel();
        if (loginFinishObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(loginFinishObserver);
            LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(logoutObserver);
        }
    }

    /**
     * 释放对话框
     */
    public final void dismissLoginDialog() {
        try {
            // Dismissal failures are silently ignored.
            if(loginDialog!=null)loginDialog.dismiss();
        } catch (Exception e) {
        }
    }


    /**
     * 根据配置查找目标清晰度
     */
    public final ResolutionInfo findResolution(List<ResolutionInfo> list, String targetResolution) {
        // A null list or empty target returns null.
        if (list == null || TextUtils.isEmpty(targetResolution)) {
            return null;
        }

        // 如果没有指定格式，使用智能匹配
        if (TextUtils.isEmpty(videoFormat)) {
            return pickBestResolution(list, targetResolution);
        }

        // 精确匹配：分辨率+格式
        for (ResolutionInfo info : list) {
            // The first entry matching both resolution type and videoFormat wins; no match gives
            // null.
            if (targetResolution.equals(info.getResolutionType())
                    && videoFormat.equals(info.getVideoFormat())) {
                return info;
            }
        }

        return null;
    }

    /**
     * 设置清晰度切换监听器
     */
    public void setOnResolutionChangeListener(OnResolutionChangeListener listener) {
        this.resolutionChangeListener = listener;
    }

    /**
     * 按格式优先级 flv > rtmp > m3u8 选择目标清晰度
     */
    @Nullable
    public ResolutionInfo pickBestResolution(List<ResolutionInfo> resolutionList, String resolution) {
        // Returns a new ResolutionInfo, not a list element; for each format the last matching
        // non-empty URL wins.
        if (resolutionList == null || TextUtils.isEmpty(resolution)) {
            return null;
        }

        String flvUrl = ""; //flv
        String m3u8Url = "";//m3u8
        String rtmpUrl = "";

        for (ResolutionInfo info : resolutionList) {
            if (resolution.equals(info.getResolutionType()) && !TextUtils.isEmpty(info.getUrl())) {
                if ("flv".equals(info.getVideoFormat())) {
                    flvUrl = info.getUrl();
                } else if ("rtmp".equals(info.getVideoFormat())) {
                    rtmpUrl = info.getUrl();
                } else if ("m3u8".equals(info.getVideoFormat())) {
                    m3u8Url = addUrlScheme(info.getUrl());
                }
            }
        }

        // Priority is flv, then rtmp, then m3u8: with ld entries for m3u8 and rtmp, the rtmp URL
        // is returned.
        if (!TextUtils.isEmpty(flvUrl)) {
            return new ResolutionInfo(resolution, "flv", flvUrl);
        } else if (!TextUtils.isEmpty(rtmpUrl)) {
            return new ResolutionInfo(resolution, "rtmp", rtmpUrl);
        } else if (!TextUtils.isEmpty(m3u8Url)) {
            return new ResolutionInfo(resolution, "m3u8", m3u8Url);
        }
        return null;
    }

    /**
     * 清晰度切换监听器
     */
    public interface OnResolutionChangeListener {
        void onResolutionChanged(ResolutionInfo info);
    }

    /**
     * 初始化
     */
    public void init(LifecycleOwner owner, FragmentManager fragmentManager, DKVideoView videoView, boolean autoResumeEnabled) {
        // Stores the player context for the current screen and replaces any earlier registration.
        this.fragmentManager = fragmentManager;
        this.videoView = videoView;
        this.autoResumeEnabled = autoResumeEnabled;
        // Posts go through a handler tied to owner's lifecycle.
        handler = new LifecycleHandler(owner);

        // 监听生命周期，当生命周期onDestroy时，清除任务
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                // Destroying the owner cancels the timer and unregisters the observers.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release();
                }
            }
        });

        // Unregistering the previous pair keeps repeated init calls from leaving duplicate
        // observers.
        if (loginFinishObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(loginFinishObserver);
            LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(logoutObserver);
        }
        loginFinishObserver = aBoolean -> onLoginStateChanged(videoView, autoResumeEnabled, aBoolean);
        logoutObserver = event -> onLogoutEvent(event);
        registerLiveEvents();
    }


    /**
     * True while the timer is running or paused.
     */
    public boolean isCountDownActive() {
        return countDownTimer!=null&&( countDownTimer.isRunning()||countDownTimer.isPaused());
    }

    /**
     * 自动添加url协议
     */
    public final String addUrlScheme(String url) {
        url = url.startsWith(AppConstants.HTTP_PREFIX) || url.startsWith(AppConstants.HTTPS_PREFIX) ? url : (BuildEnv.isRelease() || BuildEnv.isBeta() ? "https:" : "http:") + url;
        return url;
    }

}
