/*
 * Application startup and global wiring. onCreate first does setup only in the main process (a
 * preference flag, thread pools, skins and vectors, menu configuration, install state), then setup
 * in every process: SDK flags, libraries on a worker thread, the router, channel, push and ads.
 * onLateInit configures the networking layer: the Rx error policy, request signing, the time
 * source, a response hook, DNS (main process only) and base and upload URLs. Foreground and
 * terminate events are passed to PipManager. Which code runs on the main thread and which in the
 * background depends on first launch versus later launches.
 */
package com.fennevo.mobile1.app;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.app.mobile1.GlideImageLoader;
import com.app.mobile1.ImageGoOptions;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoViewConfig;
import com.dueeeke.videoplayer.player.DKVideoViewManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.R;
import com.fennevo.mobile.common.baseapp.BaseApplication;
import com.fennevo.mobile.common.smartrefresh.CustomClassicsHeader;
import com.app.mobile1.ImSdkConfig;
import com.app.mobile1.CardViewInflater;
import com.app.mobile1.SkinFlags;
import com.app.mobile1.RefreshFooter;
import com.app.mobile1.AppInitializer;
import com.app.mobile1.BuildEnv;
import com.app.mobile1.DomainInterceptor;
import com.app.mobile1.ExtendedListener;
import com.app.mobile1.AppConstants;
import com.app.mobile1.RefreshTimeFormat;
import com.app.mobile1.MipmapLoader;
import com.app.mobile1.MenuConfigManager;
import com.app.mobile1.RefreshLayout;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.WrappedException;
import com.app.mobile1.PipManager;
import com.app.mobile1.SkinManager2;
import com.app.mobile1.NetworkConfig;
import com.app.mobile1.BackgroundExecutor;
import com.app.mobile1.ApiHelper;
import com.app.mobile1.ThreadPoolManager;
import com.app.mobile1.CrashHandler;
import com.app.mobile1.ResponseConverter;
import com.app.mobile1.Logger2;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.DnsProvider;
import com.app.mobile1.HttpRequests;
import com.app.mobile1.DefaultShareChannel;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.app.mobile1.AppLogger;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.SdkManager;
import com.app.mobile1.RxJavaPlugins;
import com.app.mobile1.ActivityNameTable;
import com.app.mobile1.SuspensionWindowStore;
import com.app.mobile1.ActivityClassNameProvider;
import com.app.mobile1.DrawableLoader;
import com.app.mobile1.ConstraintLayoutInflater;
import com.app.mobile1.SkinViewInflater;
import com.app.mobile1.UserSession;
import com.app.mobile1.RequestSigner;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.Map;

import org.json.JSONObject;

public class Application extends BaseApplication {
    /**
     * Created lazily on the first getNetworkConfig call. The check is not synchronized.
     */
    public ActivityClassNameProvider apiConfig = null;

    @Override
    public int getVersionCode() {
        return ImSdkConfig.appIdType;
    }

