/*
 * Binds four kinds of match-data rows in one list, choosing a layout and a binding path by each
 * row's item type. Types 1, 2 and 4 hand their data straight to a custom header view. Type 3
 * attaches a shared HeroRankingAdapter to an ExcelPanel and fills it through loadHeroRanking,
 * which copies the hero list, builds the column titles once, and calls sortAndRefresh. Sorting
 * goes through compareByColumn, and the header's sort callback re-enters sortAndRefresh on the
 * same stored list. leftItems and rowLists are rebuilt on every sort and stay index-aligned with
 * heroList.
 */
package com.app.mobile1;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.baselib.data.CompetetionDataBean;
import com.fennevo.mobile.baselib.data.HeroRankingBean;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.CompetetionTeamDataStatisticsHeadLayout;
import com.fennevo.mobile.baselib.widget.excelpanel.ExcelPanel;
import com.fennevo.mobile.kqd3.widget.CompetetionTeamDataGraphHeadLayout;
import com.fennevo.mobile.kqd3.widget.CompetetionTeamDataMapHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompetetionDataAdapter extends com.chad.library.adapternew.base.BaseMultiItemQuickAdapter<CompetetionDataBean.DataType,BaseViewHolder> {
    /**
     * Private copy of the last loaded rankings; sortAndRefresh reorders it in place, so each sort
     * starts from the previous order.
     */
    public List<HeroRankingBean> heroList = new ArrayList<>();
    /**
     * Column titles, filled once per adapter with the KOG flag taken from matchType.
     */
    public List<HeroRankingBean.DataItem> titleList = new ArrayList<>();
    /**
     * One left-column item per hero, in the same order as heroList.
     */
    public List<HeroRankingBean.DataItem> leftItems = new ArrayList<>();
    /**
     * One row of cells per hero, index-aligned with leftItems.
     */
    public List<List<HeroRankingBean.DataItem>> rowLists = new ArrayList<>();
    /**
     * Fixed at construction and compared with MatchEnum.KOG.code to pick the KOG title and row
     * layout.
     */
    public int matchType;
    public int sortOrder = 0;
    /**
     * Created on the first type-3 bind and reused for later binds, so the sort listener is
     * registered only once.
     */
    public HeroRankingAdapter heroAdapter;

    public List<String> headers = new ArrayList<>();

    public CompetetionDataAdapter(int matchType) {
        super(null);
        this.matchType = matchType;
        // These type numbers must match the checks in convert() and the DataType item types.
        addItemType(1, LayoutRes2.item_team_data_statistics);
        addItemType(2, LayoutRes2.item_team_data_graph);
        addItemType(3, LayoutRes2.item_hero_ranking);
        addItemType(4, LayoutRes2.item_team_data_map);
    }


    @Override
    public void convert(BaseViewHolder holder, CompetetionDataBean.DataType item) {
        // Type 3 is tested last, so this chain does not follow the numeric order registered in the
        // constructor.
        if (item.getItemType() == 1){
            CompetetionTeamDataStatisticsHeadLayout teamTopDataView = holder.getView(IdRes2.team_data_statistics_head);
            teamTopDataView.setData(item.list,matchType);
        } else if(item.getItemType() == 2){
            CompetetionTeamDataGraphHeadLayout gamePointGraphHeadLayout = holder.getView(IdRes2.team_data_graph_head);
            gamePointGraphHeadLayout.bindData(item.teamName,item.list);
        } else if(item.getItemType() == 4){
            CompetetionTeamDataMapHeadLayout mapHeadLayout = holder.getView(IdRes2.team_data_map_head);
            mapHeadLayout.setDataList(item.mapList);
        } else if(item.getItemType() == 3){
            ExcelPanel heroRankingBoard = holder.getView(IdRes2.hero_ranking_panel);

            // A later bind keeps this adapter and only reloads its data.
            if(heroAdapter == null){
                heroAdapter = new HeroRankingAdapter(getContext());
                heroAdapter.setListener(this::onSortChanged);
            }
            heroRankingBoard.setAdapter(heroAdapter);
            // Each bind reloads the list, which also resets the sort to match count descending.
            loadHeroRanking(item.heroList);
        }
    }

    public final void loadHeroRanking(List<HeroRankingBean> heroRankingList) {
        heroList.clear();
        // A null or empty input leaves heroList empty, and sortAndRefresh then clears the panel.
        if((heroRankingList != null) && (heroRankingList.size() > 0)) {
            heroList.addAll(heroRankingList);
        }

        // Titles are added only while the list is empty, so repeated loads don't append duplicate
        // columns.
        if(titleList.size() == 0) {
            titleList.addAll(HeroRankingBean.getTitleList(matchType == MatchEnum.KOG.code, false));
        }

        //更新英雄数据
        int order = 0;
        int sort = 0;
        // Order 0 with sort 0 ranks heroes by match count, highest first.
        sortAndRefresh(order, sort);
    }

    /**
     * Sort callback from heroAdapter; it re-sorts the stored list without loading new data.
     */
    private void onSortChanged(int order,int sort){
        sortAndRefresh(order, sort);
    }

    /**
     * heroAdapter must already exist; convert() creates it before calling loadHeroRanking.
     */
    public final void sortAndRefresh(int order, int sort) {
        // Collections.sort is stable, so heroes that compare equal keep their previous relative
        // order.
        Collections.sort(heroList,(heroRankingBean, t1) -> {
            return compareByColumn(order,sort,heroRankingBean, t1);
        });

        leftItems.clear();
        rowLists.clear();
        for (int i = 0; i < heroList.size(); i++) {
            HeroRankingBean heroRankingBean = heroList.get(i);
            // Uses the same KOG test as the title list, so each row is built for the same match
            // type as the titles.
            List<HeroRankingBean.DataItem> rowItems = heroRankingBean.getRowList((matchType == MatchEnum.KOG.code) ? true : false, false);
            rowLists.add(rowItems);
            leftItems.add(heroRankingBean.getLeftItem());
        }

        // With no heroes the adapter gets nulls rather than empty lists.
        if(rowLists.size() == 0) {
            heroAdapter.setData(null,null,null);
        } else {
            heroAdapter.setData(leftItems,titleList,rowLists);
        }
        // Runs after setData so the panel redraws with the new rows or the cleared state.
        heroAdapter.notifyAllAdapters();
    }

    /**
     * Comparator over 14 columns chosen by order 0 to 13; sort 1 gives ascending, and any other
     * value gives descending. Example: matchCount 5 and 8 with sort 0 gives 8 - 5 = 3, so the hero
     * with 5 sorts after the one with 8.
     */
    public static  int compareByColumn(int order, int sort, HeroRankingBean heroRankingBean, HeroRankingBean t1){

        if(order == 0){
            // Only 1 means ascending; 0 and every other value fall to the descending branch.
            if(sort == 1){
                return heroRankingBean.matchCount - t1.matchCount;
            }else{
                return t1.matchCount - heroRankingBean.matchCount;
            }
        }

        if(order == 1){
            if(sort == 1){
                // Values are compared exactly, so gaps under 0.01 still decide the order.
                return Double.compare(heroRankingBean.adWR, t1.adWR);
            }else{
                return Double.compare(t1.adWR, heroRankingBean.adWR);
            }
        }
        if(order == 2){
            if(sort == 1){
                return Double.compare(heroRankingBean.useRate, t1.useRate);
            }else{
                return Double.compare(t1.useRate, heroRankingBean.useRate);
            }
        }
        if(order == 3){
            if(sort == 1){
                // Ban counts are ints and are subtracted directly; for example 3 and 5 give 300 -
                // 500 = -200, which is still ascending.
                return heroRankingBean.banCount *100 - t1.banCount * 100;
            }else{
                return t1.banCount *100 - heroRankingBean.banCount *100;
            }
        }
        if(order == 4){
            if(sort == 1){
                return Double.compare(heroRankingBean.banRate, t1.banRate);
            }else{
                return Double.compare(t1.banRate, heroRankingBean.banRate);
            }
        }
        if(order == 5){
            if(sort == 1){
                return Double.compare(heroRankingBean.kda, t1.kda);
            }else{
                return Double.compare(t1.kda, heroRankingBean.kda);
            }
        }
        if(order == 6){
            if(sort == 1){
                return Double.compare(heroRankingBean.firstBloodRate, t1.firstBloodRate);
            }else{
                return Double.compare(t1.firstBloodRate, heroRankingBean.firstBloodRate);
            }
        }
        if(order == 7){
            if(sort == 1){
                return Double.compare(heroRankingBean.firstTowerRate, t1.firstTowerRate);
            }else{
                return Double.compare(t1.firstTowerRate, heroRankingBean.firstTowerRate);
            }
        }
        if(order == 8){
            if(sort == 1){
                return Double.compare(heroRankingBean.fiveKillRate, t1.fiveKillRate);
            }else{
                return Double.compare(t1.fiveKillRate, heroRankingBean.fiveKillRate);
            }
        }
        if(order == 9){
            if(sort == 1){
                return Double.compare(heroRankingBean.tenKillRate, t1.tenKillRate);
            }else{
                return Double.compare(t1.tenKillRate, heroRankingBean.tenKillRate);
            }
        }
        if(order == 10){
            if(sort == 1){
                return Double.compare(heroRankingBean.ptime, t1.ptime);
            }else{
                return Double.compare(t1.ptime, heroRankingBean.ptime);
            }
        }
        if(order == 11){
            if(sort == 1){
                return Double.compare(heroRankingBean.kpr, t1.kpr);
            }else{
                return Double.compare(t1.kpr, heroRankingBean.kpr);
            }
        }
        if(order == 12){
            if(sort == 1){
                return Double.compare(heroRankingBean.apr, t1.apr);
            }else{
                return Double.compare(t1.apr, heroRankingBean.apr);
            }
        }
        if(order == 13){
            if(sort == 1){
                return Double.compare(heroRankingBean.dpr, t1.dpr);
            }else{
                return Double.compare(t1.dpr, heroRankingBean.dpr);
            }
        }

        // An order outside 0 to 13 makes every pair equal, so the stable sort leaves the list as
        // it was.
        return 0;
    }
}
