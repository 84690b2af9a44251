/*
 * Builds a football match analysis screen with these sections: league standings, cup group tables,
 * several team history lists with win/draw/loss bars, two further history tables, lineups and
 * half/full-time results. newInstance packs the team info into the arguments, and initArguments
 * hands it to MatchAnalysisViewModel. initView binds each section's views and adapters, and
 * refreshAnalysis starts the loads. Each result comes back through an observer set in
 * initObservers, which passes it to a show or error method that fills one section and hides the
 * placeholder loading. The controls wired in setupListeners each start a single load, built from
 * the current state of the other controls in the same section.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.api.data.MatchHalfFullInfoBean;
import com.fennevo.mobile.baselib.api.data.MatchLineup;
import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;
import com.fennevo.mobile.baselib.api.entity.AnalysisFbHistory;
import com.fennevo.mobile.baselib.api.entity.AnalysisHistory;
import com.fennevo.mobile.baselib.api.entity.LeagueCup;
import com.fennevo.mobile.baselib.api.entity.LeagueCupStat;
import com.fennevo.mobile.baselib.api.entity.LeaguePoint;
import com.fennevo.mobile.baselib.api.entity.LeaguePointGroup;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.RecentHistory;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FootballPlayerInfoDetail;
import com.fennevo.mobile.common.dialog.FootballPersonInfoDetailDialog;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.common.widget.SelectorView;
import com.fennevo.mobile.common.widget.TableList;
import com.fennevo.mobile.kqd.component.widget.IntegralProgress;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Uses the base class's refreshLayout, placeholderView, loadingImage, context, findViewById and
 * placeholder loading calls. Every view field below stays null until initView assigns it, so
 * refreshAnalysis and setupListeners depend on initView having run first.
 */
public class MatchInfoFragment extends BaseRefreshFragment {

    /**
     * 当前赛事的主客队信息
     */
    public MatchTeamInfo matchTeamInfo;

    /**
     * Container that holds hostAllFilter; the filter is looked up inside it instead of across the
     * whole fragment view.
     */
    public RelativeLayout placeholderLayout;
    /**
     * Its selected state is the only argument passed to loadLeaguePoints. refreshAnalysis always
     * passes false, and the refresh and retry handlers clear this filter.
     */
    public SelectorView hostAllFilter;
    /**
     * First boolean of every loadFbHistory call. Together with hostWinFilter and hostMatchSelector
     * it forms the query whose rows appear in hostRecentList.
     */
    public SelectorView hostDrawFilter;
    public SelectorView hostWinFilter;
    /**
     * Read as the home flag of the host-recent query in section c1b. Its listener,
     * hostCountSelector's listener and guestWinFilter's listener all read it the same way.
     */
    public SelectorView guestDrawFilter;
    /**
     * Read as the in-league flag of the same query. Home plus league calls loadHostRecentHome,
     * home alone calls loadHostRecentHomeAcrossLeagues, league alone calls loadHostRecentAll, and
     * neither calls loadHostRecentAcrossLeagues.
     */
    public SelectorView guestWinFilter;
    /**
     * Paired with guestAsiaFilter to choose the guest-recent load in section c1t. Both set calls
     * loadGuestRecentAll, this one alone calls loadGuestRecentAway, guestAsiaFilter alone calls
     * loadGuestRecentAwayAcrossLeagues, and neither calls loadGuestRecentAcrossLeagues.
     */
    public SelectorView guestLoseFilter;
    public SelectorView guestAsiaFilter;
    /**
     * Count selector of section c1b, which feeds the host-recent loads. Index 0 sends "6" and any
     * other index sends "10".
     */
    public Selector hostCountSelector;
    /**
     * Count selector of section c1t, which feeds the guest-recent loads, using the same index 0 to
     * "6", otherwise "10" mapping.
     */
    public Selector guestCountSelector;
    /**
     * Count selector of section c1j, which sets the third argument of loadFbHistory.
     */
    public Selector hostMatchSelector;
    /**
     * Count for loadHalfFullInfo: index 0 sends "10" and any other index sends "20".
     */
    public Selector halfFullCountSelector;

    /**
     * Shows hostHistoryAdapter's rows, which are filled from analysisFbHistory. hostRecordProgress
     * gets the matching win/draw/loss bar.
     */
    public TableList hostRecentList;
    /**
     * Shows hostRecentAdapter's rows, which are filled from hostRecentHistory, with
     * guestRecordProgress as its bar.
     */
    public TableList guestRecentList;
    /**
     * Shows guestRecentAdapter's rows, which are filled from guestRecentHistory, with
     * guestHalfRecordProgress as its bar.
     */
    public TableList guestHalfList;
    public IntegralProgress hostRecordProgress;
    public IntegralProgress guestRecordProgress;
    public IntegralProgress guestHalfRecordProgress;

    public HostHistoryAdapter hostHistoryAdapter;
    public TeamHistoryAdapter hostRecentAdapter;
    public TeamHistoryAdapter guestRecentAdapter;
    /**
     * Bound to table c11 and filled from hostAnalysisHistory; it is emptied by
     * onHostAnalysisError.
     */
    public MatchHistoryAdapter2 hostInjuryAdapter;
    /**
     * Bound to table c1q and filled from guestAnalysisHistory; it is emptied by onAnalysisError.
     */
    public MatchHistoryAdapter2 guestInjuryAdapter;
    /**
     * Each showLineup call replaces both lineup adapters with new instances, so a reference kept
     * from an earlier call no longer matches what the list shows.
     */
    public LineupAdapter hostLineupAdapter;
    public LineupAdapter guestLineupAdapter;
    public LeaguePointAdapter leaguePointAdapter;
    public LeagueCupStatAdapter cupStatAdapter;
    /**
     * Stays null until the first non-null half/full result arrives; after that the same instance
     * is given new data.
     */
    public MatchHalfFullAdapter halfFullAdapter;

