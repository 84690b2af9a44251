/*
 * Shows a side-by-side comparison of one home player and one away player in a match. Two
 * horizontal strips pick the players, and a vertical list shows one row per stat pair. The match
 * comes from the "MATCH_INFO" argument. initData binds the team header and asks the view model to
 * load players, and the observer in initObservers copies the response into homePlayers and
 * awayPlayers. A load or a click stores the selected indices, then updateSelection marks the
 * chosen items and updateOptions rebuilds the stat rows through buildOptionList. Pull-to-refresh
 * and the placeholder's retry both reload through initData.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.OptionPercent;
import com.fennevo.mobile.kqd3.model.cs.CsPlayer;
import com.fennevo.mobile.kqd3.model.cs.CsPlayerRes;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * CS 球员数据对比
 */
@Route(path = "/E_MATCH/CS_PLAYER_FRAGMENT")
public class CsPlayerFragment extends BaseListFragment {
    public LinearLayout contentLayout;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public RecyclerView homeRecycler;
    public RecyclerView optionRecycler;
    public RecyclerView awayRecycler;
    public ImageView homeLogoView;
    public TextView homeNameView;
    public ImageView awayLogoView;
    public TextView awayNameView;
    public TextView statusView;
    public TextView noteView;

    /**
     * Both are built in initPlayerLists over homePlayers and awayPlayers, so they must exist
     * before the first updateSelection can redraw anything.
     */
    public CsPlayerAdapter homeAdapter;
    public CsPlayerAdapter awayAdapter;
    public OptionPercentAdapter optionAdapter;//选项adapter

    /**
     * Backing list handed to optionAdapter; updateOptions replaces its rows through the adapter's
     * data rather than assigning a new list.
     */
    public final List<OptionPercent> optionList = new ArrayList<>();//选项列表

    /**
     * These indices are not reset on reload. If a new response has fewer players, an index past
     * the end leaves no item marked, and buildOptionList compares against an empty CsPlayer for
     * that side.
     */
    public int selectedHomeIndex = 0;//选中的主队球员索引,默认第0个
    public int selectedAwayIndex = 0;//选中的客队球员索引,默认第0个

    public MatchViewModel4 viewModel;
    public MatchInfo matchInfo;

