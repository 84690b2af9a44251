/*
 * Shows a letter-grouped list of labels that the user can check and uncheck, with a side index bar
 * kept in step with the list, and hands the choice to the view model on confirm. onPostInit gets
 * the view model; initViews finds the views, builds the layout manager and adapter over items and
 * reads the intent; initData wires the listeners and LiveData observers; bindEvents requests the
 * labels. On a successful load the view model fills items from the letter groups and the names
 * passed in, then the adapter is refreshed and the index bar is rebuilt.
 */
package com.fennevo.mobile.kqd1.ui.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.widget.BfSideIndexBar;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.IndexLabelAdapter;
import com.app.mobile1.ListUtils2;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringRes6;
import com.app.mobile1.IndexTagAdapter;
import com.app.mobile1.IndexLableViewModel;
import com.app.mobile1.ViewHelper;
import com.app.mobile1.LayoutRes4;

import java.util.ArrayList;
import java.util.List;

public class ADActivity extends BaseRefreshActivity {

    public BfSideIndexBar sideIndexBar;

    //接受传递过来的已选项
    public ArrayList<String> selectedNames;

    //选中的的索引
    public int selectedIndex;

    public TextView titleText;
    public RelativeLayout confirmLayout;
    public IndexLableViewModel viewModel;

    public RecyclerView recyclerView;
    public TextView indexHintView;
    public HomePlaceholderView placeholderView;

    public LinearLayoutManager layoutManager;
    public IndexTagAdapter tagAdapter;
    /**
     * tagAdapter is built with this list, and observeData passes the same list to fillItems before
     * notifying the adapter; the field is never reassigned.
     */
    public List<OutSideIndexListLableLetterBean> items = new ArrayList<>();

    //联动id
    public String sourceId;

    /**
     * Static accessors for the activity's fields; the anonymous scroll listener and result
     * observer below reach the activity state through them.
     */
    public static List itemsOf(ADActivity activity) {
        return activity.items;
    }

    public static ArrayList selectedNamesOf(ADActivity activity) {
        return activity.selectedNames;
    }

    public static IndexLableViewModel viewModelOf(ADActivity activity) {
        return activity.viewModel;
    }

    public static IndexTagAdapter adapterOf(ADActivity activity) {
        return activity.tagAdapter;
    }

    public static BfSideIndexBar sideIndexBarOf(ADActivity activity) {
        return activity.sideIndexBar;
    }

    public static LinearLayoutManager layoutManagerOf(ADActivity activity) {
        return activity.layoutManager;
    }

    /**
     * Needs initViews to have run, because setupRetry, setupScrollSync and setupClick use
     * placeholderView, sideIndexBar, recyclerView and confirmLayout without null checks.
     */
    @Override
    public void initData() {
        setupRetry();

        setupTagClick();

        setupScrollSync();

        setupClick();

        observeData();
        observeLoading();
    }

    @Override
    public void applyStatusBar() {
        StatusBarHelper.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarBackColor())
                .navigationBarColor(ColorRes2.white)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activityAd;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * This is the same call as a retry; if the intent was null, sourceId is still null here.
     */
    @Override
    public void bindEvents() {
        //请求所有列表
        viewModel.loadLabels(sourceId, "");
    }

    /**
     * viewModel is assigned only here, and readIntent inside initViews and every observer call it,
     * so this has to run before them.
     */
    @Override
    public void onPostInit() {
        super.onPostInit();
        viewModel = getViewModel(IndexLableViewModel.class);
    }

