/*
 * Shows two ranking lists for a season in one RecyclerView: a data list and a national-team or
 * club ranking, switched by two tab views. initView builds the adapter and observes three
 * view-model results, so initViewModel must already have created viewModel. initObservers takes
 * the season, listens for season-select events and starts the first load. When the extend data
 * arrives, the tab title is set and both rank lists are requested. Each rank result sets a ready
 * flag, and refreshRankList builds header, sorted rows and footer only once both flags are set.
 * Tab clicks and the adapter's sort callback change tabType, valueColumn and sortMode and rebuild
 * the list from the cached data.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.MatchLibRankData;
import com.fennevo.mobile.baselib.api.data.MatchLibRankDataModel;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibRankAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * tabType picks which list is built; valueColumn and sortMode are shared by the header row and
 * sortRankList to pick the sort key and its direction.
 */
public class MatchLibRankFragment extends BaseFragment6 {

    public MatchRankViewModel viewModel;
    public RecyclerView recyclerView;
    public TextView secondTab;
    public TextView firstTab;
    public PlaceholderView placeholderView;
    public int tabType = 1;//1:数据榜   2:国家队/俱乐部排名
    public LinearLayout contentLayout;


    public int sportType;
    public MatchLibRankAdapter rankAdapter;
    /**
     * 赛季id
     */
    public String seasonId;
    public int valueColumn = 1;//   0 1 2 分别对应 value1 value2 value3
    public int sortMode = 2; //           2  降序  3 升序

