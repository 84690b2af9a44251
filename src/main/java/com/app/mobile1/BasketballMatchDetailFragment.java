/*
 * Shows a basketball match's detail page: best players per category, both teams' lineups, and
 * per-player stat tables for the host and guest teams. initData reads the match from the fragment
 * arguments. It then either shows a not-started message, or loads data at once and subscribes to a
 * refresh bus event. A later status bus event can start that loading instead, and dataLoaded makes
 * sure it starts only once. loadPlayerData fires three view-model requests; their LiveData
 * results, observed in initObservers, each stop the refresh spinner and render one section.
 * Tapping a lineup cell, table row or best-player side requests player detail, and that result
 * opens a dialog.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.BasketballPlayerStatBean;
import com.fennevo.mobile.baselib.api.data.BasketballStatDetail;
import com.fennevo.mobile.baselib.api.data.MatchBasketBallLineup;
import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.BasketballPlayerInfoDetail;
import com.fennevo.mobile.common.dialog.BaskeyballPersonInfoDetailDialog;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.widget.STCircleImageView;
import com.fennevo.mobile.kqd.component.widget.BestPlayerView;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballLineupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the base fragment's hooks for layout, views, view model, observers and data. Every
 * network result reaches the UI through the observers registered in initObservers.
 */
public class BasketballMatchDetailFragment extends BaseFragment6 {

    public SportsDetailViewModel viewModel;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Set once loading and the refresh-tick subscription have started, either in initData or on
     * the first non-1 status event for this match. It stops ticks from being subscribed a second
     * time.
     */
    public boolean dataLoaded = false;
    /**
     * Id of the checked stats tab. It starts at the host tab and the radio group listener updates
     * it.
     */
    public int selectedTab = R.id.rb_host_stats;

    public RelativeLayout lineupContainer;

    public LinearLayout bestPlayersLayout;
    public ImageView guestLogoView;
    public ImageView hostLogoView;
    public TextView guestNameText;
    public TextView hostNameText;
    public BestPlayerView scorerView;
    public BestPlayerView rebounderView;
    public BestPlayerView assisterView;
    public STCircleImageView hostAvatar;
    public TextView lineupHostName;
    public TextView hostCoachView;
    public STCircleImageView guestAvatar;
    public TextView guestTeamNameView;
    public TextView guestCoachView;
    public ImageView hostLogoLarge;
    public ImageView guestLogoLarge;
    public FlexboxLayout hostLineupLayout;
    public FlexboxLayout guestLineupLayout;
    /**
     * Holds the params of the last lineup cell built. Each cell gets its own new instance, so this
     * field only ever refers to the most recent one.
     */
    public FlexboxLayout.LayoutParams cellLayoutParams;
    /**
     * Lineup lists from the latest lineup response. bindLineupClickListeners indexes them by the
     * child position in the matching Flexbox layout.
     */
    public List<MatchLineupItemBean> hostLineupPlayers;
    public List<MatchLineupItemBean> guestLineupPlayers;
    /**
     * Usable lineup width, which is the screen width minus 30dp. It is divided by a row's cell
     * count to size each lineup cell.
     */
    public int lineupCellWidth;
    /**
     * Each stat table is created on the first stats response for its team; later responses only
     * replace its rows.
     */
    public StatTableView guestStatsTable;
    public StatTableView hostStatsTable;
    /**
     * Header row shared by both stat tables. Its 13 columns must match the order of the cells
     * built per player in showHostStats and showGuestStats.
     */
    public ArrayList<TwoLineItem> lineupHeaders;
    public int screenWidth;
    public RadioGroup tabGroup;
    public LinearLayout guestStatsContainer;
    public LinearLayout hostStatsContainer;
    public int matchId;
    /**
     * Status taken from the match item. A value of 0 makes initData show the not-started message
     * and skip loading.
     */
    public int matchStatusCode;
    /**
     * Team ids are strings: they key the stat detail map and are parsed as integers for
     * best-player clicks.
     */
    public String hostTeamId;
    public String guestTeamId;
    public String hostLogoUrl;
    public String guestLogoUrl;
    public String hostTeamName;
    public String guestTeamName;

    /**
     * Kept as a field so one observer instance is handed to the status bus.
     */
    public Observer<PsStatus> psStatusObserver = this::onPsStatusChanged;

    /**
     * Placeholder retry button handler; it reloads all three sections.
     */
    private void onRetryClicked(View v) {
        loadPlayerData();
    }

    /**
     * Runs on each refresh bus event once subscribeRefreshTicks has been called. The event payload
     * is ignored.
     */
    private void onRefreshTick(Placeholder event) {
        loadPlayerData();
    }

