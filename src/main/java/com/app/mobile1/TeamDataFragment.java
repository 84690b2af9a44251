/*
 * Lists a league's team data. newInstance packs leagueId and sportId into arguments, and
 * initArguments reads them back. initData then starts two independent viewModel loads, competition
 * data and team tournaments, whose results arrive through the observers set in initObservers. A
 * successful competition load adds a header once and fills the adapter rows. The tournament load
 * fills teamList and tournamentNames, which the header's selector uses to build follow-up
 * competition loads.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fennevo.mobile.baselib.data.CompetetionDataBean;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd3.model.TeamtournamentBean;
import com.fennevo.mobile.kqd3.widget.CompetetionTeamDataMemberHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class TeamDataFragment extends BaseRecyclerViewFragment {

    public int leagueId;
    public int sportId;

    public CompetetionDataAdapter teamAdapter;
    public CompetitionViewModel viewModel;

    /**
     * Null until the tournament load succeeds. Its positions match the tournamentNames entries
     * added from the same delivery, so one selector index picks both a name and its tournamentId.
     */
    public List<TeamtournamentBean> teamList;
    public List<String> tournamentNames = new ArrayList<>();


    public static TeamDataFragment newInstance(int leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        TeamDataFragment fragment = new TeamDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        teamAdapter = new CompetetionDataAdapter(sportId);
        return teamAdapter;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initArguments() {
        super.initArguments();

        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");

    }

    @Override
    public void initView() {
        super.initView();
        setRefreshEnabled(false);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(CompetitionViewModel.class);
    }

    @Override
    public void initData() {
        // -1 for the tournament and 1 for the last argument are the same values the header
        // selector sends for a header pick at index -1.
        viewModel.loadCompetitionData(sportId, leagueId, -1,1);
        viewModel.loadTeamTournaments(sportId, String.valueOf(leagueId));
    }

    @Override
    public void initObservers() {
        super.initObservers();
        viewModel.competitionData.observe(this, new ResultObserver2<CompetetionDataBean>() {
            @Override
            public void onError(int errCode, @Nullable String errMsg) {
                super.onError(errCode, errMsg);

                hidePlaceholderLoading();
                // With no header yet, a failure replaces the screen with a placeholder message.
                // Once a header exists it stays, the rows are cleared and the same text is shown
                // as a toast.
                if (adapter.getHeaderLayoutCount() == 0) {
                    showPlaceholderMessage("暂无数据");
                } else {
                    teamAdapter.setNewData(null);
                    ToastUtils.show(getContext(), "暂无数据");
                }
            }

            @Override
            public void onSuccess(CompetetionDataBean competetionDataBean) {
                hidePlaceholderLoading();
                // A null bean shows the empty state. Otherwise the header is added only if
                // missing, and the rows come from getRcvDataType for this sport.
                if (competetionDataBean == null) {
                    showEmptyState();
                } else {
                    addPlayerHeader(competetionDataBean.getHeadViewData());
                    teamAdapter.setNewData(competetionDataBean.getRcvDataType(sportId));
                }
            }
        });

        viewModel.teamTournaments.observe(this, new ResultObserver2<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> teamtournamentBeans) {
                teamList = teamtournamentBeans;
                if (teamtournamentBeans != null && teamtournamentBeans.size() > 0) {
                    for (TeamtournamentBean teamtournamentBean : teamtournamentBeans) {
                        tournamentNames.add(teamtournamentBean.tournamentName);
                    }
                }
            }
        });
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void setupList() {

    }

    @Override
    public void loadMoreData() {

    }

    public final void addPlayerHeader(CompetetionDataBean.DataType dataType) {
        // The header-count check makes the header a one-time addition, so later successful loads
        // from the selector reuse it instead of stacking more.
        if (adapter != null && adapter.getHeaderLayoutCount() <= 0) {
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.view_team_head_member, null);
            CompetetionTeamDataMemberHeadLayout memberHeadLayout = headView.findViewById(R.id.mv_members);
            memberHeadLayout.setExtData(tournamentNames, sportId);
            memberHeadLayout.setPlayers(sportId, dataType != null ? dataType.players : null);
            // Returning false rejects the selection without reloading; true means a reload was
            // started.
            memberHeadLayout.getPlayerExt().setOnSelectListener((fromHeader, selectIndex, selText) -> {
                // A header pick at -1 is refused when no tournament names have loaded.
                if (selectIndex == -1 && fromHeader) {
                    if (tournamentNames.size() == 0) return false;
                }
                if (!fromHeader) {
                    if (this.tournamentNames == null || tournamentNames.isEmpty()) {
                        showTip("暂无数据");
                        return false;
                    }
                    // selectIndex must be below teamList's size, since it is used as an index
                    // below; -1 also passes and is mapped to entry 0.
                    if (teamList == null || this.teamList.isEmpty() || this.teamList.size() <= selectIndex) {
                        showTip("暂无数据");
                        return false;
                    }
                    memberHeadLayout.setExtData(this.tournamentNames, sportId);
                }
                showPlaceholderLoading();
                // Traced: a header pick at index 2 sends tournament -1 and last argument 3, and a
                // header pick at -1 sends -1 and 1. A non-header pick at index 2 sends
                // teamList.get(2).tournamentId and -1, and one at -1 uses entry 0's id.
                viewModel.loadCompetitionData(sportId, leagueId, !fromHeader ? teamList.get(selectIndex != -1 ? selectIndex : 0).tournamentId : -1, fromHeader ? (selectIndex == -1 ? 1 : selectIndex + 1) : -1);
                return true;
            });
            adapter.addHeaderView(headView);
        }
    }

}
