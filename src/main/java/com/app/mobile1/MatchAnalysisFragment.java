/*
 * Drives a match analysis screen with seven data sections: league standings, the host's recent
 * record, host and guest history lists, two per-team match lists, and half-time/full-time
 * statistics. initArguments takes the MatchTeamInfo passed under "data" and hands it to an
 * AnalysisViewModel. initView binds each section's controls and adapters to the public fields.
 * setupListeners turns selector and toggle changes into view-model requests, and initObservers
 * routes each LiveData result to a show method or an error method. Those handlers call onRefresh
 * to end the loading state. The listeners and resetAllFilters use fields set in initView, so
 * initView must run first.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.api.data.MatchHalfFullInfoBean;
import com.fennevo.mobile.baselib.api.entity.AnalysisHistory;
import com.fennevo.mobile.baselib.api.entity.LeaguePoint;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.common.widget.SelectorView;
import com.fennevo.mobile.common.widget.TableList;
import com.fennevo.mobile.kqd.component.widget.IntegralProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View and adapter references are public fields; they stay null until initView assigns them.
 */
public class MatchAnalysisFragment extends BaseRefreshFragment {

    /**
     * The match being analysed; initArguments replaces a missing value with an empty
     * MatchTeamInfo, so the getters used in initView and the click listeners have an object to
     * call.
     */
    public MatchTeamInfo matchTeamInfo;
    public IntegralProgress hostRecentProgress;
    public TableList guestHistoryList;
    public AnalysisHistoryAdapter hostHistoryAdapter;
    public SelectorView hostRecentToggle;
    public AnalysisViewModel viewModel;
    public MatchHistoryAdapter2 hostMatchAdapter;
    public Selector hostRecentCountSelector;
    public RecyclerView halfFullList;
    public Selector halfFullCountSelector;
    public SelectorView leaguePointToggle;
    public TableList hostHistoryList;
    public IntegralProgress hostHistoryProgress;
    public TextView hostMatchTitle;
    public AnalysisHistoryAdapter guestHistoryAdapter;
    public TableList leaguePointList;
    public IntegralProgress guestHistoryProgress;
    public TableList hostMatchList;
    public SelectorView halfFullGuestToggle;
    public Selector hostHistoryCountSelector;
    public AnalysisHistoryAdapter hostRecentAdapter;
    public LeaguePointAdapter leaguePointAdapter;
    public SelectorView guestHistoryToggle;
    public TableList hostRecentList;
    public SelectorView hostHistoryToggle;
    public Selector guestHistoryCountSelector;
    public HalfFullStatsAdapter halfFullAdapter;
    public TextView guestMatchTitle;
    public SelectorView halfFullHostToggle;
    public TableList guestMatchList;
    public MatchHistoryAdapter2 guestMatchAdapter;

    @Override
    public int getLayoutId() {
        return LayoutIds6.jm6;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        placeholderView.setBackgroundResource(ColorRes7.transparent);
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        // Reloads nothing and only ends the loading indicators; each result and error handler
        // below calls it once its section's data has arrived.
        hidePlaceholderLoading();
        dismissLoadingDialog();
    }

    @Override
    public void onRetry() {
        // Shows the placeholder spinner, then resetAllFilters requests every section again.
        showPlaceholderLoading();
        resetAllFilters();
    }