    /**
     * Null events are dropped, and so are events carrying a different match id.
     */
    private void onPsStatusChanged(PsStatus psStatus) {
        if (psStatus == null) {
            return;
        }
        // Only status 1 for this exact match id shows the not-started view. Every other status
        // for this match id starts loading, but only the first time.
        if (matchId == psStatus.getMatchId() && psStatus.getStatus() == 1) {
            // 显示将开赛
            showPlaceholderMessage(ResourceUtils.getString(R.string.match_not_started));
        } else if (matchId == psStatus.getMatchId()) {
            // 开赛了，启动轮询
            if (!dataLoaded) {
                // Set before loading so that a later status event for this match cannot subscribe
                // to refresh ticks again.
                dataLoaded = true;
                loadPlayerData();
                subscribeRefreshTicks();
            }
        }
    }

    /**
     * Stores the match item under the "matchItem" key that initData reads back, so both places
     * must use the same key.
     */
    public static BasketballMatchDetailFragment newInstance(MatchItemBean matchItem) {
        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchItem);

        BasketballMatchDetailFragment fragment = new BasketballMatchDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRetry() {
        loadPlayerData();
    }

    @Override
    public void initObservers() {
        //篮球球队阵容\球员
        viewModel.getBasketballLineup().observe(BasketballMatchDetailFragment.this, new ResultObserver2<MatchBasketBallLineup>() {
            @Override
            public void onError(int code, String error) {
                // A lineup error still hides the placeholder and stops the spinner, but leaves the
                // previously rendered lineup untouched.
                refreshAll();
            }

            @Override
            public void onSuccess(MatchBasketBallLineup rankDatas) {
                // Order matters here: click listeners are bound by child index to the cells that
                // renderLineup has just created.
                refreshAll();
                renderLineup(rankDatas);
                bindLineupClickListeners();
            }
        });

        // The error placeholder's retry button reloads all sections.
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);

        //获取最佳球员数据
        viewModel.getBasketballPlayerStat().observe(BasketballMatchDetailFragment.this,
                new ResultObserver2<BasketballPlayerStatBean>() {
                    @Override
                    public void onError(int code, String error) {
                        // Unlike a lineup error, a best-player error replaces the page with the
                        // error placeholder.
                        refreshAll();
                        showPlaceholderError(error);
                    }

                    @Override
                    public void onSuccess(BasketballPlayerStatBean response) {
                        refreshAll();
                        // A null body hides the best-player block and shows the no-data message.
                        if (response != null) {
                            renderBestPlayers(response);
                        } else {
                            bestPlayersLayout.setVisibility(View.GONE);
                            showPlaceholderMessage(ResourceUtils.getString(R.string.no_data));
                        }
                    }
                });

