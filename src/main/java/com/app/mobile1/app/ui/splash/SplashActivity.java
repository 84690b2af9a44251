/*
 * Runs the launch screen. On first start it shows the agreement dialog and initialises the SDK
 * modules only after the user confirms; on later starts initData goes straight to init. init
 * checks the install state, starts background services, loads config and reaches waitForStartup,
 * which observes the menu-config status LiveData. A status of 1, or of 2 when the view model
 * allows ads, leads to navigateToMain, which forwards the launch bundle and any tapped
 * launch-image jump URL to the main screen and then finishes. The startedMain flag makes
 * waitForStartup act only once, whether skip, countdown end or init calls it first.
 */
package com.app.mobile1.app.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.StringConstants;
import com.app.mobile1.AppConstants;
import com.app.mobile1.AppInitializer;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.BuildEnv;
import com.app.mobile1.MenuConfigManager;
import com.app.mobile1.MethodOrder;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.RefreshManager;
import com.app.mobile1.Resource;
import com.app.mobile1.ResourceHelper;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.AppConfig;
import com.app.mobile1.SplashViewModel;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.UserSession;
import com.app.mobile1.app.service.TextFilterService;
import com.app.mobile1.app.service.UserFollowService;
import com.fennevo.mobile1.app.ui.FirstInfoDialog;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.R;
import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.common.baseapp.BaseApplication;
import com.fennevo.mobile.common.service.BaseService;
import com.fennevo.mobile.common.service.TimeToRefreshService;
import com.fennevo.mobile.kqd1.ui.home.bean.LaunchImg;

public class SplashActivity extends BaseActivity {

    /**
     * Shared by both startup paths: the agreement-confirm path and initData call startLoaders,
     * while onStartupStateChanged starts its background tasks.
     */
    public final AppInitializer appInitializer = new AppInitializer();
    /**
     * Set once by waitForStartup and never cleared here, so a second status subscription cannot
     * happen; the skip button also reads it to decide on the toast.
     */
    public boolean startedMain = false;
    /**
     * Stored by bindJumpView only for jump type 2 with a non-empty URL; navigateToMain forwards it
     * only when jumpClicked is also true.
     */
    public String jumpUrl = "";
    public boolean jumpClicked = false;
    public ViewGroup videoContainer;
    public FrameLayout loadingLayout;
    public TextView countdownText;
    public SplashViewModel viewModel;
    public ViewGroup skipContainer;
    public DKVideoView videoView;
    public ImageView splashImage;
    public LinearLayout adClickArea;

    /**
     * Skip ends the splash by the same route as the countdown. If startup has already begun,
     * waitForStartup returns at once and only the toast appears.
     */
    private void onSkipClick(View view) {
        if (startedMain) {
            ToastUtil.showToast(getResources().getString(R.string.c));
        }
        waitForStartup();
    }

    /**
     * The resource data must be a non-null Long, because it is unboxed directly. Each tick writes
     * the remaining value, and once the view model reports the countdown finished the startup wait
     * begins.
     */
    private void onCountdownChanged(Resource sl) {
        long time = (Long) sl.getData();
        countdownText.setText(time + "");
        if (viewModel.isCountdownFinished()) {
            waitForStartup();
        }
    }

    /**
     * File type 1 shows a bitmap, type 2 plays the video at a local path, and any other type
     * returns. A missing bitmap or an empty path also returns before bindJumpView, so a jump
     * target is bound only when media was actually shown.
     */
    private void onLaunchImageChanged(Resource sl) {
        LaunchImg object = (LaunchImg) sl.getData();
        if (object != null) {
            if (object.getFileType() == 1) {
                Bitmap bitmap = object.getBitmap();
                if (bitmap == null) return;
                splashImage.setImageBitmap(bitmap);
            } else if (object.getFileType() == 2) {
                String localPath = object.getLocalPath();
                if (TextUtils.isEmpty(localPath)) return;
                playVideo(localPath);
            } else {
                return;
            }
            // The click target is videoContainer for both the image and the video case.
            bindJumpView(videoContainer, object);
        }
    }

