/*
 * An abstract Application base that runs startup in onCreate in every process and adds extra setup
 * only in the main process. It caches the current process name and uses it for two things: giving
 * non-main processes their own WebView data directory, and deciding whether main-process
 * initialization and its hooks run. It connects AppLifecycleMonitor so foreground and background
 * transitions reach the session state, floating window manager, listener hub, an event bus post
 * and the foreground task manager. Subclasses supply the version code, network config, debug and
 * log flags, privacy flag and main-process setup.
 */
package com.fennevo.mobile.common.baseapp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.facebook.stetho.Stetho;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.app.mobile1.StartupHelper;
import com.app.mobile1.AppContext2;
import com.app.mobile1.BuildEnv;
import com.app.mobile1.AppContextHolder;
import com.app.mobile1.AppFrontBack;
import com.app.mobile1.LiveNotificationManager;
import com.app.mobile1.AppSession;
import com.app.mobile1.ListenerHub;
import com.app.mobile1.DataManager;
import com.app.mobile1.DefaultSdkProvider;
import com.app.mobile1.ForegroundTaskManager;
import com.app.mobile1.ActivityNameTable;
import com.app.mobile1.SdkManager;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.TimeStore;
import com.tencent.mmkv.MMKV;

import java.util.List;

public abstract class BaseApplication extends Application {

    /**
     * Assigned in onCreate before super.onCreate, and null before that.
     */
    public static BaseApplication instance;
    // 缓存的当前进程名
    public static String processName;
    /**
     * Set to true only in initProcess when the process name matches the package name; it stays
     * false in other processes.
     */
    public boolean isMainProcess = false;
    public AppLifecycleMonitor lifecycleMonitor = new AppLifecycleMonitor();

    public static BaseApplication getInstance() {
        return instance;
    }

    /** Whether this build carries a channel code, which channel pages are given. */
    public boolean isChannelEnabled() {
        return !TextUtils.isEmpty(AppContext2.getChannelCode());
    }

