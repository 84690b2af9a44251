/*
 * Abstract fragment base that adds placeholder-page handling on top of BaseFragment6. A retry tap
 * on the placeholder reruns initData, initAfterView starts requestData, and subclasses supply the
 * data, content and view hooks.
 */
package com.app.mobile1;

import android.view.View;

/**
 * 带占位页的
 */
public abstract class BasePlaceholderFragment extends BaseFragment6 {

    @Override
    public void setupListeners() {
        // Subclasses whose getPlaceholderView returns null get no retry listener.
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(v -> onRetryClicked(v));
        }
    }

    private void onRetryClicked(View v) {
        // Retry goes through initData rather than calling requestData directly.
        initData();
    }

    /**
     * The page's data is requested once its views and observers are set up.
     */
    @Override
    public void initAfterView() {
        requestData();
    }

    public abstract void requestData();

    public abstract void initContent();

    /**
     * Defaults to 0; subclasses that need a placeholder layout override it.
     */
    public int getPlaceholderLayoutId() {
        return 0;
    };

    public abstract void bindViews();

    public abstract void refreshData();

    public void showLoadingError(){
        // Both helpers call showPlaceholderLoading before setting the placeholder's error or
        // message text.
        showPlaceholderLoading();
        showPlaceholderError(getString(StringRes5.load_error_tip));
    }

    public void showEmptyState() {
        showPlaceholderLoading();
        showPlaceholderMessage(getString(StringRes5.empty_state_tip));
    }

}