    /**
     * Returns the league toggle and the three count/toggle pairs to their starting state, then
     * requests every section. The requests read the controls back after the reset, so they run
     * with toggles off and counts at the first item.
     */
    public final void resetAllFilters() {
        leaguePointToggle.setSelected(false);

        // Index 0 is the "6场" item added in initView, which is why the requests below pass "6".
        hostRecentCountSelector.setSelectItemNoAction(0);
        hostRecentToggle.setSelected(false);

        hostHistoryCountSelector.setSelectItemNoAction(0);
        hostHistoryToggle.setSelected(false);

        guestHistoryCountSelector.setSelectItemNoAction(0);
        guestHistoryToggle.setSelected(false);

        // Every section is re-requested here. The half-full controls are not reset above, so that
        // request keeps the user's current host/guest toggles and count.
        viewModel.loadLeaguePoints(leaguePointToggle.isSelected());
        viewModel.loadHostRecent(hostRecentToggle.isSelected(), hostRecentCountSelector.isSelected(), "6");
        // With the history toggles off, both history sections are cleared instead of loaded,
        // matching what the toggle listeners do for the off state.
        viewModel.clearHostHistory("6");
        viewModel.clearGuestHistory("6");
        viewModel.loadHostMatches();
        viewModel.loadGuestMatches();
        // Count index 0 maps to "10" and any other index to "20", the same mapping as in
        // initView's "10场"/"20场" items.
        viewModel.loadHalfFull(halfFullHostToggle.isSelected(), halfFullGuestToggle.isSelected(), halfFullCountSelector.getCurrentSelected() == 0 ? "10" : "20");
    }

    @Override
    public void initArguments() {
        // Reads the Serializable stored by newInstance; the key "data" must match the one used
        // there.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        viewModel = getViewModel(AnalysisViewModel.class);
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        // The view model gets the match info before any load call, so every request made later
        // works on this match.
        viewModel.setMatchTeamInfo(matchTeamInfo);
    }

    /**
     * The factory to use: it stores the match under the "data" key that initArguments reads back.
     */
    public static MatchAnalysisFragment newInstance(MatchTeamInfo data) {
        MatchAnalysisFragment fragment = new MatchAnalysisFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Made visible here; its click listener in setupListeners opens the league detail page.
        loadingImage.setVisibility(View.VISIBLE);

        // 积分数据
        leaguePointToggle = findViewById(ViewIds4.c1m).findViewById(ViewIds4.c8h);
        // League standings table; its adapter is fed by showLeaguePoints.
        leaguePointList = (TableList) findViewById(ViewIds4.c1p);
        leaguePointList.setBackgroundColor(ColorUtils3.getColor(getContext(), ColorRes7.zc));
        leaguePointAdapter = new LeaguePointAdapter();
        leaguePointList.setAdapter(leaguePointAdapter);

        // Host recent section. The header container c1j holds its title, count selector, toggle,
        // team logo and rank text.
        hostRecentList = (TableList) findViewById(ViewIds4.c1d);
        hostRecentList.setBackgroundColor(ColorUtils3.getColor(getContext(), ColorRes7.zc));
        ((TextView) findViewById(ViewIds4.c1j).findViewById(ViewIds4.j27)).setText(ResourceUtils.getString(StringRes5.j9b));
        hostRecentProgress = (IntegralProgress) findViewById(ViewIds4.c1o);
        hostRecentCountSelector = findViewById(ViewIds4.c1j).findViewById(ViewIds4.c8i);
        hostRecentToggle = findViewById(ViewIds4.c1j).findViewById(ViewIds4.c8h);
        if (matchTeamInfo != null) {
            ImageView logoImageView = findViewById(ViewIds4.c1j).findViewById(ViewIds4.gl);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getHostTeamLogo(), logoImageView);
            TextView logoRankTextView = findViewById(ViewIds4.c1j).findViewById(ViewIds4.j51);
            // The rank text under the logo is blanked rather than filled from the match data.
            logoRankTextView.setText("");
        }
        hostRecentAdapter = new AnalysisHistoryAdapter();
        hostRecentList.setAdapter(hostRecentAdapter);
        // Item 0 is "6场" and item 1 is "10场"; the listeners translate these indices to the request
        // counts "6" and "10".
        hostRecentCountSelector.addItemsWithLayout(LayoutIds6.jdy, "6场", "10场");
        hostRecentCountSelector.setSelectItem(0);

