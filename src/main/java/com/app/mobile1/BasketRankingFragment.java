/*
 * Shows a basketball ranking list for one league id. newInstance stores the id in the arguments,
 * initArguments reads it back, and initData or reloadData asks the view model to load rankings for
 * it. The observer on viewModel.basketballRank sorts the loaded categories into three cached lists
 * (western, eastern and default) and shows one of them. For league 580 the chip tab selector is
 * visible, and its click handler switches between the western and eastern lists without reloading.
 * The observer and the click handler share the cached lists and selectedTabIndex, so a tab chosen
 * before data arrives decides which list the next load displays.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.BasketBallRankBean;
import com.fennevo.mobile.baselib.api.data.HidePageLoading;
import com.fennevo.mobile.baselib.api.data.IntegralBasketballUseData;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.adapter.BasketRankingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BasketRankingFragment extends BaseFragment6 {

    public FragmentBasketRankBinding binding;
    public MatchIntegralViewModel viewModel;
    /**
     * Used when no arguments are set. initView and the observer compare it with "580" to choose
     * between two-tab mode and single-list mode.
     */
    public String leagueId = "580";
    public BasketRankingAdapter rankingAdapter;


    /**
     * Each load replaces these lists rather than appending to them. A category in a new response
     * overwrites its list, while a category absent from the response leaves the list from an
     * earlier load in place.
     */
    public List<IntegralBasketballUseData.IntegralBean> easternList = new ArrayList<>();
    public List<IntegralBasketballUseData.IntegralBean> westernList = new ArrayList<>();
    public List<IntegralBasketballUseData.IntegralBean> defaultList = new ArrayList<>();


    public ChipAdapter tabAdapter;
    /**
     * 0 selects westernList and any other value selects easternList. This matches the chip
     * positions from createTabItems, whose first chip starts selected.
     */
    public int selectedTabIndex = 0;

    public static BasketRankingFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        // The key must match the one read in initArguments.
        args.putString("match_foot_rank_leagueid", matchId);

        BasketRankingFragment MatchPlanFragment = new BasketRankingFragment();
        MatchPlanFragment.setArguments(args);

        return MatchPlanFragment;
    }

    @Override
    public void initArguments() {
        if (getArguments() == null) {
            return;
        }
        // If arguments exist but lack this key, getString yields null. leagueId then fails every
        // "580" check and the fragment uses the single defaultList mode.
        leagueId = getArguments().getString("match_foot_rank_leagueid");
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the binding inflated in createFallbackView.
        return 0;
    }

    @Override
    public View createFallbackView() {
        binding = FragmentBasketRankBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchIntegralViewModel.class);
    }

    @Override
    public void initView() {
        // Only league 580 gets tabs; every other league shows defaultList.
        binding.tabSelector.setVisibility("580".equals(leagueId) ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; setListData later swaps in a whole list through setNewData.
        rankingAdapter = new BasketRankingAdapter(new ArrayList<>(), getContext());
        binding.recyclerView.setAdapter(rankingAdapter);

        tabAdapter = new ChipAdapter();
        tabAdapter.setData(createTabItems());
        binding.tabSelector.setAdapter(tabAdapter);


        // Pull-to-refresh is on and load-more is off. This matches one setNewData call per load,
        // with no paging in this fragment.
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
    }

    /**
     * Order matters: index 0 is the western list and index 1 the eastern list, both in the
     * observer and in the tab handler. Each label is the same string the observer compares against
     * category names.
     */
    public final List<ChipAdapter.ChipItem> createTabItems() {
        List<ChipAdapter.ChipItem> items = new ArrayList<>();
        items.add(new ChipAdapter.ChipItem("\u897f\u90e8\u8054\u76df", true));
        items.add(new ChipAdapter.ChipItem("\u4e1c\u90e8\u8054\u76df", false));
        return items;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void initObservers() {



        // Observe basketball rank data
        viewModel.basketballRank.observe(this, resource -> {



            // Every response, including a null or empty one, ends the loading state, closes the
            // refresh header or footer and posts a HidePageLoading event. So loading indicators
            // stop even when the empty state follows.
            hidePlaceholderLoading();
            binding.refreshLayout.closeHeaderOrFooter();

            LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class)
                    .post(new HidePageLoading());

            BasketBallRankBean rank = null;

            if (resource != null && resource.getData() != null) {
                // Map raw list into our IntegralBasketballUseData.IntegralBean lists
                rank = resource.getData();
                if (rank.getList() != null && rank.getList().size() > 0) {
                    for (BasketBallRankBean.ListDTO item : rank.getList()) {
                        if ("\u4e1c\u90e8\u8054\u76df".equals(item.getCategoryName())) {
                            // A category named like the second tab fills easternList, one named
                            // like the first fills westernList, and any other fills defaultList.
                            // If several categories land in the same list, the last one wins.
                            easternList = item.replaceIntegralBean(item,1);
                        } else if (("\u897f\u90e8\u8054\u76df").equals(item.getCategoryName())) {
                            westernList = item.replaceIntegralBean(item,1);
                        }else{
                            defaultList = item.replaceIntegralBean(item,1);
                        }

                    }
                    // For this id the list of the currently selected tab is shown.
                    if ("580".equals(leagueId)) {
                        // Example: with league 580 and selectedTabIndex 1 after a tab tap, a fresh
                        // load shows easternList rather than resetting to the first tab.
                        List<IntegralBasketballUseData.IntegralBean> shown = selectedTabIndex == 0 ? this.westernList : this.easternList;
                        if (shown != null && shown.size() > 0) {
                            setListData(shown);
                        } else {
                            showEmptyState();
                        }


                    } else {
                        if (this.defaultList != null && this.defaultList.size() > 0) {
                            setListData(this.defaultList);
                        } else {
                            showEmptyState();
                        }

                    }
                    // Returning here skips the final showEmptyState. That call is reached only
                    // when the resource, its data or its list is null or empty.
                    return;
                }
            }

            showEmptyState();
        });

        // Switching tabs only redisplays cached lists and sends no request. Before the first load
        // both lists are empty, so either tab shows the empty state.
        binding.tabSelector.setOnItemClickListener((item, position) -> {
            tabAdapter.selectItem(position);
            selectedTabIndex = position;
            if (selectedTabIndex == 0) {
                if (this.westernList != null && this.westernList.size() > 0) {
                    setListData(this.westernList);
                } else {
                    showEmptyState();
                }


            } else {
                if (this.easternList != null && this.easternList.size() > 0) {
                    setListData(this.easternList);
                } else {
                    showEmptyState();
                }

            }
        });


    }

    /**
     * initData and reloadData both show the loading placeholder before requesting; the observer
     * hides it when a result arrives.
     */
    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.loadBasketballRank(leagueId);
    }

    @Override
    public void reloadData() {
        showPlaceholderLoading();
        viewModel.loadBasketballRank(leagueId);
    }

    /**
     * Both the observer and the tab handler go through this method, so every ranking display
     * replaces the adapter's data via setNewData.
     */
    public final void setListData(List<IntegralBasketballUseData.IntegralBean> source) {
        rankingAdapter.setNewData(source);
    }


}
