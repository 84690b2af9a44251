/*
 * Base fragment for ordinary pages with pull-to-refresh. Its fixed layout holds a refresh layout,
 * placeholder, scroll view and loading image, which initView looks up. A subclass either returns a
 * content layout from getLayoutId, which is inflated into the scroll view, or returns 0 and fills
 * the scroll view in setupScrollContent.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 有下拉刷新绑定的fragment<br>
 * 此类用于普通页面的刷新
 */
public abstract class BaseRefreshFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public NestedScrollView scrollView;
    public ImageView loadingImage;
    public View rootView;

    @Override
    public int getRootLayoutId() {
        return LayoutRes3.fragment_base_refresh;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Sets the background on every call and dereferences the field, so initView must already
        // have assigned placeholderView.
        placeholderView.setBackgroundResource(ColorRes7.placeholder_bg);
        return placeholderView;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        scrollView = (NestedScrollView) findViewById(IdRes2.scroll_view);
        loadingImage = (ImageView) findViewById(IdRes2.iv_loading);

        initRefreshLayout();
        // Runs after initRefreshLayout, so load-more is off whatever that call set, leaving
        // pull-to-refresh as the only gesture.
        refreshLayout.setEnableLoadMore(false);

        // content layout goes into the scroll view; without one, subclasses fill it themselves
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), scrollView, true);
        } else {
            setupScrollContent(scrollView);
        }
    }

    /**
     * The first load is the page's retry: each page loads all its sections there.
     */
    @Override
    public void initData() {
        onRetry();
    }

    /**
     * Empty hook; in this class it is called only when getLayoutId returns 0, and a subclass
     * overrides it to add views to the scroll view itself.
     */
    public void setupScrollContent(NestedScrollView scrollView) {

    }

    public abstract int getLayoutId();

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewTracker.INSTANCE.attachShockListeners(loadingImage);
    }


}
