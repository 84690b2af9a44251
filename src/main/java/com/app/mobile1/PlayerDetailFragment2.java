/*
 * Shows a basketball player's profile header and career stats, with two tabs that switch between
 * stat types 1 and 2. It relies on base-fragment hooks: initArguments reads the player and team
 * ids, initViewModel gets the view model, initView inflates the header into the rv_header_stats
 * list, initObservers binds the stats LiveData and the tab clicks, and initData shows any pending
 * info and starts the first load. initObservers and initData dereference the views and the view
 * model, so they depend on initView and initViewModel having run first. statsType is the shared
 * state: tab clicks set it before reloading, and initData uses it for the first load.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.BasketBallPlayerCareerStat;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerInfo;

import java.util.List;

public class PlayerDetailFragment2 extends BaseFragment6 {
    private static final String ARG_PLAYER_ID = "playerId";
    private static final String ARG_TEAM_ID = "teamId";
    public String playerId;
    public String teamId;
    public PlayerDetailViewModel statsViewModel;
    /**
     * 1 means the regular-season tab and 2 the playoff tab, matching the click handler that sets
     * each value. It starts at 1 to agree with the initial highlightTab(true).
     */
    public int statsType = 1;

    public ImageView teamLogoView;
    public ImageView countryLogoView;
    public TextView birthdateView;
    public TextView heightWeightView;
    public TextView draftPickView;
    public TextView salaryView;
    public TextView seasonNameView;
    public TextView pointsView;
    public TextView reboundsView;
    public TextView assistsView;
    public TextView blocksView;
    public TextView stealsView;
    public TextView turnoversView;
    public TextView personalFoulsView;
    public TextView playerTimeView;
    public TextView regularSeasonTab;
    public TextView playoffTab;
    /**
     * Outer list that carries the inflated header view through its adapter. initView finds it in
     * the fragment layout, not in the header.
     */
    public RecyclerView headerStatsList;
    public RecyclerView careerStatsList;
    /**
     * Adapter of the career list nested inside the header. The LiveData observer replaces its data
     * on every result.
     */
    public CareerStatAdapter careerStatsAdapter;
    /** The player's info handed over before initView ran, shown by initData. */
    public BasketBallPlayerInfo pendingInfo;

    /**
     * These static helpers let the anonymous listeners below reach this fragment's fields and
     * methods through an explicit fragment argument.
     */
    public static Context getHostContext(PlayerDetailFragment2 fragment) {
        return fragment.context;
    }

    public static String getTeamId(PlayerDetailFragment2 fragment) {
        return fragment.teamId;
    }

    public static String getPlayerId(PlayerDetailFragment2 fragment) {
        return fragment.playerId;
    }

    public static PlayerDetailViewModel getStatsViewModel(PlayerDetailFragment2 fragment) {
        return fragment.statsViewModel;
    }

    /**
     * Only shows the loading indicator; the click handler starts the reload itself.
     */
    public static void refreshPlayoffStats(PlayerDetailFragment2 fragment) {
        fragment.showLoading();
    }

    public static Context getNavigationContext(PlayerDetailFragment2 fragment) {
        return fragment.context;
    }

    public static void dismissLoadingOnSuccess(PlayerDetailFragment2 fragment) {
        fragment.hideLoading();
    }

    public static void showLatestStat(PlayerDetailFragment2 fragment, BasketBallPlayerCareerStat stat) {
        fragment.bindCareerStat(stat);
    }

    public static CareerStatAdapter getCareerAdapter(PlayerDetailFragment2 fragment) {
        return fragment.careerStatsAdapter;
    }

    public static void dismissLoadingOnError(PlayerDetailFragment2 fragment) {
        fragment.hideLoading();
    }

    public static int getStatsType(PlayerDetailFragment2 fragment) {
        return fragment.statsType;
    }

    /**
     * Returns the value it stores, so the call can also be used as an expression.
     */
    public static int setStatsType(PlayerDetailFragment2 fragment, int type) {
        fragment.statsType = type;
        return type;
    }

    public static void setTabHighlight(PlayerDetailFragment2 fragment, boolean showRegular) {
        fragment.highlightTab(showRegular);
    }

    /**
     * Like refreshPlayoffStats, it only shows the loading indicator before the caller reloads.
     */
    public static void refreshRegularStats(PlayerDetailFragment2 fragment) {
        fragment.showLoading();
    }

    /**
     * The ids go into a Bundle so they survive the system recreating the fragment; initArguments
     * reads them back.
     */
    public static PlayerDetailFragment2 newInstance(String playerId, String teamId) {
        Bundle args = new Bundle();
        args.putString(ARG_PLAYER_ID, playerId);
        args.putString(ARG_TEAM_ID, teamId);
        PlayerDetailFragment2 fragment = new PlayerDetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean shouldLoadOnCreate() {
        return true;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        // Without arguments both ids stay null. The team click handlers pass teamId to
        // Integer.parseInt, so it must be a decimal integer string there.
        if (getArguments() != null) {
            playerId = getArguments().getString(ARG_PLAYER_ID);
            teamId = getArguments().getString(ARG_TEAM_ID);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player_career;
    }

    @Override
    public void initData() {
        // pendingInfo is set only when bindPlayerInfo ran before the header views existed. Once
        // they exist, a null pendingInfo leaves the header as it is.
        bindPlayerInfo(pendingInfo);
        // The first load uses statsType, which is 1 unless a tab click has already changed it.
        // Both tab handlers pass true in the same position.
        statsViewModel.loadCareerStats(playerId, true, statsType);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        statsViewModel = getViewModel(PlayerDetailViewModel.class);
    }

    public final void initHeaderViews() {
        // Inflated with no parent because it is attached as a list header through addHeaderView,
        // not to this fragment's layout.
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.header_player_career, null);
        teamLogoView = headerView.findViewById(R.id.iv_team_logo);
        countryLogoView = headerView.findViewById(R.id.iv_country_logo);
        birthdateView = headerView.findViewById(R.id.tv_birthdate);
        heightWeightView = headerView.findViewById(R.id.tv_height_weight);
        draftPickView = headerView.findViewById(R.id.tv_draft_pick);
        salaryView = headerView.findViewById(R.id.tv_salary);
        seasonNameView = headerView.findViewById(R.id.tv_season_name);
        pointsView = headerView.findViewById(R.id.tv_points);
        reboundsView = headerView.findViewById(R.id.tv_rebounds);
        assistsView = headerView.findViewById(R.id.tv_assists);
        blocksView = headerView.findViewById(R.id.tv_blocks);
        stealsView = headerView.findViewById(R.id.tv_steals);
        turnoversView = headerView.findViewById(R.id.tv_turnovers);
        personalFoulsView = headerView.findViewById(R.id.tv_personal_fouls);
        playerTimeView = headerView.findViewById(R.id.tv_player_time);
        regularSeasonTab = headerView.findViewById(R.id.tv_regular_season);
        playoffTab = headerView.findViewById(R.id.tv_playoff);
        // The career list sits inside the header, so it scrolls together with the header inside
        // headerStatsList.
        careerStatsList = headerView.findViewById(R.id.rv_career_stats);
        // headerStatsList must already be assigned; initView sets it just before calling this
        // method.
        headerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));
        careerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // This class never gives the outer adapter any data; it serves to display the header view,
        // which contains the nested careerStatsList.
        BaseQuickAdapter2 headerAdapter = new CareerStatAdapter(true);
        headerAdapter.addHeaderView(headerView);
        headerStatsList.setAdapter(headerAdapter);
        careerStatsAdapter = new CareerStatAdapter(true);
        careerStatsList.setAdapter(careerStatsAdapter);
        // Starts with the regular-season tab highlighted, matching statsType's initial value of 1.
        highlightTab(true);
        // Both team areas open the team detail route with sportId 2 and the parsed teamId. They
        // differ only in the context accessor used, and both accessors return the same context
        // field.
        headerView.findViewById(R.id.layout_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(PlayerDetailFragment2.getTeamId(PlayerDetailFragment2.this)))
                        .navigation(PlayerDetailFragment2.getHostContext(PlayerDetailFragment2.this));
            }
        });
        headerView.findViewById(R.id.layout_team_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(PlayerDetailFragment2.getTeamId(PlayerDetailFragment2.this)))
                        .navigation(PlayerDetailFragment2.getNavigationContext(PlayerDetailFragment2.this));
            }
        });
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public void initView() {
        headerStatsList = (RecyclerView) findViewById(R.id.rv_header_stats);
        initHeaderViews();
    }

    /**
     * Every empty text field shows "-". The season label appends a fixed suffix to the season
     * name, or is cleared when there is no name. A null stat resets every field, and the observer
     * uses that to clear the header on error or empty data.
     */
    public final void bindCareerStat(BasketBallPlayerCareerStat stat) {
        String str = "-";
        if (stat != null) {
            pointsView.setText(TextUtils.isEmpty(stat.points) ? str : stat.points);
            reboundsView.setText(TextUtils.isEmpty(stat.rebounds) ? str : stat.rebounds);
            assistsView.setText(TextUtils.isEmpty(stat.assists) ? str : stat.assists);
            blocksView.setText(TextUtils.isEmpty(stat.blocks) ? str : stat.blocks);
            stealsView.setText(TextUtils.isEmpty(stat.steals) ? str : stat.steals);
            turnoversView.setText(TextUtils.isEmpty(stat.turnovers) ? str : stat.turnovers);
            personalFoulsView.setText(TextUtils.isEmpty(stat.personalFouls) ? str : stat.personalFouls);
            // Exact float comparison: only exactly 0 shows "-". Otherwise the value is truncated,
            // so 32.7 shows "32" and 0.4 shows "0".
            if (stat.playerTime != 0f) {
                str = "" + ((int) stat.playerTime);
            }
            playerTimeView.setText(str);
            seasonNameView.setText(TextUtils.isEmpty(stat.seasonName)
                    ? ""
                    : stat.seasonName + "赛季数据概况");
        } else {
            pointsView.setText(str);
            reboundsView.setText(str);
            assistsView.setText(str);
            blocksView.setText(str);
            stealsView.setText(str);
            turnoversView.setText(str);
            personalFoulsView.setText(str);
            playerTimeView.setText(str);
            seasonNameView.setText("");
        }
    }

    /**
     * Before initView has looked up the header's views, the info is kept for initData to show. A
     * null info leaves the header as it is, unlike bindCareerStat, which resets its fields.
     */
    public void bindPlayerInfo(BasketBallPlayerInfo playerInfo) {
        if (birthdateView == null) {
            pendingInfo = playerInfo;
        } else if (playerInfo != null) {
            ImageLoader.loadCoverImage(getContext(), playerInfo.teamLogo, teamLogoView);
            ImageLoader.loadImage(getContext(), playerInfo.countryLogo, countryLogoView);
            birthdateView.setText(TextUtils.isEmpty(playerInfo.birthdate) ? "-" : playerInfo.birthdate);
            heightWeightView.setText(playerInfo.getBodyHeightOrBodyWeight());
            // A draft pick of 0 is treated as no pick and shows "-".
            draftPickView.setText(playerInfo.draftPick != 0 ? "" + playerInfo.draftPick : "-");
            salaryView.setText(playerInfo.getSalary());
        }
    }

    /**
     * The selected tab gets the selected background and text colour; the other gets background 0,
     * meaning none, and the normal colour, so exactly one tab looks active.
     */
    public final void highlightTab(boolean showRegular) {
        regularSeasonTab.setBackgroundResource(showRegular ? R.drawable.bg_tab_selected : 0);
        playoffTab.setBackgroundResource(!showRegular ? R.drawable.bg_tab_selected : 0);
        regularSeasonTab.setTextColor(ColorUtils3.getColor(getContext(),
                showRegular ? R.color.tab_text_selected : R.color.tab_text_normal));
        playoffTab.setTextColor(ColorUtils3.getColor(getContext(),
                !showRegular ? R.color.tab_text_selected : R.color.tab_text_normal));
    }

    @Override
    public void initObservers() {
        statsViewModel.careerStatsLiveData.observe(this, new ResultObserver2<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                PlayerDetailFragment2.dismissLoadingOnError(PlayerDetailFragment2.this);
                // On error both the nested career list and the header summary are cleared, as on
                // an empty success.
                PlayerDetailFragment2.getCareerAdapter(PlayerDetailFragment2.this).setNewData(null);
                PlayerDetailFragment2.showLatestStat(PlayerDetailFragment2.this, null);
            }

            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> statList) {
                PlayerDetailFragment2.dismissLoadingOnSuccess(PlayerDetailFragment2.this);
                if (statList != null && statList.size() > 0) {
                    // The first stat of the response fills the header summary before the marker
                    // row is inserted, so index 0 is still a real stat here.
                    PlayerDetailFragment2.showLatestStat(PlayerDetailFragment2.this, statList.get(0));
                    BasketBallPlayerCareerStat headerStat = new BasketBallPlayerCareerStat();
                    headerStat.itemType = 1;
                    // A blank stat with itemType 1 is inserted into the delivered list itself at
                    // index 0, so the adapter's first row is this marker and the real stats
                    // follow.
                    statList.add(0, headerStat);
                    PlayerDetailFragment2.getCareerAdapter(PlayerDetailFragment2.this).setNewData(statList);
                } else {
                    PlayerDetailFragment2.getCareerAdapter(PlayerDetailFragment2.this).setNewData(null);
                    PlayerDetailFragment2.showLatestStat(PlayerDetailFragment2.this, null);
                }
            }
        });
        regularSeasonTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the tab that is already active does nothing. Otherwise the type is
                // stored before the reload, so loadCareerStats reads the new value.
                if (PlayerDetailFragment2.getStatsType(PlayerDetailFragment2.this) != 1) {
                    PlayerDetailFragment2.setStatsType(PlayerDetailFragment2.this, 1);
                    PlayerDetailFragment2.setTabHighlight(PlayerDetailFragment2.this, true);
                    PlayerDetailFragment2.refreshRegularStats(PlayerDetailFragment2.this);
                    PlayerDetailFragment2.getStatsViewModel(PlayerDetailFragment2.this)
                            .loadCareerStats(PlayerDetailFragment2.getPlayerId(PlayerDetailFragment2.this),
                                    true,
                                    PlayerDetailFragment2.getStatsType(PlayerDetailFragment2.this));
                }
            }
        });
        playoffTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the regular-season tab, with type 2 and the playoff tab
                // highlighted.
                if (PlayerDetailFragment2.getStatsType(PlayerDetailFragment2.this) != 2) {
                    PlayerDetailFragment2.setStatsType(PlayerDetailFragment2.this, 2);
                    PlayerDetailFragment2.setTabHighlight(PlayerDetailFragment2.this, false);
                    PlayerDetailFragment2.refreshPlayoffStats(PlayerDetailFragment2.this);
                    PlayerDetailFragment2.getStatsViewModel(PlayerDetailFragment2.this)
                            .loadCareerStats(PlayerDetailFragment2.getPlayerId(PlayerDetailFragment2.this),
                                    true,
                                    PlayerDetailFragment2.getStatsType(PlayerDetailFragment2.this));
                }
            }
        });
    }
}
