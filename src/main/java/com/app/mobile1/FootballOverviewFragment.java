/*
 * Builds a football season overview screen: a match list whose header view holds horizontal match
 * cards, three odds arcs, six home-versus-away average stat bars and champion, team and player
 * facts. A season id comes from the fragment arguments or from the season-selection bus event and
 * is passed to the view model's loadAll. Three LiveData streams (match plans, digital survey,
 * survey info) each call refreshScreen and then fill their own part of the header. initMatchList
 * must run before buildHeaderView because the header is attached to matchListAdapter, and every
 * header view must exist before any observer fires. Appointment taps on match cards either toggle
 * the appointment through the view model or, for logged-out users, open a dialog that leads to
 * login.
 */
package com.app.mobile1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.CommonSurveyDigitalOdStat;
import com.fennevo.mobile.baselib.api.data.CommonSurveyInfoTeam;
import com.fennevo.mobile.baselib.api.data.FootballHostAwayValueBean;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.api.data.MatchPlanBean;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigital;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyInfo;
import com.fennevo.mobile.baselib.api.data.TabTypeIndex;
import com.fennevo.mobile.baselib.widget.AppointmentDialog;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.FootballHostAwayTongJiAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.FootballMatchHeadAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibFootballAdapter;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballMatchArcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose visible content is almost entirely the header built in buildHeaderView; the
 * fields below are filled once there and then rewritten by the bind methods on each data update.
 */
public class FootballOverviewFragment extends BaseFragment6 {

    /**
     * Outer list that owns the header; initView must assign it before buildHeaderView inflates the
     * header against it.
     */
    public RecyclerView matchListRecycler;
    public PlaceholderView placeholderView;
    /**
     * Created in initMatchList; buildHeaderView calls setHeaderView on it, so it must not be null
     * at that point.
     */
    public MatchLibFootballAdapter matchListAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Season whose data is loaded; set in initArguments, replaced by each season selected on the
     * bus, and reused by retry, pull-to-refresh and initData. Null when the fragment has no
     * arguments.
     */
    public String seasonId;
    /**
     * Obtained in initViewModel; its loadAll feeds the three LiveData streams observed in
     * setupListeners, so it must exist before initData or setupListeners use it.
     */
    public AppViewModel2 viewModel;
    public RecyclerView headRecycler;
    /**
     * Holds the match cards shown at the top of the header; receives data only when the match-plan
     * stream delivers a non-empty list.
     */
    public FootballMatchHeadAdapter headAdapter;
    public TextView finishedCountText;
    public TextView totalCountText;
    public FootballMatchArcView euroArcView;
    public TextView euroPercentText;
    public TextView euroDescText;
    public FootballMatchArcView asiaArcView;
    public TextView asiaPercentText;
    public TextView asiaDescText;
    public FootballMatchArcView totalArcView;
    public TextView totalPercentText;
    public TextView totalDescText;
    public RecyclerView statsRecycler;
    public TextView statsEmptyText;
    /**
     * Receives the six rows built by bindStats, either real ratios or dash rows.
     */
    public FootballHostAwayTongJiAdapter statsAdapter;
    public ImageView defendingLogo;
    public TextView defendingNameText;
    public TextView defendingCountText;
    public ImageView mostChampionLogo;
    public TextView mostChampionNameText;
    public TextView mostChampionCountText;
    public TextView teamNumText;
    public TextView playerNumText;
    public TextView teamValueText;
    public TextView mostMatchesText;
    public TextView mostGoalsText;
    public TextView mostAssistsText;

    /**
     * Retry from the placeholder's error page: calls hidePlaceholderLoading, then reloads the
     * current season, which may still be null if no arguments were given.
     */
    private void onRetryClick(View view) {
        hidePlaceholderLoading();
        viewModel.loadAll(seasonId);
    }

    /**
     * Handles a season picked elsewhere and posted on the bus; a null event is ignored. The new id
     * is stored before loading so later retries and refreshes use it.
     */
    private void onSeasonSelected(MatchLibSeason season) {
        if (season != null) {
            this.seasonId = season.getSeasonId();
            // Only the tab named "概况" calls hidePlaceholderLoading, but the data is reloaded
            // whatever the tab name is.
            if ("概况".equals(season.getTabName())) {
                hidePlaceholderLoading();
            }
            viewModel.loadAll(this.seasonId);
        }
    }