        //获取统计数据
        viewModel.getBasketballStatDetails().observe(BasketballMatchDetailFragment.this,
                new ResultObserver2<Map<String, BasketballStatDetail>>() {
                    @Override
                    public void onError(int code, String error) {
                        refreshAll();
                        showPlaceholderError(error);
                    }

                    @Override
                    public void onSuccess(Map<String, BasketballStatDetail> response) {
                        refreshAll();
                        if (response != null) {

                            // Counts the teams that have no player stats; a count of 2 means
                            // neither team has any.
                            int show = 0;

                            //填充客队
                            BasketballStatDetail guestTeam = response.get(guestTeamId);
                            if (guestTeam != null) {
                                List<BasketballStatDetail.PlayerStatsBean> guestplayers = guestTeam.getPlayerStats();
                                if (guestplayers != null && guestplayers.size() > 0) {
                                    // Adds a team-total row at the end, so the last row of the
                                    // table is always the totals.
                                    guestplayers = appendTeamTotals(guestTeam);
                                    showGuestStats(guestStatsContainer, guestplayers);
                                } else {
                                    show++;
                                }
                            } else {
                                show++;
                            }

                            //填充主队
                            BasketballStatDetail hostTeam = response.get(hostTeamId);
                            if (hostTeam != null) {
                                List<BasketballStatDetail.PlayerStatsBean> hostPlayers = hostTeam.getPlayerStats();
                                if (hostPlayers != null && hostPlayers.size() > 0) {
                                    hostPlayers = appendTeamTotals(hostTeam);
                                    showHostStats(hostStatsContainer, hostPlayers);
                                } else {
                                    show++;
                                }
                            } else {
                                show++;
                            }

                            // only when neither team has player stats
                            if (show < 2) {
                                return;
                            }
                        }
                        // Reached when the response is null, or when both teams lacked player
                        // stats so the count reached 2.
                        showPlaceholderMessage(ResourceUtils.getString(R.string.no_data));
                    }
                });

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // The visible container switches at once. An id that matches neither tab leaves
                // both containers as they were.
                selectedTab = id;
                if (R.id.rb_host_stats == id) {
                    //主队
                    hostStatsContainer.setVisibility(View.VISIBLE);
                    guestStatsContainer.setVisibility(View.GONE);
                } else if (R.id.rb_guest_stats == id) {
                    //客队
                    hostStatsContainer.setVisibility(View.GONE);
                    guestStatsContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        //获取球员信息
        viewModel.basketballPlayerDetail.observe(this, new ResultObserver2<BasketballPlayerInfoDetail>() {
            @Override
            public void onError(int code, String error) {
                // Base error handling runs first, and then the loading dialog opened by a click is
                // closed.
                super.onError(code, error);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BasketballPlayerInfoDetail response) {
                dismissLoadingDialog();
                // Each successful detail response opens a new dialog with that player's info.
                BaskeyballPersonInfoDetailDialog dialog = new BaskeyballPersonInfoDetailDialog(getContext(), response);
                dialog.show();
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basketball_match_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {

        // Without arguments, nothing loads and no status subscription is made.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchItemBean matchItem = (MatchItemBean) bundle.getParcelable("matchItem");
            // If the item is missing, the fields keep their defaults. matchStatusCode stays 0, so
            // the not-started message shows.
            if (matchItem != null) {
                matchId = matchItem.getMatchId();
                matchStatusCode = matchItem.getMatchStatusCode();
                hostTeamId = matchItem.getHostTeamId();
                guestTeamId = matchItem.getGuestTeamId();
                hostLogoUrl = matchItem.getHostTeamLogo();
                guestLogoUrl = matchItem.getGuestTeamLogo();
                hostTeamName = matchItem.getHostTeamName();
                guestTeamName = matchItem.getGuestTeamName();
            }

            if (matchStatusCode == 0) {
                // 显示将开赛
                showPlaceholderMessage(ResourceUtils.getString(R.string.match_not_started));
            } else {
                // 开赛了，启动轮询
                dataLoaded = true;
                // The loading placeholder stays until the first result callback calls refreshAll.
                showPlaceholderLoading();
                loadPlayerData();
                subscribeRefreshTicks();
            }
            // Subscribed in both branches, so a match that has not started can begin loading when
            // its status changes.
            subscribeStatusEvents();
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // initObservers and initData both dereference viewModel, so it has to be set before either
        // of them runs.
        viewModel = getViewModel(SportsDetailViewModel.class);
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // Refresh is enabled and load-more is disabled. The spinner is stopped by finishRefresh in
        // refreshAll.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        bestPlayersLayout = (LinearLayout) findViewById(R.id.ll_best_players);
        guestLogoView = (ImageView) findViewById(R.id.iv_guest_logo);
        hostLogoView = (ImageView) findViewById(R.id.iv_host_logo);
        guestNameText = (TextView) findViewById(R.id.tv_guest_name);
        hostNameText = (TextView) findViewById(R.id.tv_host_name);
        hostAvatar = (STCircleImageView) findViewById(R.id.iv_host_avatar);
        lineupHostName = (TextView) findViewById(R.id.tv_lineup_host_name);
        hostCoachView = (TextView) findViewById(R.id.tv_host_coach);
        guestAvatar = (STCircleImageView) findViewById(R.id.iv_guest_avatar);
        guestTeamNameView = (TextView) findViewById(R.id.tv_lineup_guest_name);
        guestCoachView = (TextView) findViewById(R.id.tv_guest_coach);
        hostLogoLarge = (ImageView) findViewById(R.id.iv_host_logo_large);
        guestLogoLarge = (ImageView) findViewById(R.id.iv_guest_logo_large);
        hostLineupLayout = (FlexboxLayout) findViewById(R.id.fl_host_lineup);
        guestLineupLayout = (FlexboxLayout) findViewById(R.id.fl_guest_lineup);
        lineupContainer = (RelativeLayout) findViewById(R.id.rl_lineup);
        scorerView = (BestPlayerView) findViewById(R.id.bpv_points);
        rebounderView = (BestPlayerView) findViewById(R.id.bpv_rebounds);
        assisterView = (BestPlayerView) findViewById(R.id.bpv_assists);
        guestStatsContainer = (LinearLayout) findViewById(R.id.ll_guest_stats);
        hostStatsContainer = (LinearLayout) findViewById(R.id.ll_host_stats);
        tabGroup = (RadioGroup) findViewById(R.id.rg_stats_tab);

        // screenWidth sizes the stat-table columns, while lineupCellWidth below sizes the lineup
        // cells.
        screenWidth = ScreenUtils2.getScreenWidth();
        lineupHeaders = new ArrayList<>();
        // The first header has two lines, matching the number-and-name cell at the start of each
        // player row.
        lineupHeaders.add(new TwoLineItem("#", ResourceUtils.getString(R.string.player)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.starter)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.minutes)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.points)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.rebounds)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.assists)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.field_goals)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.three_pointers)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.free_throws)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.steals)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.blocks)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.fouls)));
        lineupHeaders.add(new TwoLineItem(ResourceUtils.getString(R.string.turnovers)));
        // For example, a 1080px screen at density 3 gives 1080 − 90 = 990px.
        lineupCellWidth = ScreenUtils.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(30f);
    }

    //订阅状态事件
    public final void subscribeStatusEvents() {
        // Registers the match id with the message router before status events are observed.
        LiveMessageRouter.setRoomAndServerIds(2, matchId);
        // Observed with this fragment as the lifecycle owner, so status delivery follows the
        // fragment's lifecycle.
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, psStatusObserver);
    }

    /**
     * Sums the player minutes itself but takes every other total from the team-level fields. It
     * then appends the total row to the list returned by getPlayerStats and returns that same
     * list. Example: players with 30, 25 and 10 minutes give a total row of 65 minutes. The empty
     * shirt number leaves only the total label in the first cell. Callers check first that the
     * list is non-empty.
     */
    public final List<BasketballStatDetail.PlayerStatsBean> appendTeamTotals(BasketballStatDetail teamData) {
        List<BasketballStatDetail.PlayerStatsBean> playerBeans = teamData.getPlayerStats();
        int playTimeTotal = 0;
        for (BasketballStatDetail.PlayerStatsBean playerBean : playerBeans) {
            int t = playerBean.getPlayTime();
            playTimeTotal += t;
        }

        BasketballStatDetail.PlayerStatsBean totalStats = new BasketballStatDetail.PlayerStatsBean();
        totalStats.setName(ResourceUtils.getString(R.string.team_total));
        totalStats.setShirtNumber("");
        totalStats.setPlayTime(playTimeTotal);
        totalStats.setPoint(teamData.getPoint());
        totalStats.setRebound(teamData.getRebound());
        totalStats.setAssist(teamData.getAssist());
        totalStats.setFieldGoalMade(teamData.getFieldGoalMade());
        totalStats.setFieldGoalAttempted(teamData.getFieldGoalAttempted());
        totalStats.setThreePointMade(teamData.getThreePointMade());
        totalStats.setThreePointAttempted(teamData.getThreePointAttempted());
        totalStats.setFreeThrowMade(teamData.getFreeThrowMade());
        totalStats.setFreeThrowAttempted(teamData.getFreeThrowAttempted());
        totalStats.setSteal(teamData.getSteal());
        totalStats.setBlock(teamData.getBlock());
        totalStats.setFoul(teamData.getFoul());
        totalStats.setTurnover(teamData.getTurnover());
        playerBeans.add(totalStats);

        return playerBeans;
    }

    @Override
    public void onViewCreated(View contentView) {

    }

    /**
     * Returns the configured cell count for a row. Only a 0 entry falls back to a default chosen
     * by the pattern's length: 4 then 3 for three rows, or 4, 2, 3, 1 for four rows; any other
     * length keeps 0. With the {3, 2} pattern that renderLineup uses, the entries come back
     * unchanged, so the rows get 3 and 2 cells.
     */
    public final int rowSpanFor(int rowIndex, int[] layoutPattern) {
        int spanCount = layoutPattern[rowIndex];
        if (spanCount == 0) {
            switch (layoutPattern.length) {
                case 3:
                    if (rowIndex == 0) {
                        spanCount = 4;
                    } else {
                        spanCount = 3;
                    }
                    break;
                case 4:
                    if (rowIndex == 0) {
                        spanCount = 4;
                    } else if (rowIndex == 1) {
                        spanCount = 2;
                    } else if (rowIndex == 2) {
                        spanCount = 3;
                    } else if (rowIndex == 3) {
                        spanCount = 1;
                    }
                    break;
            }
        }
        return spanCount;
    }

    /**
     * Shows the lineup section only when at least one team has a non-empty player list. It then
     * fills team names, coach labels and logos, and builds up to two rows of cells per team. Any
     * exception escaping the body hides the whole section.
     */
    public final void renderLineup(MatchBasketBallLineup lineup) {

        try {
            if (lineup != null) {
                lineupContainer.setVisibility(View.VISIBLE);
            } else {
                lineupContainer.setVisibility(View.GONE);
                return;
            }
            hostLineupPlayers = lineup.getHostTeamMatchLineupList();
            guestLineupPlayers = lineup.getGuestTeamMatchLineupList();
            // Clearing first keeps cells from a previous response from piling up on refresh.
            hostLineupLayout.removeAllViews();
            guestLineupLayout.removeAllViews();

            if ((hostLineupPlayers == null) && (guestLineupPlayers == null)) {
                lineupContainer.setVisibility(View.GONE);
                return;
            }
            if ((hostLineupPlayers != null && hostLineupPlayers.size() > 0)
                    || (guestLineupPlayers != null && guestLineupPlayers.size() > 0)) {
                lineupContainer.setVisibility(View.VISIBLE);
            } else {
                lineupContainer.setVisibility(View.GONE);
                return;
            }

            // Pixel size used for both large team logo images.
            int avatarSize = (int) ResourceUtils.getDimension(DimenIds.dp_100);

            //主队
            lineupHostName.setText(lineup.getHostTeamName());
            // The coach name is shown after a fixed label prefix.
            hostCoachView.setText("主教练 " + lineup.getHostCoachName());
            Glide.with(getContext())
                    .load(lineup.getHostTeamLogo())
                    .placeholder(DrawableRes2.default_team_logo)
                    .into(hostAvatar);
            ImageLoader.loadResizedCoverImage(getContext(), lineup.getHostTeamLogo(), hostLogoLarge, avatarSize, avatarSize);

            //客队
            guestTeamNameView.setText(lineup.getGuestTeamName());
            guestCoachView.setText("主教练 " + lineup.getGuestCoachName());
            Glide.with(getContext())
                    .load(lineup.getGuestTeamLogo())
                    .placeholder(DrawableRes2.default_team_logo)
                    .into(guestAvatar);
            ImageLoader.loadResizedCoverImage(getContext(), lineup.getGuestTeamLogo(), guestLogoLarge, avatarSize, avatarSize);


            // 主队布局
            int rowHeight;
            if (hostLineupPlayers != null && !hostLineupPlayers.isEmpty()) {
                hostLineupLayout.removeAllViews();
                // Row pattern of 3 cells then 2, so at most the first five players are shown.
                String[] layoutRows = {"3", "2"};
                int[] rowSpanConfig = new int[layoutRows.length];
                for (int i = 0; i < layoutRows.length; i++) {
                    rowSpanConfig[i] = Integer.parseInt(layoutRows[i]);
                }

                int playerCounter = 0;
                for (int rowIndex = 0; rowIndex < rowSpanConfig.length; rowIndex++) {
                    int currentRow = rowIndex;
                    try {
                        int spanCount = rowSpanFor(currentRow, rowSpanConfig);
                        // Example: with lineupCellWidth at 990px, the 3-cell row gets 330px cells
                        // and the 2-cell row gets 495px cells.
                        int itemWidth = (int) (lineupCellWidth * 1f / spanCount);
                        // Each row is half of 150dp; for example, 450px at density 3 gives 225px
                        // rows.
                        rowHeight = (int) (DensityUtils2.dp2px(150f) * 1f / 2);

                        for (int col = 0; col < spanCount; col++) {
                            // playerCounter carries across rows, so row two starts with the fourth
                            // player. On a short list this get throws, and the per-row catch ends
                            // that row while the loop moves on to the next row.
                            MatchLineupItemBean item = hostLineupPlayers.get(playerCounter++);
                            FootballLineupView cell = new FootballLineupView(getContext());

                            TextView nameText = cell.getTvPlayerName();
                            nameText.setTextColor(Color.parseColor("#20242D"));
                            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);

                            // true marks the host side; the guest loop passes false.
                            cell.bindData(item, true);
                            cellLayoutParams = new FlexboxLayout.LayoutParams(itemWidth, rowHeight);

                            cell.setLayoutParams(cellLayoutParams);

                            hostLineupLayout.addView(cell);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // 客队布局
            if (guestLineupPlayers != null && !guestLineupPlayers.isEmpty()) {

                // The guest side repeats the host layout with the same pattern, sizes and styling,
                // using a running counter into guestLineupPlayers.
                guestLineupLayout.removeAllViews();
                String[] layoutRows = {"3", "2"};
                int[] rowSpanConfig = new int[layoutRows.length];
                for (int i = 0; i < layoutRows.length; i++) {
                    rowSpanConfig[i] = Integer.parseInt(layoutRows[i]);
                }

                int playerCounter = 0;
                for (int rowIndex = 0; rowIndex < rowSpanConfig.length; rowIndex++) {
                    int currentRow = rowIndex;
                    try {
                        int spanCount = rowSpanFor(currentRow, rowSpanConfig);
                        int itemWidth = (int) (lineupCellWidth * 1f / spanCount);
                        rowHeight = (int) (DensityUtils2.dp2px(150f) * 1f / 2);

                        for (int col = 0; col < spanCount; col++) {
                            MatchLineupItemBean item = guestLineupPlayers.get(playerCounter++);
                            FootballLineupView cell = new FootballLineupView(getContext());

                            TextView nameText = cell.getTvPlayerName();
                            nameText.setTextColor(Color.parseColor("#20242D"));
                            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);

                            cell.bindData(item, false);
                            cellLayoutParams = new FlexboxLayout.LayoutParams(itemWidth, rowHeight);

                            cell.setLayoutParams(cellLayoutParams);

                            guestLineupLayout.addView(cell);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception not caught per row hides the lineup section.
            lineupContainer.setVisibility(View.GONE);
        }


    }

    /**
     * Pairs each Flexbox child with the list entry at the same index, since renderLineup adds
     * cells in list order, so it must run after renderLineup. Each click shows a loading dialog
     * and requests that player's detail, which the basketballPlayerDetail observer then handles.
     */
    public final void bindLineupClickListeners() {
        for (int i = 0; i < hostLineupLayout.getChildCount(); i++) {
            final MatchLineupItemBean item = hostLineupPlayers.get(i);
            FootballLineupView child = (FootballLineupView) hostLineupLayout.getChildAt(i);
            child.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The detail request uses the match, player and team ids stored on the lineup
                    // item itself, not this fragment's matchId.
                    showLoadingDialog();
                    if (hostLineupPlayers != null && hostLineupPlayers.size() > 0) {
                        if (item != null) {
                            //内容点击事件处理
                            viewModel.loadBasketballPlayerDetail(item.getMatchId(),
                                    item.getPlayerId(),
                                    item.getTeamId(), 2);
                        }
                    }
                }
            });
        }

        for (int i = 0; i < guestLineupLayout.getChildCount(); i++) {
            final MatchLineupItemBean item = guestLineupPlayers.get(i);
            FootballLineupView child = (FootballLineupView) guestLineupLayout.getChildAt(i);
            child.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    showLoadingDialog();
                    List<MatchLineupItemBean> beans = guestLineupPlayers;
                    if (beans != null && beans.size() > 0) {
                        if (item != null) {
                            //内容点击事件处理
                            viewModel.loadBasketballPlayerDetail(item.getMatchId(),
                                    item.getPlayerId(),
                                    item.getTeamId(), 2);
                        }
                    }
                }
            });
        }
    }

    /**
     * Called first in every section's result callback, so the placeholder and the pull-to-refresh
     * spinner both end whatever the outcome.
     */
    public final void refreshAll() {
        hidePlaceholder();
        finishRefresh();
    }

    /**
     * Each event on this key calls loadPlayerData again. Callers guard with dataLoaded so this is
     * subscribed only once.
     */
    public final void subscribeRefreshTicks() {
        LiveEventBus.get("KEY_REFRESH_RATE_60S", Placeholder.class).observe(this, this::onRefreshTick);
    }

    /**
     * Fires all three requests. Their results arrive independently through the observers in
     * initObservers, so sections render in whatever order they return.
     */
    public final void loadPlayerData() {
        viewModel.loadBasketballPlayerStat(matchId);
        viewModel.loadBasketballLineup(matchId);
        viewModel.loadBasketballStatDetails(matchId, null, true);
    }

    /**
     * Builds a table from the header row plus one row per non-null player, then creates the host
     * table on first use or swaps in the new data. The second cell marks indexes 0 to 4 as
     * starters and the rest as not. The last row, the team total appended by appendTeamTotals,
     * gets an empty cell. Minutes get an apostrophe, and shooting stats read made/attempted, for
     * example 7/15.
     */
    public final void showHostStats(
            LinearLayout parent,
            final List<BasketballStatDetail.PlayerStatsBean> players) {

        ArrayList<ArrayList<TwoLineItem>> tableData = new ArrayList<>();
        tableData.add(lineupHeaders);
        if (players != null && !players.isEmpty()) {
            int size = players.size();
            for (int index = 0; index < size; index++) {
                BasketballStatDetail.PlayerStatsBean player = players.get(index);
                if (player == null) {
                    continue;
                }

                ArrayList<TwoLineItem> playerRow = new ArrayList<>();

                String number = player.getShirtNumber();
                String name = player.getName();
                int playTime = player.getPlayTime();
                int points = player.getPoint();
                int rebounds = player.getRebound();
                int assists = player.getAssist();
                int steals = player.getSteal();
                int blocks = player.getBlock();
                int turnovers = player.getTurnover();
                int fouls = player.getFoul();
                int fgm = player.getFieldGoalMade();
                int fga = player.getFieldGoalAttempted();
                int threeFgm = player.getThreePointMade();
                int threeFga = player.getThreePointAttempted();
                int ftm = player.getFreeThrowMade();
                int fta = player.getFreeThrowAttempted();

                playerRow.add(new TwoLineItem(number, name));
                if (index == size - 1) {
                    playerRow.add(new TwoLineItem(""));
                } else {
                    if (index < 5) {
                        playerRow.add(new TwoLineItem("是"));
                    } else {
                        playerRow.add(new TwoLineItem("否"));
                    }
                }
                playerRow.add(new TwoLineItem(playTime + "'"));
                playerRow.add(new TwoLineItem(points + ""));
                playerRow.add(new TwoLineItem(rebounds + ""));
                playerRow.add(new TwoLineItem(assists + ""));
                playerRow.add(new TwoLineItem(fgm + "/" + fga));
                playerRow.add(new TwoLineItem(threeFgm + "/" + threeFga));
                playerRow.add(new TwoLineItem(ftm + "/" + fta));
                playerRow.add(new TwoLineItem(steals + ""));
                playerRow.add(new TwoLineItem(blocks + ""));
                playerRow.add(new TwoLineItem(fouls + ""));
                playerRow.add(new TwoLineItem(turnovers + ""));
                tableData.add(playerRow);
            }
        }

        // The click listener captures the players list from this first call; later responses only
        // reach the table through updateData.
        if (hostStatsTable == null) {
            // Five data columns fit beside the fixed 120dp first column. For example, on a 1080px
            // screen where 120dp is 360px, (1080 − 360) / 5 gives 144px per column.
            int row0Width = (int) (((screenWidth - ResourceUtils.getDimension(DimenIds.dp_120))) / 5f);
            hostStatsTable = new StatTableView(getActivity(), parent, tableData);
            hostStatsTable.setOnItemClickListener(new StatTableView.OnStatItemClickListener() {
                @Override
                public void onItemClick(View v, int row) {
                    if (row >= 1 && row < players.size()) {
                        // Row 0 is the header, so table row n maps to players index n − 1.
                        BasketballStatDetail.PlayerStatsBean playerBean = players.get(row - 1);
                        viewModel.loadBasketballPlayerDetail(matchId, playerBean.getPlayerId()
                                , playerBean.getTeamId(), 2);
                    }
                }
            });
            hostStatsTable.setFirstColumnClickable(true)
                    .setScrollable(true)
                    .setFirstColumnWidth((int) ResourceUtils.getDimension(DimenIds.dp_120))
                    .setColumnWidth(row0Width)
                    .setHeaderHeight((int) ResourceUtils.getDimension(DimenIds.dp_40))
                    .setRowHeight((int) ResourceUtils.getDimension(DimenIds.dp_40))
                    .setFixedColumnBounds(0, (int) ResourceUtils.getDimension(DimenIds.dp_120))
                    .setTextSize(11)
                    .setHeaderBackground(ColorRes7.table_header_background)
                    .setDividerColor(ColorRes7.table_divider)
                    .setContentBackground(ColorRes7.table_background_host)
                    .setTextColor(0)
                    .setEmptyText("")
                    .setRowBackground(ColorRes7.transparent)
                    .build();
        } else {
            hostStatsTable.updateData(tableData);
        }
    }

    /**
     * Builds the guest table the same way as showHostStats, using the guest table field and the
     * guest content background.
     */
    public final void showGuestStats(
            LinearLayout parent,
            final List<BasketballStatDetail.PlayerStatsBean> players) {

        ArrayList<ArrayList<TwoLineItem>> tableData = new ArrayList<>();
        tableData.add(lineupHeaders);
        if (players != null && !players.isEmpty()) {
            int size = players.size();
            for (int index = 0; index < size; index++) {
                BasketballStatDetail.PlayerStatsBean player = players.get(index);
                if (player == null) {
                    continue;
                }

                ArrayList<TwoLineItem> playerRow = new ArrayList<>();

                String number = player.getShirtNumber();
                String name = player.getName();
                int playTime = player.getPlayTime();
                int points = player.getPoint();
                int rebounds = player.getRebound();
                int assists = player.getAssist();
                int steals = player.getSteal();
                int blocks = player.getBlock();
                int turnovers = player.getTurnover();
                int fouls = player.getFoul();
                int fgm = player.getFieldGoalMade();
                int fga = player.getFieldGoalAttempted();
                int threeFgm = player.getThreePointMade();
                int threeFga = player.getThreePointAttempted();
                int ftm = player.getFreeThrowMade();
                int fta = player.getFreeThrowAttempted();

                playerRow.add(new TwoLineItem(number, name));
                if (index == size - 1) {
                    playerRow.add(new TwoLineItem(""));
                } else {
                    if (index < 5) {
                        playerRow.add(new TwoLineItem("是"));
                    } else {
                        playerRow.add(new TwoLineItem("否"));
                    }
                }
                playerRow.add(new TwoLineItem(playTime + "'"));
                playerRow.add(new TwoLineItem(points + ""));
                playerRow.add(new TwoLineItem(rebounds + ""));
                playerRow.add(new TwoLineItem(assists + ""));
                playerRow.add(new TwoLineItem(fgm + "/" + fga));
                playerRow.add(new TwoLineItem(threeFgm + "/" + threeFga));
                playerRow.add(new TwoLineItem(ftm + "/" + fta));
                playerRow.add(new TwoLineItem(steals + ""));
                playerRow.add(new TwoLineItem(blocks + ""));
                playerRow.add(new TwoLineItem(fouls + ""));
                playerRow.add(new TwoLineItem(turnovers + ""));
                tableData.add(playerRow);
            }
        }

        if (guestStatsTable == null) {
            int row0Width = (int) (((screenWidth - ResourceUtils.getDimension(DimenIds.dp_120))) / 5f);
            guestStatsTable = new StatTableView(getActivity(), parent, tableData);
            guestStatsTable.setOnItemClickListener(new StatTableView.OnStatItemClickListener() {
                @Override
                public void onItemClick(View v, int row) {
                    // Row 0 is the header, so table row n maps to players index n − 1.
                    if (row >= 1 && row < players.size()) {
                        BasketballStatDetail.PlayerStatsBean playerBean = players.get(row - 1);
                        viewModel.loadBasketballPlayerDetail(matchId, playerBean.getPlayerId()
                                , playerBean.getTeamId(), 2);
                    }
                }
            });
            guestStatsTable.setFirstColumnClickable(true)
                    .setScrollable(true)
                    .setFirstColumnWidth((int) ResourceUtils.getDimension(DimenIds.dp_120))
                    .setColumnWidth(row0Width)
                    .setHeaderHeight((int) ResourceUtils.getDimension(DimenIds.dp_40))
                    .setRowHeight((int) ResourceUtils.getDimension(DimenIds.dp_40))
                    .setFixedColumnBounds(0, (int) ResourceUtils.getDimension(DimenIds.dp_120))
                    .setTextSize(11)
                    .setHeaderBackground(ColorRes7.table_header_background)
                    .setDividerColor(ColorRes7.table_divider)
                    .setContentBackground(ColorRes7.table_background_guest)
                    .setTextColor(0)
                    .setEmptyText("")
                    .setRowBackground(ColorRes7.transparent)
                    .build();
        } else {
            guestStatsTable.updateData(tableData);
        }
    }

    /**
     * Fills the three best-player rows for points, rebounds and assists from the stat bean. Team
     * names and logos come from the match arguments, not from the response. Null values are shown
     * as 0.
     */
    public final void renderBestPlayers(final BasketballPlayerStatBean stat) {
        guestNameText.setText(guestTeamName);
        hostNameText.setText(hostTeamName);

        ImageLoader.loadCoverImage(context, guestLogoUrl, guestLogoView);
        ImageLoader.loadCoverImage(context, hostLogoUrl, hostLogoView);

        //得分
        {
            String hostUrl = stat.getHostScrPic();
            String hostName = stat.getHostScrName();
            Integer hostValue = stat.getHostScr();

            String guestUrl = stat.getGuestScrPic();
            String guestName = stat.getGuestScrName();
            Integer guestValue = stat.getGuestScr();

            // PlayerInfo takes the guest side's values before the host side's.
            BestPlayerView.PlayerInfo data = new BestPlayerView.PlayerInfo(ResourceUtils.getString(R.string.points),
                    guestUrl,
                    guestName,
                    guestValue == null ? 0 : guestValue,
                    hostUrl,
                    hostName,
                    hostValue == null ? 0 : hostValue);

            scorerView.setData(data);
            // Clicking a side requests detail for that side's leader. The team id string is parsed
            // with Integer.valueOf, so it must be numeric.
            scorerView.setClickListner(new BestPlayerView.OnSideSelectedListener() {
                @Override
                public void onSideSelected(boolean isGuestSide) {
                    //内容点击事件处理
                    viewModel.loadBasketballPlayerDetail(matchId,
                            isGuestSide ? stat.getGuestScrId() : stat.getHostScrId(),
                            Integer.valueOf(isGuestSide ? guestTeamId : hostTeamId), 2);
                }
            });
        }

        //篮板
        {
            String hostUrl = stat.getHostRbndPic();
            String hostName = stat.getHostRbndName();
            Integer hostValue = stat.getHostRbnd();

            String guestUrl = stat.getGuestRbndPic();
            String guestName = stat.getGuestRbndName();
            Integer guestValue = stat.getGuestRbnd();

            BestPlayerView.PlayerInfo data = new BestPlayerView.PlayerInfo(ResourceUtils.getString(R.string.rebounds),
                    guestUrl,
                    guestName,
                    guestValue == null ? 0 : guestValue,
                    hostUrl,
                    hostName,
                    hostValue == null ? 0 : hostValue);

            rebounderView.setData(data);
            rebounderView.setClickListner(new BestPlayerView.OnSideSelectedListener() {
                @Override
                public void onSideSelected(boolean isGuestSide) {
                    //内容点击事件处理
                    viewModel.loadBasketballPlayerDetail(matchId,
                            isGuestSide ? stat.getGuestRbndId() : stat.getHostRbndId(),
                            Integer.valueOf(isGuestSide ? guestTeamId : hostTeamId), 2);
                }
            });
        }

        //助攻
        {
            String hostUrl = stat.getHostAssistPic();
            String hostName = stat.getHostAssistName();
            Integer hostValue = stat.getHostAssist();

            String guestUrl = stat.getGuestAssistPic();
            String guestName = stat.getGuestAssistName();
            Integer guestValue = stat.getGuestAssist();

            BestPlayerView.PlayerInfo data = new BestPlayerView.PlayerInfo(ResourceUtils.getString(R.string.assists),
                    guestUrl,
                    guestName,
                    guestValue == null ? 0 : guestValue,
                    hostUrl,
                    hostName,
                    hostValue == null ? 0 : hostValue);

            assisterView.setData(data);
            assisterView.setClickListner(new BestPlayerView.OnSideSelectedListener() {
                @Override
                public void onSideSelected(boolean isGuestSide) {
                    //内容点击事件处理
                    viewModel.loadBasketballPlayerDetail(matchId,
                            isGuestSide ? stat.getGuestAssistId() : stat.getHostAssistId(),
                            Integer.valueOf(isGuestSide ? guestTeamId : hostTeamId), 2);
                }
            });
        }

        Integer hostScr = stat.getHostScr();
        Integer hostRbnd = stat.getHostRbnd();
        Integer hostAssist = stat.getHostAssist();
        Integer guestScr = stat.getGuestScr();
        Integer guestRbnd = stat.getGuestRbnd();
        Integer guestAssist = stat.getGuestAssist();

        // The block is hidden only when all six values are null; any single non-null value keeps
        // it visible.
        if (hostScr == null && guestScr == null && hostRbnd == null && guestRbnd == null && hostAssist == null && guestAssist == null) {
            bestPlayersLayout.setVisibility(View.GONE);
            showPlaceholderMessage("");
        } else {
            bestPlayersLayout.setVisibility(View.VISIBLE);
        }
    }
}