    // Android 9开始,非主进程使用WebView需设置独立的数据目录后缀
    public final void initWebViewDataSuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String currentProcess = getProcessName(this);
                // Any exception here is printed, and startup continues.
                if (!AppContext2.getPackageName().equals(currentProcess)) {
                    WebView.setDataDirectorySuffix(currentProcess);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initProcess() {
        String currentProcess = getProcessName(this);
        // An unresolved (null) process name counts as a non-main process, so main-process setup is
        // skipped while initCommon and onAllProcessInit still run.
        if (!TextUtils.isEmpty(currentProcess) && TextUtils.equals(currentProcess, getAppContext().getPackageName())) {
            isMainProcess = true;
            // Order matters: initMainProcess configures BuildEnv before the subclass hooks
            // onMainProcessInit and afterMainProcessInit run.
            initMainProcess();
            onMainProcessInit();
            afterMainProcessInit();
        }
        initCommon();
        onAllProcessInit();
    }

    public Context getAppContext() {
        return this;
    }

    public String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // A null result is not cached, so the next call queries ActivityManager again.
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo != null) {
                try {
                    if (procInfo.pid == pid) {
                        // The assignment caches the name, so later calls return it without
                        // searching again.
                        return processName = procInfo.processName;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public abstract int getVersionCode();

    public abstract ActivityNameTable getNetworkConfig();

    // 保存的时间早于当前时间1秒以上时使用系统时间
    public long getCurrentTime() {
        // Example with now = 10000: a saved time of 9500 is more than 9000, so 9500 is returned; a
        // saved time of 8000 is 9000 or less, so 10000 is returned. A saved time ahead of now is
        // also returned.
        long savedTime = TimeStore.getSavedTime();
        return savedTime <= System.currentTimeMillis() - 1000L ? System.currentTimeMillis() : savedTime;
    }

    public final void initStartupHelper() {
        try {
            StartupHelper.init(this, new StartupHelper.Callback() {
                @Override
                public void onResult(int state, int extra) {}
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initMainProcess() {
        initAppConfig();
    }

    public final void initCommon() {}

    public final void initAppConfig() {
        BuildEnv.setDebugEnabled(isDebug());
        BuildEnv.setEnabled(isLogEnabled());
        // The build environment's default is the subclass version code.
        BuildEnv.defaultEnv = getVersionCode();
    }

    public final void registerLifecycleMonitor() {
        AppLifecycleMonitor monitor = this.lifecycleMonitor;
        if (monitor != null) {
            monitor.register(this, new AppLifecycleMonitor.FrontBackListener() {
                @Override
                public void onForeground() {
                    // On foreground, onAppStateChanged runs before onAppForeground; onBackground
                    // calls only onAppStateChanged and has no matching background hook.
                    BaseApplication.this.onAppStateChanged();
                    BaseApplication.this.onAppForeground();
                    AppSession.setStateChanged(true);
                    FloatWindowManager.getInstance().onAppVisibilityChanged(true);
                    ListenerHub.getInstance().onForeground();
                    // Both transitions post an AppFrontBack to the same event key, with true for
                    // foreground and false for background.
                    LiveEventBus.get("key_app_front_or_back").post(new AppFrontBack(true));
                    ForegroundTaskManager.getInstance().start(BaseApplication.this);
                }

                @Override
                public void onBackground() {
                    BaseApplication.this.onAppStateChanged();
                    AppSession.setStateChanged(true);
                    FloatWindowManager.getInstance().onAppVisibilityChanged(false);
                    ListenerHub.getInstance().onBackground();
                    LiveEventBus.get("key_app_front_or_back").post(new AppFrontBack(false));
                    ForegroundTaskManager.getInstance().stop();
                }
            });
        }
    }

    public final void initSdk() {
        // Runs after initProcess, so in the main process initAppConfig has already set BuildEnv;
        // other processes skip that step.
        SdkManager.INSTANCE.setProvider(new DefaultSdkProvider()).init(BuildEnv.getEnv());
    }

    public final void initLiveEventBus() {
        LiveEventBus.config()
                .setContext(this)
                .enableLogger(!BuildEnv.isRelease())
                .lifecycleObserverAlwaysActive(true)
                .autoClear(true);
    }

    @Override
    public void onCreate() {
        // Every step up to initProcess runs in all processes, because isMainProcess is only known
        // after that call.
        initMMKV();
        instance = this;
        super.onCreate();
        AppContextHolder.init(this);
        SharedPrefsUtils.init(this);
        DataManager.init(getAppContext());
        AppSession.init(instance);
        // The WebView data directory suffix must be set before any WebView is created in this
        // process, so it is done early.
        initWebViewDataSuffix();
        initStartupHelper();
        initLiveEventBus();
        // The lifecycle monitor is registered in every process, not only the main one.
        registerLifecycleMonitor();
        initStetho();
        initProcess();
        initSdk();
        onLateInit();
        LiveNotificationManager.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        // Android does not call onTerminate on production devices, so this cleanup cannot be
        // relied on.
        DataManager.release();
        MMKV.onExit();
        super.onTerminate();
        AppLifecycleMonitor monitor = this.lifecycleMonitor;
        if (monitor != null) {
            monitor.unregister(this);
        }
    }

    public abstract void onMainProcessInit();

    public void onAllProcessInit() {}

    public void onLateInit() {}

    public final void initStetho() {
        // Stetho is set up only in non-release environments.
        if (!BuildEnv.isRelease()) {
            Stetho.initializeWithDefaults(this);
        }
    }

    public void afterMainProcessInit() {}

    public abstract boolean isDebug();

    public abstract boolean isLogEnabled();

    public final void initMMKV() {
        MMKV.initialize(this);
    }

    public void onAppStateChanged() {}

    public void onAppForeground() {}

    public abstract boolean isPrivacyAgreed();
}