    /**
     * Each side is replaced only when the response carries it, so a null side keeps the players
     * from the previous load.
     */
    public final List<CsPlayer> homePlayers = new ArrayList<>();
    public final List<CsPlayer> awayPlayers = new ArrayList<>();




    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_cs_player;
    }

    @Override
    public void initArguments() {
        // With no arguments matchInfo stays unset; a bundle without the parcelable falls back to
        // an empty MatchInfo so initData has an object to read.
        Bundle args = getArguments();
        if (args == null) return;
        matchInfo = args.getParcelable("MATCH_INFO");
        if (matchInfo == null) matchInfo = new MatchInfo();
    }

    /**
     * Stores the match under the same "MATCH_INFO" key that initArguments reads back.
     */
    public static CsPlayerFragment newInstance(MatchInfo matchInfo) {
        CsPlayerFragment fragment = new CsPlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchViewModel4.class);
    }

    @Override
    public void initView() {
        contentLayout = (LinearLayout) findViewById(IdRes2.content_layout);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        homeRecycler = (RecyclerView) findViewById(IdRes2.host_player_list);
        optionRecycler = (RecyclerView) findViewById(IdRes2.option_list);
        awayRecycler = (RecyclerView) findViewById(IdRes2.away_player_list);
        homeLogoView = (ImageView) findViewById(IdRes2.host_logo);
        homeNameView = (TextView) findViewById(IdRes2.host_name);
        statusView = (TextView) findViewById(IdRes2.status_text);
        awayLogoView = (ImageView) findViewById(IdRes2.away_logo);
        awayNameView = (TextView) findViewById(IdRes2.away_name);
        noteView = (TextView) findViewById(IdRes2.note_text);

        // 初始化
        initRefreshLayout();
        initPlayerLists();
        initOptionList();

        // The page has no paging, which matches the empty onLoadMore.
        setLoadMoreEnabled(false);
        refreshLayout.setBackgroundColor(ColorUtils3.getColor(refreshLayout.getContext(), ColorRes3.page_background));
    }

    @Override
    public void setupListeners() {
        // Retry from the error page goes through bindMatchInfo, which shows the loading
        // placeholder before reloading.
        placeholderView.setPageErrorRetryListener(this::onRetry);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    public void bindMatchInfo() {
        // Retry calls this, so the loading state is shown before each reload; initData binds the
        // header.
        showPlaceholderLoading();
        initData();

    }

    /**
     * Only starts the request; results arrive later through the playerRes observer registered in
     * initObservers.
     */
    @Override
    public void initData() {
        homeNameView.setText(matchInfo.getHostName());
        ImageLoader.loadAvatarImage(getContext(), matchInfo.getHostLogo(), homeLogoView);
        awayNameView.setText(matchInfo.getAwayName());
        ImageLoader.loadAvatarImage(getContext(), matchInfo.getAwayLogo(), awayLogoView);
        viewModel.loadPlayer(matchInfo.getMatchId());
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void initObservers() {
        viewModel.playerRes.observe(this, new ResultObserver2<CsPlayerRes>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                // On failure the refresh spinner is stopped and the error message is passed
                // through ErrorMessageUtils before being shown on the placeholder.
                finishRefresh();
                showPlaceholderError(ErrorMessageUtils.getMessage(errorMsg));
            }

            @Override
            public void onSuccess(CsPlayerRes data) {
                // The placeholder is hidden and the refresh is finished before branching, so the
                // empty path and the content path both stop the spinner.
                hidePlaceholder();
                finishRefresh();
                if (data == null) {
                    showEmptyState();
                    contentLayout.setVisibility(View.GONE);
                    return;
                }
                // 解析响应字典
                if (data.getHostPlayers() != null) {
                    homePlayers.clear();
                    homePlayers.addAll(data.getHostPlayers());

                }
                if (data.getAwayPlayers() != null) {
                    awayPlayers.clear();
                    awayPlayers.addAll(data.getAwayPlayers());
                }

                // 检查是否有球员数据
                if (homePlayers.isEmpty() && awayPlayers.isEmpty()) {
                    showEmptyState();
                    contentLayout.setVisibility(View.GONE);
                    return;
                }

                // 显示内容
                contentLayout.setVisibility(View.VISIBLE);

                // 更新UI
                updateSelection();
                updateOptions();
            }
        });
    }


    /**
     * Horizontal strips with nested scrolling off; a tap on an item forwards the position to the
     * matching click handler.
     */
    public final void initPlayerLists() {
        // 主队球员列表
        homeAdapter = new CsPlayerAdapter(homePlayers, getContext());
        homeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        homeRecycler.setAdapter(homeAdapter);
        homeRecycler.setNestedScrollingEnabled(false);
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHomePlayerClick(adapter, view, position);
        });

        // 客队球员列表
        awayAdapter = new CsPlayerAdapter(awayPlayers, getContext());
        awayRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        awayRecycler.setAdapter(awayAdapter);
        awayRecycler.setNestedScrollingEnabled(false);
        awayAdapter.setOnItemClickListener((adapter, view, position) -> {
            onAwayPlayerClick(adapter, view, position);
        });
    }

    public final void initOptionList() {
        optionAdapter = new OptionPercentAdapter(optionList);
        optionRecycler.setAdapter(optionAdapter);
        optionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Takes the selected player of each side, or an empty CsPlayer when the index is past the
     * list. It adds six rows (rating, KPR, DPR, KAST, IMPACT, ADR) and then drops each row where
     * both values parse to 0 with NumberUtils.toFloat. For example, if both KAST values are "0"
     * and the rest are non-zero, five rows remain.
     */
    public final List<OptionPercent> buildOptionList() {
        List<OptionPercent> options = new ArrayList<>();

        CsPlayer homePlayer = (selectedHomeIndex < homePlayers.size()) ? homePlayers.get(selectedHomeIndex) : null;
        CsPlayer awayPlayer = (selectedAwayIndex < awayPlayers.size()) ? awayPlayers.get(selectedAwayIndex) : null;

        if (homePlayer == null) homePlayer = new CsPlayer();
        if (awayPlayer == null) awayPlayer = new CsPlayer();

        // 评分
        options.add(new OptionPercent("Rating评分", homePlayer.getRating(), awayPlayer.getRating()));

        // KPR
        options.add(new OptionPercent("KPR每回合击杀", homePlayer.getKpr(), awayPlayer.getKpr()));

        // DPR
        options.add(new OptionPercent("DPR每回合死亡", homePlayer.getDpr(), awayPlayer.getDpr()));

        // KAST
        options.add(new OptionPercent("KAST", homePlayer.getKast(), awayPlayer.getKast()));

        // IMPACT
        options.add(new OptionPercent("IMPACT伤害", homePlayer.getImpact(), awayPlayer.getImpact()));

        // ADR
        options.add(new OptionPercent("ADR每回合平均伤害", homePlayer.getAdr(), awayPlayer.getAdr()));

        // 去掉双方都为0的选项
        for (int j = options.size() - 1; j >= 0; j--) {
            OptionPercent optionPercent = options.get(j);
            if (NumberUtils.toFloat(optionPercent.getPercentA()) == 0 && NumberUtils.toFloat(optionPercent.getPercentB()) == 0) {
                options.remove(j);
            }
        }
        return options;
    }


    private void onHomePlayerClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Positions outside the adapter's data are ignored before the index is stored.
        if (position < 0 || position >= homeAdapter.getData().size()) return;
        selectedHomeIndex = position;
        updateSelection();
        updateOptions();
    }

    private void onAwayPlayerClick(BaseQuickAdapter2 adapter, View view, int position) {
        selectedAwayIndex = position;
        updateSelection();
        updateOptions();
    }

    /**
     * Clears every flag and then sets only the selected item. An index at or past the list size
     * leaves every item of that side unmarked. notifyDataSetChanged redraws the whole strip.
     */
    public final void updateSelection() {
        // 更新主队选中状态
        if (homeAdapter != null && homePlayers != null) {
            for (CsPlayer detailHomePlayer : homePlayers) {
                detailHomePlayer.setSelect(false);
            }
            if (selectedHomeIndex < homePlayers.size()) {
                homePlayers.get(selectedHomeIndex).setSelect(true);
            }
            homeAdapter.notifyDataSetChanged();
        }

        // 更新客队选中状态
        if (awayAdapter != null && awayPlayers != null) {
            for (CsPlayer player : awayPlayers) {
                player.setSelect(false);
            }
            if (selectedAwayIndex < awayPlayers.size()) {
                awayPlayers.get(selectedAwayIndex).setSelect(true);
            }
            awayAdapter.notifyDataSetChanged();
        }
    }

    public final void updateOptions() {
        if (optionAdapter == null) return;

        // Clearing the adapter's data in place and notifying empties the list, so the rebuilt rows
        // appended by addData do not sit after the previous pair's rows.
        optionAdapter.getData().clear();
        optionAdapter.notifyDataSetChanged();
        optionAdapter.addData(buildOptionList());
    }

    private void onRetry(android.view.View view) {
        bindMatchInfo();
    }
}
