/*
 * Shows a tennis match's statistics per set, with an overall tab. newInstance stores the match.
 * initView binds the views and player headers, and initViewModel creates the view model that
 * requestMatchStatistics asks to load. The observer registered in setupListeners receives the
 * list, where entry 0 is the overall total and entry n is set n. It rebuilds the tab titles and
 * fills the adapter. Selecting a tab maps it back to a list entry through fillStatistics.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.api.entity.TennisMatchStatisticsBean;
import com.fennevo.mobile.baselib.api.entity.TennisMatchStatisticsUD;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TennisStatsFragment extends BaseFragment6 {

    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public MatchItemBean matchItem;
    /**
     * Last list delivered by the view model; it stays null until the first delivery.
     */
    public List<TennisMatchStatisticsBean> statisticsList;
    public SlidingTabLayout tabLayout;
    /**
     * One title per set, then 总盘 last, so tab i (below the last) maps to list entry i + 1.
     */
    public List<String>tabTitles=new ArrayList<>();
    public TennisStatsAdapter statsAdapter;

    public MatchStatisticsViewModel viewModel;

    /**
     * The match item must be set before the view is built, because initView and onRetry read
     * it without a null check.
     */
    public static TennisStatsFragment newInstance(MatchItemBean matchItem) {
        TennisStatsFragment fragment = new TennisStatsFragment();
        fragment.setMatchItem(matchItem);
        return fragment;
    }
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void initData() {
        requestMatchStatistics();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_tennis_stats;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    /**
     * viewModel and matchItem must both be set before this runs; the result arrives through the
     * observer.
     */
    public final void requestMatchStatistics() {
        viewModel.loadStatistics(matchItem.getMatchId());
    }

    /**
     * Turns one list entry into sixteen host-versus-guest rows and replaces the adapter's data.
     * Rate rows carry a "%" suffix on both sides.
     */
    public void fillStatistics(List<TennisMatchStatisticsBean> list, int index) {
        List<TennisMatchStatisticsUD> elementList = new LinkedList<>();
        // An index past the end gives an empty row list, which clears the table rather than
        // failing.
        if (list.size() > index) {
            TennisMatchStatisticsBean data = list.get(index);
            elementList.add(new TennisMatchStatisticsUD("ACE- 直接得分", data.getHostservedirectscore(), data.getGuestservedirectscore(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("双发失误", data.getHostdoublehairmistake(), data.getGuestdoublehairmistake(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("总得分", data.getHosttotalscore(), data.getGuesttotalscore(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("一发总球", data.getHostfirstcountserve(), data.getGuestfirstcountserve(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("一发成功", data.getHostfirstcountservesuccess(), data.getGuestfirstcountservesuccess(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("一发成功率", data.getHostfirstcountserverate(), data.getGuestfirstcountserverate(), "%", "%"));
            elementList.add(new TennisMatchStatisticsUD("二发总数", data.getHosttwocountserve(), data.getGuesttwocountserve(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("二发成功", data.getHosttwoservesuccess(), data.getGuesttwoservesuccess(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("二发成功率", data.getHosttwocountserverate(), data.getGuesttwocountserverate(), "%", "%"));
            elementList.add(new TennisMatchStatisticsUD("破发总数", data.getHostbreakcount(), data.getGuestbreakcount(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("破发成功", data.getHostbreakscore(), data.getGuestbreakscore(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("破发成功率", data.getHostbreaksuccessrate(), data.getGuestbreaksuccessrate(), "%", "%"));
            elementList.add(new TennisMatchStatisticsUD("一发得分", data.getHostfirstserve(), data.getGuestfirstserve(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("一发得分率", data.getHostfirstserverate(), data.getGuestfirstserverate(), "%", "%"));
            elementList.add(new TennisMatchStatisticsUD("二发得分", data.getHosttwoserve(), data.getGuesttwoserve(), "", ""));
            elementList.add(new TennisMatchStatisticsUD("二发得分率", data.getHosttwoserverate(), data.getGuesttwoserverate(), "%", "%"));
        }
        statsAdapter.setNewData(elementList);
    }

    @Override
    public void setupListeners() {

        // The onHide callback receives the selected tab index and fills the rows for that tab.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int index) {
            }
            @Override
            public void onHide(int index) {
                //数据第0项为总盘，第n项为第n盘
                if (statisticsList != null && index < statisticsList.size()&&!tabTitles.get(index).equals("总盘")) {
                    fillStatistics(statisticsList, index + 1);
                }
                // The 总盘 tab is last in tabTitles but reads entry 0.
                if (tabTitles.get(index).equals("总盘")){
                    fillStatistics(statisticsList, 0);
                }


            }
        });

        // Runs on each delivery. An empty list shows the placeholder message and leaves the tabs
        // and rows unchanged.
        viewModel.statisticsList.observe(this, liveDataListResult -> {
            List<TennisMatchStatisticsBean> data = liveDataListResult.getData();
            statisticsList=data;
            int size = data.size();
            if (size == 0) {
                showPlaceholderMessage("暂无数据");
                return;
            }
            hidePlaceholder();
            tabTitles.clear();
            // For a list of 4 entries this adds three set titles, numbered 1 to 3 by
            // NumberUtils.toChineseNumber, before 总盘.
            for (int c = 0; c < size - 1; c++) {
                tabTitles.add("第" + NumberUtils.toChineseNumber(c + 1) + "盘");
            }
            tabTitles.add("总盘");
            tabLayout.setTitles(tabTitles);
            //默认第一盘比分
            if (statisticsList.size()>1){
                fillStatistics(statisticsList, 1);

            }else {
                fillStatistics(statisticsList, 0);
            }
            
        });
    }

    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
    }

    @Override
    public void onRetry() {

        // Status code 0 shows the not-started message instead of requesting data.
        if (matchItem.getMatchStatusCode() == 0) {
            showPlaceholderMessage(ResourceUtils.getString(StringRes5.match_not_started));
        } else {
            requestMatchStatistics();
        }

    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Built from the host activity, so the fragment must be attached; the observer and
        // requests depend on this having run first.
        viewModel = new MatchStatisticsViewModel(getActivity().getApplication(), this,
                getActivity().getSupportFragmentManager());
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.refresh_layout);
        recyclerView = (RecyclerView) findViewById(ViewIds4.rv_statistics);

        tabLayout = (SlidingTabLayout) findViewById(ViewIds4.tab_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager); //添加默认布局

        statsAdapter = new TennisStatsAdapter();
        recyclerView.setAdapter(statsAdapter);

         // Each header is filled only when its name is present, and the logo is loaded from the
         // match item.
         if (!TextUtils.isEmpty(matchItem.getHostTeamName())){
             ImageLoader.loadGridImage(getContext(), matchItem.getHostTeamLogo(),(ImageView) findViewById(ViewIds4.iv_host_logo));
             ((TextView) findViewById(ViewIds4.tv_host_name)).setText(matchItem.getHostTeamName());

         }
        if (!TextUtils.isEmpty(matchItem.getHostTeamName2())){
            ImageLoader.loadGridImage(getContext(), matchItem.getHostTeamLogo2(),(ImageView) findViewById(ViewIds4.iv_host_logo2));
            ((TextView) findViewById(ViewIds4.tv_host_name2)).setText(matchItem.getHostTeamName2());

        }else {
            ((LinearLayout)findViewById(ViewIds4.iv_host_logo2).getParent().getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName())){
            ImageLoader.loadGridImage(getContext(), matchItem.getGuestTeamLogo(),(ImageView) findViewById(ViewIds4.iv_guest_logo));
            ((TextView) findViewById(ViewIds4.tv_guest_name)).setText(matchItem.getGuestTeamName());
        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName2())){
            ImageLoader.loadGridImage(getContext(), matchItem.getGuestTeamLogo2(),(ImageView) findViewById(ViewIds4.iv_guest_logo2));
            ((TextView) findViewById(ViewIds4.tv_guest_name2)).setText(matchItem.getGuestTeamName2());
        }else {
            ((LinearLayout)findViewById(ViewIds4.tv_guest_name2).getParent().getParent()).setVisibility(View.GONE);
        }

    }

}