    /**
     * Shows a loading message and restarts MenuConfigManager's initialisation, whose
     * statusLiveData is the source waitForStartup observes.
     */
    private void onAdClick(View view) {
        showLoadingDialogMessage(getResources().getString(R.string.c));
        MenuConfigManager.getInstance().init();
    }

    /**
     * Null or -1 is ignored, so the observer keeps waiting for a later value. Any other status
     * reloads strings and constants and starts background and first-install tasks, and each such
     * emission repeats them. Then 1 always navigates, 2 navigates only when shouldShowAd is true,
     * and any other value (for example 0, or 2 without ads) reveals loadingLayout instead.
     */
    private void onStartupStateChanged(Integer it) {
        if (it == null || it == -1) return;
        StringConstants.reloadStrings();
        AttentionRepository.resetConstants();
        appInitializer.startBackgroundTasks();
        AppInitializer.runFirstInstallTasks();
        dismissLoading();
        if (it == 1 || (it == 2 && viewModel.shouldShowAd())) {
            navigateToMain();
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onJumpClick(View view) {
        jumpClicked = true;
    }

    /**
     * viewModel and the views must already be set when this runs, since the listeners dereference
     * them directly. On this screen the logout event only clears session data, with no login
     * navigation.
     */
    @Override
    public void bindEvents() {
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, msg -> {
            UserSession.setUserInfo(null);
            UserSession.clearUserData();
        });
        skipContainer.setOnClickListener(view -> onSkipClick(view));
        viewModel.countdownLiveData.observe(this, sl -> onCountdownChanged(sl));
        viewModel.launchImageLiveData.observe(this, sl -> onLaunchImageChanged(sl));
        adClickArea.setOnClickListener(view -> onAdClick(view));
    }

    @Override
    public void onContentViewReady() {
        //界面显示时候  设置的显示和隐藏的状态栏的东西
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        //如果是小于OREO 就设置为竖屏，否则设置此项
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O only portrait is locked. O itself (API 26–27) matches neither
            // branch, and P and later let content extend into the display cutout on the short
            // edges.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Returns true only when this activity is not the task root and the intent carries the
     * launcher category and main action, meaning the launcher icon reopened an existing task. Any
     * exception yields false.
     */
    public final boolean isLaunchedFromIntent() {
        boolean result = false;
        try {
            if (isTaskRoot()) {
                return false;
            }

            Intent intent = getIntent();
            if (intent == null) {
                return false;
            }

            result = intent.hasCategory(AppConstants.LAUNCHER_CATEGORY) &&
                    TextUtils.equals(AppConstants.MAIN_ACTION, intent.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c;
    }

    /**
     * The first call sets startedMain and observes the status with this activity as lifecycle
     * owner, so the observer goes away on destroy. Later calls return at once.
     */
    public final void waitForStartup() {
        if (startedMain) {
            return;
        }
        startedMain = true;
        dismissLoading();
        MenuConfigManager.getInstance().statusLiveData.observe(this, it -> {
            onStartupStateChanged(it);
        });
    }

    public final boolean isGuideFinished() {
        return true;
    }

    public final boolean isAdEnabled() {
        return false;
    }

    /**
     * When the SP_APP_APPLICATION flag is set, it is cleared and router init is skipped for this
     * launch. Otherwise the router is initialised; on failure it is reset and initialised once
     * more, and an exception from that retry propagates to init's catch.
     */
    public final void initRouter() {
        if (PreferenceStore.getBoolean("SP_APP_APPLICATION")) {
            PreferenceStore.putBoolean("SP_APP_APPLICATION", false);
        } else {
            try {
                ArouterHelper.init(BaseApplication.getInstance());
                PreferenceStore.putBoolean("SP_APP_AROUTER_INIT", true);
            } catch (Exception e) {
                ArouterHelper.resetForRetry(); ArouterHelper.init(BaseApplication.getInstance());
                PreferenceStore.putBoolean("SP_APP_AROUTER_INIT", true);
                Log.e("SplashActivity", "initARouter: ", e);
            }
        }
    }

    /**
     * Confirm stores the agreement, initialises every module, starts menu config and the loaders,
     * then runs init. Cancel closes the dialog and finishes the activity. Errors while building or
     * showing the dialog are only logged, which leaves the splash without any dialog.
     */
    public final void showAgreementDialog() {
        try {
            FirstInfoDialog dialog = new FirstInfoDialog(this, "");
            dialog.setListener(new FirstInfoDialog.Callback2() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    SharedPrefsUtils.putValue("KEY_AGREEMENT_STATE", Boolean.TRUE);
                    SplashActivity.this.initAppModules();
                    MenuConfigManager.getInstance().init();
                    SplashActivity.this.appInitializer.startLoaders();
                    SplashActivity.this.init();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                    SplashActivity.this.finish();
                }
            });
            dialog.show();
        } catch (Exception e2) {
            Log.e("SplashActivity", "initFirst: ", e2);
        }

    }


    /**
     * Reapplies the current theme mode to this context; initViews posts it 500 ms after the views
     * are found.
     */
    public final void checkUpdate() {
        AppConfig.getInstance().changeTheme(getActivityContext(), AppConfig.getInstance().getThemeMode(), false);
    }

    /**
     * The third-party switch is set before any SDK initialiser runs, and the initialisers then run
     * in sequence against the application object. None of these calls is guarded, so an exception
     * skips the rest and propagates to the caller.
     */
    public final void initAppModules() {
        AppInitializer.setThirdSdkEnabled(true);
        AppInitializer.syncInstallState(getApplication());
        AppInitializer.initHttpDns(getApplication());
        AppInitializer.initTrackingSdks((BaseApplication) getApplication());
        AppInitializer.initStatsSdk((BaseApplication) getApplication());
        AppInitializer.initNetworkConfig(getApplication());
        AppInitializer.initThirdPartyAds(getApplication());
        AppInitializer.initPushSdk(getApplication());
        AppInitializer.installHttpCache(getApplication());
        AppInitializer.initAnalyticsChannel(getApplication());
        AppInitializer.initChannelSettings(getApplication());
        AppInitializer.checkThirdSdkFlag(getApplication());
    }

    @Override
    public void initData() {
        // With agreement already stored, modules are initialised only if the third-party SDK flag
        // is not yet set. Unlike the dialog path, this path does not call MenuConfigManager.init.
        if (SharedPrefsUtils.getBoolean("KEY_AGREEMENT_STATE", Boolean.FALSE)) {
            if (!SharedPrefsUtils.isThirdSdkInitialized()) {
                initAppModules();
            }
            appInitializer.startLoaders();
            init();
        } else {
            showAgreementDialog();
        }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Created here because bindEvents, init, navigateToMain and onDestroy all rely on it.
        viewModel = getViewModel(SplashViewModel.class);
    }

    @Override
    public void initViews() {
        videoContainer = (ViewGroup) findViewById(R.id.m);
        skipContainer = (ViewGroup) findViewById(R.id.i);
        splashImage = findViewById(R.id.n);
        countdownText = (TextView) findViewById(R.id.z);
        loadingLayout = (FrameLayout) findViewById(R.id.r);
        adClickArea = findViewById(R.id.q);
        // The skip button is pushed down by the status-bar height because onContentViewReady lays
        // the window out fullscreen.
        int statusBarHeight = getStatusBarHeight();

        // The cast requires skipContainer's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) skipContainer.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        skipContainer.setLayoutParams(layoutParams);
        countdownText.postDelayed(() -> checkUpdate(), 500);
    }

    /**
     * Starts the main screen with CLEAR_TOP and copies the incoming extra bundle when one is
     * present. The H5 flag and URL are added only when a jump URL was bound and the user tapped
     * it. The splash finishes in every branch.
     */
    public final void navigateToMain() {
        if (!isGuideFinished() && viewModel.shouldShowGuide()) {
            startActivity(new Intent(this, XhsReactActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            PreferenceStore.putBoolean("SP_APP_GUIDE", true);
        } else {
            Intent intent = new Intent(getBaseContext(), GroupChatBubblePublishActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (getIntent() != null) {
                Bundle bundleExtra = getIntent().getBundleExtra(AppConstants.EXTRA_BUNDLE);
                if (bundleExtra != null) {
                    intent.putExtra(AppConstants.EXTRA_BUNDLE, bundleExtra);
                }
            }
            if (!TextUtils.isEmpty(jumpUrl) && jumpClicked) {
                intent.putExtra("KEY_START_H5", jumpClicked);
                intent.putExtra("KEY_H5_URL", jumpUrl);
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * Only jump type 2 with a non-empty URL binds anything. The click itself just records
     * jumpClicked, and the URL is used later, when navigateToMain runs.
     */
    public final void bindJumpView(View view, LaunchImg launchImg) {
        if (view == null || launchImg == null) {
            return;
        }

        if (launchImg.getJumpType() == 2) {
            String jumpUrl = launchImg.getJumpUrl();
            if (TextUtils.isEmpty(jumpUrl)) {
                return;
            }

            this.jumpUrl = jumpUrl;
            view.setOnClickListener(this::onJumpClick);
        }
    }

    /**
     * Reached after the agreement or from the permission callback. An install-state hit shows a
     * toast and finishes before any service starts. Router and service failures are logged without
     * stopping config loading. With isAdEnabled returning false, control goes to waitForStartup
     * right after loadConfig.
     */
    public final void init() {
        ResourceHelper.initialize();

        if (viewModel.checkInstallState(getApplication())) {
            ToastUtil.showToast(getString(R.string.d));
            finish();
            return;
        }

        BuildEnv.verbose = viewModel.resolveEnvFlag(getApplication());
        try {
            initRouter();
            BaseService.startServiceIfNotRunning(this, UserFollowService.class);
            BaseService.startServiceIfNotRunning(this, TextFilterService.class);
            BaseService.startServiceIfNotRunning(this, TimeToRefreshService.class);
            RefreshManager.getInstance(this).scheduleNext();
        } catch (Exception e2) {
            Log.e("SplashActivity", "init: ", e2);
        }

        viewModel.loadConfig();
        if (!isAdEnabled()) {
            waitForStartup();
            return;
        }
        if (viewModel.needsUpdate()) {
            skipContainer.setVisibility(View.VISIBLE);//广告马上要显示了
            viewModel.showAdScreen();
        } else if (!viewModel.shouldShowAd()) {
            skipContainer.setVisibility(View.VISIBLE);
            return;
        } else {
            waitForStartup();
        }
    }

    /**
     * Builds a new muted player on each call, replaces everything in videoContainer with it at
     * full size, and blacks the background. The newest player is kept in videoView so that
     * onDestroy can release it. Any failure is only logged.
     */
    public final void playVideo(String url) {
        try {
            videoView = new DKVideoView(getApplication());
            videoView.setPlayerFactory(IjkPlayerFactory.create());
            videoView.setUrl(url);
            videoView.start();
            videoView.setMute(true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            videoContainer.removeAllViews();
            videoContainer.addView(videoView, params);
            videoContainer.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            Log.e("SplashActivity", "startPlayer: ", e);
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        AppConfig.getInstance().reapplySkinIfNeeded();
    }

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Finishes and returns true when the launcher icon reopens an existing task, so that task
        // is shown instead of a second splash.
        if (!isTaskRoot() && isLaunchedFromIntent()) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that comes before onPostInit, or one where no video was
        // ever played.
        if (viewModel != null) {
            viewModel.release();
            viewModel = null;
        }
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    @MethodOrder(1205)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1205 reruns init, which repeats the install check, services and config
        // load. The startedMain guard stops its waitForStartup call from subscribing a second
        // time.
        if (requestCode == 1205) {
            init();
        }
    }
}