        ((TextView) findViewById(ViewIds4.c1b).findViewById(ViewIds4.j27)).setText(ResourceUtils.getString(StringRes5.j96));
        // Host history section, built the same way as the host recent section, inside container
        // c1b.
        hostHistoryCountSelector = findViewById(ViewIds4.c1b).findViewById(ViewIds4.c8i);
        hostHistoryToggle = findViewById(ViewIds4.c1b).findViewById(ViewIds4.c8h);
        hostHistoryProgress = (IntegralProgress) findViewById(ViewIds4.c16);
        hostHistoryList = (TableList) findViewById(ViewIds4.c1f);
        hostHistoryList.setBackgroundColor(ColorUtils3.getColor(getContext(), ColorRes7.zc));
        hostHistoryAdapter = new AnalysisHistoryAdapter();
        hostHistoryList.setAdapter(hostHistoryAdapter);
        hostHistoryCountSelector.addItemsWithLayout(LayoutIds6.jdy, "6场", "10场");
        hostHistoryCountSelector.setSelectItem(0);
        if (matchTeamInfo != null) {
            ImageView logoImageView = findViewById(ViewIds4.c1b).findViewById(ViewIds4.gl);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getHostTeamLogo(), logoImageView);
            TextView logoRankTextView = findViewById(ViewIds4.c1b).findViewById(ViewIds4.j51);
            logoRankTextView.setText("");
        }

        ((TextView) findViewById(ViewIds4.c1t).findViewById(ViewIds4.j27)).setText(ResourceUtils.getString(StringRes5.j9f));
        // Guest history section inside container c1t; unlike the two host sections, it loads the
        // guest team's logo.
        guestHistoryCountSelector = findViewById(ViewIds4.c1t).findViewById(ViewIds4.c8i);
        guestHistoryToggle = findViewById(ViewIds4.c1t).findViewById(ViewIds4.c8h);
        guestHistoryProgress = (IntegralProgress) findViewById(ViewIds4.c1a);
        guestHistoryList = (TableList) findViewById(ViewIds4.c1x);
        guestHistoryList.setBackgroundColor(ColorUtils3.getColor(getContext(), ColorRes7.zc));
        guestHistoryAdapter = new AnalysisHistoryAdapter();
        guestHistoryList.setAdapter(guestHistoryAdapter);
        guestHistoryCountSelector.addItemsWithLayout(LayoutIds6.jdy, "6场", "10场");
        guestHistoryCountSelector.setSelectItem(0);
        if (matchTeamInfo != null) {
            ImageView logoImageView = findViewById(ViewIds4.c1t).findViewById(ViewIds4.gl);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getGuestTeamLogo(), logoImageView);
            TextView logoRankTextView = findViewById(ViewIds4.c1t).findViewById(ViewIds4.j51);
            logoRankTextView.setText("");
        }

        hostMatchList = (TableList) findViewById(ViewIds4.c1g);
        hostMatchList.setBackgroundColor(ColorUtils3.getColor(getContext(), ColorRes7.zc));
        hostMatchTitle = findViewById(ViewIds4.c1w).findViewById(ViewIds4.j27);
        // Each match-list adapter is built with its own team's id: the host id here and the guest
        // id below.
        hostMatchAdapter = new MatchHistoryAdapter2(matchTeamInfo.getHostTeamId());
        hostMatchList.setAdapter(hostMatchAdapter);
        hostMatchTitle.setText(ResourceUtils.getString(StringRes5.j9t));

        guestMatchList = (TableList) findViewById(ViewIds4.c1c);
        guestMatchList.setBackgroundColor(ColorUtils3.getColor(getContext(), ColorRes7.zc));
        guestMatchTitle = findViewById(ViewIds4.c1n).findViewById(ViewIds4.j27);
        guestMatchAdapter = new MatchHistoryAdapter2(matchTeamInfo.getGuestTeamId());
        guestMatchList.setAdapter(guestMatchAdapter);
        guestMatchTitle.setText(ResourceUtils.getString(StringRes5.j9a));

        // 半全场
        halfFullList = findViewById(ViewIds4.c1y).findViewById(ViewIds4.czv);
        halfFullList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        halfFullHostToggle = findViewById(ViewIds4.c1y).findViewById(ViewIds4.c81);
        halfFullGuestToggle = findViewById(ViewIds4.c1y).findViewById(ViewIds4.c8q);
        halfFullCountSelector = findViewById(ViewIds4.c1y).findViewById(ViewIds4.c84);
        // Fills the host and guest logos and names shown beside the two half-full toggles.
        if (matchTeamInfo != null) {
            ImageView logoImageView = findViewById(ViewIds4.c1y).findViewById(ViewIds4.c8n);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getHostTeamLogo(), logoImageView);
            TextView teamNameTextView = findViewById(ViewIds4.c1y).findViewById(ViewIds4.j2l);
            teamNameTextView.setText(matchTeamInfo.getHostTeamName());

            logoImageView = findViewById(ViewIds4.c1y).findViewById(ViewIds4.cz9);
            ImageLoader.loadAvatarImage(context, matchTeamInfo.getGuestTeamLogo(), logoImageView);
            teamNameTextView = findViewById(ViewIds4.c1y).findViewById(ViewIds4.c8r);
            teamNameTextView.setText(matchTeamInfo.getGuestTeamName());
        }
        TextView titleTextView = findViewById(ViewIds4.c1y).findViewById(ViewIds4.j27);
        // Item 0 is "10场" and item 1 is "20场", mapped to the request counts "10" and "20".
        halfFullCountSelector.addItemsWithLayout(LayoutIds6.jd2, "10场", "20场");
        halfFullCountSelector.setSelectItem(0);
        titleTextView.setText("半全场胜负");
    }

    @Override
    public void setupListeners() {
        // A row click opens that match only when the position is inside the adapter's data, the
        // item is non-null and its match id is non-empty; otherwise the click does nothing.
        hostRecentList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                if (hostRecentAdapter.getData().size() > position && hostRecentAdapter.getData().get(position) != null) {
                    MatchTeamInfo item = hostRecentAdapter.getData().get(position);
                    if (!TextUtils.isEmpty(item.getMatchId())) {
                        // The string id is converted with NumberUtils.toInt and passed with the
                        // fixed tab argument 2.
                        MatchRouter.openMatchTab(context, NumberUtils.toInt(item.getMatchId()), 2);
                    }
                }
            }
        });

        hostHistoryList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                if (hostHistoryAdapter.getData().size() > position && hostHistoryAdapter.getData().get(position) != null) {
                    MatchTeamInfo item = hostHistoryAdapter.getData().get(position);
                    if (!TextUtils.isEmpty(item.getMatchId())) {
                        MatchRouter.openMatchTab(context, NumberUtils.toInt(item.getMatchId()), 2);
                    }
                }
            }
        });

        guestHistoryList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                if (guestHistoryAdapter.getData().size() > position && guestHistoryAdapter.getData().get(position) != null) {
                    MatchTeamInfo item = guestHistoryAdapter.getData().get(position);
                    if (!TextUtils.isEmpty(item.getMatchId())) {
                        MatchRouter.openMatchTab(context, NumberUtils.toInt(item.getMatchId()), 2);
                    }
                }
            }
        });

        // Opens the league detail for this match's league and season, then sets the selected tab
        // of the shared BasketballDataManager to 0.
        loadingImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MatchDetailNavigator.openMatchDetail(getActivity(),
                        new MatchLibDetailParams(2, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                BasketballDataManager.getInstance().setSelectedTab(0L);
            }
        });

        // The retry button on the error placeholder goes through onRetry, which shows loading and
        // reloads every section.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });

        // Pull-to-refresh resets all filters, which reloads every section; the refresh animation
        // is stopped only by the league standings handlers.
        refreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout) {
                resetAllFilters();
            }
        });

        // 联赛积分
        leaguePointToggle.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoadingDialog();
                viewModel.loadLeaguePoints(selected);
            }
        });

        hostRecentToggle.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoadingDialog();
                // The count is read from the selector's current index, so toggling keeps the
                // chosen size; for example index 1 sends "10".
                viewModel.loadHostRecent(selected, false, hostRecentCountSelector.getCurrentSelected() == 0 ? "6" : "10");
            }
        });

        hostRecentCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoadingDialog();
                // Uses the clicked position directly and keeps the toggle's current state.
                viewModel.loadHostRecent(hostRecentToggle.isSelected(), false, position == 0 ? "6" : "10");
            }
        });

        hostHistoryCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoadingDialog();
                // The count change is applied either way: with the toggle on the history is
                // loaded, otherwise it is cleared with the new size. For example, position 1 with
                // the toggle off calls clearHostHistory("10").
                if (hostHistoryToggle.isSelected()) {
                    viewModel.loadHostHistory(position == 0 ? "6" : "10");
                } else {
                    viewModel.clearHostHistory(position == 0 ? "6" : "10");
                }
            }
        });

        hostHistoryToggle.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Switching on loads the history at the selected size and switching off clears it;
                // no loading dialog is shown on this path.
                if (selected) {
                    viewModel.loadHostHistory(hostHistoryCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                } else {
                    viewModel.clearHostHistory(hostHistoryCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                }
            }
        });

        guestHistoryCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoadingDialog();
                // Same load-or-clear rule as the host history selector, applied to the guest
                // section.
                if (guestHistoryToggle.isSelected()) {
                    viewModel.loadGuestHistory(position == 0 ? "6" : "10");
                } else {
                    viewModel.clearGuestHistory(position == 0 ? "6" : "10");
                }
            }
        });

        guestHistoryToggle.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                if (selected) {
                    viewModel.loadGuestHistory(guestHistoryCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                } else {
                    viewModel.clearGuestHistory(guestHistoryCountSelector.getCurrentSelected() == 0 ? "6" : "10");
                }
            }
        });

        // 半全场
        halfFullCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoadingDialog();
                // The clicked position is recorded on the selector before the count is read back
                // through getCurrentSelected.
                halfFullCountSelector.setLastSelected(position);
                viewModel.loadHalfFull(halfFullHostToggle.isSelected(), halfFullGuestToggle.isSelected(), halfFullCountSelector.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

        halfFullHostToggle.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoadingDialog();
                // The new state is written back to the toggle before both toggles are read, so the
                // request carries it.
                halfFullHostToggle.setSelected(selected);
                viewModel.loadHalfFull(halfFullHostToggle.isSelected(), halfFullGuestToggle.isSelected(), halfFullCountSelector.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        halfFullGuestToggle.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoadingDialog();
                // Same write-back as the host toggle, so the request reads both toggles' current
                // states.
                halfFullGuestToggle.setSelected(selected);
                viewModel.loadHalfFull(halfFullHostToggle.isSelected(), halfFullGuestToggle.isSelected(), halfFullCountSelector.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
    }

    @Override
    public void initObservers() {
        // Each LiveData result is split by ResultObserver2 into onError and onSuccess and handed
        // to the section's handler; observing with this fragment ties delivery to its lifecycle.
        viewModel.hostRecentData.observe(this, new ResultObserver2<AnalysisHistory>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                MatchAnalysisFragment.this.onHostRecentError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                MatchAnalysisFragment.this.showHostRecent(data);
            }
        });
        viewModel.hostHistoryData.observe(this, new ResultObserver2<AnalysisHistory>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                MatchAnalysisFragment.this.onHostHistoryError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                MatchAnalysisFragment.this.showHostHistory(data);
            }
        });
        viewModel.guestHistoryData.observe(this, new ResultObserver2<AnalysisHistory>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                MatchAnalysisFragment.this.onGuestHistoryError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                MatchAnalysisFragment.this.showGuestHistory(data);
            }
        });
        viewModel.hostMatchesData.observe(this, new ResultObserver2<AnalysisHistory>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                MatchAnalysisFragment.this.onHostMatchesError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                MatchAnalysisFragment.this.showHostMatches(data);
            }
        });
        viewModel.guestMatchesData.observe(this, new ResultObserver2<AnalysisHistory>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                MatchAnalysisFragment.this.onGuestMatchesError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                MatchAnalysisFragment.this.showGuestMatches(data);
            }
        });
        viewModel.leaguePointsData.observe(this, new ResultObserver2<List<LeaguePoint>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                MatchAnalysisFragment.this.onLeaguePointsError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<LeaguePoint> data) {
                MatchAnalysisFragment.this.showLeaguePoints(data);
            }
        });
        // Handled inline. An error is shown as an empty list, which setHalfFullData turns into a
        // hidden section, and the error placeholder appears only when the device is not offline.
        viewModel.halfFullData.observe(this, new ResultObserver2<List<MatchHalfFullInfoBean>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                onRefresh();
                setHalfFullData(new ArrayList<MatchHalfFullInfoBean>());
                if (!NetworkUtils.isOffline()) {
                    showPlaceholderError(errorMsg);
                }
            }

            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> data) {
                onRefresh();
                setHalfFullData(data);
            }
        });
    }

    @Override
    public void onViewClick(View view) {}

    /**
     * The league error path ends both the loading state and the pull-to-refresh animation, then
     * empties the table.
     */
    public void onLeaguePointsError(int number, String message) {
        onRefresh();
        refreshLayout.finishRefresh();
        leaguePointAdapter.update(new ArrayList<LeaguePoint>());
        // Every error handler checks NetworkUtils.isOffline first and shows the error placeholder
        // only when the device is not offline.
        if (!NetworkUtils.isOffline()) {
            showPlaceholderError(message);
        }
    }

    /**
     * Hides the win/loss bar and gives the adapter an empty AnalysisHistory, so rows from an
     * earlier load are replaced.
     */
    public void onHostRecentError(int number, String message) {
        onRefresh();
        hostRecentProgress.setVisibility(View.GONE);
        hostRecentAdapter.setHistory(new AnalysisHistory());
        if (!NetworkUtils.isOffline()) {
            showPlaceholderError(message);
        }
    }

    public void onHostHistoryError(int number, String message) {
        onRefresh();
        hostHistoryProgress.setVisibility(View.GONE);
        hostHistoryAdapter.setHistory(new AnalysisHistory());
        if (!NetworkUtils.isOffline()) {
            showPlaceholderError(message);
        }
    }

    public void onGuestHistoryError(int number, String message) {
        onRefresh();
        guestHistoryProgress.setVisibility(View.GONE);
        guestHistoryAdapter.setHistory(new AnalysisHistory());
        if (!NetworkUtils.isOffline()) {
            showPlaceholderError(message);
        }
    }

    /**
     * The match-list error paths only empty the list; they have no progress bar to hide.
     */
    public void onHostMatchesError(int number, String message) {
        onRefresh();
        hostMatchAdapter.setHistory(new AnalysisHistory());
        if (!NetworkUtils.isOffline()) {
            showPlaceholderError(message);
        }
    }

    public void onGuestMatchesError(int number, String message) {
        guestMatchAdapter.setHistory(new AnalysisHistory());
        if (!NetworkUtils.isOffline()) {
            showPlaceholderError(message);
        }
    }

    /**
     * Reaches the UI only through the leaguePointsData observer; like the error path, it also
     * stops the pull-to-refresh animation.
     */
    public void showLeaguePoints(List<LeaguePoint> leaguePointList) {
        onRefresh();
        refreshLayout.finishRefresh();
        if (leaguePointList != null && !leaguePointList.isEmpty()) {
            // Collections.reverse reorders the received list in place, so the adapter shows the
            // rows in the reverse of their received order.
            Collections.reverse(leaguePointList);
        }
        // Container c15 is hidden for a null or empty list and shown otherwise; the adapter is
        // updated in both cases.
        if (leaguePointList == null || leaguePointList.size() == 0) {
            findViewById(ViewIds4.c15).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds4.c15).setVisibility(View.VISIBLE);
        }
        leaguePointAdapter.update(leaguePointList);
    }

    public void showHostRecent(AnalysisHistory object) {
        onRefresh();
        // Host recent passes isHost true, so its bar counts the host-specific win and loss
        // numbers.
        fillRecordProgress(object, hostRecentProgress, true, true);
        hostRecentAdapter.setHistory(object);
    }

    public void showHostHistory(AnalysisHistory object) {
        onRefresh();
        // Host history passes isHost false, so its bar uses the overall win and loss numbers, as
        // the guest history does.
        fillRecordProgress(object, hostHistoryProgress, true, false);
        hostHistoryAdapter.setHistory(object);
    }

    public void showGuestHistory(AnalysisHistory object) {
        onRefresh();
        fillRecordProgress(object, guestHistoryProgress, false, false);
        guestHistoryAdapter.setHistory(object);
    }

    public void showHostMatches(AnalysisHistory object) {
        onRefresh();
        hostMatchAdapter.setHistory(object);
    }

    public void showGuestMatches(AnalysisHistory object) {
        onRefresh();
        guestMatchAdapter.setHistory(object);
    }

    /**
     * Builds the text beside the win/loss bar: average points scored and conceded, then the win,
     * Asian handicap and over ("大") rates, each part ended by "\r". The rates are drawn in one
     * fixed colour value. With a null object the points read "xxx" and every rate reads "0%".
     */
    public final void fillRecordProgress(AnalysisHistory object, IntegralProgress progress, boolean isRecent, boolean isHost) {
        progress.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("场均得")
                .append(object == null ? "xxx" : object.getPointsGetPerGame()).append("分\r")
                .append("失").append(object == null ? "xxx" : object.getPointsLostPerGame()).append("分\r")
                .append(object == null ? SpanUtils2.colorText("0%", -48317) : SpanUtils2.colorText(object.getWRateStr(), -48317)).append("胜\r")
                .append(object == null ? SpanUtils2.colorText("0%", -48317) : SpanUtils2.colorText(object.getAsiaRateStr(), -48317)).append(StringConstants.ASIA_HANDICAP_LABEL + "\r")
                .append(object == null ? SpanUtils2.colorText("0%", -48317) : SpanUtils2.colorText(object.getDxRateStr(), -48317)).append("大\r");
        // Win and loss counts start at zero and stay there when the object is null.
        int win = 0;
        int loosed = 0;
        // without data the record stays at zero
        if (object != null) {
            if (isHost) {
                // An empty string counts as "0" before parsing, so host win "3" with an empty loss
                // gives win 3 and loss 0. A non-numeric value makes Integer.parseInt throw
                // NumberFormatException.
                win = Integer.parseInt(TextUtils.isEmpty(object.getHostWinNum()) ? "0" : object.getHostWinNum());
                loosed = Integer.parseInt(TextUtils.isEmpty(object.getHostLoseNum()) ? "0" : object.getHostLoseNum());
            } else {
                win = Integer.parseInt(TextUtils.isEmpty(object.getWinNum()) ? "0" : object.getWinNum());
                loosed = Integer.parseInt(TextUtils.isEmpty(object.getLoseNum()) ? "0" : object.getLoseNum());
            }
        }
        // The bar always becomes visible and receives the counts together with the text built
        // above.
        progress.showWinLoss(win, loosed, builder);
    }

    /**
     * Fills the half-full list, creating its adapter on the first non-null list and reusing it
     * afterwards.
     */
    public final void setHalfFullData(List<MatchHalfFullInfoBean> list) {
        // A null list returns early, so the section keeps whatever it showed before.
        if (list == null) {
            return;
        }
        if (halfFullAdapter != null) {
            halfFullAdapter.setNewData(list);
        } else {
            // Created with false on first use and attached to the horizontal list set up in
            // initView.
            halfFullAdapter = new HalfFullStatsAdapter(list, false);
            halfFullList.setAdapter(halfFullAdapter);
        }
        // An empty result hides the whole c1y container, including the half-full toggles and count
        // selector inside it; a later non-empty list shows it again.
        if (halfFullAdapter.getData().size() == 0) {
            findViewById(ViewIds4.c1y).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds4.c1y).setVisibility(View.VISIBLE);
        }
    }
}
