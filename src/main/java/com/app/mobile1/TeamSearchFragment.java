package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import com.fennevo.mobile.baselib.data.live.data.entity.Teams;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams tab of the search page: the teams found for the keyword, each opening its team page.
 */
public class TeamSearchFragment extends BaseMessageFragment {

    public TeamSearchViewModel viewModel;
    public TeamAdapter teamAdapter = new TeamAdapter(new ArrayList<>());

    public static TeamSearchFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search", keyword);
        TeamSearchFragment fragment = new TeamSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(TeamSearchViewModel.class);
        if (getArguments() != null) {
            viewModel.setKeyword(getArguments().getString("search"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        viewModel.listLiveData.observe(this, this::showTeams);
    }

    private void showTeams(Resource<List<Teams>> result) {
        reloadData();
        List<Teams> teams = result == null ? null : result.getData();
        teamAdapter.setNewData(teams == null ? new ArrayList<>() : teams);
        if (teams == null || teams.isEmpty()) {
            showPlaceholderMessage(result != null && !result.isSuccessed() ? result.getErrorMsg() : "暂无相关球队");
        }
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return teamAdapter;
    }

    @Override
    public void loadData() {
        viewModel.loadData();
    }

    /**
     * The keyword is set before the search so the search runs with it.
     */
    public void search(String keyword) {
        viewModel.setKeyword(keyword);
        viewModel.searchTeams();
    }

    @Override
    public void loadMoreData() {
        finishLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        Teams team = teamAdapter.getData().get(position);
        Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                .withSerializable("sportId", team.getSportId())
                .withSerializable("teamId", team.getTeamId())
                .navigation(getContext());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
    }
}
