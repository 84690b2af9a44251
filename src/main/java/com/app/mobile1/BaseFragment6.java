/*
 * Base for the app's fragments: it inflates a layout, runs a fixed chain of overridable init hooks
 * once the view exists, and keeps view, resume and visibility flags that decide when a lazy
 * fragment loads. onAttach caches the context, and onCreate hooks the fragment to connectivity
 * broadcasts. onCreateView and onViewCreated start loading, and onResume, setUserVisibleHint and
 * onHiddenChanged all lead into tryLoadData. Loading feedback goes either to a subclass's
 * placeholder view or to a child loading dialog, and pull-to-refresh wiring applies only when a
 * subclass returns a refresh layout. onDestroyView clears every flag so that a recreated view
 * loads again.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fennevo.mobile.baselib.base.recycler.header.CommonRefreshHeader;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.smartrefresh.CustomClassicsFooter;
import com.fennevo.mobile.common.receiver.NetWorkStateReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

/**
 * Base fragment. It inflates getLayoutId() and runs loadInitialData, either right after the view
 * is created or, for lazy fragments, on the first resume. A network receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
public abstract class BaseFragment6 extends Fragment implements View.OnClickListener, NetWorkStateReceiver.NetworkStateListener, TrackListener {

    /**
     * Set in onAttach along with resources and layoutInflater, so all three are null before the
     * fragment is attached.
     */
    public Context context;
    public LayoutInflater layoutInflater;
    public Resources resources;
    /**
     * Created and started by initHelper as the last init step, with this fragment as its listener;
     * cancelPending stops it.
     */
    public ImmersionHelper loadingController;
    /**
     * Held weakly so the dialog can be collected after it is dismissed; showLoadingDialogImpl
     * builds a new one whenever the reference is empty.
     */
    public WeakReference<LoadingDialog> loadingDialogRef;
    /**
     * Set in onViewCreated and cleared in onDestroyView; tryLoadData requires it, so a lazy load
     * never runs before the view exists.
     */
    public boolean viewReady = false;
    /**
     * True once the first load has run. tryLoadData sets it for lazy fragments, and the end of
     * onResume sets it for the others. While it is true, each onResume calls onResumeLoad instead
     * of loading.
     */
    public boolean dataLoaded = false;
    /**
     * Set by onResume and stays true through onPause; only onDestroyView clears it.
     */
    public boolean resumed = false;
    public boolean visibleToUser = false;
    /**
     * Once a pager has set the hint, onResume stops deriving visibleToUser from isHidden().
     */
    public boolean userVisibleHintSet = false;
    public boolean viewInflated = false;
    public View rootView;

    /**
     * Failures while creating or starting the helper are printed and ignored, so they cannot abort
     * loadInitialData, which calls this last.
     */
    public void initHelper() {
        try {
            loadingController = new ImmersionHelper(getContext());
            loadingController.setListener(this);
            loadingController.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When true, onCreateView makes the inflated root clickable, so the root consumes touches
     * instead of letting them reach views behind it.
     */
    public boolean isClickableRoot() {
        return true;
    }

    public void beforeInit() {
    }

    public boolean viewCreated = false;
    public NetWorkStateReceiver networkReceiver;

    /**
     * Same lookup as findViewById: it returns null before inflation or when getRootLayoutId() is
     * 0.
     */
    public <E extends View> E findChildView(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * Returned by onCreateView when getRootLayoutId() is 0; rootView then stays null.
     */
    public View createFallbackView() {
        return new View(getActivity());
    }

    /**
     * The cast is unchecked, so a view of another type fails with ClassCastException where the
     * caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <E extends View> E findViewById(@IdRes int id) {
        if (rootView == null) {
            return null;
        }
        return (E) rootView.findViewById(id);
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    /**
     * True when the page shows its loading state in its placeholder view rather than in a loading
     * dialog.
     */
    public boolean isPlaceholderEnabled() {
        return false;
    }

    public WeakReference<LoadingDialog> getDialogRef() {
        return loadingDialogRef;
    }

    public void showView(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public void hidePlaceholder() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().setVisibility(View.GONE);
        }
    }

    public void onResumeLoad() {
    }

    /**
     * Runs the init hooks in a fixed order: arguments and view model before views, views before
     * listeners and observers, and data and the helper last, so each step can use what the earlier
     * ones set up. An exception in any step skips all later steps and is logged, with the stack
     * trace as well outside release builds.
     */
    public void loadInitialData() {
        try {
            // Marked created even if a later step throws.
            viewCreated = true;
            beforeInit();
            initArguments();
            initViewModel();
            initView();
            // Wired once initView has looked the placeholder up, unless a subclass set its own there.
            if (getPlaceholderView() != null && !getPlaceholderView().retryText.hasOnClickListeners()) {
                getPlaceholderView().setPageErrorRetryListener(v -> onRetry());
            }
            setupListeners();
            initObservers();
            initAfterView();
            initData();
            initHelper();
        } catch (Exception e) {
            Logger3.logError(e.toString());
            if (!BuildEnv.isRelease()) Log.e("BaseFragment", "initViewData: ", e);
        }
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public int getTopInset() {
        return ImmersionBar.getStatusBarHeight(getContext());
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        this.context = context;
        resources = this.context.getResources();
        layoutInflater = LayoutInflater.from(this.context);
    }

    /**
     * An override returning true moves loadInitialData out of onViewCreated and into tryLoadData;
     * onLazyInit runs in its place when the view is created.
     */
    public boolean isLazyLoad() {
        return false;
    }

    public void initObservers() {

    }

    public void initArguments() {
    }

    public void initViewModel() {
    }

    /**
     * Called with the root view once it is created, before the init steps.
     */
    public void onViewCreated(View view) {
    }

    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    public RefreshFooter createRefreshFooter() {
        return new CustomClassicsFooter(getContext());
    }

    public ExtendedListener createRefreshHeader() {
        return new CommonRefreshHeader(getContext());
    }

    public void initRefreshLayout() {
        // Does nothing without a layout. The pull and load-more listeners only forward to
        // onRefresh and onLoadMore, which subclasses override.
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout == null) return;
        // When an override returns null for the header or the footer, that part is not set here.
        ExtendedListener header = createRefreshHeader();
        if (header != null) {
            layout.setRefreshHeader(header);
        }
        RefreshFooter footer = createRefreshFooter();
        if (footer != null) {
            layout.setRefreshFooter(footer);
        }
        layout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout) {
                onRefresh();
            }
        });
        layout.setOnLoadMoreListener(new ResultListener3() {
            @Override
            public void onResult(@NonNull RefreshLayout refreshLayout) {
                onLoadMore();
            }
        });
    }

    public void onRefresh() {
    }

    /** Starts a refresh now: with {@code animated} through the layout's header, else by onRefresh alone. */
    public void setAutoRefresh(boolean animated) {
        if (animated && getRefreshLayout() != null) {
            getRefreshLayout().autoRefresh();
        } else {
            onRefresh();
        }
    }

    /**
     * Called by the placeholder's retry button.
     */
    public void onRetry() {
    }

    public void onLoadMore() {
    }

    public void setRefreshEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableRefresh(enabled);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enabled);
        }
    }

    /** The footer's text once no more data is left. Only a CustomClassicsFooter takes it. */
    public void setNoMoreText(String message) {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null && message != null && layout.getRefreshFooter() instanceof CustomClassicsFooter) {
            ((CustomClassicsFooter) layout.getRefreshFooter()).setTextNothing(message);
        }
    }

    public void finishRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * Re-runs only initArguments and initData, so the views and listeners built in initView and
     * setupListeners are not built again.
     */
    public void reloadData() {
        initArguments();
        initData();
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T getViewModel(Class<T> clazz) {
        // Scoped to this fragment's ViewModelStore, so repeat calls for one class return the same
        // instance until the fragment is destroyed. getActivity() is dereferenced, so call it only
        // while the fragment is attached.
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(clazz);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T getActivityViewModel(Class<T> clazz, FragmentActivity activity) {
        // Scoped to the given activity, so fragments of that activity share one instance; the
        // factory still comes from this fragment's activity.
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(getActivity()
                .getApplication())).get(clazz);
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

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * Stops the helper started by initHelper; onDestroyView calls it.
     */
    public final void cancelPending() {
        if (loadingController != null) {
            loadingController.stop();
        }
    }

    /**
     * Passes the default message and icon 0 to showLoadingDialogImpl.
     */
    public void showLoadingDialog() {
        showLoadingDialogImpl("", 0);
    }

    public void showLoadingDialogWithMessage(String message) {
        showLoadingDialogImpl(message, 0);
    }

    /**
     * Any throwable from dismissing is logged with this class's name instead of being thrown.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialogRef != null && loadingDialogRef.get() != null) {
                loadingDialogRef.get().dismissAllowingStateLoss();
            }
        } catch (Throwable th) {
            Logger3.logError(getClass().getName() + " hideDialogLoading crash:" + th.getMessage());
        }
    }

    /**
     * Reuses the dialog still held by loadingDialogRef, or else makes a new one marked not
     * dismissible. It then sets the message and icon and shows the dialog through the child
     * fragment manager. Any throwable is logged and swallowed.
     */
    public void showLoadingDialogImpl(String message, @DrawableRes int imgResId) {
        try {
            if (loadingDialogRef == null || loadingDialogRef.get() == null) {
                loadingDialogRef = new WeakReference<>(new LoadingDialog());
                loadingDialogRef.get().setDismissible(false);
            }
            loadingDialogRef.get().setMessage(message).setIcon(imgResId).show(getChildFragmentManager());
        } catch (Throwable th) {
            Logger3.logError(getClass().getName() + " showDialogLoading crash:" + th.getMessage());
        }
    }

    /**
     * Shows a fixed empty-state message in the placeholder.
     */
    public void showEmptyState() {
        showPlaceholderMessage("暂无数据");
    }

    /**
     * Each placeholder helper does nothing when getPlaceholderView() returns null, which is what
     * the base version returns.
     */
    public void showPlaceholderMessage(String message) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(message);
        }
    }

    public void showPlaceholderMessageAndButton(String message, String buttonText) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showRetry(message, buttonText);
        }
    }

    public void showPlaceholderError(String error) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(error);
        }
    }

    public void showPlaceholderLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void hidePlaceholderLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    /**
     * Chooses by isPlaceholderEnabled(); hideLoading clears both kinds regardless of which one was
     * shown.
     */
    public void showLoading() {
        if (isPlaceholderEnabled()) {
            showPlaceholderLoading();
        } else {
            showLoadingDialog();
        }
    }

    /** Ends a load shown either way: the placeholder's loading state and the loading dialog. */
    public void hideLoading() {
        hidePlaceholderLoading();
        dismissLoadingDialog();
    }

    /**
     * Shown the same way as an error tip, as a toast.
     */
    public void showTip(String tip) {
        showErrorTip(tip);
    }

    public void showSuccessTip(String tip) {
        ToastUtils.show(tip);
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {

    }

    public void showErrorTip(String tip) {
        ToastUtils.show(tip);
    }

    public void initView() {
    }

    public void setupListeners() {
    }

    public void initData() {
    }

    /**
     * Subclasses return the layout resource to inflate; 0 makes onCreateView return the empty
     * fallback view.
     */
    public abstract int getLayoutId();

    /**
     * The layout inflated as this fragment's view: getLayoutId's, unless a base class wraps that
     * layout in a frame of its own.
     */
    public int getRootLayoutId() {
        return getLayoutId();
    }

    /**
     * Records the hint and marks it as set, tells subclasses, then retries the lazy load, which
     * still waits for the view and the first resume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        userVisibleHintSet = true;
        onVisibilityChanged(isVisibleToUser);
        tryLoadData();
    }

    /** Told each time the fragment is shown to or hidden from the user, by a pager's hint or by show and hide. */
    public void onVisibilityChanged(boolean visible) {
        if (!visible) onUserInvisible();
    }

    public void onUserInvisible() {
    }

    /**
     * Runs from onViewCreated in place of loadInitialData when the fragment is lazy.
     */
    public void onLazyInit() {
    }

    public void initAfterView() {
    }

    /**
     * getContext() is usable here because onAttach runs before onCreate; a receiver that already
     * exists is reused, and only this listener is added to it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The receiver is registered for connectivity broadcasts here and unregistered in
            // onDestroy.
            if (networkReceiver == null) {
                networkReceiver = new NetWorkStateReceiver();
            }
            networkReceiver.addListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters before super.onDestroy(); a failure here is caught and printed, as in onCreate.
     */
    @Override
    public void onDestroy() {
        try {
            if (networkReceiver != null) {
                networkReceiver.removeListener(this);
                getContext().unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Both view flags are set even when the fallback view is returned.
     */
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewInflated = true;
        viewCreated = true;
        if (getRootLayoutId() != 0) {
            rootView = inflater.inflate(getRootLayoutId(), container, false);
            if (isClickableRoot()) {
                rootView.setClickable(true);
            }
            return rootView;
        }
        return createFallbackView();
    }

    /**
     * Marks the view ready and calls the one-argument hook. It then loads at once or, for lazy
     * fragments, leaves loading to tryLoadData.
     */
    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        onViewCreated(view);
        if (!isLazyLoad()) {
            loadInitialData();
        } else {
            onLazyInit();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (rootView != null && isClickableRoot()) {
            rootView.setClickable(true);
        }
    }

    /**
     * Only request code 1204 is passed on to PermissionUtil along with this fragment; other codes
     * reach only the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1204) {
            PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Here visibility follows the hidden flag. Hiding calls onUserInvisible, and tryLoadData runs
     * in both directions.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibleToUser = !hidden;
        onVisibilityChanged(visibleToUser);
        tryLoadData();
    }

    /**
     * Loads once, only for lazy fragments, and only after both onViewCreated and onResume;
     * visibleToUser is not checked. Example: a lazy fragment whose view has been created is then
     * resumed. viewReady and resumed are true and dataLoaded is false, so it loads and sets
     * dataLoaded. Later calls do nothing until onDestroyView clears the flags.
     */
    public final void tryLoadData() {
        if (isLazyLoad() && viewReady && !dataLoaded && resumed) {
            loadInitialData();
            dataLoaded = true;
        }
    }

    /**
     * onResumeLoad is checked before tryLoadData, so the resume that performs the first load does
     * not also call it. Non-lazy fragments, already loaded from onViewCreated, count as loaded
     * from the end of their first resume, so their onResumeLoad runs from the second resume on.
     */
    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Logs the resumed page's class name.
        Logger3.log("当前页面--->  " + getClass().getSimpleName());
        resumed = true;
        if (!userVisibleHintSet) visibleToUser = !isHidden();
        if (dataLoaded) onResumeLoad();
        tryLoadData();
        if (!isLazyLoad() && viewReady) dataLoaded = true;
    }

    public boolean isRefreshable() {
        return false;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onViewClick(View v) {
    }

    /**
     * Clears all state tied to the view, so a view created again runs the lazy load again. It also
     * stops the helper, dismisses the loading dialog and drops the reference to it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            viewCreated = false;
            viewReady = false;
            viewInflated = false;
            dataLoaded = false;
            visibleToUser = false;
            userVisibleHintSet = false;
            resumed = false;
            cancelPending();
            dismissLoadingDialog();
            loadingDialogRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
