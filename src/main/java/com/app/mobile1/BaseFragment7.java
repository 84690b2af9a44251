package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.fennevo.mobile.common.widget.CommonTitleBar;

/**
 * Base of the fragments that show a page under a title bar of their own: the title, a back
 * button that closes the page, and the right text. The content is getContentLayoutId's layout, or
 * the whole getLayoutId a subclass gives. Its steps run in this order: bindViews and
 * onViewCreated once the view exists, then setupViews and initViews4 in initView, and loadData as
 * the data step.
 */
public abstract class BaseFragment7 extends BaseFragment6 {

    public TitleBarBinding titleBarBinding;

    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return getContentLayoutId();
    }

    public boolean showTitleBar() {
        return true;
    }

    public boolean isBackButtonShown() {
        return true;
    }

    public boolean isSwipeBackDisabled() {
        return false;
    }

    public String getRightText() {
        return "";
    }

    public String getUrl2() {
        return null;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public <E extends View> E findView(int id) {
        return findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = super.onCreateView(inflater, container, savedInstanceState);
        if (!showTitleBar()) {
            return content;
        }
        titleBarBinding = TitleBarBinding.inflate(inflater, container, false);
        titleBarBinding.container.addView(content);
        CommonTitleBar titleBar = titleBarBinding.titleBar;
        titleBar.getLeftImageButton().setVisibility(isBackButtonShown() ? View.VISIBLE : View.GONE);
        titleBar.getRightTextView().setText(getRightText());
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                closePage();
            } else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                onCloseClicked();
            }
        });
        rootView = titleBarBinding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(View view) {
        bindViews();
        onViewCreated();
    }

    public void bindViews() {
    }

    public void onViewCreated() {
    }

    @Override
    public void initView() {
        setupViews();
        initViews4();
    }

    public void setupViews() {
    }

    public void initViews4() {
    }

    @Override
    public void initData() {
        loadData();
    }

    public void loadData() {
    }

    /** The placeholder's retry: the page is shown again and loaded anew. */
    @Override
    public void onRetry() {
        resetPage();
        loadData();
    }

    public void resetPage() {
        hidePlaceholder();
    }

    public void setTitleText(String title) {
        if (titleBarBinding != null) {
            titleBarBinding.titleBar.setCenterTitle(title == null ? "" : title);
        }
    }

    public void closePage() {
        getHostActivity().finish();
    }

    public void onCloseClicked() {
        getHostActivity().finish();
    }

    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    public void setViewShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void fitStatusBar(View view) {
        ViewHelper.fitStatusBar(view, getTopInset());
    }
}
