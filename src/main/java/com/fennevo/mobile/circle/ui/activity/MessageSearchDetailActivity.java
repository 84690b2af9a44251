/*
 * Screen that lists hot circles and returns the one tapped to the activity that started it.
 * initViews binds the views and builds the adapter over circleList, and onPostInit fetches
 * CircleHotViewModel. initData wires the click listeners and observes hotItems, and bindEvents
 * shows the loading page and requests data. The first load, a refresh and a retry all call
 * viewModel.loadHotItems and end in that one observer. The observer closes the refresh indicator
 * and then shows an error, an empty page or the data.
 */
package com.fennevo.mobile.circle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.circle.model.entity.CircleHotItemBean;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.CircleHotAdapter;
import com.app.mobile1.CircleHotViewModel;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.OptionSwitches;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewIds5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageSearchDetailActivity extends BaseRefreshActivity {

    public CommonTitleBar titleBar;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Assigned in onPostInit. bindEvents, onRefresh and the retry handler dereference it, so they
     * must run after that.
     */
    public CircleHotViewModel viewModel;

    /**
     * Initial backing list handed to the adapter; later results are passed to setNewData instead.
     */
    public List<CircleHotItemBean> circleList = new ArrayList<>();
    public CircleHotAdapter adapter;

    /**
     * When a circle is picked, the caller gets RESULT_OK with the extras circleId (long),
     * circleName and circleLogo. Closing through the title bar leaves the result unset, which
     * Android reports as RESULT_CANCELED.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MessageSearchDetailActivity.class), requestCode);
    }

    @Override
    public void onViewClick(View v) {
    }

    private void onTitleBarClick(View view, int action, String extra) {
        // Only action 2 is handled, and it closes the screen; other title bar actions are ignored.
        switch (action) {
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    private void onCircleClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Indexes the adapter's current data, which after a load is the list passed to setNewData.
        // The lambda's adapter parameter shadows the field, hence this.adapter.
        CircleHotItemBean circle = this.adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("circleId", circle.id);
        intent.putExtra("circleName", circle.circleName);
        intent.putExtra("circleLogo", circle.icon);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onRetryClick(View view) {
        // Retry shows the full-page loader before reloading, unlike onRefresh, which relies on the
        // refresh layout.
        showPageLoading();
        viewModel.loadHotItems();
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        titleBar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
        adapter.setOnItemClickListener((adapter, view, position) -> onCircleClick(adapter, view, position));

        viewModel.hotItems.observe(this, new ResultObserver2<List<CircleHotItemBean>>() {
            @Override
            public void onError(int code, String errorMsg) {
                // Closing the header or footer stops whichever refresh or load-more indicator is
                // running before the error message appears.
                refreshLayout.closeHeaderOrFooter();
                showErrorMessage(errorMsg);
            }

            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                refreshLayout.closeHeaderOrFooter();
                // A null or empty result shows the empty page and leaves the adapter's previous
                // data untouched.
                if (data == null || data.isEmpty()) {
                    showEmptyMessage(getString(StringRes6.empty_data));
                    return;
                }
                hidePlaceholder();
                // When the vibrate option is off, items whose circleName contains
                // StringConstants.secondaryKey are removed in place through the iterator, which
                // avoids ConcurrentModificationException. For example, names A and B-plus-the-key
                // leave only A. Null items and blank names are kept.
                if (!OptionSwitches.isVibrateEnabled()) {
                    try {
                        Iterator<CircleHotItemBean> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            CircleHotItemBean item = iterator.next();
                            if (item != null && !TextUtils.isEmpty(item.circleName)) {
                                if (item.circleName.contains(StringConstants.secondaryKey)) {
                                    iterator.remove();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                adapter.setNewData(data);
            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_message_search_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Refresh reloads the whole hot list, and the result arrives through the observer set in
     * initData.
     */
    @Override
    public void onRefresh() {
        viewModel.loadHotItems();
    }

    @Override
    public void bindEvents() {
        showPageLoading();
        viewModel.loadHotItems();
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        viewModel = getViewModel(CircleHotViewModel.class);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds5.title_bar);
        placeholderView = findViewById(ViewIds5.placeholder_view);
        refreshLayout = findViewById(ViewIds5.refresh_layout);
        RecyclerView circle = findViewById(ViewIds5.recycler_view);

        initRefreshLayout();
        // Pull-down refresh is turned off while load-more stays on.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);

        setupPageError();

        placeholderView.setBackgroundColor(getResources().getColor(ColorRes2.placeholder_background));

        // The adapter is created here and stored in the field that initData and the click handler
        // use, so initViews must run before them.
        circle.setAdapter(adapter = new CircleHotAdapter(circleList));
    }

    public final void setupPageError() {
        // A retry tap on the placeholder's error page goes to onRetryClick.
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
    }
}
