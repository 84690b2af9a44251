/*
 * Shows match tips as three categories (good, bad, normal), each with a text per team, loaded by
 * MatchTipsViewModel. newInstance stores the match id and team names as arguments, and initView
 * reads them back into fields and the name views. initObservers sets the placeholder retry and the
 * result observer. initData, pull-to-refresh and retry all call loadTips with matchId, which stays
 * 0 until initView has read the arguments.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.MatchTipsBean;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 比赛详情 - 攻略页面
 */
public class MatchTipsFragment extends BaseFragment6 {

    /**
     * One text per team for each tip category; an empty value is shown as "-".
     */
    public TextView team1GoodText, team2GoodText;
    public TextView team1BadText, team2BadText;
    public TextView team1NorText, team2NorText;

    /**
     * Each row is hidden only when both teams' texts for that category are empty.
     */
    public LinearLayout goodRow;
    public LinearLayout badRow;
    public LinearLayout norRow;

    public int matchId;
    public String hostName;
    public String guestName;
    public TextView hostNameText;
    public TextView guestNameText;

    public MatchTipsViewModel viewModel;

    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;

    /**
     * The argument keys here must match the ones read back in initView.
     */
    public static MatchTipsFragment newInstance(int matchId, String hostName, String guestName) {
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putString("hostName", hostName);
        args.putString("guestName", guestName);
        MatchTipsFragment fragment = new MatchTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_detail_tips;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(MatchTipsViewModel.class);
    }

    @Override
    public void onViewCreated(View view) {

    }

    public boolean isAutoLoad() {
        return true;
    }

    /**
     * Called from the placeholder's error page to try the load again.
     */
    private void onPageErrorRetry(View v) {
        reloadTips();
    }

    /**
     * Shows the loading placeholder before the request; the observer in initObservers hides it on
     * both success and error.
     */
    public final void reloadTips() {
        showPlaceholderLoading();          // show loading UI
        viewModel.loadTips(matchId);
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
    public void initView() {
        // Both fields are assigned before any other setup, because getPlaceholderView and
        // getRefreshLayout return them and would give null before this point.
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        initRefreshLayout();
        // Only pull-to-refresh is offered, since the tips are a single item with nothing more to
        // page in.
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        hostNameText = (TextView) findViewById(R.id.host_name);
        guestNameText = (TextView) findViewById(R.id.guest_name);
        goodRow = (LinearLayout) findViewById(R.id.good_row);
        badRow = (LinearLayout) findViewById(R.id.bad_row);
        norRow = (LinearLayout) findViewById(R.id.nor_row);
        team1GoodText = (TextView) findViewById(R.id.team_1_good);
        team2GoodText = (TextView) findViewById(R.id.team_2_good);
        team1BadText = (TextView) findViewById(R.id.team_1_bad);
        team2BadText = (TextView) findViewById(R.id.team_2_bad);
        team1NorText = (TextView) findViewById(R.id.team_1_nor);
        team2NorText = (TextView) findViewById(R.id.team_2_nor);

        // Without arguments, matchId stays 0 and the team name views keep their layout text.
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getInt("matchId");
            hostName = arguments.getString("hostName");
            guestName = arguments.getString("guestName");
            hostNameText.setText(hostName);
            guestNameText.setText(guestName);
        }
    }

    @Override
    public void initObservers() {
        placeholderView.setPageErrorRetryListener(v -> onPageErrorRetry(v));
        viewModel.tipsLiveData.observe(this, new ResultObserver2<List<MatchTipsBean>>() {
            @Override
            public void onError(int code, String msg) {
                hidePlaceholderLoading(); // hide loading UI
                // Refresh is finished on both paths, so a pull gesture ends whether the load
                // succeeds or fails.
                finishRefresh();
                showPlaceholderError(msg);
            }

            @Override
            public void onSuccess(List<MatchTipsBean> items) {
                hidePlaceholderLoading();
                finishRefresh();

                // An empty or null list shows the no-data message and leaves the previously shown
                // tips untouched.
                if (items == null || items.size() <= 0) {
                    showPlaceholderMessage(AppContext2.getString(StringRes2.no_data));
                    return;
                }
                // Only the first bean is used; any further entries are ignored.
                MatchTipsBean bean = items.get(0);
                if (bean == null) {
                    showPlaceholderMessage(AppContext2.getString(StringRes2.no_data));
                    return;
                }

                String team1Good = bean.getTeam1Good();
                String team2Good = bean.getTeam2Good();
                String team1Bad = bean.getTeam1Bad();
                String team2Bad = bean.getTeam2Bad();
                String team1Nor = bean.getTeam1Nor();
                String team2Nor = bean.getTeam2Nor();

                // TextUtils.isEmpty is true for both null and "", so either one counts as missing.
                boolean noTeam1Good = TextUtils.isEmpty(team1Good);
                boolean noTeam2Good = TextUtils.isEmpty(team2Good);
                boolean noTeam1Bad = TextUtils.isEmpty(team1Bad);
                boolean noTeam2Bad = TextUtils.isEmpty(team2Bad);
                boolean noTeam1Nor = TextUtils.isEmpty(team1Nor);
                boolean noTeam2Nor = TextUtils.isEmpty(team2Nor);

                team1GoodText.setText(noTeam1Good ? "-" : team1Good);
                team2GoodText.setText(noTeam2Good ? "-" : team2Good);
                team1BadText.setText(noTeam1Bad ? "-" : team1Bad);
                team2BadText.setText(noTeam2Bad ? "-" : team2Bad);
                team1NorText.setText(noTeam1Nor ? "-" : team1Nor);
                team2NorText.setText(noTeam2Nor ? "-" : team2Nor);
                // For example, team1Good "x" with team2Good null keeps the row visible, with the
                // second team showing "-".
                if (noTeam1Good && noTeam2Good) {
                    goodRow.setVisibility(View.GONE);
                } else {
                    goodRow.setVisibility(View.VISIBLE);
                }
                if (noTeam1Bad && noTeam2Bad) {
                    badRow.setVisibility(View.GONE);
                } else {
                    badRow.setVisibility(View.VISIBLE);
                }
                if (noTeam1Nor && noTeam2Nor) {
                    norRow.setVisibility(View.GONE);
                } else {
                    norRow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load skips the loading placeholder that reloadTips shows.
        viewModel.loadTips(matchId);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh goes through reloadTips, so the loading placeholder is shown as well.
        reloadTips();
    }
}