    /**
     * The sport type is stored both in the arguments bundle and directly on the field; rows of the
     * data list carry it as their sportId.
     */
    public static Fragment newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("MATCH_LIB_SPORT_TYPE", type);
        MatchLibRankFragment matchLibBigMatchFragment = new MatchLibRankFragment();
        matchLibBigMatchFragment.sportType = type;
        matchLibBigMatchFragment.setArguments(arguments);
        return matchLibBigMatchFragment;
    }


    /**
     * Switches to the ranking tab and resets sorting to the first value column, descending, before
     * rebuilding; the selected flags are set again in refreshRankList, which may fall back to the
     * other list.
     */
    private void selectSecondTab(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        secondTab.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.b8));
        secondTab.setTextColor(Color.parseColor("#ffffff"));
        firstTab.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bz));
        firstTab.setTextColor(Color.parseColor("#8D9288"));
        tabType = 2;
        valueColumn = 0;
        sortMode = 2;
        refreshRankList();
    }

    /**
     * Same as selectSecondTab but for the data tab, with the two views' styles swapped.
     */
    private void selectFirstTab(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        firstTab.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.b8));
        firstTab.setTextColor(Color.parseColor("#ffffff"));
        secondTab.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bz));
        secondTab.setTextColor(Color.parseColor("#8D9288"));
        tabType = 1;
        valueColumn = 0;
        sortMode = 2;
        refreshRankList();
    }

    @Override
    public void setupListeners() {
        secondTab.setOnClickListener(v -> selectSecondTab(v));
        firstTab.setOnClickListener(v -> selectFirstTab(v));
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.jf9;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * The loading placeholder shown here is hidden by onRankTitleChanged when there is no data, or
     * by either rank observer once a rank list arrives.
     */
    public void loadExtendData() {
        showPlaceholderLoading();
        viewModel.loadExtend();
    }

    @Override
    public void initViewModel() {
        // getActivity() must be non-null here, since the view model is built from the activity's
        // Application.
        viewModel = new MatchRankViewModel(getActivity().getApplication());
    }

    @Override
    public void initObservers() {
        // The initial season comes from the hosting activity only when it is an SFootBSPsActivity;
        // otherwise no season is set before the first load.
        if (getActivity() != null && getActivity() instanceof SFootBSPsActivity) {
            seasonId = ((SFootBSPsActivity) getActivity()).getSeasonId2();
            /**
             * 选择赛季获取对应的列表
             */
            viewModel.setSeasonIdFromText(seasonId);
        }
        /**
         * 监听选择赛季
         */
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, new Observer<MatchLibSeason>() {
                    @Override
                    public void onChanged(MatchLibSeason bean) {
                        // Events without a season id are ignored; the loading placeholder is shown
                        // only for the "资料" tab name, but the reload runs for every valid event.
                        // The subscription is bound to this fragment's lifecycle.
                        if (bean != null && !TextUtils.isEmpty(bean.getSeasonId())) {
                            /**
                             * 传入赛季id
                             */
                            seasonId = bean.getSeasonId();
                            viewModel.setSeasonId(seasonId);
                            if ("资料".equals(bean.getTabName())) {
                                showPlaceholderLoading();
                            }

                            viewModel.loadExtend();
                        }
                    }
                });
        // The first load starts after the season-select subscription is registered.
        loadExtendData();
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(ViewIds.c8b);
        secondTab = (TextView) findViewById(ViewIds.jyp);
        firstTab = (TextView) findViewById(ViewIds.dc8);
        placeholderView = (PlaceholderView) findViewById(ViewIds.ce);
        contentLayout = (LinearLayout) findViewById(ViewIds.dcs);
        // The adapter's callback delivers the sort mode first and the column second; both are
        // stored and the list is rebuilt. The callback returns null.
        rankAdapter = new MatchLibRankAdapter(null, 2, new Function2<Integer, Integer, Integer>() {
            @Override
            public Integer invoke(Integer integer, Integer integer2) {
                valueColumn = integer2;
                sortMode = integer;
                refreshRankList();
                return null;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(rankAdapter);
        // The extend-data observer leads into the two rank loads, whose observers then build the
        // list.
        viewModel.extendData.observe(this, sl -> onRankTitleChanged(sl));
        viewModel.fifaRankData.observe(this, sl -> onFifaRankChanged(sl));
        viewModel.playerRankData.observe(this, sl -> onPlayerRankChanged(sl));
    }

    @Override
    public void onViewCreated(View root) {

    }


    /**
     * 监听 榜单的title
     */
    private void onRankTitleChanged(Resource listStateData) {

        // A null extend payload ends the flow with the empty message, and no rank list is
        // requested.
        if (viewModel.extendData.getData() == null) {
            hidePlaceholderLoading();
            showPlaceholderMessage("暂无数据");
        } else {
            String title = "世界俱乐部排名";
            // isCountry equal to 1 labels the second tab as the national-team ranking; any other
            // value keeps the club title. The adapter gets the same label.
            if (viewModel.extendData.getData().getIsCountry() == 1) {
                title = "FIFA国家队排名";
                secondTab.setText(title);
            } else {
                secondTab.setText(title);
            }
            rankAdapter.setRankingName(title);
            /**
             * 拿数据榜
             */
            viewModel.loadPlayerRank();
            /**
             * 拿fifa排名
             */
            viewModel.loadFifaRank();
        }
    }

    /**
     * Each rank observer sets only its own ready flag, so the first response alone leaves the list
     * empty until the second one arrives.
     */
    private void onFifaRankChanged(Resource listStateData) {
        hidePlaceholderLoading();
        viewModel.setFifaEnabled(true);
        refreshRankList();
    }

    /**
     * Counterpart of onFifaRankChanged for the data list.
     */
    private void onPlayerRankChanged(Resource listStateData) {
        hidePlaceholderLoading();
        viewModel.setPlayerEnabled(true);
        refreshRankList();
    }

    /**
     * 刷新列表
     */
    public void refreshRankList() {
        // The adapter is cleared first, so while either ready flag is false the list shows
        // nothing.
        List<MatchLibRankDataModel> adapterList = new LinkedList<>();
        rankAdapter.setNewData(adapterList);
        if (viewModel.isFifaEnabled() && viewModel.isPlayerEnabled()) {
            List<MatchLibRankData.PlayerRank> playerList = viewModel.playerRankData.getData();
            List<MatchLibRankData.FifaRank> fifaList = viewModel.fifaRankData.getData();
            if (playerList == null) {
                playerList = new ArrayList<>();
            }
            if (fifaList == null) {
                fifaList = new ArrayList<>();
            }
            // With both lists empty, the tab bar is hidden and only the empty message shows.
            if (playerList.size() == 0 && fifaList.size() == 0) {
                contentLayout.setVisibility(View.GONE);
                showPlaceholderMessage("暂无数据");
                return;
            }

            // The tab bar is visible only when both lists have rows; with one list empty, that
            // list's tab can't be chosen and the other list is shown whatever tabType is.
            if (playerList.size() > 0 && fifaList.size() > 0) {
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
            // 数据榜
            if ((tabType == 1 && playerList.size() > 0) || (tabType == 2 && fifaList.size() == 0 && playerList.size() > 0)) {
                firstTab.setSelected(true);
                secondTab.setSelected(false);
                // Header row of type 1 carries the current column and sort mode so the adapter can
                // draw the sort state.
                MatchLibRankDataModel firstTitleModel = new MatchLibRankDataModel();
                firstTitleModel.setItemType(1);
                firstTitleModel.setStatausIndex(valueColumn);
                firstTitleModel.setStatausValue(sortMode);
                adapterList.add(firstTitleModel);
                List<MatchLibRankDataModel> list = new LinkedList<>();

                for (int i = 0; i < playerList.size(); i++) {
                    MatchLibRankDataModel itemModel = new MatchLibRankDataModel();
                    itemModel.setIndex(playerList.get(i).rank);
                    itemModel.setTeamId(playerList.get(i).teamId);
                    itemModel.setLogo(playerList.get(i).teamLogo);
                    itemModel.setName(playerList.get(i).teamName);
                    // These three strings are what sortRankList parses: a player count, then total
                    // and average values joined with their unit suffix, such as "m€".
                    itemModel.setValue1("" + playerList.get(i).playerNum);
                    itemModel.setValue2(playerList.get(i).totalValue + playerList.get(i).totalValueUnit);
                    itemModel.setValue3(playerList.get(i).avgValue + playerList.get(i).avgValueUnit);
                    itemModel.setItemType(3);
                    /**
                     * 传入sportType
                     */
                    itemModel.setSportId(sportType);
                    list.add(itemModel);
                }
                adapterList.addAll(sortRankList(list));
                // Footer row of type 4 records which tab was active as its page index.
                MatchLibRankDataModel lastModel = new MatchLibRankDataModel();
                lastModel.setItemType(4);
                lastModel.setPageIndex(tabType);
                adapterList.add(lastModel);
            }

            // 国家队/俱乐部排名
            // 或者  当数据榜没有数据时   默认选中该排名
            if ((tabType == 2 && fifaList.size() > 0) || (tabType == 1 && playerList.size() == 0 && fifaList.size() > 0)) {
                secondTab.setSelected(true);
                firstTab.setSelected(false);
                // Header row of type 2 marks the ranking list and carries the same sort state as
                // the data header.
                MatchLibRankDataModel firstTitleModel = new MatchLibRankDataModel();
                firstTitleModel.setItemType(2);
                firstTitleModel.setStatausIndex(valueColumn);
                firstTitleModel.setStatausValue(sortMode);
                adapterList.add(firstTitleModel);
                List<MatchLibRankDataModel> list = new LinkedList<>();

                for (int i = 0; i < fifaList.size(); i++) {
                    MatchLibRankDataModel itemModel = new MatchLibRankDataModel();
                    itemModel.setIndex(fifaList.get(i).rank);
                    itemModel.setTeamId(fifaList.get(i).teamId);
                    itemModel.setLogo(fifaList.get(i).teamLogo);
                    itemModel.setName(fifaList.get(i).teamName);
                    itemModel.setValue1("" + fifaList.get(i).point);
                    itemModel.setValue2("" + fifaList.get(i).prePoint);
                    itemModel.setValue3("" + fifaList.get(i).rankChange);
                    // The sign of the rank change picks one of three colors for the third value,
                    // one each for up, down and unchanged.
                    if (fifaList.get(i).rankChange > 0) {
                        itemModel.setValue3Color(ColorIds.p7);
                    } else if (fifaList.get(i).rankChange < 0) {
                        itemModel.setValue3Color(ColorIds.wc);
                    } else if (fifaList.get(i).rankChange == 0) {
                        itemModel.setValue3Color(ColorIds.wy);
                    }
                    itemModel.setItemType(3);
                    list.add(itemModel);
                }
                adapterList.addAll(sortRankList(list));
                MatchLibRankDataModel lastModel = new MatchLibRankDataModel();
                lastModel.setItemType(4);
                // Unlike the data footer, this footer also carries isCountry from the extend data.
                lastModel.setIsCountry(viewModel.extendData.getData().getIsCountry());
                lastModel.setPageIndex(tabType);
                adapterList.add(lastModel);
            }
            // The filled list is handed to the adapter again after the rows were added.
            rankAdapter.setNewData(adapterList);
        }
    }

    /**
     * Derives a float order key for each row from the column chosen by valueColumn, sorts by
     * sortMode, then renumbers the index from 1 in the new order, replacing the rank copied from
     * the source data. Examples: "1.2b€" gives 1200, "45m€" gives 45 and "800€" gives 0.8, so
     * money keys are in millions.
     */
    public List<MatchLibRankDataModel> sortRankList(List<MatchLibRankDataModel> beans) {
        for (int i = 0; i < beans.size(); i++) {
            try {
                String statausValue = "";
                if (valueColumn == 0) {
                    statausValue = beans.get(i).getValue1();
                }
                if (valueColumn == 1) {
                    statausValue = beans.get(i).getValue2();
                }
                if (valueColumn == 2) {
                    statausValue = beans.get(i).getValue3();
                }
                // Empty or "-" values get key -0.0 and are shown as "-"; that key equals 0.0 under
                // the comparators below.
                if (TextUtils.isEmpty(statausValue) || statausValue.equals("-")) {
                    beans.get(i).setOrder(-0.0F);
                    if (valueColumn == 0) {
                        beans.get(i).setValue1("-");
                    }
                    if (valueColumn == 1) {
                        beans.get(i).setValue2("-");
                    }
                    if (valueColumn == 2) {
                        beans.get(i).setValue3("-");
                    }
                } else if (statausValue.contains(":")) {
                    // Keys like "3:1" sort by the sum of both sides, here 4.
                    float statausDataTmp = Float.parseFloat(statausValue.split(":")[0]) + Float.parseFloat(statausValue.split(":")[1]);
                    beans.get(i).setOrder(statausDataTmp);
                } else if (statausValue.contains("b€")) {
                    //十亿
                    float statausDataTmp = Float.parseFloat(statausValue.replace("b€", ""));
                    statausDataTmp = statausDataTmp * 1000;
                    beans.get(i).setOrder(statausDataTmp);
                } else if (statausValue.contains("m€")) {
                    //百万
                    float statausDataTmp = Float.parseFloat(statausValue.replace("m€", ""));
                    beans.get(i).setOrder(statausDataTmp);
                } else if (statausValue.contains("€")) {
                    //千
                    float statausDataTmp = Float.parseFloat(statausValue.replace("€", ""));
                    statausDataTmp = statausDataTmp / 1000;
                    beans.get(i).setOrder(statausDataTmp);
                } else {
                    float statausDataTmp = Float.parseFloat(statausValue);
                    beans.get(i).setOrder(statausDataTmp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Collections.sort is stable, so equal keys keep their input order; any other sortMode
        // leaves the input order but still renumbers.
        if (sortMode == 2) {
            Collections.sort(beans, (o1, o2) -> compareByOrderDesc(o1, o2));
        } else if (sortMode == 3) {
            Collections.sort(beans, (o1, o2) -> compareByOrderAsc(o1, o2));
        }

        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setIndex(i + 1);
        }
        return beans;
    }

    /**
     * Higher order keys come first.
     */
    public static int compareByOrderDesc(MatchLibRankDataModel a, MatchLibRankDataModel b) {
        if (a.getOrder() > b.getOrder()) {
            return -1;
        } else if (a.getOrder() < b.getOrder()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Lower order keys come first.
     */
    public static int compareByOrderAsc(MatchLibRankDataModel a, MatchLibRankDataModel b) {
        if (a.getOrder() > b.getOrder()) {
            return 1;
        } else if (a.getOrder() < b.getOrder()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