    /**
     * Obtained in initArguments. Every load in this class goes through it, and so does every
     * result the observers receive.
     */
    public MatchAnalysisViewModel analysisViewModel;

    /**
     * Hidden when the cup group result fails or has no groups.
     */
    public RecyclerView cupStatRecycler;
    /**
     * Laid out horizontally in initView; it gets no adapter until showHalfFullList first runs.
     */
    public RecyclerView halfFullRecycler;
    /**
     * First boolean of loadHalfFullInfo; halfFullLoseFilter supplies the second.
     */
    public SelectorView halfFullWinFilter;
    public SelectorView halfFullLoseFilter;

    /**
     * Stores teamInfo under the "data" key as a Serializable. initArguments reads that same key
     * back, so the two must stay in step.
     */
    public static MatchInfoFragment newInstance(MatchTeamInfo teamInfo) {
        MatchInfoFragment fragment = new MatchInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", teamInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jma;
    }

    @Override
    public void initArguments() {
        // getArguments() is used without a check, so the fragment needs an arguments bundle such
        // as the one newInstance creates.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        // A missing entry falls back to an empty MatchTeamInfo, so the getters called in initView
        // and in the listeners work on a non-null object.
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        analysisViewModel = getViewModel(MatchAnalysisViewModel.class);
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        // The view model receives the team info here, before refreshAnalysis starts any load.
        analysisViewModel.setTeamInfo(matchTeamInfo);
    }

    @Override
    public void initView() {
        super.initView();

        // loadingImage is shown from the start; its click handler in setupListeners opens the
        // league detail.
        loadingImage.setVisibility(View.VISIBLE);

        // Table c1p holds the league standings. showLeaguePoints later fills leaguePointAdapter
        // through update.
        TableList leaguePointList = (TableList) findViewById(R.id.c1p);
        placeholderLayout = (RelativeLayout) findViewById(R.id.c1m);
        cupStatRecycler = (RecyclerView) findViewById(R.id.c1i);
        // The two team names are fixed when the adapter is built. Its rows arrive later from the
        // leaguePointGroup observer through setNewData.
        cupStatAdapter = new LeagueCupStatAdapter(new ArrayList<>(), matchTeamInfo.getHostTeamName(),
                matchTeamInfo.getGuestTeamName());
        cupStatRecycler.setAdapter(cupStatAdapter);
        hostAllFilter = placeholderLayout.findViewById(R.id.c8h);
        leaguePointList.setAdapter(leaguePointAdapter = new LeaguePointAdapter());
        hostRecentList = (TableList) findViewById(R.id.c1d);
        // Each section reuses the same header layout with the same child ids: j27 title, gl logo,
        // j51 name, c81 and c8q filters, c84 count selector. So each child is looked up inside its
        // section container, which keeps one section's controls apart from another's.
        TextView tvTitle = findViewById(R.id.c1j).findViewById(R.id.j27);
        hostRecordProgress = (IntegralProgress) findChildView(R.id.c1o);
        tvTitle.setText(ResourceUtils.getString(R.string.j9b));
        if (matchTeamInfo != null) {
            TextView tvHostName = findViewById(R.id.c1j).findViewById(R.id.j51);
            // The name label is cleared, so only the logo identifies the team in this header.
            tvHostName.setText("");
            ImageView hostIcon = findViewById(R.id.c1j).findViewById(R.id.gl);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getHostTeamLogo(), hostIcon);
        }
        hostMatchSelector = findViewById(R.id.c1j).findViewById(R.id.c84);
        hostWinFilter = findViewById(R.id.c1j).findViewById(R.id.c81);
        hostDrawFilter = findViewById(R.id.c1j).findViewById(R.id.c8q);

        hostHistoryAdapter = new HostHistoryAdapter(matchTeamInfo.getHostTeamId());
        hostRecentList.setAdapter(hostHistoryAdapter);
        // Two options, where index 0 maps to "6" and index 1 to "10" wherever this selector is
        // read. Selecting index 0 makes the first refreshAnalysis request six matches.
        hostMatchSelector.addItemsWithLayout(R.layout.jd2, "6场", "10场");
        hostMatchSelector.setSelectItem(0);