    /**
     * Factory that stores the season id under "MATCH_SEASON_ID"; initArguments reads the same key
     * back, so the two strings must match.
     */
    public static FootballOverviewFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_SEASON_ID", str);
        FootballOverviewFragment footballOverviewFragment = new FootballOverviewFragment();
        footballOverviewFragment.setArguments(bundle);
        return footballOverviewFragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void reloadData() {
        viewModel.loadAll(this.seasonId);
    }

    @Override
    public void setupListeners() {
        placeholderView.setPageErrorRetryListener((view) -> onRetryClick(view));
        // Season selections arrive as MatchLibSeason events on this bus key; each one triggers a
        // fresh load.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, (matchLibSeason) -> onSeasonSelected(matchLibSeason));
        viewModel.matchPlansLive.observe(this, new Observer<Resource<List<MatchPlanBean>>>() {
            @Override
            public void onChanged(Resource<List<MatchPlanBean>> listLiveDataResult) {
                // refreshScreen runs first on every emission, including null or empty ones, so
                // loading state and refresh indicator are settled even when nothing is bound.
                refreshScreen();
                // A null resource, null data or empty list leaves the adapter's previous cards and
                // the header list visibility unchanged.
                if (listLiveDataResult != null && listLiveDataResult.getData() != null && listLiveDataResult.getData().size() > 0) {
                    headAdapter.setNewData(listLiveDataResult.getData());
                    // With exactly one match the card list is hidden after its data is set; two or
                    // more show it. The null check here cannot be true because the outer condition
                    // already requires at least one item.
                    if (listLiveDataResult.getData() == null || listLiveDataResult.getData().size() <= 1) {
                        headRecycler.setVisibility(View.GONE);
                    } else {
                        headRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewModel.surveyDigitalLive.observe(this, new Observer<Resource<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyDigital> soccerSurveyDigitalLiveDataResult) {
                // A null resource only resets the stat bars to dash rows and leaves the odds
                // section as it was; a non-null resource passes its data, possibly null, to
                // bindOdds, which then shows "-%" placeholders.
                refreshScreen();
                if (soccerSurveyDigitalLiveDataResult == null) {
                    statsEmptyText.setVisibility(View.GONE);
                    bindStats(null);
                } else {
                    statsEmptyText.setVisibility(View.GONE);
                    bindOdds(soccerSurveyDigitalLiveDataResult.getData());
                    bindStats(soccerSurveyDigitalLiveDataResult);
                }
            }
        });
        viewModel.surveyInfoLive.observe(this, new Observer<Resource<SoccerSurveyInfo>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyInfo> soccerSurveyInfoLiveDataResult) {
                refreshScreen();
                // Team info is bound only when both the resource and its data are present;
                // otherwise the previous values stay on screen.
                if (soccerSurveyInfoLiveDataResult != null && soccerSurveyInfoLiveDataResult.getData() != null) {
                    bindTeamInfo(soccerSurveyInfoLiveDataResult.getData());
                }
            }
        });
    }

    @Override
    public void initArguments() {
        // Without arguments seasonId stays null and later loads are made with null.
        if (getArguments() == null) {
            return;
        }
        this.seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_football_overview;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    public void initData() {
        hidePlaceholderLoading();
        viewModel.loadAll(seasonId);
        bindStats(null);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AppViewModel2.class);
    }

    @Override
    public void initView() {
        this.refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.smart_refresh);
        this.initRefreshLayout();
        this.placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholder_view);
        this.matchListRecycler = (RecyclerView) findViewById(ViewIds4.match_list_recycler);
        this.initMatchList();
        buildHeaderView();
    }

    /**
     * Logged-in users toggle the appointment directly; others see a dialog whose confirm button
     * dismisses it and opens login, while cancel only dismisses it.
     */
    public final void onAppointClick(MatchPlanBean matchPlan, View view) {
        if (UserSession.isLogin()) {
            this.appointMatch(view, matchPlan);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setListener(new AppointmentDialog.AppointmentListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    navigateToLogin();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public final void navigateToLogin() {
        // Opens the login/register route with an "appointment" flag and 3000 passed alongside the
        // host activity.
        Router.getInstance().build("/USER/LoginRegisterActivity").withBoolean("appointment", true).navigation(getActivity(), 3000);
    }

    /**
     * Inflates the header with matchListRecycler as parent but attachToRoot false, so the list's
     * layout params apply while the adapter, not the RecyclerView, owns the view. Every header
     * view field is looked up here once.
     */
    public final void buildHeaderView() {
        View headerView = LayoutInflater.from(this.getActivity()).inflate(LayoutIds6.header_football_overview, this.matchListRecycler, false);
        TextView matchTitleText = (TextView) headerView.findViewById(ViewIds4.header_title);
        TextView matchSubtitleText = (TextView) headerView.findViewById(ViewIds4.header_subtitle);
        if (matchTitleText != null) {
            matchTitleText.setText(StringConstants.HEADER_TITLE);
        }
        matchSubtitleText.setText(StringConstants.HEADER_SUBTITLE);
        headRecycler = (RecyclerView) headerView.findViewById(ViewIds4.head_match_recycler);
        // Match cards scroll horizontally inside the vertical outer list.
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(this.getActivity());
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecycler.setLayoutManager(headLayoutManager);
        headAdapter = new FootballMatchHeadAdapter(this.getContext(), new AdapterCallback<MatchPlanBean>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Only taps on the appointment label are handled; other child views are ignored.
                if (ViewIds4.appointment_text == view.getId()) {
                    Object item = adapter.getData().get(position);
                    if (!(item instanceof MatchPlanBean)) {
                        return;
                    }

                    MatchPlanBean matchPlan = (MatchPlanBean) item;
                    boolean isAppointed = matchPlan.isUserIsAppointment();
                    // For a match with status 1 whose user has not appointed and whose label still
                    // reads the unappointed text, the tap starts an appointment. Any other
                    // combination falls through to the adapter's item click listener, and nothing
                    // happens if none is set.
                    if (1 == matchPlan.getStatus()) {
                        // The label text is compared as well as the flag, so a label already
                        // switched to the appointed text by appointMatch is not treated as a new
                        // appointment even if the bean is stale.
                        if (isAppointed || !"预\n约".equals(((TextView) view).getText().toString())) {
                            if (adapter.getOnItemClickListener() == null) {
                                return;
                            }
                        } else {
                            onAppointClick(matchPlan, view);
                            return;
                        }
                    } else if (adapter.getOnItemClickListener() == null) {
                        return;
                    }

                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                }
            }

            @Override
            public void onItemClick(MatchPlanBean footballMatch, int position) {
                // A card tap opens the match detail for that match id and sport type, asking for
                // the tab named "直播".
                if (footballMatch != null) {
                    MatchRouter.openMatchTabNamed(FootballOverviewFragment.this.getActivity(), footballMatch.getMatchId(), footballMatch.getSportType(), "直播");
                }
            }
        });
        headRecycler.setAdapter(headAdapter);

        finishedCountText = (TextView) headerView.findViewById(ViewIds4.finished_count);
        totalCountText = (TextView) headerView.findViewById(ViewIds4.total_count);
        // Tapping the total-count text posts TabTypeIndex(1) on the bus for whoever switches to
        // the match list tab.
        totalCountText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).post(new TabTypeIndex(1));
            }
        });

        euroArcView = (FootballMatchArcView) headerView.findViewById(ViewIds4.euro_arc);
        euroPercentText = (TextView) headerView.findViewById(ViewIds4.euro_percent);
        euroDescText = (TextView) headerView.findViewById(ViewIds4.euro_desc);
        asiaArcView = (FootballMatchArcView) headerView.findViewById(ViewIds4.asia_arc);
        asiaPercentText = (TextView) headerView.findViewById(ViewIds4.asia_percent);
        asiaDescText = (TextView) headerView.findViewById(ViewIds4.asia_desc);
        totalArcView = (FootballMatchArcView) headerView.findViewById(ViewIds4.total_arc);
        totalPercentText = (TextView) headerView.findViewById(ViewIds4.total_percent);
        totalDescText = (TextView) headerView.findViewById(ViewIds4.total_desc);

        statsRecycler = (RecyclerView) headerView.findViewById(ViewIds4.stats_recycler);
        statsEmptyText = (TextView) headerView.findViewById(ViewIds4.stats_empty);
        // Starts hidden; every path in the observers and bindStats keeps it hidden too.
        statsEmptyText.setVisibility(View.GONE);
        statsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        statsAdapter = new FootballHostAwayTongJiAdapter();
        statsRecycler.setAdapter(statsAdapter);

        defendingLogo = (ImageView) headerView.findViewById(ViewIds4.defending_logo);
        defendingNameText = (TextView) headerView.findViewById(ViewIds4.defending_name);
        defendingCountText = (TextView) headerView.findViewById(ViewIds4.defending_count);
        mostChampionLogo = (ImageView) headerView.findViewById(ViewIds4.most_champion_logo);
        mostChampionNameText = (TextView) headerView.findViewById(ViewIds4.most_champion_name);
        mostChampionCountText = (TextView) headerView.findViewById(ViewIds4.most_champion_count);
        teamNumText = (TextView) headerView.findViewById(ViewIds4.team_num);
        playerNumText = (TextView) headerView.findViewById(ViewIds4.player_num);
        teamValueText = (TextView) headerView.findViewById(ViewIds4.team_value);
        mostMatchesText = (TextView) headerView.findViewById(ViewIds4.most_matches);
        mostGoalsText = (TextView) headerView.findViewById(ViewIds4.most_goals);
        mostAssistsText = (TextView) headerView.findViewById(ViewIds4.most_assists);

        final TextView playMoreText = (TextView) headerView.findViewById(ViewIds4.play_more);
        // Casts the host activity to SFootBSPsActivity and switches its pager to item index 5;
        // hosting this fragment in another activity would throw ClassCastException here.
        playMoreText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ((SFootBSPsActivity) getActivity()).viewPager.setCurrentItem(5);
            }
        });
        // The header becomes the first item of matchListAdapter, so everything above lives inside
        // the outer list's scroll.
        matchListAdapter.setHeaderView(headerView);
    }

    public final void initMatchList() {
        this.matchListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must run before buildHeaderView, which sets its header.
        matchListAdapter = new MatchLibFootballAdapter(getContext());
        this.matchListRecycler.setAdapter(this.matchListAdapter);
    }

    /**
     * Toggles the appointment for one match. The tapped view is disabled until the callback
     * returns so repeated taps cannot send overlapping requests.
     */
    public final void appointMatch(View view, MatchPlanBean matchPlanBean) {
        view.setEnabled(false);
        // The state before the request is captured once, so success and failure messages and the
        // label flip all refer to the same direction even if the bean changes meanwhile.
        boolean isAppointed = matchPlanBean.isUserIsAppointment();
        // The match id is turned into a string by concatenation with an empty string before being
        // sent.
        viewModel.loadSurvey(isAppointed, matchPlanBean.getMatchId() + "", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                view.setEnabled(true);
                showErrorTip(isAppointed ? "取消成功" : "预约成功");
                // On success the bean's flag and the label are flipped locally without reloading,
                // e.g. an unappointed match becomes appointed and its label shows the
                // three-character appointed text.
                matchPlanBean.setUserIsAppointment(!isAppointed);
                ((TextView) view).setText(!isAppointed ? "已\n预\n约" : "预\n约");

                Intent intent = new Intent();
                // Other screens are told about the new state through an Intent posted on the bus,
                // carrying the match id and the flag just set.
                intent.putExtra("key_appointment_match_id", matchPlanBean.getMatchId());
                intent.putExtra("key_appointment_match_state", matchPlanBean.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", matchPlanBean.getSportType());
                intent.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // The view is re-enabled on failure as well, so the user can retry.
                view.setEnabled(true);

                // This specific code and message pair ends silently without a tip.
                if (9046 == code && "预约失败:比赛不可重复预约!".equals(errorMsg)) {
                    return;
                }

                // Otherwise the server message is shown, or when it is empty a fallback chosen by
                // the direction of the toggle.
                showErrorTip(TextUtils.isEmpty(errorMsg) ? (isAppointed ? "取消失败" : "预约失败") : errorMsg);
            }
        });
    }

    /**
     * Called at the start of every observer emission. finishRefresh runs only while
     * viewModel.canRequest() returns true; otherwise the pull-to-refresh indicator is left as is.
     */
    public final void refreshScreen() {
        this.showPlaceholderLoading();
        this.dismissLoadingDialog();
        if (viewModel.canRequest()) {
            this.finishRefresh();
        }
    }

    /**
     * Builds six rows (goals, corners, yellow, red, "射门" from goalKicks, shots on goal) comparing
     * home and away averages. With no data each row shows "-" on both sides, zero length and
     * background colour for all parts.
     */
    public final void bindStats(Resource<SoccerSurveyDigital> result) {
        List<FootballHostAwayValueBean> values = new ArrayList<FootballHostAwayValueBean>();
        // Colours are ARGB strings; the "4c" prefixed variants are the same red and blue with
        // partial alpha, used for the side that is not ahead.
        int bgColor = Color.parseColor("#f2f4f9");
        int redColor = Color.parseColor("#ff5d5d");
        int light_redColor = Color.parseColor("#4cff5d5d");
        int blueColor = Color.parseColor("#647aef");
        int light_blueColor = Color.parseColor("#4c647aef");
        if (result != null && result.getData() != null) {
            statsEmptyText.setVisibility(View.GONE);
            SoccerSurveyDigitalAvgStat homeStats = result.getData().hostAvgStat;
            SoccerSurveyDigitalAvgStat awayStats = result.getData().guestAvgStat;
            // If either side's averages are missing the method returns before setNewData, so the
            // adapter keeps whatever rows it had before.
            if (homeStats == null || awayStats == null) {
                return;
            }

            // For each stat the larger side fills its bar fully and the other side is scaled relative to it.
            float homeValue = 1.0F;
            float awayValue = 1.0F;
            int homeColor = redColor;
            int awayColor = light_blueColor;
            if (homeStats.goal > awayStats.goal) {
                awayValue = awayStats.goal / homeStats.goal;
            } else if (homeStats.goal == awayStats.goal) {
                homeColor = light_redColor;
            } else {
                homeValue = homeStats.goal / awayStats.goal;
                homeColor = light_redColor;
                awayColor = blueColor;
            }
            // Each row takes home value, home text, label, away value, away text, then background,
            // home and away colours; the text is the raw average concatenated into a string.
            values.add(new FootballHostAwayValueBean(homeValue, "" + homeStats.goal, "进球", awayValue, "" + awayStats.goal, bgColor, homeColor, awayColor));

            // The same compare-and-scale block repeats for each stat, so the value and colour
            // defaults must be reset before each one.
            homeValue = 1.0F;
            awayValue = 1.0F;
            homeColor = redColor;
            awayColor = light_blueColor;
            if (homeStats.cornerKicks > awayStats.cornerKicks) {
                awayValue = awayStats.cornerKicks / homeStats.cornerKicks;
            } else if (homeStats.cornerKicks == awayStats.cornerKicks) {
                homeColor = light_redColor;
            } else {
                homeValue = homeStats.cornerKicks / awayStats.cornerKicks;
                homeColor = light_redColor;
                awayColor = blueColor;
            }
            values.add(new FootballHostAwayValueBean(homeValue, "" + homeStats.cornerKicks, "角球", awayValue, "" + awayStats.cornerKicks, bgColor, homeColor, awayColor));

            homeValue = 1.0F;
            awayValue = 1.0F;
            homeColor = redColor;
            awayColor = light_blueColor;
            if (homeStats.yellow > awayStats.yellow) {
                awayValue = awayStats.yellow / homeStats.yellow;
            } else if (homeStats.yellow == awayStats.yellow) {
                homeColor = light_redColor;
            } else {
                homeValue = homeStats.yellow / awayStats.yellow;
                homeColor = light_redColor;
                awayColor = blueColor;
            }
            values.add(new FootballHostAwayValueBean(homeValue, "" + homeStats.yellow, "黄牌", awayValue, "" + awayStats.yellow, bgColor, homeColor, awayColor));

            homeValue = 1.0F;
            awayValue = 1.0F;
            homeColor = redColor;
            awayColor = light_blueColor;
            if (homeStats.red > awayStats.red) {
                awayValue = awayStats.red / homeStats.red;
            } else if (homeStats.red == awayStats.red) {
                homeColor = light_redColor;
            } else {
                homeValue = homeStats.red / awayStats.red;
                homeColor = light_redColor;
                awayColor = blueColor;
            }
            values.add(new FootballHostAwayValueBean(homeValue, "" + homeStats.red, "红牌", awayValue, "" + awayStats.red, bgColor, homeColor, awayColor));

            homeValue = 1.0F;
            awayValue = 1.0F;
            homeColor = redColor;
            awayColor = light_blueColor;
            if (homeStats.goalKicks > awayStats.goalKicks) {
                awayValue = awayStats.goalKicks / homeStats.goalKicks;
            } else if (homeStats.goalKicks == awayStats.goalKicks) {
                homeColor = light_redColor;
            } else {
                homeValue = homeStats.goalKicks / awayStats.goalKicks;
                homeColor = light_redColor;
                awayColor = blueColor;
            }
            values.add(new FootballHostAwayValueBean(homeValue, "" + homeStats.goalKicks, "射门", awayValue, "" + awayStats.goalKicks, bgColor, homeColor, awayColor));

            homeValue = 1.0F;
            awayValue = 1.0F;
            homeColor = redColor;
            awayColor = light_blueColor;
            if (homeStats.shotsOnGoal > awayStats.shotsOnGoal) {
                awayValue = awayStats.shotsOnGoal / homeStats.shotsOnGoal;
            } else if (homeStats.shotsOnGoal == awayStats.shotsOnGoal) {
                homeColor = light_redColor;
            } else {
                homeValue = homeStats.shotsOnGoal / awayStats.shotsOnGoal;
                homeColor = light_redColor;
                awayColor = blueColor;
            }
            values.add(new FootballHostAwayValueBean(homeValue, "" + homeStats.shotsOnGoal, "射正", awayValue, "" + awayStats.shotsOnGoal, bgColor, homeColor, awayColor));
        } else {
            // No-data branch: the six labels match the data branch so the list layout stays the
            // same size before and after loading.
            statsEmptyText.setVisibility(View.GONE);
            values.add(new FootballHostAwayValueBean(0.0F, "-", "进球", 0.0F, "-", bgColor, bgColor, bgColor));
            values.add(new FootballHostAwayValueBean(0.0F, "-", "角球", 0.0F, "-", bgColor, bgColor, bgColor));
            values.add(new FootballHostAwayValueBean(0.0F, "-", "黄牌", 0.0F, "-", bgColor, bgColor, bgColor));
            values.add(new FootballHostAwayValueBean(0.0F, "-", "红牌", 0.0F, "-", bgColor, bgColor, bgColor));
            values.add(new FootballHostAwayValueBean(0.0F, "-", "射门", 0.0F, "-", bgColor, bgColor, bgColor));
            values.add(new FootballHostAwayValueBean(0.0F, "-", "射正", 0.0F, "-", bgColor, bgColor, bgColor));
        }

        // Replaces the whole list in one call, so old rows never mix with new ones.
        statsAdapter.setNewData(values);
    }

    /**
     * Fills three arcs (European, Asian and over/under stats) with the same rule. A null survey
     * only sets the three percent texts to "-%"; the counts, descriptions and arcs keep their
     * previous contents.
     */
    public final void bindOdds(SoccerSurveyDigital soccerSurveyDigital) {
        if (soccerSurveyDigital == null) {
            euroPercentText.setText("-%");
            asiaPercentText.setText("-%");
            totalPercentText.setText("-%");
        } else {
            // Shows finished and total match counts as two texts, e.g. finishNum 10 and totalNum
            // 38 give "已赛10" and "/38场".
            finishedCountText.setText("已赛" + soccerSurveyDigital.finishNum);
            totalCountText.setText("/" + soccerSurveyDigital.totalNum + "场");

            CommonSurveyDigitalOdStat europeOdd = soccerSurveyDigital.adEuroOStat;
            CommonSurveyDigitalOdStat europeAsia = soccerSurveyDigital.adAsiaOStat;
            CommonSurveyDigitalOdStat europeDx = soccerSurveyDigital.adDxOStat;

            // Default is home win: the right part of the arc is the win percent and the left part
            // is draw plus lose. Example win 50, draw 30, lose 20 percent with 5, 3, 2 matches
            // gives left 50, right 50, type 0 and the label "主胜5场".
            float arcValueLeft = europeOdd.drawPercent + europeOdd.losePercent;
            float arcValueRight = europeOdd.winPercent;
            String arcDesc = "主胜" + europeOdd.winNum + "场";
            int arcRightColor = ResourceUtils.getColor(ColorIds.home_win);
            int arcHighlightType = 0;
            // When losses outnumber wins the lose percent moves to the right with type 1. If lose
            // and draw counts are equal the label and colour switch to draw, while the right value
            // stays the lose percent.
            if (europeOdd.winNum < europeOdd.loseNum) {
                arcValueLeft = europeOdd.drawPercent + europeOdd.winPercent;
                arcValueRight = europeOdd.losePercent;
                if (europeOdd.loseNum == europeOdd.drawNum) {
                    arcDesc = "平局" + europeOdd.drawNum + "场";
                    arcRightColor = ResourceUtils.getColor(ColorIds.draw);
                } else {
                    arcDesc = "客胜" + europeOdd.loseNum + "场";
                    arcRightColor = ResourceUtils.getColor(ColorIds.away_win);
                }

                arcHighlightType = 1;
            }

            // A draw count strictly above both others overrides either earlier choice; with win 2,
            // draw 5, lose 3 the right part becomes the draw percent with type 2. A win-lose tie
            // keeps the home-win choice.
            if (europeOdd.drawNum > europeOdd.winNum && europeOdd.drawNum > europeOdd.loseNum) {
                arcValueLeft = europeOdd.winPercent + europeOdd.losePercent;
                arcValueRight = europeOdd.drawPercent;
                arcDesc = "平局" + europeOdd.drawNum + "场";
                arcRightColor = ResourceUtils.getColor(ColorIds.draw);
                arcHighlightType = 2;
            }

            SpannableString string = new SpannableString(arcDesc);
            // Only the first two characters of the label, the outcome word, are coloured; the
            // count stays in the default text colour.
            string.setSpan(new ForegroundColorSpan(arcRightColor), 0, 2, 34);
            euroDescText.setText(string);
            // Concatenating the float keeps its decimal, e.g. 50.0 shows as "50.0%", while the arc
            // gets the value truncated to an int, e.g. 33.7 becomes 33.
            euroPercentText.setText(arcValueRight + "%");
            euroArcView.setRightColor(arcRightColor);
            euroArcView.setValuesWithHighlight((int) arcValueLeft, (int) arcValueRight, arcHighlightType);

            // Asian stats follow the same three-way choice, but a lose and draw count tie is not
            // special-cased here; labels come from StringConstants.
            arcValueLeft = europeAsia.drawPercent + europeAsia.losePercent;
            arcValueRight = europeAsia.winPercent;
            arcDesc = StringConstants.ASIA_WIN_LABEL + europeAsia.winNum + "场";
            arcRightColor = ResourceUtils.getColor(ColorIds.home_win);
            arcHighlightType = 0;
            if (europeAsia.winNum < europeAsia.loseNum) {
                arcValueLeft = europeAsia.drawPercent + europeAsia.winPercent;
                arcValueRight = europeAsia.losePercent;
                arcDesc = StringConstants.ASIA_LOSE_LABEL + europeAsia.loseNum + "场";
                arcRightColor = ResourceUtils.getColor(ColorIds.away_win);
                arcHighlightType = 1;
            }

            if (europeAsia.drawNum > europeAsia.winNum && europeAsia.drawNum > europeAsia.loseNum) {
                arcValueLeft = europeAsia.winPercent + europeAsia.losePercent;
                arcValueRight = europeAsia.drawPercent;
                arcDesc = StringConstants.DRAW_LABEL + europeAsia.drawNum + "场";
                arcRightColor = ResourceUtils.getColor(ColorIds.draw);
                arcHighlightType = 2;
            }

            string = new SpannableString(arcDesc);
            string.setSpan(new ForegroundColorSpan(arcRightColor), 0, 2, 34);
            asiaDescText.setText(string);
            asiaPercentText.setText(arcValueRight + "%");
            asiaArcView.setRightColor(arcRightColor);
            asiaArcView.setValuesWithHighlight((int) arcValueLeft, (int) arcValueRight, arcHighlightType);

            // Over/under stats use the same rule and labels from StringConstants, with win, draw
            // and lose fields mapped to the three arc cases as above.
            arcValueLeft = europeDx.drawPercent + europeDx.losePercent;
            arcValueRight = europeDx.winPercent;
            arcDesc = StringConstants.TOTAL_WIN_LABEL + europeDx.winNum + "场";
            arcRightColor = ResourceUtils.getColor(ColorIds.home_win);
            arcHighlightType = 0;
            if (europeDx.winNum < europeDx.loseNum) {
                arcValueLeft = europeDx.drawPercent + europeDx.winPercent;
                arcValueRight = europeDx.losePercent;
                arcDesc = StringConstants.TOTAL_LOSE_LABEL + europeDx.loseNum + "场";
                arcRightColor = ResourceUtils.getColor(ColorIds.away_win);
                arcHighlightType = 1;
            }

            if (europeDx.drawNum > europeDx.winNum && europeDx.drawNum > europeDx.loseNum) {
                arcValueLeft = europeDx.winPercent + europeDx.losePercent;
                arcValueRight = europeDx.drawPercent;
                arcDesc = StringConstants.DRAW_LABEL + europeDx.drawNum + "场";
                arcRightColor = ResourceUtils.getColor(ColorIds.draw);
                arcHighlightType = 2;
            }

            string = new SpannableString(arcDesc);
            string.setSpan(new ForegroundColorSpan(arcRightColor), 0, 2, 34);
            totalDescText.setText(string);
            totalPercentText.setText(arcValueRight + "%");
            totalArcView.setRightColor(arcRightColor);
            totalArcView.setValuesWithHighlight((int) arcValueLeft, (int) arcValueRight, arcHighlightType);
        }
    }

    /**
     * Fills the champion, team count, squad value and top-player texts. A null survey changes
     * nothing.
     */
    public final void bindTeamInfo(SoccerSurveyInfo soccerSurveyInfo) {
        if (soccerSurveyInfo != null) {
            if (soccerSurveyInfo.defendingChampionTeam != null) {
                final CommonSurveyInfoTeam defendingTeam = soccerSurveyInfo.defendingChampionTeam;
                // The logo is requested only for a non-empty URL; Glide shows the placeholder
                // drawable while it loads, and with no URL the ImageView keeps its current image.
                if (defendingTeam.teamLogo != null && !defendingTeam.teamLogo.isEmpty()) {
                    com.bumptech.glide.Glide.with(getContext()).load(defendingTeam.teamLogo).placeholder(DrawableRes2.team_logo_placeholder).into(defendingLogo);
                }

                defendingNameText.setText("" + defendingTeam.teamName);
                defendingCountText.setText("卫冕冠军-" + defendingTeam.championNum + "次");
                ((RelativeLayout) defendingLogo.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", 1).withSerializable("teamId", defendingTeam.teamId).navigation(context);
                    }
                });
            } else {
                // Without a defending champion the name reads "暂无数据" and the count a single dash.
                defendingNameText.setText("暂无数据");
                defendingCountText.setText("-");
            }

            // Same handling as the defending champion, for the team with most titles, using the
            // "夺冠最多-" prefix.
            if (soccerSurveyInfo.mostChampionTeam != null) {
                final CommonSurveyInfoTeam mostChampionTeam = soccerSurveyInfo.mostChampionTeam;
                if (mostChampionTeam.teamLogo != null && !mostChampionTeam.teamLogo.isEmpty()) {
                    com.bumptech.glide.Glide.with(getContext()).load(mostChampionTeam.teamLogo).placeholder(DrawableRes2.team_logo_placeholder).into(mostChampionLogo);
                }

                mostChampionNameText.setText("" + mostChampionTeam.teamName);
                mostChampionCountText.setText("夺冠最多-" + mostChampionTeam.championNum + "次");
                ((RelativeLayout) mostChampionLogo.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", 1).withSerializable("teamId", mostChampionTeam.teamId).navigation(context);
                    }
                });
            } else {
                mostChampionNameText.setText("暂无数据");
                mostChampionCountText.setText("-");
            }

            // A zero count is treated as no data and shown as a dash with the unit, e.g. teamNum 0
            // gives "-队" and 20 gives "20队".
            teamNumText.setText(soccerSurveyInfo.teamNum == 0 ? "-队" : soccerSurveyInfo.teamNum + "队");
            playerNumText.setText(soccerSurveyInfo.playerNum == 0 ? "-人" : soccerSurveyInfo.playerNum + "人");
            // A zero squad value shows "-欧元"; otherwise the float and the server's unit are
            // joined, so the unit text comes entirely from the data.
            teamValueText.setText(soccerSurveyInfo.teamValue == 0F ? "-欧元" : soccerSurveyInfo.teamValue + soccerSurveyInfo.teamValueUnit);
            if (soccerSurveyInfo.mostMatchesPlayed != null) {
                // Top-player rows read name, slash, count and unit, e.g. a player with eventNum 30
                // and unit "场" shows as the name followed by "/30场".
                mostMatchesText.setText(soccerSurveyInfo.mostMatchesPlayed.playerName + "/" + soccerSurveyInfo.mostMatchesPlayed.eventNum + soccerSurveyInfo.mostMatchesPlayed.eventNumUnit);
            } else {
                // Each missing top player gets a dash pair with its own unit: matches "场", goals
                // "球", assists "次".
                mostMatchesText.setText("-/-场");
            }

            if (soccerSurveyInfo.mostGoalPlayed != null) {
                mostGoalsText.setText(soccerSurveyInfo.mostGoalPlayed.playerName + "/" + soccerSurveyInfo.mostGoalPlayed.eventNum + soccerSurveyInfo.mostGoalPlayed.eventNumUnit);
            } else {
                mostGoalsText.setText("-/-球");
            }

            if (soccerSurveyInfo.mostAssistPlayed != null) {
                mostAssistsText.setText(soccerSurveyInfo.mostAssistPlayed.playerName + "/" + soccerSurveyInfo.mostAssistPlayed.eventNum + soccerSurveyInfo.mostAssistPlayed.eventNumUnit);
            } else {
                mostAssistsText.setText("-/-次");
            }
        }
    }
}