    /**
     * tagAdapter must exist before setupTagClick runs, which otherwise returns without setting a
     * click listener, and layoutManager must exist before the first onScrolled reads it.
     */
    @Override
    public void initViews() {

        ViewHelper.fitStatusBarHeight(getViewById(ViewIds5.statusBarView), getStatusBarHeight());

        placeholderView = (HomePlaceholderView) getViewById(ViewIds5.placeholderView);

        getViewById(ViewIds5.backView).setOnClickListener(this::onBackClick);

        titleText = (TextView) getViewById(ViewIds5.titleText);
        sideIndexBar = (BfSideIndexBar) getViewById(ViewIds5.sideIndexBar);
        confirmLayout = (RelativeLayout) getViewById(ViewIds5.confirmLayout);

        recyclerView = (RecyclerView) getViewById(ViewIds5.recyclerView);
        indexHintView = (TextView) getViewById(ViewIds5.indexHintView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        tagAdapter = new IndexTagAdapter(items);
        recyclerView.setAdapter(tagAdapter);

        //读取已选项
        readIntent();

    }

    /**
     * Links both ways: touching a letter scrolls the list to that group's position, and each list
     * scroll moves the bar to the position of the first visible item.
     */
    public final void setupScrollSync() {
        //侧滑监听
        sideIndexBar
                .setHintView(indexHintView)
                .setOnIndexChangedListener((key, position) -> {
                    scrollToPosition(key, position);
                });

        //联动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when
                // no item is shown, such as with an empty list, and that value reaches the bar
                // unchanged.
                super.onScrolled(recyclerView, dx, dy);
                // 联动代码
                sideIndexBarOf(ADActivity.this).setScrollPosition(
                        layoutManagerOf(ADActivity.this).findFirstVisibleItemPosition()
                );
            }
        });
    }

    /**
     * Offset 0 puts the item at the top edge of the list: position 5, for example, shows the sixth
     * item first.
     */
    private void scrollToPosition(String key, int position) {//侧滑联动
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public final void observeData() {
        viewModel.getLabelLiveData().observe(this, new ResultObserver2<OutSideIndexLableLetterBean>() {
            @Override
            public void onError(int code, String msg) {
                hidePlaceholder();
                showErrorMessage(getResources().getString(StringRes6.loadFailed));
            }

            @Override
            public void onSuccess(OutSideIndexLableLetterBean OutSideIndexLableLetterBean) {
                hidePlaceholder();
                // A null or empty result ends in the no-data message and leaves items, the adapter
                // and the index bar as they were.
                List<OutSideIndexListLableLetterBean> data = ListUtils2.toLetterList(OutSideIndexLableLetterBean);

                if (data == null || data.size() == 0) {
                    showEmptyMessage(getResources().getString(StringRes6.noData));

                    return;
                }

                //加载列表
                hidePlaceholder();

                // fillItems fills items from data and the names read from the intent; the adapter
                // is then notified and the index bar rebuilt from the same items, so both show one
                // list.
                viewModelOf(ADActivity.this).fillItems(itemsOf(ADActivity.this), data, selectedNamesOf(ADActivity.this));

                adapterOf(ADActivity.this).notifyDataSetChanged();
                sideIndexBarOf(ADActivity.this)
                        .setIndexItems(viewModelOf(ADActivity.this).getIndexItems(itemsOf(ADActivity.this)));
                // 必须重绘，更新索引条目
                sideIndexBarOf(ADActivity.this).postInvalidate();
            }
        });
    }

    public final void observeLoading() {
        viewModel.getLoadingLiveData().observe(this, this::onLoadingChanged);
    }

    /**
     * A false value does nothing here; the loading view is cleared by hidePlaceholder in onSuccess
     * or onError.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            showPageLoading();
        }
    }

    public final void setupTagClick() {
        if (tagAdapter == null) {
            return;
        }

        //标签点击
        tagAdapter.setOnClickTagListener((view, position, data) -> {
            onTagClick(view, position, data);
        });
    }

    /**
     * The check flag flips before the adapter lookup, so it changes even when getAdapter returns
     * null and updateItemState is skipped.
     */
    private void onTagClick(View v, int position, IndexLableLetterBean entity) {
        entity.setCheck(!entity.isCheck());
        IndexLabelAdapter data = tagAdapter.getAdapter();
        if (data == null) {
            return;
        }

        data.updateItemState(ADActivity.this, v, entity);
    }

    /**
     * 重试点击
     */
    private void onRetryClick(View v) {
        viewModel.loadLabels(sourceId, "");
    }

    public final void setupRetry() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void setupClick() {
        confirmLayout.setOnClickListener(this::onConfirmClick);
    }

    /**
     * submitSelection gets the current items with their check flags and the selectedIndex read
     * from the intent; the page closes right after that call returns.
     */
    private void onConfirmClick(View v) {
        viewModel.submitSelection(this, items, selectedIndex);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null intent returns early, leaving selectedNames and sourceId null, selectedIndex at 0 and
     * the title text unset.
     */
    public final void readIntent() {
        Intent intent = getIntent();
        if (intent == null) return;

        selectedNames = viewModel.readSelectedNames(intent);
        sourceId = viewModel.readSourceId(intent);
        selectedIndex = viewModel.readSelectedIndex(intent);
        // The title is that of the label type's group, so it must be set after sourceId is read.
        titleText.setText(viewModel.getTitleText(sourceId));
    }

    @Override
    public void onViewClick(View v) {

    }

}
