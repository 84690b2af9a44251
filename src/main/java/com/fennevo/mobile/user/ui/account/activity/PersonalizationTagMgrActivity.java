/*
 * Runs a settings screen that shows and clears the cache, checks for app updates, toggles touch
 * sound or vibration feedback, the floating window and a saved skin, opens policy pages and the
 * anchor center, and signs the user out. initViews binds views and restores saved switch states,
 * initData wires click handlers, and bindEvents sets visibility from overlay permission and a
 * config switch. Cache size is computed off the main thread into cacheDir and cacheSize, which
 * clearCache and showClearCacheDialog later read. A Handler re-polls overlay permission after
 * resume, and onDestroy tears down both the Handler and the disposables.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.app.mobile1.ThreadPools;
import com.app.mobile1.SkinInfo;
import com.app.mobile1.ApiObservable;
import com.app.mobile1.DomainManager2;
import com.app.mobile1.ImageUtils;
import com.app.mobile1.BaseChecker;
import com.app.mobile1.AndroidSchedulers;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StringRes2;
import com.fennevo.mobile.mission.AdPrivacySettingActivity;
import com.app.mobile1.CancellableObserver;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ExposureHelper;
import com.app.mobile1.Consumer2;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ApiTask;
import com.app.mobile1.AppConfig3;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.CacheUtils;
import com.app.mobile1.FollowCache;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.AsyncExecutor;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.CompositeDisposable;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.SettingKeys;
import com.app.mobile1.EmitterSubscriber;
import com.app.mobile1.UpdateManager;
import com.app.mobile1.UrlConfig;
import com.app.mobile1.UserSession;

import java.io.File;

public class PersonalizationTagMgrActivity extends SystemBarActivity {
    public AttentionRepository apiService = new AttentionRepository();
    public CommonTitleBar titleBar;
    public View accountView, poiListView;
    public TextView cacheSizeText;
    public View progressView;
    public CheckBox agreementCheck, defaultCheck;
    public View avatarView;

    /**
     * Holds the cache-size and user-info subscriptions so onDestroy can dispose them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public FrameLayout privacyContainer;
    public TextView privacyText;
    public CheckBox privacyCheck;
    public CheckBox floatWindowSwitch;
    public TextView floatWindowText;
    public LinearLayout floatWindowLayout;
    public CheckBox touchSoundCheck;
    public CheckBox touchShockCheck;

    /**
     * Counts runs of floatWindowRefresher; nothing in this class sets it back to 0, so the repost
     * budget is used once per activity instance.
     */
    public int retryCount = 0;

    /**
     * Nulled in onDestroy; onResume and floatWindowRefresher check for null so nothing is posted
     * after destroy.
     */
    public Handler handler = new Handler();

    public Runnable floatWindowRefresher = new Runnable() {
        @Override
        public void run() {
            refreshFloatVisibility();
            // onResume posts the first run after 800 ms; runs at counts 0, 1, 2 and 3 repost after
            // 500 ms and the run at 4 does not, giving five checks over about 2.8 s.
            if (handler != null && retryCount < 4) {
                handler.postDelayed(this, 500);
            }
            retryCount++;
        }
    };

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        // The ids of accountView and poiListView match branches of onViewClick: dry opens the
        // clear-cache dialog and drc opens the POI list.
        accountView.setOnClickListener(this);
        poiListView.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        // drb opens ad privacy settings and drn starts the update check, both through onViewClick.
        findViewById(ViewIds6.drb).setOnClickListener(this::onViewClick);

        findViewById(ViewIds6.drn).setOnClickListener(this::onViewClick);


        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 is the only title bar action handled here, and it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        // Guests get the login screen; only a logged-in session reaches MAnchorActivity.
        findViewById(ViewIds6.drd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去主播中心
                if (!UserSession.isLogin()) {
                    startActivity(new Intent(PersonalizationTagMgrActivity.this, UserLoginActivity.class));
                    return;
                }
                MAnchorActivity.start(PersonalizationTagMgrActivity.this);
            }
        });

        // Both boxes only show the same toast on change and store nothing here, so their states in
        // initViews come from SettingKeys.preAgreementInit and a fixed true.
        defaultCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtil.show(ResourceUtils.getString(StringRes2.j5w));
        });
        agreementCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtil.show(ResourceUtils.getString(StringRes2.j5w));
        });

        // The float switch uses a click listener, not a checked-change listener, so only user taps
        // persist its state, and the setChecked call in initViews does not.
        floatWindowText.setOnClickListener(v -> onFloatWindowClick(v));
        floatWindowSwitch.setOnClickListener(v -> onFloatSwitchClick(v));
        privacyCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onPrivacyCheckChanged(buttonView, isChecked));

        findViewById(ViewIds6.dze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        // Replaces the listener set on avatarView at the top of this method, so a tap opens the
        // crop page.
        avatarView.setOnClickListener(v -> {
            openCropPage(v);

        });

        ExposureHelper.attachView(findViewById(ViewIds6.dze));

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.jgq;
    }

    /**
     * dro and drd share one visibility: shown only when BaseChecker accepts the AppConfig3 switch
     * value, otherwise GONE.
     */
    @Override
    public void bindEvents() {
        this.refreshFloatVisibility();
        int visibility;
        if (!BaseChecker.isEnabled(AppConfig3.getSwitchValue())) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        findView(ViewIds6.dro).setVisibility(visibility);
        findView(ViewIds6.drd).setVisibility(visibility);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds6.cs);
        accountView = findViewById(ViewIds6.dry);
        cacheSizeText = (TextView) findViewById(ViewIds6.dr2);
        progressView = findViewById(ViewIds6.dza);
        agreementCheck = findViewById(ViewIds6.drx);
        defaultCheck = findViewById(ViewIds6.dra);
        poiListView = findViewById(ViewIds6.drc);
        agreementCheck.setChecked(SettingKeys.preAgreementInit);
        defaultCheck.setChecked(true);
        privacyContainer = (FrameLayout) findView(ViewIds6.drm);
        privacyText = (TextView) findView(ViewIds6.drp);
        privacyCheck = (CheckBox) findView(ViewIds6.drj);
        floatWindowSwitch = (CheckBox) findView(ViewIds6.dij);
        floatWindowText = (TextView) findView(ViewIds6.drt);
        floatWindowLayout = (LinearLayout) findView(ViewIds6.dr6);
        avatarView = findView(ViewIds6.dr5);
        // Defaults to on when SP_FLOAT_WINDOW_SWITCH has never been written.
        floatWindowSwitch.setChecked(KvStorage.getBooleanOr("SP_FLOAT_WINDOW_SWITCH", true));
        touchSoundCheck = (CheckBox) findViewById(ViewIds6.drv);
        touchShockCheck = (CheckBox) findViewById(ViewIds6.dr3);

        // The logout entry dze is shown only for a logged-in session and is set once here.
        boolean loginNow = UserSession.isLogin();
        if (loginNow) {
            findViewById(ViewIds6.dze).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds6.dze).setVisibility(View.GONE);
        }

        // Sound and vibration exclude each other: checking either one unchecks the other, which
        // fires the other listener with false.
        touchSoundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sound state is written to KEY_TOUCH_SOUND here, while the vibration listener
                // passes its state to ViewTracker instead.
                SharedPrefsUtils.putValue("KEY_TOUCH_SOUND", isChecked);
                if (isChecked) {
                    touchShockCheck.setChecked(false);
                }

            }
        });
        touchShockCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ViewTracker.INSTANCE.setTouchShockEnabled(isChecked);
                if (isChecked) {
                    touchSoundCheck.setChecked(false);
                }
            }
        });
        // The listeners are attached above, so restoring fires them whenever the state changes.
        // Example: both keys stored true turns shock on, then sound on, which unchecks shock,
        // leaving sound checked and ViewTracker told false.
        touchShockCheck.setChecked(SharedPrefsUtils.getBoolean("KEY_TOUCH_SHOCK", false));
        touchSoundCheck.setChecked(SharedPrefsUtils.getBoolean("KEY_TOUCH_SOUND", false));

        ExposureHelper.attach(touchSoundCheck);
        ExposureHelper.attach(touchShockCheck);
        ExposureHelper.attach(floatWindowSwitch);
        ExposureHelper.attach(privacyCheck);

        findView(ViewIds6.drw).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                WebActivity.startWebActivity(PersonalizationTagMgrActivity.this, UrlConfig.getPersonalInfoListUrl(), "个人信息收集清单", true, 0);
            }
        });


        findView(ViewIds6.drg).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                WebActivity.startWebActivity(PersonalizationTagMgrActivity.this, UrlConfig.getThirdPartyShareListUrl(), "第三方信息共享清单", true, 0);
            }
        });

        // Cache size loads asynchronously; until it arrives cacheSize stays 0, and a tap on the
        // cache row only shows a toast.
        this.loadCacheSize();
        this.loadPrivacySettings();

    }

    /**
     * Starts the user info request without waiting for it; both callbacks are empty, and
     * logoutAndExit runs right after the request is started.
     */
    public void requestLogout() {
        disposables.add(apiService.fetchUserInfoByUser(new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
            }
        }));
        logoutAndExit();
    }

    public final void logoutAndExit() {
        // The follow cache is keyed by the user id as a string and is cleared only when a non-zero
        // id exists; clearUserData runs either way.
        if (UserSession.getUserId() != 0) {
            FollowCache.clearUserFollows(UserSession.getUserId() + "");
            UserSession.setUserInfo(null);

        }
        UserSession.clearUserData();
        // Posts true on the H5 result channel and then a LogoutEvent so listening screens can
        // react, and only then closes this screen.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);

        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    /**
     * Persists the new checked state. When the switch goes off while a float view is showing, the
     * view is hidden and released; turning it on shows nothing here.
     */
    private void onFloatSwitchClick(View v) {
        KvStorage.putBoolean("SP_FLOAT_WINDOW_SWITCH", floatWindowSwitch.isChecked());
        if (!floatWindowSwitch.isChecked() && FloatWindowManager.getInstance().isFloating()) {
            FloatWindowManager.getInstance().hideFloatView();
            FloatWindowManager.getInstance().release();
        }
    }

    /**
     * Without overlay permission the tap requests it, and onResume then re-polls; with permission
     * the prompt row is hidden.
     */
    private void onFloatWindowClick(View v) {
        if (!FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            FloatWindowManager.getInstance().requestOverlayPermission(PersonalizationTagMgrActivity.this);
        } else {
            floatWindowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 修改刷新 悬浮窗 权限开通情况
     */
    public final void refreshFloatVisibility() {
        // The prompt row is visible only while overlay permission is missing.
        if (FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            this.floatWindowLayout.setVisibility(View.GONE);
        } else {
            this.floatWindowLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Runs on a background task: deletes the image cache dir found by calculateCacheSize, the app
     * cache and the external cache dir, then resets domains.
     */
    public final void clearCache() {
        AsyncExecutor.execute(new ApiTask<String, Void>("") {
            @Override
            public Void doInBackground(String input) {
                try {
                    // cacheDir stays null until calculateCacheSize has run; in that case the image
                    // cache is skipped.
                    if (cacheDir != null) {
                        CacheUtils.INSTANCE.deleteDir(cacheDir);
                    }
                    CacheUtils.INSTANCE.clearAppCache(AppContext2.getContext());
                    // This has its own try so that a failure on external cache still lets
                    // DomainManager2.resetDomains() run.
                    try {
                        CacheUtils.INSTANCE.deleteDir(getExternalCacheDir());
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    DomainManager2.resetDomains();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return null;

            }

            @Override
            public void onPostExecute(Void result) {
                // The task can end after the user has left the screen, so views are not touched
                // then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // With cacheSize back at 0, a later tap on the cache row shows a toast instead of
                // the dialog.
                cacheSizeText.setText("0.00K");
                cacheSize = 0;
                ToastUtil.show(getString(StringRes2.jk8));
            }
        });
    }

    /**
     * Assigned on a background thread by calculateCacheSize and read by clearCache's background
     * task.
     */
    public File cacheDir = null;
    /**
     * Last computed cache total, set to 0 after clearing; showClearCacheDialog checks it.
     */
    public long cacheSize = 0;

    /**
     * Emits one value, the image cache dir size plus the app cache size (e.g. 3000 + 1500 emits
     * 4500), and stores the image dir in cacheDir as a side effect.
     */
    public final ApiObservable<Long> calculateCacheSize() {
        return ApiObservable.create(new EmitterSubscriber<Long>() {
            @Override
            public void subscribe(CancellableObserver<Long> emitter) throws Exception {
                //--图片-缓存
                cacheDir = ImageUtils.getImageCacheDir(PersonalizationTagMgrActivity.this);
                long imageCache = CacheUtils.INSTANCE.getDirSize(cacheDir);
                //-app-缓存
                long appCache = CacheUtils.INSTANCE.getAppCacheSize(AppContext2.getContext());
                emitter.onNext(imageCache + appCache);

            }
        });
    }

    public final void loadCacheSize() {


        // The sum is computed on the ThreadPools executor and applied on the main thread, where
        // views may change; keeping it in disposables lets onDestroy cancel it.
        disposables.add(this.calculateCacheSize().subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer2<Long>() {
            @Override
            public void accept(Long s) throws Exception {
                cacheSize = s;
                cacheSizeText.setText(CacheUtils.INSTANCE.formatSize(s));
            }
        }));
    }

    public final void loadPrivacySettings() {
        SkinInfo skinInfo = AppConfig.getInstance().loadSavedSkin();
        // With no saved skin or an empty skinType the container keeps its layout visibility; only
        // this method makes it visible.
        if (skinInfo == null || TextUtils.isEmpty(skinInfo.skinType)) {
            return;
        }
        privacyContainer.setVisibility(View.VISIBLE);
        privacyText.setText(skinInfo.showName);
        privacyCheck.setChecked(skinInfo.isOpen);
    }

    /**
     * Turning the box off clears the saved skin as well as the open flag; turning it on only sets
     * the flag.
     */
    public static void onPrivacyCheckChanged(CompoundButton buttonView, boolean isChecked) {
        AppConfig.getInstance().setSkinOpen(isChecked);
        if (!isChecked) {
            AppConfig.getInstance().clearSkin();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending subscriptions, then stops the permission poll and nulls the Handler so
        // floatWindowRefresher stops reposting.
        disposables.dispose();
        if (handler != null) {
            handler.removeCallbacks(floatWindowRefresher);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFloatVisibility();
        // handler is null only after onDestroy.
        if (handler == null) {
            return;
        }
        if (FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) { // 已经获取到权限
            return;
        }
        // Removing first keeps a single poll chain when onResume runs repeatedly; the first check
        // comes 800 ms later.
        handler.removeCallbacks(floatWindowRefresher);
        handler.postDelayed(floatWindowRefresher, 800);
    }

    @Override
    public void onViewClick(View view) {
        // Dispatches on view id; ids with no branch do nothing.
        if (ViewIds6.drb == view.getId()) {
            AdPrivacySettingActivity.launch(this);
        } else if (ViewIds6.dry == view.getId()) {

            // 清除缓存
            showClearCacheDialog();
        } else if (ViewIds6.drc == view.getId()) {
            PoiChildSceneListActivity.start(this);

        } else if (ViewIds6.drn == view.getId()) {
            // The button stays disabled and the progress view stays shown until either callback
            // runs; both callbacks hide progress and re-enable the button.
            view.setEnabled(false);
            progressView.setVisibility(View.VISIBLE);
            UpdateManager.getInstance().requestUpdate(0, new ApiCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean res) {
                    // A null result counts as no update found.
                    if (res != null && res) {
                        //检测到版本更新
                        progressView.setVisibility(View.GONE);
                        ToastUtil.show(getApplicationContext(), ResourceUtils.getString(StringRes2.j5g), Toast.LENGTH_SHORT);
                    } else {
                        progressView.setVisibility(View.GONE);
                    }
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int errorId, String errorMsg) {
                    progressView.setVisibility(View.GONE);
                    ToastUtil.show(getApplicationContext(), ResourceUtils.getString(StringRes2.j5n), Toast.LENGTH_SHORT);
                    view.setEnabled(true);
                }
            });

        }
    }

    public final void showClearCacheDialog() {
        // A zero size shows a toast instead of a dialog, the same message that follows a finished
        // clear.
        if (cacheSize <= 0) {
            ToastUtil.show(getString(StringRes2.jk8));
            return;
        }
        // The message appends the size text currently shown, as set by loadCacheSize or
        // clearCache.
        CommonDialog commonDialog = new CommonDialog(this, getString(StringRes2.jku), getString(StringRes2.jks) + cacheSizeText.getText());
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                // Dismisses first, so the dialog is gone while the background clear runs.
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                clearCache();
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(ResourceUtils.getString(StringRes2.jvs));

    }

    public final void showLogoutDialog() {
        // Uses an empty title; confirm dismisses and then starts logout, and cancel only
        // dismisses.
        CommonDialog commonDialog = new CommonDialog(this, "", ResourceUtils.getString(StringRes2.j3q));
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    requestLogout();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(ResourceUtils.getString(StringRes2.jk7));
    }

    /**
     * The tapped view is not used; CropActivity is started from this activity.
     */
    private void openCropPage(View v) {
        CropActivity.Companion.start(this);
    }
}