        // Section c1b holds the host-recent query. guestWinFilter, guestDrawFilter and
        // hostCountSelector are bound from this container despite their names.
        tvTitle = findViewById(R.id.c1b).findViewById(R.id.j27);
        tvTitle.setText(ResourceUtils.getString(R.string.j96));
        if (matchTeamInfo != null) {
            ImageView guestIcon = findViewById(R.id.c1b).findViewById(R.id.gl);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getHostTeamLogo(), guestIcon);
            TextView tvGuestName = findViewById(R.id.c1b).findViewById(R.id.j51);
            tvGuestName.setText("");
        }
        guestWinFilter = findViewById(R.id.c1b).findViewById(R.id.c81);
        guestDrawFilter = findViewById(R.id.c1b).findViewById(R.id.c8q);
        hostCountSelector = findViewById(R.id.c1b).findViewById(R.id.c84);
        guestRecordProgress = (IntegralProgress) findChildView(R.id.c16);
        guestRecentList = (TableList) findViewById(R.id.c1f);
        // Built with the host team id and shown by guestRecentList, the table in section c1b.
        hostRecentAdapter = new TeamHistoryAdapter(matchTeamInfo.getHostTeamId());
        guestRecentList.setAdapter(hostRecentAdapter);
        hostCountSelector.addItemsWithLayout(R.layout.jd2, "6场", "10场");
        hostCountSelector.setSelectItem(0);

        // Section c1t holds the guest-recent query. guestLoseFilter, guestAsiaFilter and
        // guestCountSelector are bound from this container.
        tvTitle = findViewById(R.id.c1t).findViewById(R.id.j27);
        tvTitle.setText(ResourceUtils.getString(R.string.j9f));
        if (matchTeamInfo != null) {
            ImageView guestIcon = findViewById(R.id.c1t).findViewById(R.id.gl);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getGuestTeamLogo(), guestIcon);
            TextView tvGuestName = findViewById(R.id.c1t).findViewById(R.id.j51);
            tvGuestName.setText("");
        }
        guestLoseFilter = findViewById(R.id.c1t).findViewById(R.id.c81);
        guestAsiaFilter = findViewById(R.id.c1t).findViewById(R.id.c8q);
        guestCountSelector = findViewById(R.id.c1t).findViewById(R.id.c84);
        guestHalfRecordProgress = (IntegralProgress) findChildView(R.id.c1a);
        guestHalfList = (TableList) findViewById(R.id.c1x);
        // Built with the guest team id and shown by guestHalfList, the table in section c1t.
        guestRecentAdapter = new TeamHistoryAdapter(matchTeamInfo.getGuestTeamId());
        guestHalfList.setAdapter(guestRecentAdapter);
        guestCountSelector.addItemsWithLayout(R.layout.jd2, "6场", "10场");
        guestCountSelector.setSelectItem(0);

        // Section c1w titles table c11, whose adapter is built with the host team id.
        tvTitle = findViewById(R.id.c1w).findViewById(R.id.j27);
        tvTitle.setText(ResourceUtils.getString(R.string.j9t));
        ((TableList) findViewById(R.id.c11)).setAdapter(hostInjuryAdapter = new MatchHistoryAdapter2(matchTeamInfo.getHostTeamId()));

        // Section c1n titles table c1q, whose adapter is built with the guest team id.
        tvTitle = findViewById(R.id.c1n).findViewById(R.id.j27);
        tvTitle.setText(ResourceUtils.getString(R.string.j9a));
        ((TableList) findViewById(R.id.c1q)).setAdapter(guestInjuryAdapter = new MatchHistoryAdapter2(matchTeamInfo.getGuestTeamId()));

        // This section gets only a title, set from a literal rather than a string resource; no
        // data is bound to it in this class.
        tvTitle = findViewById(R.id.c1r).findViewById(R.id.j27);
        tvTitle.setText("伤停信息");

        // The lineup headers cq9 and cqk show the logo and name of the host and the guest; the
        // lineup tables themselves are filled in showLineup.
        if (matchTeamInfo != null) {
            ImageView lineupLogo = findViewById(R.id.cq9).findViewById(R.id.c8n);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getHostTeamLogo(), lineupLogo);
            TextView tvGuestName = findViewById(R.id.cq9).findViewById(R.id.j2l);
            tvGuestName.setText(matchTeamInfo.getHostTeamName());
            lineupLogo = findViewById(R.id.cqk).findViewById(R.id.c8n);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getGuestTeamLogo(), lineupLogo);
            tvGuestName = findViewById(R.id.cqk).findViewById(R.id.j2l);
            tvGuestName.setText(matchTeamInfo.getGuestTeamName());
        }

        // Section c1y is the half/full-time block, with its own win and lose filters and count
        // selector, plus a host and guest logo and name.
        halfFullRecycler = findViewById(R.id.c1y).findViewById(R.id.czv);
        halfFullRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        halfFullWinFilter = findViewById(R.id.c1y).findViewById(R.id.c81);
        halfFullLoseFilter = findViewById(R.id.c1y).findViewById(R.id.c8q);
        halfFullCountSelector = findViewById(R.id.c1y).findViewById(R.id.c84);
        if (matchTeamInfo != null) {
            ImageView lineupLogo = findViewById(R.id.c1y).findViewById(R.id.c8n);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getHostTeamLogo(), lineupLogo);
            TextView tvGuestName = findViewById(R.id.c1y).findViewById(R.id.j2l);
            tvGuestName.setText(matchTeamInfo.getHostTeamName());
            lineupLogo = findViewById(R.id.c1y).findViewById(R.id.cz9);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getGuestTeamLogo(), lineupLogo);
            tvGuestName = findViewById(R.id.c1y).findViewById(R.id.c8r);
            tvGuestName.setText(matchTeamInfo.getGuestTeamName());
        }
        tvTitle = findViewById(R.id.c1y).findViewById(R.id.j27);
        // The options differ from the other sections: index 0 maps to "10" and index 1 to "20" in
        // every loadHalfFullInfo call.
        halfFullCountSelector.addItemsWithLayout(R.layout.jd2, "10场", "20场");
        halfFullCountSelector.setSelectItem(0);
        tvTitle.setText("半全场胜负");
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Every observer here is registered with this fragment as its owner. ResultObserver2
        // passes a success to onSuccess and a failure to onError along with a code and a hint.
        analysisViewModel.analysisFbHistory.observe(this, new ResultObserver2<AnalysisFbHistory>() {
            @Override
            public void onError(int code, String hint) {
                onFbHistoryError(code, hint);
            }

            @Override
            public void onSuccess(AnalysisFbHistory data) {
                showFbHistory(data);
            }
        });

        // Lineup failures share onHostHistoryError, which only hides loading and may show the
        // hint, so the lineup tables keep whatever they showed before.
        analysisViewModel.matchLineup.observe(this, new ResultObserver2<MatchLineup>() {
            @Override
            public void onError(int code, String hint) {
                onHostHistoryError(code, hint);
            }

            @Override
            public void onSuccess(MatchLineup data) {
                showLineup(data);
            }
        });
        // Loading is hidden before the list is filled, so a null result, which showHalfFullList
        // ignores, still clears the loading state.
        analysisViewModel.halfFullInfo.observe(this, new ResultObserver2<List<MatchHalfFullInfoBean>>() {
            @Override
            public void onError(int code, String hint) {
                onHostHistoryError(code, hint);
            }

            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> data) {
                hidePlaceholderLoading();
                showHalfFullList(data);
            }
        });

        // hostRecentHistory fills section c1b (guestRecordProgress and hostRecentAdapter) through
        // showGuestRecent. guestRecentHistory, below, fills section c1t through showHostRecent.
        analysisViewModel.hostRecentHistory.observe(this, new ResultObserver2<RecentHistory>() {
            @Override
            public void onError(int code, String hint) {
                onGuestRecentError(code, hint);
            }

            @Override
            public void onSuccess(RecentHistory data) {
                showGuestRecent(data);
            }
        });
        analysisViewModel.guestRecentHistory.observe(this, new ResultObserver2<RecentHistory>() {
            @Override
            public void onError(int code, String hint) {
                onRecentHostError(code, hint);
            }

            @Override
            public void onSuccess(RecentHistory data) {
                showHostRecent(data);
            }
        });
        // hostAnalysisHistory reaches table c11 through showGuestAnalysis. guestAnalysisHistory,
        // below, reaches table c1q through showHostAnalysis.
        analysisViewModel.hostAnalysisHistory.observe(this, new ResultObserver2<AnalysisHistory>() {
            @Override
            public void onError(int code, String hint) {
                onHostAnalysisError(code, hint);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                showGuestAnalysis(data);
            }
        });
        analysisViewModel.guestAnalysisHistory.observe(this, new ResultObserver2<AnalysisHistory>() {
            @Override
            public void onError(int code, String hint) {
                onAnalysisError(code, hint);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                showHostAnalysis(data);
            }
        });
        // A successful guestHistoryList only clears the loading state; no view is filled from this
        // list here.
        analysisViewModel.guestHistoryList.observe(this, new ResultObserver2<List<AnalysisHistory>>() {
            @Override
            public void onError(int code, String hint) {
                onHostHistoryError(code, hint);
            }

            @Override
            public void onSuccess(List<AnalysisHistory> data) {
                onHalfFullHistory(data);
            }
        });
        analysisViewModel.leaguePoints.observe(this, new ResultObserver2<List<LeaguePoint>>() {
            @Override
            public void onError(int code, String hint) {
                onLeaguePointError(code, hint);
            }

            @Override
            public void onSuccess(List<LeaguePoint> data) {
                showLeaguePoints(data);
            }
        });
        // Each player detail result opens a new FootballPersonInfoDetailDialog. On failure, the
        // base onError runs before the loading state is cleared.
        analysisViewModel.localCache.footballPlayerDetail.observe(this, new ResultObserver2<FootballPlayerInfoDetail>() {
            @Override
            public void onError(int code, String hint) {
                super.onError(code, hint);
                hidePlaceholderLoading();
            }

            @Override
            public void onSuccess(FootballPlayerInfoDetail data) {
                hidePlaceholderLoading();
                new FootballPersonInfoDetailDialog(getContext(), data).show();
            }
        });
        analysisViewModel.leaguePointGroup.observe(this, new ResultObserver2<LeaguePointGroup>() {
            @Override
            public void onError(int code, String hint) {
                cupStatRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(LeaguePointGroup data) {
                // Flattens the groups into one row list tagged by item type. Each group gives a
                // type 0 header (tournament name plus group name, with the tournament logo), an
                // empty type 1 row, every team stat retagged as type 2, and an empty type 3 row.
                // For example, two groups of four teams give 2 × (1 + 1 + 4 + 1) = 14 rows.
                List<LeagueCupStat> newData = new LinkedList<>();
                List<LeagueCup> cupAll = data.getCupAll();
                if (cupAll == null || cupAll.size() == 0) {
                    cupStatRecycler.setVisibility(View.GONE);
                } else {
                    cupStatRecycler.setVisibility(View.VISIBLE);
                    for (int i = 0; i < cupAll.size(); i++) {
                        LeagueCupStat stat = new LeagueCupStat();
                        stat.setItemType(0);
                        stat.setTeamName(data.getTournamentCnName() + cupAll.get(i).getGroupName());
                        stat.setTeamLogo(data.getTournamentLogoUrl());
                        newData.add(stat);

                        stat = new LeagueCupStat();
                        stat.setItemType(1);
                        newData.add(stat);
                        for (int j = 0; j < cupAll.get(i).getStat().size(); j++) {
                            // The stat objects from the response are retagged and added directly,
                            // so the list shares them with the LeaguePointGroup.
                            stat = cupAll.get(i).getStat().get(j);
                            stat.setItemType(2);
                            newData.add(stat);
                        }

                        stat = new LeagueCupStat();
                        stat.setItemType(3);
                        newData.add(stat);
                    }
                    // The adapter gets new rows only in this branch. When there are no groups, the
                    // recycler is hidden and keeps its previous rows.
                    cupStatAdapter.setNewData(newData);
                }
            }
        });
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        refreshAnalysis();
    }

    /**
     * Starts each section's load using the current state of that section's controls. The lineup
     * and half/full loads run only when a match id is present. Each result comes back through its
     * own observer, and only the league points handlers end the pull-to-refresh.
     */
    public final void refreshAnalysis() {
        analysisViewModel.loadLeaguePoints(false);
        analysisViewModel.loadFbHistory(hostDrawFilter.isSelected(),
                hostWinFilter.isSelected(), hostMatchSelector.getCurrentSelected() == 0 ? "6" : "10");
        // With both c1b filters cleared, the host-recent query is the across-leagues variant. The
        // guest call below works the same way for section c1t.
        analysisViewModel.loadHostRecentAcrossLeagues(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");

        analysisViewModel.loadGuestRecentAcrossLeagues(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");

        analysisViewModel.loadHostAnalysisHistory();
        // The lineup and half/full loads need a non-empty match id that Integer.parseInt accepts,
        // such as "1024". Without an id, those two sections are never filled.
        if (matchTeamInfo != null && !TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
            analysisViewModel.loadMatchLineup(Integer.parseInt(matchTeamInfo.getMatchId()));
            analysisViewModel.loadHalfFullInfo(halfFullWinFilter.isSelected(), halfFullLoseFilter.isSelected(),
                    halfFullCountSelector.getCurrentSelected() == 0 ? "10" : "20");
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void setupListeners() {
        // Each click on a recent list first checks that the index is within the adapter's data and
        // that the row is not null, then opens tab 1 of the clicked match when it has a match id.
        // The adapter checked is the one attached to that list in initView.
        hostRecentList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup adapterView, View view, int i, long l) {
                if (hostHistoryAdapter.getData().size() <= i || hostHistoryAdapter.getData().get(i) == null) {
                    return;
                }
                MatchTeamInfo matchTeamInfo =
                        hostHistoryAdapter.getData().get(i);
                if (!TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
                    MatchRouter.openMatchTab(context, NumberUtils.toInt(matchTeamInfo.getMatchId()),
                            1);
                }
            }
        });
        guestRecentList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup adapterView, View view, int i, long l) {
                if (hostRecentAdapter.getData().size() <= i || hostRecentAdapter.getData().get(i) == null) {
                    return;
                }
                MatchTeamInfo matchTeamInfo =
                        hostRecentAdapter.getData().get(i);
                if (!TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
                    MatchRouter.openMatchTab(context, NumberUtils.toInt(matchTeamInfo.getMatchId()),
                            1);
                }
            }
        });
        guestHalfList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup adapterView, View view, int i, long l) {
                if (guestRecentAdapter.getData().size() <= i || guestRecentAdapter.getData().get(i) == null) {
                    return;
                }
                MatchTeamInfo matchTeamInfo =
                        guestRecentAdapter.getData().get(i);
                if (!TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
                    MatchRouter.openMatchTab(context, NumberUtils.toInt(matchTeamInfo.getMatchId()),
                            1);
                }
            }
        });
        // Retry on a page error shows the loading state and reloads everything.
        placeholderView.setPageErrorRetryListener(v -> {
            showPlaceholderLoading();
            initData();
        });
        // Pull-to-refresh puts the host and guest controls back in their initial state, so
        // refreshAnalysis sends the same queries as the first load. The half/full controls keep
        // their state, and refreshAnalysis reads them as they are.
        refreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshContainer) {
                hostAllFilter.setSelected(false);
                hostMatchSelector.setSelectItemNoAction(0);
                hostDrawFilter.setSelected(false);
                hostWinFilter.setSelected(false);
                hostCountSelector.setSelectItemNoAction(0);
                guestDrawFilter.setSelected(false);
                guestWinFilter.setSelected(false);
                guestCountSelector.setSelectItemNoAction(0);
                guestLoseFilter.setSelected(false);
                guestAsiaFilter.setSelected(false);

                refreshAnalysis();
            }
        });
        // Opens the match detail with the values 1, the league id and the season id, then sets the
        // push manager's timestamp to 0.
        loadingImage.setOnClickListener(view -> {
            MatchDetailNavigator.openMatchDetail(getActivity(), new MatchLibDetailParams(1,
                    matchTeamInfo.getLeagueId(),
                    matchTeamInfo.getSeasonId()));
            FootballPushManager.getInstance().updateTimestamp(0L);
        });
        // Reloads the league standings with the new filter state; loadLeaguePoints(false) is what
        // refreshAnalysis sends.
        hostAllFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();
                analysisViewModel.loadLeaguePoints(b);
            }
        });
        // Stores b on the filter, then builds the query from the draw filter and the count. For
        // example, draw off, win on and index 1 give loadFbHistory(false, true, "10").
        hostWinFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();
                hostWinFilter.setSelected(b);
                analysisViewModel.loadFbHistory(hostDrawFilter.isSelected(),
                        b, hostMatchSelector.getCurrentSelected() == 0 ? "6" : "10");
            }
        });
        hostDrawFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();
                hostDrawFilter.setSelected(b);
                analysisViewModel.loadFbHistory(b, hostWinFilter.isSelected(),
                        hostMatchSelector.getCurrentSelected() == 0 ? "6" : "10");
            }
        });
        // Records the new index on the selector, then uses i directly for the count, so index 0
        // sends "6".
        hostMatchSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();
                hostMatchSelector.setLastSelected(i);
                analysisViewModel.loadFbHistory(hostDrawFilter.isSelected(),
                        hostWinFilter.isSelected(), i == 0 ? "6" : "10");
            }
        });
        // Picks one of the four host-recent loads from guestDrawFilter (home) and guestWinFilter
        // (in league). For example, home on, league off and index 0 give
        // loadHostRecentHomeAcrossLeagues("6").
        hostCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();
                if (guestDrawFilter.isSelected()) {
                    if (guestWinFilter.isSelected()) {
                        analysisViewModel.loadHostRecentHome(i == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadHostRecentHomeAcrossLeagues(i == 0 ? "6" : "10");
                    }
                } else {
                    if (guestWinFilter.isSelected()) {
                        analysisViewModel.loadHostRecentAll(i == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadHostRecentAcrossLeagues(i == 0 ? "6" : "10");
                    }
                }
            }
        });
        // b is the new home flag, and the league flag is read from guestWinFilter. The count comes
        // from hostCountSelector, so the resulting call matches what that selector's listener
        // would send.
        guestDrawFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();

                boolean isInLeague = guestWinFilter.isSelected();
                if (b) {
                    if (isInLeague) {
                        analysisViewModel.loadHostRecentHome(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadHostRecentHomeAcrossLeagues(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (isInLeague) {
                        analysisViewModel.loadHostRecentAll(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadHostRecentAcrossLeagues(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });
        // b is the new in-league flag, and the home flag is read from guestDrawFilter. The
        // four-way mapping is the same as in the two listeners above.
        guestWinFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();

                boolean isHome = guestDrawFilter.isSelected();
                if (b) {
                    if (isHome) {
                        analysisViewModel.loadHostRecentHome(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadHostRecentAll(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (isHome) {
                        analysisViewModel.loadHostRecentHomeAcrossLeagues(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadHostRecentAcrossLeagues(hostCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });
        // Picks one of the four guest-recent loads from guestLoseFilter and guestAsiaFilter. For
        // example, only guestAsiaFilter selected with index 1 gives
        // loadGuestRecentAwayAcrossLeagues("10").
        guestCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();
                boolean isAsia = guestLoseFilter.isSelected();
                boolean isInLeague = guestAsiaFilter.isSelected();
                if (isInLeague) {
                    if (isAsia) {
                        analysisViewModel.loadGuestRecentAll(i == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadGuestRecentAwayAcrossLeagues(i == 0 ? "6" : "10");
                    }
                } else {
                    if (isAsia) {
                        analysisViewModel.loadGuestRecentAway(i == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadGuestRecentAcrossLeagues(i == 0 ? "6" : "10");
                    }
                }
            }
        });
        // b replaces guestLoseFilter's state in the same mapping that guestCountSelector's
        // listener uses, and the count is read from that selector.
        guestLoseFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();

                boolean isInLeague = guestAsiaFilter.isSelected();
                if (b) {
                    if (isInLeague) {
                        analysisViewModel.loadGuestRecentAll(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadGuestRecentAway(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (isInLeague) {
                        analysisViewModel.loadGuestRecentAwayAcrossLeagues(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadGuestRecentAcrossLeagues(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });

        // b replaces guestAsiaFilter's state in the same mapping, so all three guest-side
        // listeners send the same call for the same control state.
        guestAsiaFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();

                boolean isAsia = guestLoseFilter.isSelected();
                if (b) {
                    if (isAsia) {
                        analysisViewModel.loadGuestRecentAll(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadGuestRecentAwayAcrossLeagues(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (isAsia) {
                        analysisViewModel.loadGuestRecentAway(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadGuestRecentAcrossLeagues(guestCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });
        // This retry handler first puts the host and guest controls back in their initial state,
        // as pull-to-refresh does, so initData repeats the first load's queries.
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hostAllFilter.setSelected(false);
                hostMatchSelector.setSelectItemNoAction(0);
                hostDrawFilter.setSelected(false);
                hostWinFilter.setSelected(false);
                hostCountSelector.setSelectItemNoAction(0);
                guestDrawFilter.setSelected(false);
                guestWinFilter.setSelected(false);
                guestCountSelector.setSelectItemNoAction(0);
                guestLoseFilter.setSelected(false);
                guestAsiaFilter.setSelected(false);

                initData();
            }
        });
        // After recording i, the count is read back from the selector, and the current win and
        // lose filter states go with it.
        halfFullCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();
                halfFullCountSelector.setLastSelected(i);
                analysisViewModel.loadHalfFullInfo(halfFullWinFilter.isSelected(), halfFullLoseFilter.isSelected(),
                        halfFullCountSelector.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        // Stores b on the filter, then reads both filters back when building the query. For
        // example, win on, lose off and index 1 give loadHalfFullInfo(true, false, "20").
        halfFullWinFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();

                halfFullWinFilter.setSelected(b);
                analysisViewModel.loadHalfFullInfo(halfFullWinFilter.isSelected(), halfFullLoseFilter.isSelected(),
                        halfFullCountSelector.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        halfFullLoseFilter.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean b) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showPlaceholderLoading();

                halfFullLoseFilter.setSelected(b);
                analysisViewModel.loadHalfFullInfo(halfFullWinFilter.isSelected(), halfFullLoseFilter.isSelected(),
                        halfFullCountSelector.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
    }

    /**
     * Ends the pull-to-refresh. An empty list hides block c15 and leaves the adapter as it was; a
     * non-empty list shows c15 and replaces the rows.
     */
    public void showLeaguePoints(List<LeaguePoint> data) {
        refreshLayout.finishRefresh();
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        if (data.size() == 0) {
            findViewById(R.id.c15).setVisibility(View.GONE);
        } else {
            findViewById(R.id.c15).setVisibility(View.VISIBLE);
            leaguePointAdapter.update(data);
        }
    }

    /**
     * Fills table c1q's adapter from the guest analysis result.
     */
    public void showHostAnalysis(AnalysisHistory analysisHistory) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        guestInjuryAdapter.setHistory(analysisHistory);
    }

    /**
     * Fills section c1t: the win/draw/loss bar first, then the table rows.
     */
    public void showHostRecent(RecentHistory recentHistory) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        fillRecentProgress(recentHistory, guestHalfRecordProgress, false);
        guestRecentAdapter.setHistory(recentHistory);
    }

    /**
     * Fills section c1j: the host bar through fillFbProgress, then hostRecentList's rows.
     */
    public void showFbHistory(AnalysisFbHistory analysisFbHistory) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        fillFbProgress(analysisFbHistory, hostRecordProgress, true);
        hostHistoryAdapter.setHistory(analysisFbHistory);
    }

    /**
     * Fills table c11's adapter from the host analysis result.
     */
    public void showGuestAnalysis(AnalysisHistory analysisHistory) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        hostInjuryAdapter.setHistory(analysisHistory);
    }

    /**
     * Fills section c1b: guestRecordProgress's bar, then guestRecentList's rows.
     */
    public void showGuestRecent(RecentHistory recentHistory) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        fillRecentProgress(recentHistory, guestRecordProgress, true);
        hostRecentAdapter.setHistory(recentHistory);
    }

    /**
     * Clears hostRecentList by giving its adapter an empty AnalysisFbHistory, while the bar keeps
     * its last state. Like the other error handlers, it shows the hint only when NetworkUtils
     * reports the device is online.
     */
    public void onFbHistoryError(int code, String hint) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        hostHistoryAdapter.setHistory(new AnalysisFbHistory());
        if (!NetworkUtils.isOffline()) {
            showTip(hint);
        }
    }

    /**
     * Only clears the loading state; the list itself is not used here.
     */
    public void onHalfFullHistory(List<AnalysisHistory> historyList) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
    }

    /**
     * Used for both lineup and half/full failures. It leaves their views unchanged and only shows
     * the hint when online.
     */
    public void onHostHistoryError(int code, String hint) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        if (!NetworkUtils.isOffline()) {
            showTip(hint);
        }
    }

    /**
     * Ends the pull-to-refresh as showLeaguePoints does and empties the standings table, but
     * leaves block c15's visibility as it was.
     */
    public void onLeaguePointError(int code, String hint) {
        refreshLayout.finishRefresh();
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        leaguePointAdapter.update(new ArrayList<>());
        if (!NetworkUtils.isOffline()) {
            showTip(hint);
        }
    }

    /**
     * Empties table c1q, the table filled by showHostAnalysis.
     */
    public void onAnalysisError(int code, String hint) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        guestInjuryAdapter.setData(new ArrayList<>());
        if (!NetworkUtils.isOffline()) {
            showTip(hint);
        }
    }

    /**
     * Empties table c11, the table filled by showGuestAnalysis.
     */
    public void onHostAnalysisError(int code, String hint) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        hostInjuryAdapter.setData(new ArrayList<>());
        if (!NetworkUtils.isOffline()) {
            showTip(hint);
        }
    }

    /**
     * Hides section c1t's bar and gives its adapter an empty RecentHistory.
     */
    public void onRecentHostError(int code, String hint) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        guestHalfRecordProgress.setVisibility(View.GONE);
        guestRecentAdapter.setHistory(new RecentHistory());
        if (!NetworkUtils.isOffline()) {
            showTip(hint);
        }
    }

    /**
     * Hides section c1b's bar and gives its adapter an empty RecentHistory.
     */
    public void onGuestRecentError(int code, String hint) {
        hidePlaceholderLoading();
        hidePlaceholderLoading();
        guestRecordProgress.setVisibility(View.GONE);
        hostRecentAdapter.setHistory(new RecentHistory());
        if (!NetworkUtils.isOffline()) {
            showTip(hint);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Each call makes the shared placeholder view transparent before returning it.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    /**
     * Attaches a new adapter to each lineup table, and hides a table whose list comes back empty.
     * When both are empty, block c14 is hidden as well. A row click opens
     * PermissionPrivacyDetailActivity for that player's id, passed as a string, with false.
     */
    public final void showLineup(MatchLineup lineup) {
        TableList hostLineupList = (TableList) findViewById(R.id.cqv);
        hostLineupList.setAdapter(this.hostLineupAdapter = new LineupAdapter());
        hostLineupAdapter.setData(lineup.getHostTeamMatchLineupList());
        if (hostLineupAdapter.getData().size() == 0) {
            hostLineupList.setVisibility(View.GONE);
        } else {
            hostLineupList.setVisibility(View.VISIBLE);
        }
        TableList guestLineupList = (TableList) findViewById(R.id.cq3);
        guestLineupList.setAdapter(this.guestLineupAdapter = new LineupAdapter());
        guestLineupAdapter.setData(lineup.getGuestTeamMatchLineupList());
        if (guestLineupAdapter.getData().size() == 0) {
            guestLineupList.setVisibility(View.GONE);
        } else {
            guestLineupList.setVisibility(View.VISIBLE);
        }
        if (hostLineupAdapter.getData().size() == 0 && guestLineupAdapter.getData().size() == 0) {
            findViewById(R.id.c14).setVisibility(View.GONE);
        }
        hostLineupList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup tableViewGroup, View view, int i, long l) {
                // The index is used without a range check; it refers to the adapter created in
                // this same call.
                MatchLineupItemBean item = hostLineupAdapter.getData().get(i);
                PermissionPrivacyDetailActivity.start(context, String.valueOf(item.getPlayerId()), false);
            }
        });
        guestLineupList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup tableViewGroup, View view, int i, long l) {
                MatchLineupItemBean item = guestLineupAdapter.getData().get(i);
                PermissionPrivacyDetailActivity.start(context, String.valueOf(item.getPlayerId()), false);
            }
        });
    }

    /**
     * A null list returns early and leaves section c1y and any earlier adapter unchanged. The
     * first non-null list creates the adapter with true, and later lists reuse it through
     * setNewData. Section c1y is shown only while the adapter holds rows.
     */
    public final void showHalfFullList(List<MatchHalfFullInfoBean> data) {
        if (data == null) {
            return;
        }
        if (halfFullAdapter != null) {
            halfFullAdapter.setNewData(data);
        } else {
            halfFullAdapter = new MatchHalfFullAdapter(data, true);
            halfFullRecycler.setAdapter(halfFullAdapter);
        }
        if (halfFullAdapter.getData().size() == 0) {
            findViewById(R.id.c1y).setVisibility(View.GONE);
        } else {
            findViewById(R.id.c1y).setVisibility(View.VISIBLE);
        }
    }

    /**
     * When analysisHistory is null or all three rates read "-%", the bar is drawn with zeros and
     * no label. Otherwise it builds a "\r"-separated label of goals scored, goals conceded, win
     * rate, handicap rate and over rate, with the rates coloured 0xffff4343. Counts that are empty
     * strings count as 0: win "3", draw "" and lose "2" give showWinDrawLoss(3, 0, 2, label).
     */
    public final void fillFbProgress(AnalysisFbHistory analysisHistory, IntegralProgress progress,
                                                boolean isHostInfo) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // One rate other than "-%" is enough to draw the full bar, even if the other two are "-%".
        if (analysisHistory == null || (analysisHistory.getWRateStr().equals("-%")
                && analysisHistory.getAsiaRateStr().equals("-%")
                && analysisHistory.getDxRateStr().equals("-%"))) {
            progress.showWinDrawLoss(0, 0, 0, null);
        } else {
            builder.append("进").append(analysisHistory.getHostScore()).append("球").append("\r")
                    .append("失").append(analysisHistory.getGuestScore()).append("球").append("\r")
                    .append(ColorTextUtils.colored(analysisHistory.getWRateStr(), 0xffff4343)).append("胜").append("\r")
                    .append(ColorTextUtils.colored(analysisHistory.getAsiaRateStr(), 0xffff4343))
                    .append(StringConstants.ASIA_HANDICAP_LABEL + "\r")
                    .append(ColorTextUtils.colored(analysisHistory.getDxRateStr(), 0xffff4343)).append("大").append("\r");
            int win = Integer.parseInt(TextUtils.isEmpty(analysisHistory.getHostWinNum()) ? "0" :
                    analysisHistory.getHostWinNum());
            int draw = Integer.parseInt(TextUtils.isEmpty(analysisHistory.getHostDrawNum()) ? "0" :
                    analysisHistory.getHostDrawNum());
            int lose = Integer.parseInt(TextUtils.isEmpty(analysisHistory.getHostLoseNum()) ? "0" :
                    analysisHistory.getHostLoseNum());
            progress.showWinDrawLoss(win, draw, lose, builder);
        }
    }

    /**
     * Builds the same label as fillFbProgress, but reads its counts from getWinNum, getDrawNum and
     * getLoseNum. The empty case calls showWinLoss(0, 0, null), while the filled case calls
     * showWinDrawLoss. For example, "4", "1" and "" give showWinDrawLoss(4, 1, 0, label).
     */
    public final void fillRecentProgress(RecentHistory recentHistory,
                                                    IntegralProgress progress,
                                                    boolean isHostInfo) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (recentHistory == null || (recentHistory.getWRateStr().equals("-%") &&
                recentHistory.getAsiaRateStr().equals("-%") &&
                recentHistory.getDxRateStr().equals("-%"))) {
            progress.showWinLoss(0, 0, null);
        } else {
            builder.append("进").append(recentHistory.getHostScore()).append("球").append("\r")
                    .append("失").append(recentHistory.getGuestScore()).append("球").append("\r")
                    .append(ColorTextUtils.colored(recentHistory.getWRateStr(), 0xffff4343)).append("胜").append("\r")
                    .append(ColorTextUtils.colored(recentHistory.getAsiaRateStr(), 0xffff4343))
                    .append(StringConstants.ASIA_HANDICAP_LABEL + "\r")
                    .append(ColorTextUtils.colored(recentHistory.getDxRateStr(), 0xffff4343)).append("大").append("\r");
            int win = Integer.parseInt(TextUtils.isEmpty(recentHistory.getWinNum()) ? "0" :
                    recentHistory.getWinNum());
            int draw = Integer.parseInt(TextUtils.isEmpty(recentHistory.getDrawNum()) ? "0" :
                    recentHistory.getDrawNum());
            int lose = Integer.parseInt(TextUtils.isEmpty(recentHistory.getLoseNum()) ? "0" :
                    recentHistory.getLoseNum());
            progress.showWinDrawLoss(win, draw, lose, builder);
        }
    }
}
