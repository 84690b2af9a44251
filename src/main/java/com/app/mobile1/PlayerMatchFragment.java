/*
 * Shows one player's match records, one season tab at a time, in a RecyclerView with a header row.
 * Season data arrives through setSeasonData, and if the views don't exist yet it is held in
 * pendingSeason and replayed by initData. setSeasonData fills seasonIds and leagueNames in step,
 * and buildTabs makes one TextView per name, tagged with its index, and requests the selected
 * season. onTabClicked restyles the tabs and requests another season. Every request goes through
 * viewModel.loadMatches, and the matchesLiveData observer fills the adapter or shows the empty
 * state.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.BasketBallPlayerMatch;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 球员详情 - 比赛记录
 */

public class PlayerMatchFragment extends BaseFragment6 {

    public LinearLayout tabLayout;
    public RecyclerView recyclerView;
    public BasketballMatchAdapter adapter;

    public PlayerDetailViewModel viewModel;

    public String playerId;
    /**
     * 是否是篮球球员
     */
    public boolean isBasketBall;

    public List<String> seasonIds = new ArrayList<>();
    public List<String> leagueNames = new ArrayList<>();

    public int selectedTab = 0;

    public static PlayerMatchFragment newInstance(String playerId, boolean isBasketBall) {
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        bundle.putBoolean("isBasketBall", isBasketBall);
        PlayerMatchFragment fragment = new PlayerMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_player_match;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(ViewIds4.placeholder_view);
    }

    @Override
    public void initArguments() {
        super.initArguments();
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            // A missing "isBasketBall" key defaults to true.
            isBasketBall = getArguments().getBoolean("isBasketBall", true);
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(PlayerDetailViewModel.class);
    }


    @Override
    public void initView() {

        tabLayout = findViewById(ViewIds4.ll_season_tabs);
        recyclerView = findViewById(ViewIds4.rv_matches);

        // setupAdapter reads isBasketBall, so the arguments must already be parsed when initView
        // runs.
        setupAdapter();
    }

    @Override
    public void setupListeners() {

        viewModel.matchesLiveData.observe(this, new ResultObserver2<List<BasketBallPlayerMatch>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // An error clears the list, shows the empty state and hides the loading
                // placeholder that a tab switch started.
                adapter.setNewData(null);
                showEmptyState();
                hidePlaceholderLoading();
            }

            @Override
            public void onSuccess(List<BasketBallPlayerMatch> data) {
                hidePlaceholderLoading();
                // Null or empty data gets the same display as an error: the empty state and a
                // cleared list.
                if (data != null && data.size() > 0) {
                    hidePlaceholder();
                    adapter.setNewData(data);
                } else {
                    showEmptyState();
                    adapter.setNewData(null);
                }
            }
        });
    }

    public final void setupAdapter() {

        View headerView = LayoutInflater.from(getContext()).inflate(LayoutIds6.header_player_match, null);
        // Non-basketball players get different labels on two header columns; the adapter is also
        // built with the flag.
        if (!isBasketBall) {
            ((TextView) headerView.findViewById(ViewIds4.tv_header_time)).setText("时间");
            ((TextView) headerView.findViewById(ViewIds4.tv_header_score)).setText("评分");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BasketballMatchAdapter(isBasketBall);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRetry() {

    }

    /**
     * 切换选中的赛季标签，并重新加载该赛季的比赛记录
     */
    private void onTabClicked(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        // The tag set in buildTabs is the tab's index into seasonIds and leagueNames; tapping the
        // already selected tab does nothing.
        int newSelectedTab = (int) v.getTag();
        if (newSelectedTab != selectedTab) {
            v.setBackground(ColorUtils3.getDrawable(v.getContext(), DrawableRes2.bg_tab_selected));
            ((TextView) v).setTextColor(Color.parseColor("#ffffff"));

            // The old tab is restyled before selectedTab is overwritten, while selectedTab still
            // points at it.
            tabLayout.getChildAt(selectedTab).setBackground(ColorUtils3.getDrawable(tabLayout.getContext(), DrawableRes2.bg_tab_normal));
            ColorUtils3.setSkinTextColor((TextView) tabLayout.getChildAt(selectedTab), AnimationRes.skin_text_9BA7BD_66ffffff, ColorRes7.tab_text_normal);

            selectedTab = newSelectedTab;

            showPlaceholderLoading();

            viewModel.loadMatches(playerId, seasonIds.get(selectedTab), isBasketBall);
        }

    }

    public final void buildTabs(List<String> tabs) {
        tabLayout.removeAllViews();
        // One LayoutParams object is shared by every tab, giving each a 10dp right margin; each
        // tab also gets 12dp side padding.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabParams.rightMargin = DensityUtils.dp2px(10.0f);

        for (int i = 0; i < tabs.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTag(i);
            textView.setPadding(DensityUtils.dp2px(12.0f), 0, DensityUtils.dp2px(12.0f), 0);
            String tab = tabs.get(i);
            textView.setText(tab);
            // Tab 0 is drawn selected, matching setSeasonData resetting selectedTab to 0.
            if (i == 0) {
                textView.setTextColor(ResourceUtils.getColor(ColorRes7.tab_text_selected));
            } else {
                ColorUtils3.setSkinTextColor(textView, AnimationRes.skin_text_9BA7BD_66ffffff, ColorRes7.tab_text_normal);
            }
            textView.setBackground((i == 0) ? ColorUtils3.getDrawable(textView.getContext(), DrawableRes2.bg_tab_selected) : ColorUtils3.getDrawable(getContext(), DrawableRes2.bg_tab_normal));
            textView.setOnClickListener(v -> onTabClicked(v));
            tabLayout.addView(textView, tabParams);
        }

        // Nothing is requested when seasonIds is empty.
        if (selectedTab < seasonIds.size()) {
            viewModel.loadMatches(playerId, seasonIds.get(selectedTab), isBasketBall);
        }
    }

    /**
     * A season handed over before initView ran (the host may deliver it first); initData builds
     * its tabs.
     */
    public MatchLibTeamSeason pendingSeason;

    @Override
    public void initData() {
        if (pendingSeason != null) setSeasonData(pendingSeason);
    }

    public void setSeasonData(MatchLibTeamSeason data) {
        // tabLayout is null until initView has run, so data delivered earlier is kept for
        // initData.
        if (tabLayout == null) {
            pendingSeason = data;
            return;
        }
        seasonIds.clear();
        leagueNames.clear();

        // Example: season ids "11,12" with league names "A,B" give tabs "全部", "A", "B" and ids
        // "11,12", "11", "12", so the first tab requests both seasons at once. Tab i uses
        // seasonIds.get(i), so both strings need the same number of parts.
        if (data.getSeasonIdArray().contains(",")) {
            // 多个
            String[] leagues = data.getLeagueNameArray().split(",");
            leagueNames.add(0, "全部");
            leagueNames.addAll(Arrays.asList(leagues));

            String[] seasons = data.getSeasonIdArray().split(",");
            seasonIds.add(0, data.getSeasonIdArray());
            seasonIds.addAll(Arrays.asList(seasons));
        } else {
            // A single season gets one tab with its own name and id.
            leagueNames.add(data.getLeagueNameArray());
            seasonIds.add(data.getSeasonIdArray());
        }

        // 默认选择第一个年度
        selectedTab = 0;
        buildTabs(leagueNames);
    }
}
