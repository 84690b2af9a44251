/*
 * Shows a match's index list inside the match details, driven by MatchDetailViewModel4.
 * newInstance() puts matchId into the arguments, which initViewModel() hands to
 * viewModel.restoreState(). initView() adds a text header, a spacer footer and blank gaps between
 * rows, then shows the loading placeholder. Each emission of matchIndexLiveData goes through
 * onDataChanged(), which closes the refresh header, attaches the current match item if there is
 * one, and fills the list or shows an error. Retry reloads the match item and the indexes, while
 * initData() and pull-to-refresh only query the indexes.
 */
package com.app.mobile1;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 赛事详情中的列表页，通过matchId参数创建
 */
public class MatchFragment extends BaseFragment6 {

    public FragmentMatchIndexBinding binding;
    public MatchDetailsIndexAdapter adapter;
    public MatchDetailViewModel4 viewModel;

    public static MatchFragment newInstance(String matchId) {
        MatchFragment fragment = new MatchFragment();
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // 0 because the view comes from the binding in createFallbackView().
        return 0;
    }

    @Override
    public View createFallbackView() {
        // getRefreshLayout(), getPlaceholderView() and initView() all read binding, so this must
        // run before them.
        binding = FragmentMatchIndexBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The background is reset to transparent on every call, so whatever the layout sets there
        // is replaced each time the placeholder is fetched.
        binding.placeholderView.setBackgroundResource(ColorRes4.transparent);
        return binding.placeholderView;
    }

    @Override
    public void initView() {
        initRefreshLayout();
        getRefreshLayout().setEnableAutoLoadMore(false);
        adapter = new MatchDetailsIndexAdapter();
        TextPairBinding textPairBinding = TextPairBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(textPairBinding.getRoot());

        textPairBinding.subtitleView.setText("直播" + AppConfig2.GAME_TITLE);
        textPairBinding.titleView.setText("可以参与当前赛事结果" + AppConfig2.GAME_TITLE + "游戏，" + AppConfig2.CALL_TO_ACTION + "！");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // The drawable has no color, so the decoration paints nothing; in vertical mode
        // DividerItemDecoration uses its intrinsic height, which leaves a dp_10 gap between rows.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(1, getResources().getDimensionPixelSize(DimenIds2.dp_10));
        itemDecoration.setDrawable(gradientDrawable);
        // A 1-pixel-wide, dp_34-high empty view added as footer leaves blank space after the last
        // row.
        View footerView = new View(binding.recyclerView.getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(DimenIds2.dp_34)));
        adapter.addFooterView(footerView);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);
        showPlaceholderLoading();
    }

    @Override
    public void initViewModel() {
        // viewModel must be set here, before setupListeners() observes its LiveData.
        super.initViewModel();
        viewModel = getViewModel(MatchDetailViewModel4.class);
        viewModel.setLifecycleOwner(this);
        viewModel.restoreState(getArguments());
    }

    @Override
    public void setupListeners() {
        binding.placeholderView.setPageErrorRetryListener(this::onRetryClicked);
        viewModel.matchIndexLiveData.observe(this, this::onDataChanged);
    }

    private void onRetryClicked(View view) {
        showPlaceholderLoading();
        onRetry();
    }

    private void onDataChanged(Resource data) {
        // Runs for both outcomes, so a pull-to-refresh header closes whether the query succeeded
        // or failed.
        getRefreshLayout().closeHeaderOrFooter();
        hidePlaceholder();
        if (viewModel.matchItemLiveData.getValidValue() != null) {
            adapter.setMatchItem(viewModel.matchItemLiveData.getValidValue());
        }
        if (data.isSuccessed()) {
            // Raw cast: getData() must hold a List of the adapter's item type.
            adapter.setNewData((List) data.getData());
        } else {
            // The adapter is left untouched here, so rows from an earlier success stay in it.
            showPlaceholderError(data.getErrorMsg());
        }
    }

    /**
     * Unlike initData() and onRefresh(), a retry also requests the match item again.
     */
    @Override
    public void onRetry() {
        showPlaceholderLoading();
        viewModel.loadMatchItem();
        viewModel.queryIndexes();
    }

    /** The first load, as a pull does it; with no match loaded yet, the match comes with the odds. */
    @Override
    public void initData() {
        viewModel.queryIndexes();
    }

    @Override
    public void onResumeLoad() {
        super.onResumeLoad();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        viewModel.queryIndexes();
    }
}
