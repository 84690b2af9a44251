/*
 * Lists the matches of one tournament, chosen by the matchType and id arguments, and lets a
 * logged-in user follow or unfollow each match. initView finds the views and builds the adapter,
 * and initData asks MatchViewModel2 for the list. The tournamentMatches observer then replaces the
 * adapter contents. Follow taps go to FollowViewModel, whose success results call applyFollowState
 * to update the matching row and post a change event on LiveEventBus. Load-more is switched off
 * after the refresh listeners are bound.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd3.model.TournamentMatchListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MatchListFragment4 extends BaseListFragment {
    public MatchViewModel2 viewModel;
    public FollowViewModel followViewModel;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public MatchListAdapter3 adapter;

    /**
     * These defaults are used when the fragment has no arguments; newInstance stores both values
     * under the keys that initArguments reads back.
     */
    public int matchType = MatchEnum.DOTA.code;
    public String matchId;


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TournamentMatchListBean item = (TournamentMatchListBean) adapter.getItem(position);


        // A row with no item or an empty id opens nothing; the live flag passed on is true only
        // when hasLive is exactly 1.
        if (item == null) {
            return;
        }

        if (TextUtils.isEmpty(item.id)) {
            return;
        }
        MatchRouter.openDetailActivity(getActivity(), item.sportId, item.id, "", item.hasLive == 1);
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == IdRes2.followButton) {

            // The row is read by position from this fragment's adapter field, not from the adapter
            // passed to the callback.
            TournamentMatchListBean bean = this.adapter.getData().get(position);

            if (bean == null) {
                return;
            }
            // Guests are sent to login before any request, so FollowViewModel only gets taps from
            // logged-in users.
            if (!UserSession.isLogin()) {
                MatchRouter.openLogin(getActivity());
                return;
            }
            // hasFollow 0 means the match is not followed, so the tap follows it; any other value
            // unfollows.
            if (bean.hasFollow == 0) {
                followViewModel.follow(bean.sportId, bean.id);
            } else {
                followViewModel.unfollow(bean.sportId, bean.id);
            }
        }
    }

    public static MatchListFragment4 newInstance(int matchType, String id) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchType);
        args.putString("id", id);
        MatchListFragment4 fragment = new MatchListFragment4();
        fragment.setArguments(args);
        return fragment;
    }


    public void loadData() {
        viewModel.requestTournamentMatches(matchType, matchId, UserSession.getUserId() + "");
    }


    @Override
    public void initArguments() {
        Bundle b = getArguments();
        // When arguments exist but lack "matchType", getInt yields 0 rather than the DOTA default.
        if (b != null) {
            matchType = b.getInt("matchType");
            matchId = b.getString("id");
        }
    }


    @Override
    public int getLayoutId() {
        return LayoutRes2.fragmentMatchList;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchViewModel2.class);
        followViewModel = getViewModel(FollowViewModel.class);
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refreshLayout);
        recyclerView = (RecyclerView) findViewById(IdRes2.recyclerView);
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholderView);

        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        bindRefreshListeners();
        initRecyclerView();
        setLoadMoreEnabled(false);
    }

    public final void initRecyclerView() {
        adapter = new MatchListAdapter3(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        // Pause image loading while the list scrolls
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any state other than idle, including dragging and settling, pauses requests, so
                // images load only once the list stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
    }

    @Override
    public void initObservers() {
        viewModel.tournamentMatches.observe(this, new ResultObserver2<List<TournamentMatchListBean>>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);

                // On error, the current rows stay and a fixed no-data message is shown, whatever
                // the code or message.
                finishRefresh();
                hidePlaceholderLoading();
                showPlaceholderMessage("暂无数据");
            }

            @Override
            public void onSuccess(List<TournamentMatchListBean> data) {
                finishRefresh();
                hidePlaceholderLoading();
                // A null list shows the empty state and keeps the old rows; an empty list clears
                // the adapter without showing the empty state.
                if (data == null) {
                    showEmptyState();
                    return;
                }
                adapter.getData().clear();
                adapter.addData(data);
                adapter.notifyDataSetChanged();
            }
        });

        followViewModel.followSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, @Nullable String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(String s) {
                ToastUtil.show("收藏成功");
                // The success value is taken as the match id; applyFollowState sets hasFollow to 1
                // on the row whose id equals it.
                applyFollowState(s, true);
            }
        });

        followViewModel.unfollowSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, @Nullable String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(String s) {
                ToastUtil.show("取消成功");
                applyFollowState(s, false);
            }
        });
    }

    /**
     * Only the first row whose id equals matchId is changed, and an empty matchId matches no row;
     * the collection-change event is posted with true for follow and unfollow alike.
     */
    public final void applyFollowState(String matchId, boolean follow) {
        if (adapter == null) {
            return;
        }

        int index = -1;
        for (int i = 0, size = adapter.getData().size(); i < size; i++) {
            TournamentMatchListBean bean = adapter.getData().get(i);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(bean.id)) {
                bean.hasFollow = follow ? 1 : 0;
                index = i;
                break;
            }
        }

        adapter.notifyItemChanged(index);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }
}
