/*
 * Abstract base activity that runs a fixed startup sequence and adds shared screen helpers.
 * onCreate may stop early through onBeforeCreate. Otherwise it pushes the activity onto
 * ActivityStack2 and registers a connectivity receiver with itself as the listener. setupActivity
 * then starts the status bar helper and inflates the layout, synchronously or asynchronously. Both
 * paths end in onContentViewReady followed by initPage, which runs initViews, initData, afterInit
 * and bindEvents in that order. The placeholder helpers act only when a subclass returns a
 * PlaceholderView. onDestroy undoes the receiver and stack registration.
 */
package com.fennevo.mobile.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.utils.Utils;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.receiver.NetWorkStateReceiver;
import com.app.mobile1.ActivityStack2;
import com.app.mobile1.BuildEnv;
import com.app.mobile1.DensityUtil2;
import com.app.mobile1.FloatingMagnetHelper;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.ImmersionHelper;
import com.app.mobile1.LayoutInflaterCompat;
import com.app.mobile1.LoadingDialog;
import com.app.mobile1.Logger3;
import com.app.mobile1.PipManager;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.SharedHolder;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.TrackListener;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, NetWorkStateReceiver.NetworkStateListener, TrackListener {
    public Context context;
    /**
     * Reset to false by setupActivity and set to true by onConfigurationChanged.
     */
    public boolean configurationChanged = false;
    /**
     * Returned by isEventBusEnabled, which gates registerEventBus on every onResume.
     */
    public boolean eventBusEnabled = true;

    public static boolean debugEnabled;

    /**
     * Created on first use by showLoadingDialogWithIcon and reused afterwards; dismissLoading does
     * nothing while this is null.
     */
    public LoadingDialog loadingDialog;

    /**
     * Built by initStatusBar and stopped in onDestroy; stays null if the helper's constructor
     * threw.
     */
    public ImmersionHelper statusBarHelper = null;

    /**
     * Created in onCreate only if still null, then registered with this activity as a listener;
     * onDestroy removes the listener and unregisters the receiver.
     */
    public NetWorkStateReceiver networkReceiver;
    public float fontScale = 0;

    /**
     * Static bridge used by the async inflater callback, so the async path ends with the same
     * setupContentView steps as the synchronous path.
     */
    public static void onViewInflated(BaseActivity activity, View view, int resid, ViewGroup parent) {
        activity.setupContentView(view, resid, parent);
    }

    /**
     * 设置字体大小不受用户设置系统字体改变而改变
     */
    @Override
    public Resources getResources() {
        // The returned Configuration is changed in place and pushed back with updateConfiguration,
        // so a system scale of 1.3 is forced to 1.0 and later calls find 1.0 and skip the update;
        // isPortrait also reads through this override.
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale != 1.0F) {
                configuration.fontScale = 1.0F;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    public void showNoData() {
        // Goes through showEmptyMessage, so nothing happens while getPlaceholderView returns null,
        // as it does by default.
        showEmptyMessage("\u6682\u65e0\u6570\u636e");
    }

    @Override
    public void onClick(View v) {
        // setClickListener and setClickListenerById register this activity, so every such click
        // arrives in onViewClick for subclasses to override.
        onViewClick(v);
    }

    public void showEmptyMessage(String title) {
        // The base getPlaceholderView returns null, so this and the other placeholder helpers are
        // no-ops until a subclass supplies a view.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(title);
        }

    }

    public void onViewClick(View view) {
    }

    public void showErrorMessage(String status) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(status);
        }
    }

    public void showPageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().setPageErrorRetryListener(listener);
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void showLongToast(String message) {
        ToastUtils.showLong(message);
    }


    /**
     * The cast is unchecked, so a wrong target type surfaces as a ClassCastException where the
     * caller assigns the result, not here.
     */
    @SuppressWarnings("unchecked")
    public <E extends View> E getViewById(@IdRes int id) {
        return (E) super.findViewById(id);
    }

    /**
     * Uses the platform's generic findViewById; all three lookups return null for an id that is
     * not in the layout.
     */
    public <E extends View> E findView(@IdRes int id) {
        return findViewById(id);
    }

    public <E extends View> E findViewTyped(@IdRes int id) {
        return getViewById(id);
    }

    /**
     * In the synchronous path, 0 means no layout resource, and setupActivity builds the screen
     * with createContentView instead.
     */
    public abstract int getLayoutId();


    /**
     * Consulted only when getLayoutId returns 0; the default null is what reaches setContentView.
     */
    public View createContentView() {
        return null;
    }

    /**
     * Order matters: content is set first, then onContentViewReady (SystemBarActivity applies the
     * status bar there), then initPage, so views exist before initViews runs.
     */
    public final void setupContentView(@NonNull View contentView, int rootId, @Nullable ViewGroup rootView) {
        setContentView(contentView);
        onContentViewReady();
        initPage();
    }

    public void onContentViewReady() {

    }

    public void setClickListenerById(int resId) {
        // getViewById returns null for an unknown id, so an id missing from the layout makes this
        // throw NullPointerException.
        getViewById(resId).setOnClickListener(this);
    }

    public void setClickListener(View view) {
        view.setOnClickListener(this);
    }

    /**
     * Called by initPage after initViews and before afterInit.
     */
    public abstract void initData();

    /**
     * Called last by initPage, after views and data are set up.
     */
    public abstract void bindEvents();

    /**
     * Runs inside initStatusBar, which setupActivity calls before inflating, so values read here
     * are ready by initViews.
     */
    public void parseIntent() {
    }

    /**
     * Runs after super.onCreate and receiver registration and before setupActivity; it is skipped
     * when onBeforeCreate returns true.
     */
    public void onPreCreate() {
    }

    /**
     * Called only on the async path, right before AsyncLayoutInflater starts.
     */
    public void onPreInflate() {
    }


    public void initStatusBar() {
        // parseIntent runs before the helper is built. Helper failures are printed and swallowed, so
        // the screen still opens without it.
        parseIntent();
        try {
            statusBarHelper = new ImmersionHelper(this);
            statusBarHelper.setListener(this);
            statusBarHelper.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the status bar helper starts and before the layout is inflated.
     */
    public void onPostInit() {

    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * A new provider is built on each call, but it uses this activity's ViewModel store, so
     * repeated calls with the same class return the same instance.
     */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and only while shouldHideKeyboard is true;
        // TouchOutsideHelper decides whether the touch falls outside.
        if (shouldHideKeyboard() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (TouchOutsideHelper.isTouchOutside(ev)) {
                TouchOutsideHelper.hideKeyboard(this);
            }
        }
        // An exception during dispatch is printed and the event is reported as unhandled by
        // returning false.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public boolean shouldHideKeyboard() {
        return true;
    }

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    /**
     * A failure in any step is logged and skips the steps after it; for example, if initViews
     * throws, initData, afterInit and bindEvents never run, but the screen still shows.
     */
    public void initPage() {
        try {
            initViews();
            initData();
            afterInit();
            bindEvents();
        } catch (Exception e) {
            Log.e("BaseActivity", "initViewData: ", e);
        }
    }

    public abstract void initViews();

    public void afterInit() {

    }

    /**
     * Called on every onResume, so onAttachActivity can be called many times for the same
     * activity; it is skipped when SharedHolder holds no value or the flag is off.
     */
    public void registerEventBus() {
        if (SharedHolder.getValue() != null && isEventBusEnabled()) {
            SharedHolder.getValue().onAttachActivity(this);
        }
    }

    public boolean isLandscapeMode() {
        // Defined as the opposite of portrait, so ORIENTATION_UNDEFINED or square also count as
        // landscape.
        return !isPortraitMode();
    }

    public boolean isPortraitMode() {
        return isPortrait();
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // installViewFactory's factory also creates its views through this delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onTrackStart() {
    }

    @Override
    public void onTrackStop() {
    }

    @Override
    public void onTrackRelease() {
    }

    public final boolean isViewFactoryEnabled() {
        return false;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setLandscape(boolean landscape) {
        // Locks the screen to a fixed landscape or portrait orientation rather than a sensor-based
        // one.
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 安装记录每个 View 创建耗时的 LayoutInflater.Factory2
     */
    public final void installViewFactory() {
        LayoutInflater layoutInflater = newLayoutInflater();
        LayoutInflaterCompat.setFactory(layoutInflater, new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Wraps the delegate's createView with wall-clock timing and logs the tag name
                // with the elapsed milliseconds, e.g. "TextView, cost=3ms".
                long s = System.currentTimeMillis();
                View view = getDelegate().createView(parent, name, context, attrs);
                Logger3.debug(BaseActivity.class.getSimpleName(), name + ", cost=" + (System.currentTimeMillis() - s) + "ms");
                return view;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // Returning null from the three-argument variant lets the inflater fall back to
                // its own creation.
                return null;
            }
        });
    }

    public LayoutInflater newLayoutInflater() {
        return LayoutInflater.from(this);
    }

    public boolean isAsyncInflate() {
        return false;
    }

    /**
     * Runs before super.onCreate; returning true makes onCreate stop right after super.onCreate,
     * skipping stack registration, the receiver, setupActivity and the bus observer.
     */
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        if (isViewFactoryEnabled()) {
            installViewFactory();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            boolean synchronous = false;
            try {
                // If this hook throws, the error is logged, synchronous stays false, and the
                // normal path continues.
                synchronous = onBeforeCreate(savedInstanceState);
            } catch (Exception e) {
                Log.e("BaseActivity", "onCreate: ", e);
            }
            super.onCreate(savedInstanceState);
            if (synchronous) {
                return;
            }
            try {
                // Failures while registering the stack entry or receiver are only logged, and
                // setup goes on.
                ActivityStack2.push(this);
                if (networkReceiver == null) {
                    networkReceiver = new NetWorkStateReceiver();
                }
                networkReceiver.addListener(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkReceiver, filter);
            } catch (Exception e) {
                Log.e("BaseActivity", "onCreate: ", e);
            }
            onPreCreate();
            setupActivity(savedInstanceState);
            // The observer is bound to this activity's lifecycle; a false value resumes PipManager
            // and true pauses it.
            LiveEventBus
                    .get("KEY_LIVE_NATIFICATION_STATUS", Boolean.class)
                    .observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean statusOff) {
                            if (!statusOff) {
                                PipManager.getInstance().onResume();
                            } else {
                                PipManager.getInstance().onPause();
                            }
                        }
                    });
        } catch (Exception e2) {
            // Any other failure in onCreate is logged; it is rethrown only outside release builds,
            // so release builds keep a partly set up activity.
            Logger3.error(e2.toString());
            if (!BuildEnv.isRelease()) {
                throw e2;
            }
        }
    }

    public void setupActivity(@Nullable Bundle savedInstanceState) {
        context = this;
        configurationChanged = false;
        ScreenUtils.adapt(this);
        initStatusBar();
        onPostInit();
        // The inflater passes no parent, and its callback arrives later on the main thread, so
        // onStart and onResume can run before initPage has built the views.
        if (isAsyncInflate()) {
            onPreInflate();
            AsyncLayoutInflater inflater = new AsyncLayoutInflater(this);
            inflater.inflate(getLayoutId(), null, new AsyncLayoutInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                    onViewInflated(BaseActivity.this, view, resid, parent);
                }
            });
        } else {
            int layoutId = getLayoutId();
            // A layout id of 0 falls back to createContentView; with the default this sets a null
            // view.
            if (layoutId != 0) {
                setContentView(layoutId);
            } else {
                View contentView = createContentView();
                setContentView(contentView);
            }
            onContentViewReady();
            initPage();
        }
    }


    @Override
    public boolean isChangingConfigurations() {
        boolean systemMode = AppConfig.getInstance().isSystemNight(getActivityContext());
        boolean mode = AppConfig.getInstance().isNightMode();
        return super.isChangingConfigurations();
    }

    /**
     * Passed to AppConfig as the context for theme checks.
     */
    public Context getActivityContext() {
        return this;
    }

    /**
     * Receiver callback; the base class ignores connectivity changes.
     */
    @Override
    public void onNetworkStateChanged(boolean isConnected) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the system night setting and the app's night mode differ, the current theme mode is
        // applied again; for example, system dark with the app in light gives true versus false,
        // and changeTheme runs.
        configurationChanged = true;
        boolean systemMode = AppConfig.getInstance().isSystemNight(getActivityContext());
        boolean mode = AppConfig.getInstance().isNightMode();
        if (systemMode != mode) {
            AppConfig.getInstance().changeTheme(getActivityContext(), AppConfig.getInstance().getThemeMode(), false);
        }
    }

    public boolean isPortrait() {
        Configuration configuration = getResources().getConfiguration();
        // Reads the configuration through the getResources override above.
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss still dismisses after the activity state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void hidePlaceholder() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }


    @Override
    public void onDestroy() {
        // Utils.release runs before super.onDestroy. The cleanup steps share one try block, so an
        // exception in one step skips the rest, such as stack removal.
        Utils.release(this);
        super.onDestroy();
        try {
            if (statusBarHelper != null) {
                statusBarHelper.stop();
            }
            if (networkReceiver != null) {
                networkReceiver.removeListener(this);
                unregisterReceiver(networkReceiver);
            }
            ActivityStack2.remove(this);
            hidePlaceholder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event bus registration is repeated on every resume; see registerEventBus.
        registerEventBus();
        Logger3.info("\u5f53\u524d\u9875\u9762--->  " + this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached in onStart and detached in onStop, so the floating view follows the visible
        // activity.
        FloatingMagnetHelper.getInstance().attachToActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        FloatingMagnetHelper.getInstance().detachFromActivity(this);
    }


    public void setTextMarquee(TextView titleMarquee, String title) {
        if (titleMarquee == null || TextUtils.isEmpty(title)) {
            return;
        }
        float measureText = titleMarquee.getPaint().measureText(title);
        // Marquee is enabled only when the measured text is at least as wide as 90dp in pixels;
        // for example, at a 3x density, 90dp is 270px and text measuring 200px is left unchanged.
        if (DensityUtil2.dp2px(titleMarquee.getContext(), 90.0F) > measureText) {
            return;
        }
        enableMarquee(titleMarquee);
    }


    /**
     * 弹出 loading 对话框，显示 content 文本和 iconId 图标
     */
    public void showLoadingDialogWithIcon(final String content, @DrawableRes final int iconId) {
        // The dialog is built once, not dismissible by the user, and reused; each call replaces
        // the message and icon before showing it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDismissible(false);
        }
        loadingDialog
                .setMessage(content)
                .setIcon(iconId)
                .show(getSupportFragmentManager());
    }

    public void showLoadingDialog() {
        showLoadingDialogWithIcon("", 0);
    }

    public void showLoadingDialogMessage(String message) {
        showLoadingDialogWithIcon(message, 0);
    }

    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            // false uses GONE, not INVISIBLE, so the view also gives up its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTextSafe(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }


    public void enableMarquee(TextView textView) {
        if (textView == null) {
            return;
        }
        // A repeat limit of -1 makes the marquee scroll repeat without end.
        textView.setMarqueeRepeatLimit(-1);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
}