    @Override
    public ActivityNameTable getNetworkConfig() {
        if (apiConfig == null) {
            apiConfig = new ActivityClassNameProvider();
        }
        return apiConfig;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // isMainProcess comes from BaseApplication. Code outside this block also runs in secondary
        // processes.
        if (isMainProcess) {
            PreferenceStore.putBoolean("SP_APP_APPLICATION", true);
            ThreadPoolManager.getInstance().init();
            BackgroundExecutor.getInstance().init();
            ThreadPoolManager.getInstance().init();
            initRxAndVectors();
            MenuConfigManager.getInstance().init();

            AppInitializer.syncInstallState(this);
            Log.i("RXJAVA暴露异常检查", "menuConfig Application onCreate: ");
        }
        AppInitializer.checkThirdSdkFlag(this);
        // Returns at once. initLibraries runs on a ThreadPoolManager thread, so the calls below do
        // not wait for it.
        initLibrariesAsync();
        setupOnLaunch();

        AppInitializer.initChannelSettings(this);
        AppInitializer.initPushSdk(this);
        AppInitializer.initThirdPartyAds(this);
        // 放到后台加载
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SuspensionWindowStore.getInstance().load();
            }
        });
    }

    @Override
    public void onMainProcessInit() {
    }

    private void initLibraries() {
        // Logging is on for non-release builds.
        AppLogger.init(!BuildEnv.isRelease(), 0, new String[]{"t0", "river", "maple", "cedar", "comet", "lotus"});
        AppInitializer.initAnalyticsChannel(this);

        AppInitializer.initTrackingSdks(BaseApplication.getInstance());
        AppInitializer.installHttpCache(BaseApplication.getInstance());
        AppInitializer.initStatsSdk(BaseApplication.getInstance());

        ToastUtil.init(BaseApplication.getInstance());
        // The crash handler is installed only in release builds.
        if (BuildEnv.isRelease()) {
            CrashHandler.getInstance().init(BaseApplication.getInstance());
        }
        initVideoPlayer();
        initHttpCache();
        initSmartRefresh();
        ImageGoOptions.INSTANCE.setStrategy(new GlideImageLoader());
        try {
            // Makes Glide fetch GlideUrl models through HttpGlideUrlLoader. A failure is printed
            // and does not stop startup.
            Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a background thread. After one failure it resets and tries once more. A second
     * failure propagates out of the task, and the SP_APP_AROUTER_INIT flag is then never written.
     */
    private void initRouter() {
        if (BuildEnv.isEnabled()) {
            ArouterHelper.enableDebug();
        }

        try {
            ArouterHelper.init(BaseApplication.getInstance());
            PreferenceStore.putBoolean("SP_APP_AROUTER_INIT", true);
        } catch (Exception exp) {
            exp.printStackTrace();
            ArouterHelper.resetForRetry();
            ArouterHelper.init(this);
            PreferenceStore.putBoolean("SP_APP_AROUTER_INIT", true);
        }
    }

    public final void initLibrariesAsync() {
        final Application app = this;
        ThreadPoolManager.getInstance().execute(app::initLibraries);
    }

    public final void setupOnLaunch() {
        if (!isMainProcess) return;
        // SP_APP_INSTALLED is false only before the first main-process launch has set it. On that
        // launch the router starts in the background. On every later launch it starts
        // synchronously here, with one retry.
        if (PreferenceStore.getBoolean("SP_APP_INSTALLED")) {
            if (BuildEnv.isEnabled()) {
                ArouterHelper.enableDebug();
            }
            try {
                ArouterHelper.init(this);
                PreferenceStore.putBoolean("SP_APP_AROUTER_INIT", true);
            } catch (Exception exp) {
                exp.printStackTrace();
                ArouterHelper.resetForRetry();
                ArouterHelper.init(this);
                PreferenceStore.putBoolean("SP_APP_AROUTER_INIT", true);
            }
        } else {
            final Application app = this;
            BackgroundExecutor.getInstance().execute(() -> app.initRouter());
        }
        // Written as soon as the background task is queued, so on first launch the flag is true
        // before the router has finished starting.
        PreferenceStore.putBoolean("SP_APP_INSTALLED", true);
    }

    public final void initHttpCache() {
        try {
            File file = new File(BaseApplication.getInstance().getCacheDir(), AppConstants.SVGA_CACHE_DIR);
            // Limit of 128 * 1024 * 1024 = 134,217,728 bytes. If the install fails, the error is
            // printed and the app runs without this cache.
            HttpResponseCache.install(file, 128 * 1024 * 1024);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    public final void initVideoPlayer() {
        DKVideoViewConfig.Builder builder = DKVideoViewConfig.newBuilder();
        // Player logs follow the build type. Playback over mobile data is allowed.
        builder.setLogEnabled(!BuildEnv.isRelease());
        builder.setPlayerFactory(IjkPlayerFactory.create());
        builder.setPlayOnMobileNetwork(true);
        DKVideoViewManager.setConfig(builder.build());
    }


    public final void initRxAndVectors() {
        // The skin flag is cleared before SkinManager2 is built. loadSavedSkin is called last in
        // the chain, after the strategy and all loaders have been added.
        SkinFlags.enabled = false;
        SkinManager2.init(this)
                .addStrategy(new DefaultShareChannel())
                .addLoader(new DrawableLoader())
                .addLoader(new MipmapLoader())
                .addLoader(new ConstraintLayoutInflater())
                .addLoader(new CardViewInflater())
                .addLoader(new SkinViewInflater())
                .loadSavedSkin();
        // Lets AppCompat inflate vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final void initSmartRefresh() {
        final Application app = this;
        // The creators run each time a SmartRefreshLayout needs a default header or footer. The
        // header is built by an instance method because it reads app resources. The footer needs
        // no such state and is built by a static method.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> app.buildRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> buildRefreshFooter(context, layout));

    }

    private ExtendedListener buildRefreshHeader(Context context, RefreshLayout layout) {
        String format = getResources().getString(R.string.j);
        CustomClassicsHeader header = new CustomClassicsHeader(context);
        // With the last-time line disabled, the time format below sets the pattern but is not
        // shown in the header.
        header.setEnableLastTime(false)
                .setTextSizeTitle(13.0f)
                .setDrawableArrowSize(13.0f)
                .setDrawableProgressSize(13.0f)
                .setDrawableMarginRight(16.0f);
        return header.setTimeFormat(new RefreshTimeFormat(format));
    }

    public static RefreshFooter buildRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context)
                .setTextSizeTitle(13.0f)
                .setDrawableArrowSize(13.0f)
                .setDrawableProgressSize(13.0f)
                .setDrawableMarginRight(16.0f);
    }

    public final void setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(Application::handleRxException);

    }

    /**
     * WrappedException is unwrapped one level. IOException (SocketException included) and
     * InterruptedException return before the try block, so they are dropped without a log.
     * NullPointerException, IllegalArgumentException and IllegalStateException go to the current
     * thread's uncaught handler. Any other type is only logged. Example: a WrappedException around
     * an IllegalStateException("x") reaches the handler, and "x" is logged.
     */
    public static void handleRxException(Throwable throwable) throws Exception {
        if (throwable instanceof WrappedException) {
            // If the wrapper has no cause, throwable becomes null: no check matches and nothing is
            // logged.
            throwable = throwable.getCause();
        }
        if (throwable instanceof IOException || throwable instanceof SocketException) {
            return;
        }
        if (throwable instanceof InterruptedException) {
            return;
        }

        try {
            if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            } else if (throwable instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
        } finally {
            // Runs even if the uncaught handler throws, so a forwarded error with a message is
            // always logged.
            if (throwable != null && throwable.getMessage() != null) {
                Log.e("RXJAVA暴露异常检查", throwable.getMessage());
            }
        }
    }

    @Override
    public void onLateInit() {
        AppInitializer.initNetworkConfig(this);
        // The Rx error policy is installed in onLateInit, not in onCreate.
        setupRxErrorHandler();

        HttpRequests.setDebug(!BuildEnv.isRelease());
        NetworkConfig.setDebugMode(!BuildEnv.isRelease());
        NetworkConfig.setInterceptor(new DomainInterceptor());
        // Each request URL is signed by SdkManager from the base URL, parameters and token. The
        // input and output are logged around the call.
        NetworkConfig.setEventListener(new RequestSigner() {
            @Override
            public String sign(String baseUrl, Map<String, String> params, String token) {
                Logger2.log("--------->signature start:" + baseUrl);
                String result = SdkManager.getInstance().buildSignedUrl(baseUrl, params, token);
                Logger2.log("--------->signature end:" + result);
                return result;

            }
        });
        NetworkConfig.setTimeProvider(new NetworkConfig.TimeProvider() {
            @Override
            public long getTimeMillis() {
                // Request timestamps come from getCurrentTime, the saved server time when it is newer.
                return getCurrentTime();
            }
        });
        NetworkConfig.setResponseConverter(new ResponseConverter() {
            @Override
            public void onResponse(String response) {
                // Checked only when user info exists and the session flag is false. Responses that
                // are not JSON throw inside the try block and are only printed. A body with code
                // 9530 posts its "msg" on the logout event key.
                if (UserSession.getUserInfo() != null) {
                    if (!UserSession.getFlag()) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.has("code")) {
                                int code = obj.getInt("code");
                                if (code == 9530) {
                                    LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).post(obj.getString("msg"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // 只在主进程设置 DNS
        if (isMainProcess) {
            // initHttpDns must run before the DNS resolver is fetched and installed.
            AppInitializer.initHttpDns(this);
            NetworkConfig.setDns(DnsProvider.get());
        }

        // ApiHelper.getBaseUrl is called on every request rather than once here.
        HttpRequests.setBaseUrlProvider(new NetworkConfig.TokenProvider() {
            @Override
            public String getToken() {
                return ApiHelper.getBaseUrl();
            }
        });

        // 设置上传相关 URL
        HttpRequests.setSupportPaths(StringConstants.SERVICE_PREFIX + "-support/" + StringConstants.uploadPath,
                StringConstants.SERVICE_PREFIX + "-support/" + StringConstants.logUploadPath);
        // Both upload URLs are read once, at this point. Support paths are SERVICE_PREFIX followed
        // by "-support/" and then the upload or log path.
        HttpRequests.setUploadUrls(ApiHelper.getUpBaseUrl(), ApiHelper.getLogUpUrl());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // PipManager is destroyed on terminate and resumed in onAppForeground.
        PipManager.getInstance().destroy();
    }

    @Override
    public boolean isPrivacyAgreed() {
        // Returns false until the agreement state has been stored as true.
        return SharedPrefsUtils.getBoolean("KEY_AGREEMENT_STATE", false);
    }


    @Override
    public boolean isDebug() {
        return ImSdkConfig.debugMode;
    }

    @Override
    public boolean isLogEnabled() {
        return ImSdkConfig.logEnabled;
    }

    @Override
    public void onAppForeground() {
        super.onAppForeground();
        PipManager.getInstance().onResume();
    }
}
