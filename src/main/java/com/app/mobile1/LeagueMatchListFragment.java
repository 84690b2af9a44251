package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fennevo.mobile.baselib.data.PageResponse;
import com.fennevo.mobile.kqd3.model.CompetetionRecentMatchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of LeagueMatchFragment: the league's finished matches with scores and battles when
 * isBefore is set, else its upcoming matches with a follow icon. Each group of a day and a
 * tournament shows as its header followed by its matches.
 */
public class LeagueMatchListFragment extends BaseRecyclerViewFragment {
    public int leagueId;
    public int sportId;
    public boolean isBefore;
    public CompetitionViewModel viewModel;
    public FollowViewModel followViewModel;

    public static LeagueMatchListFragment newInstance(int leagueId, int sportId, boolean isBefore) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        args.putBoolean("isBefore", isBefore);
        LeagueMatchListFragment fragment = new LeagueMatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        isBefore = getArguments().getBoolean("isBefore");
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(CompetitionViewModel.class);
        followViewModel = getViewModel(FollowViewModel.class);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new RecentMatchAdapter(isBefore, sportId);
    }

    @Override
    public void initView() {
        super.initView();
        setRefreshEnabled(false);
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.loadRecentMatches(sportId, leagueId, resetPage(), isBefore);
    }

    @Override
    public void loadMoreData() {
        viewModel.loadRecentMatches(sportId, leagueId, getNextPage(), isBefore);
    }

    @Override
    public void initObservers() {
        viewModel.recentMatches.observe(this, new ResultObserver2<PageResponse<CompetetionRecentMatchBean>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                showErrorState(msg, adapter);
            }

            @Override
            public void onSuccess(PageResponse<CompetetionRecentMatchBean> data) {
                showMatches(data);
            }
        });
        followViewModel.followSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, @Nullable String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(String matchId) {
                applyFollowState(matchId, 1);
            }
        });
        followViewModel.unfollowSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, @Nullable String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(String matchId) {
                applyFollowState(matchId, 0);
            }
        });
    }

    /** Pages as onPageLoaded does: page 1 replaces the rows, a later page appends them. */
    public final void showMatches(PageResponse<CompetetionRecentMatchBean> data) {
        finishRefresh();
        finishLoadMore();
        hidePlaceholderLoading();
        if (data == null) {
            showEmptyState();
            return;
        }
        List<TreeNode2> nodes = new ArrayList<>();
        if (data.getList() != null) {
            for (CompetetionRecentMatchBean bean : data.getList()) {
                nodes.add(bean.getHeadTitle());
                nodes.addAll(bean.getMatchMainInfoList());
            }
        }
        RecentMatchAdapter matchAdapter = (RecentMatchAdapter) adapter;
        if (data.getPageNum() == 1) {
            matchAdapter.setList(nodes);
        } else {
            pageNum++;
            matchAdapter.addData(nodes);
        }
        if (matchAdapter.getData().isEmpty()) {
            showEmptyState();
        }
        setLoadMoreEnabled(data.getPageNum() < data.getTotalPage());
    }

    /** A row's tap is its provider's (a played match expands its battles, the others open their match); the follow icon is the fragment's. */
    @Override
    public void setupListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /** The follow icon of an upcoming match follows it, or unfollows it once followed. */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.j2i || !(adapter.getItem(position) instanceof CompetetionRecentMatchBean.MatchMainInfo)) {
            return;
        }
        if (!UserSession.isLogin()) {
            MatchRouter.openLogin(getActivity());
            return;
        }
        CompetetionRecentMatchBean.MatchMainInfo info = (CompetetionRecentMatchBean.MatchMainInfo) adapter.getItem(position);
        if (info.hasFollow == 0) {
            followViewModel.follow(sportId, info.matchId);
        } else {
            followViewModel.unfollow(sportId, info.matchId);
        }
    }

    public final void applyFollowState(String matchId, int hasFollow) {
        List<?> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof CompetetionRecentMatchBean.MatchMainInfo
                    && !TextUtils.isEmpty(matchId) && matchId.equals(((CompetetionRecentMatchBean.MatchMainInfo) rows.get(i)).matchId)) {
                ((CompetetionRecentMatchBean.MatchMainInfo) rows.get(i)).hasFollow = hasFollow;
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
            }
        }
    }
}
