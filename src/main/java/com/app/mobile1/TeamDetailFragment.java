/*
 * Fragment that shows one team's overview inside a tabbed host activity: upcoming matches, odds
 * results, home/away averages, honors, profile data and a panel of transfers or top players. It
 * borrows the host's view model and starts every load from initData, using the host's current
 * season. LiveData observers redraw each header section as its result arrives. A header view built
 * in initHeader sits on top of the list adapter, and many of its views are reached through fixed
 * child positions in the layout. sportId picks between soccer and basketball branches, and a
 * season picked on the event bus, onRetry or the placeholder's retry listener all rerun initData.
 */
package com.app.mobile1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.CommonSurveyDigitalOdStat;
import com.fennevo.mobile.baselib.api.data.FootballHostAwayValueBean;
import com.fennevo.mobile.baselib.api.data.HistoryHonor;
import com.fennevo.mobile.baselib.api.data.LineupPlayer;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamBaseInfo;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.baselib.api.data.MatchPlanBean;
import com.fennevo.mobile.baselib.api.data.PlayerTransferShort;
import com.fennevo.mobile.baselib.api.data.PlayerTransferSurvery;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigital;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.fennevo.mobile.baselib.api.data.TeamBasketSurveyInfo;
import com.fennevo.mobile.baselib.api.data.TeamSoccerSurveyInfo;
import com.fennevo.mobile.baselib.widget.AppointmentDialog;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.adapter.FootballHostAwayTongJiAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.FootballMatchHeadAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibFootballAdapter;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballMatchArcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * 球队SubFragment
 **/
public class TeamDetailFragment extends BaseFragment6 {
    /**
     * Horizontal list of the team's match plans inside the header; it is made visible when a
     * non-empty plan list arrives.
     */
    public RecyclerView headRecyclerView;
    public FootballMatchHeadAdapter headAdapter;
    public RecyclerView listRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public TextView finishedText, switchTextView;
    public TextView titleText;
    /**
     * Adapter of the outer list; the only content this fragment gives it is the header view built
     * in initHeader.
     */
    public MatchLibFootballAdapter matchLibAdapter;
    /**
     * The host activity's view model, shared rather than owned: every load request and every
     * observed state goes through it, so other tabs of the host see the same data.
     */
    public TeamDataViewModel viewModel;
    /**
     * Percent and result labels for the three odds sections that showEuroDigital fills, one pair
     * per arc view below.
     */
    public TextView euroPercentText, euroResultText, asiaPercentText, asiaResultText, dxPercentText, dxResultText;
    public FootballMatchArcView euroArcView, asiaArcView, dxArcView;
    /**
     * Feeds the six home/away average rows that setSoccerAvgStats builds.
     */
    public FootballHostAwayTongJiAdapter tongJiAdapter;

    /**
     * Header sections whose visibility initHeader and showSoccerTeamInfo switch;
     * emptyHonorContainer is shown when a survey has no honors.
     */
    public LinearLayout coachContainer, stadiumContainer, emptyHonorContainer, honorContainer;
    /**
     * Inflated header; views inside it are looked up through this field, while the transfer and
     * profile views are looked up through the fragment's findViewById.
     */
    public View headerView;
    /**
     * Last honor list from the soccer survey; the honorMore dialog gets whatever it holds at tap
     * time, which is null before any survey has arrived.
     */
    public List<HistoryHonor> honors;
    public int teamId;
    public String seasonId;
    /**
     * Chooses between the soccer and basketball branches; the code tests it against 1 and 2.
     */
    public int sportId;
    /**
     * Vertical list of the average stats rows in the header.
     */
    public RecyclerView statsRecyclerView;

    /**
     * Values are stored on the fields and in the arguments Bundle, which restores them when the
     * fragment is recreated; loadData replaces seasonId anyway.
     */
    public static TeamDetailFragment newInstance(int teamId, String seasonId, int sportType) {
        TeamDetailFragment fragment = new TeamDetailFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportType;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("MATCH_SEASON_ID", seasonId);
        args.putInt("sportId", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R7.layout.fragment_team_detail;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initArguments() {
        // Without arguments the fields keep the values newInstance or earlier code set.
        if (getArguments() == null) {
            return;
        }
        // seasonId becomes null when the key is missing, while the two ints fall back to the
        // values the fields already hold.
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        teamId = getArguments().getInt("teamId", teamId);
        sportId = getArguments().getInt("sportId", sportId);

    }

    @Override
    public void initData() {
        // Every load takes its season from the host activity, so the season from the arguments or
        // from a season selection is replaced here before any request goes out.
        String currentSeasonId = ((ExternalWebViewActivityV3) getActivity()).getSeasonId();
        seasonId = currentSeasonId;
        // Survey, match plans, digital stats and base info are requested for every sport; the
        // season list only for sport 2.
        viewModel.loadSoccerSurvey(teamId, seasonId, sportId);
        viewModel.loadMatchPlans(teamId, seasonId, sportId);
        viewModel.loadSoccerDigital(teamId, seasonId, sportId);
        viewModel.loadTeamBaseInfo(teamId, sportId);
        if (sportId == 2) viewModel.loadSeasonIdList(teamId, seasonId, sportId);
        // Without a selected season in the host neither transfers nor lineup are requested, so the
        // transfer panel keeps what it showed before.
        MatchLibTeamSeason matchLibTeamSeason = ((ExternalWebViewActivityV3) getActivity()).getSelectedSeason();
        if (matchLibTeamSeason != null) {
            loadYearHonors(matchLibTeamSeason.getYear());
        }

    }

    /**
     * Fills the transfer panel's data source: sport 1 requests transfers for the given year, sport
     * 2 the lineup for the current seasonId with the year unused, and any other sport requests
     * nothing.
     */
    public void loadYearHonors(String year) {
        if (sportId == 1) {
            viewModel.loadTransferSurveys(teamId, year, sportId);
        } else if (sportId == 2) {
            viewModel.loadLineupPlayers(teamId, seasonId, sportId);
        }
    }

    @Override
    public void onRetry() {
        // Full reload, the same as the placeholder's retry listener.
        initData();
    }

    @Override
    public void initViewModel() {
        // The host must be an ExternalWebViewActivityV3 or the cast throws. initHeader reads this
        // field, so it has to be set before initView runs.
        viewModel = ((ExternalWebViewActivityV3) getActivity()).getViewModel();
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R7.id.refreshLayout);
        refreshLayout.setRefreshHeader(createRefreshHeader());
        placeholderView = (PlaceholderView) findViewById(R7.id.placeholderView);
        listRecyclerView = (RecyclerView) findViewById(R7.id.recyclerView);
        // initHeader calls matchLibAdapter.setHeaderView, so the adapter has to exist before the
        // header is built.
        initMatchLibList();
        initHeader();
        // Null draws six placeholder rows with '-' values; this needs titleText and tongJiAdapter,
        // which initHeader creates just before.
        setSoccerAvgStats(null);

    }

    /** 在此方法中观察ViewModel */
    @Override
    public void initObservers() {
        //重新加载
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));

        //赛季选择
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, this::onSeasonSelected);

        // Only a non-empty plan list replaces the adapter data and shows the list; a null result
        // or an empty list leaves the matches shown earlier in place.
        viewModel.planState.observe(this, new Observer<Resource<List<MatchPlanBean>>>() {
            @Override
            public void onChanged(Resource<List<MatchPlanBean>> listLiveDataResult) {
                clearStats();
                if (listLiveDataResult != null) {
                    if (listLiveDataResult.getData() != null && listLiveDataResult.getData().size() > 0) {
                        headAdapter.setNewData(listLiveDataResult.getData());
                        if (listLiveDataResult.getData() == null || listLiveDataResult.getData().size() == 0) {
                            headRecyclerView.setVisibility(View.GONE);
                        } else {
                            headRecyclerView.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });

        // A null resource draws placeholder stats and leaves the odds views untouched. Otherwise
        // showEuroDigital and setSoccerAvgStats each handle null data themselves, with '-%' labels
        // and placeholder rows.
        viewModel.surveyDigitalState.observe(this, new Observer<Resource<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyDigital> resource) {
                clearStats();
                if (resource == null) {

                    titleText.setVisibility(View.GONE);
                    setSoccerAvgStats(null);
                } else {
                    titleText.setVisibility(View.GONE);
                    showEuroDigital(resource.getData());
                    setSoccerAvgStats(resource);
                }
            }
        });

        // Both survey states are observed; each handler draws only into its own info layout, and
        // initHeader makes just one of the two layouts visible.
        viewModel.soccerSurveyState.observe(this, resource -> showSoccerSurvey(resource));
        viewModel.basketSurveyState.observe(this, resource -> showBasketSurvey(resource));
        // Transfer data and lineup data both draw into transferLayout, so whichever result arrives
        // last decides what is shown; transferSummaryText holds the transfers' sum or the squad count.
        viewModel.transferSurveyState.observe(this, resource -> showTransferData(resource));
        viewModel.lineupListState.observe(this, resource -> showTopPlayers(resource));
        // The integer result goes into the same summary text that the transfer and lineup handlers
        // use, so whichever result arrives last is shown.
        viewModel.intState.observe(this, resource -> showGoalCount(resource));
        viewModel.baseInfoState.observe(this, resource -> showTeamName(resource));
    }

    private void showGoalCount(Resource<Integer> resource) {
        TextView textView = (TextView) findViewById(R7.id.transferSummaryText);
        // Only the text is replaced; the click listener stays as the transfer or lineup handler
        // set it.
        textView.setText(String.valueOf(resource.getData()));
    }


    private void showTeamName(Resource<MatchLibTeamBaseInfo> resource) {
        // A result without data keeps the name already shown, for example the one initHeader set
        // from earlier base info.
        if (resource.getData() != null) {
            TextView textView = headerView.findViewById(R7.id.teamName);
            textView.setText(resource.getData().getCnName());
        }
    }

    private void showSoccerSurvey(Resource<TeamSoccerSurveyInfo> resource) {
        clearStats();
        // A null resource or null data leaves the soccer profile as it was.
        if (resource != null && resource.getData() != null) {
            showSoccerTeamInfo(resource.getData());
        }
    }

    private void showBasketSurvey(Resource<TeamBasketSurveyInfo> resource) {
        // showBasketTeamInfo returns early on null data, so an empty result changes nothing.
        showBasketTeamInfo(resource.getData());
    }


    private void showTransferData(Resource<PlayerTransferSurvery> resource) {
        // The summary is cleared first so that an empty result does not keep the figures of the
        // previous load.
        TextView textView = (TextView) findViewById(R7.id.transferSummaryText);
        textView.setText("");
        if (resource != null) {
            // An empty or missing list shows the empty state. Both transferMore and the
            // placeholder then open the declaration page; with a list, transferMore and the summary do.
            if (resource.getData() == null || resource.getData().getList() == null || resource.getData().getList().size() == 0) {
                ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(1).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(2).setVisibility(View.VISIBLE);
                // The lambda returns Integer only to fit Function0; the same instance serves both
                // click targets.
                Function0 function0 = () -> openPrivacyDeclare();
                findViewById(R7.id.transferMore).setOnClickListener(view -> invokeFirstAction(function0, view));
                findViewById(R7.id.placeholderView).setOnClickListener(view -> invokeSecondAction(function0, view));

            } else {
                ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(1).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(2).setVisibility(View.GONE);
                // Each row is expected as: child 0 player image, 1 name, 2 fee, 3 a sub-layout
                // with the direction label at 0 and the other team's logo at 1. The casts fail if
                // the row layout changes.
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(1);
                List<PlayerTransferShort> shortList = resource.getData().getList();
                // One row per record, in list order: with 3 rows and 2 records, rows 0 and 1 are
                // filled and row 2 is hidden with GONE. Records beyond the row count are not
                // shown.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    LinearLayout child_linearLayout = (LinearLayout) linearLayout.getChildAt(i);

                    if (shortList.size() > i) {
                        child_linearLayout.setVisibility(View.VISIBLE);
                        PlayerTransferShort playerTransferShort = shortList.get(i);

                        // Images load only for non-empty URLs, so an empty URL leaves whatever
                        // image the row view already showed.
                        if (!TextUtils.isEmpty(playerTransferShort.getPlayerPicUrl())) {
                            ImageLoader.loadImageNoFade(getContext(), playerTransferShort.getPlayerPicUrl(), (ImageView) child_linearLayout.getChildAt(0));
                        }
                        if (!TextUtils.isEmpty(playerTransferShort.getTransferTeamLogoUrl())) {
                            ImageLoader.loadImageNoFade(getContext(), playerTransferShort.getTransferTeamLogoUrl(), (ImageView) ((LinearLayout) child_linearLayout.getChildAt(3)).getChildAt(1));
                        }
                        TextView text = (TextView) ((LinearLayout) child_linearLayout.getChildAt(3)).getChildAt(0);
                        String transferFeeStr = "";
                        // Without a fee the fee text becomes empty and the direction label keeps
                        // its earlier text. Type 1 shows red with '来自', any other type green with
                        // '去往'; the sign is dropped and one decimal kept, e.g. -12.34 becomes
                        // '12.3' followed by the unit.
                        if (playerTransferShort.getTransferFee() != null) {
                            if (playerTransferShort.getTransferType() == 1) {//买进
                                transferFeeStr = "<font color=#ff4949>"
                                        + String.format("%.1f", Math.abs(playerTransferShort.getTransferFee().floatValue())) + playerTransferShort.getTransferFeeUnit() + "</font>";
                                text.setText("来自");
                            } else {//卖出
                                transferFeeStr = "<font color=#009900>"
                                        + String.format("%.1f", Math.abs(playerTransferShort.getTransferFee().floatValue())) + playerTransferShort.getTransferFeeUnit() + "</font>";
                                text.setText("去往");
                            }
                        }
                        ((TextView) child_linearLayout.getChildAt(2)).setText(Html.fromHtml(transferFeeStr));
                        ((TextView) child_linearLayout.getChildAt(1)).setText(playerTransferShort.getPlayerCnName());
                    } else {
                        child_linearLayout.setVisibility(View.GONE);
                    }
                }

                // Summary reads fee + unit + '/' + players + '人', e.g. fee 45.5 and 28 players
                // give '45.5' + unit + '/28人'. A missing fee or player count shows as '-', and the
                // unit is still appended.
                String transferFeeStr = resource.getData().getTransferFee() == null ? "-" : String.format("%.1f", resource.getData().getTransferFee());
                String playerNum = resource.getData().getPlayerNum() == null ? "-" : String.valueOf(resource.getData().getPlayerNum());
                ((TextView) findViewById(R7.id.transferSummaryText)).setText(transferFeeStr + resource.getData().getTransferFeeUnit() + "/" + playerNum + "人");
                // The summary goes through OnDeclareClickListener, which opens the page only when
                // a logo is known; transferMore calls openPrivacyDeclare directly.
                findViewById(R7.id.transferSummaryText).setOnClickListener(new OnDeclareClickListener(this));
                findViewById(R7.id.transferMore).setOnClickListener(view -> invokeFirstAction(this::openPrivacyDeclare, view));
            }
        } else {
            ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(1).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(2).setVisibility(View.VISIBLE);
            // A null resource gets the same empty view and the same two click targets as an empty
            // list.
            Function0 function0 = () -> openPrivacyDeclare();
            findViewById(R7.id.transferMore).setOnClickListener(view -> invokeFirstAction(function0, view));
            findViewById(R7.id.placeholderView).setOnClickListener(view -> invokeSecondAction(function0, view));
        }
    }


    /**
     * Reuses the transfer panel for top players: same row layout, but the logo slot is hidden, the
     * label shows the league rank and the value column shows the stat. Unused rows become
     * INVISIBLE and keep their space, where the transfer handler uses GONE.
     */
    private void showTopPlayers(Resource<List<LineupPlayer>> resource) {
        TextView textView = (TextView) findViewById(R7.id.transferMore);
        // transferMore switches the host pager to item 3 for any result, replacing the declaration
        // action that the transfer handler may have set.
        textView.setOnClickListener(view -> openTeamTab(view));
        if (resource != null && resource.getData() != null && resource.getData().size() != 0) {
            ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(2).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(1).setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(1);
            List<LineupPlayer> shortList = resource.getData();
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                LinearLayout child_linearLayout = (LinearLayout) linearLayout.getChildAt(i);
                if (shortList.size() > i) {
                    child_linearLayout.setVisibility(View.VISIBLE);
                    LineupPlayer playerTransferShort = shortList.get(i);
                    // The picture is loaded without the empty-URL check that the transfer rows
                    // use.
                    ImageLoader.loadImageNoFade(getContext(), playerTransferShort.getPicUrl(), (ImageView) child_linearLayout.getChildAt(0));
                    ((LinearLayout) child_linearLayout.getChildAt(3)).getChildAt(1).setVisibility(View.GONE);
                    ((TextView) ((LinearLayout) child_linearLayout.getChildAt(3)).getChildAt(0)).setText("联盟第" + playerTransferShort.getRank());
                    String text = "";

                    // typeId picks the stat name written after the value; an id outside the four
                    // cases leaves it empty, so only the value is shown. Example: value 28.5 with
                    // id 2121 renders a red '28.5得分'.
                    switch (playerTransferShort.getTypeId()) {
                        case 2121:
                            text = "得分";
                            break;
                        case 2131:
                            text = "篮板";
                            break;
                        case 2141:
                            text = "助攻";
                            break;
                        case 2144:
                            text = "盖帽";
                            break;
                    }

                    String typeValueStr = "<font color=#ff4949>"
                            + playerTransferShort.getTypeValue() + text + "</font>";
                    ((TextView) child_linearLayout.getChildAt(2)).setText(Html.fromHtml(typeValueStr));
                    ((TextView) child_linearLayout.getChildAt(1)).setText(playerTransferShort.getName());
                } else {
                    child_linearLayout.setVisibility(View.INVISIBLE);
                }
            }

            // The summary opens the same pager item as transferMore. In the empty branch the
            // summary's listener is left as it was.
            findViewById(R7.id.transferSummaryText).setOnClickListener(new OnHonorClickListener(this));
        } else {
            ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(1).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R7.id.transferLayout)).getChildAt(2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R7.id.emptyText)).setText("暂无数据");
        }
    }

    private void openTeamTab(View view) {
        // Same pager switch as OnHonorClickListener; the view parameter is there only to fit the
        // click-listener signature.
        ExternalWebViewActivityV3 teamMatchLibTabActivity3 = (ExternalWebViewActivityV3) getActivity();
        teamMatchLibTabActivity3.viewPager.setCurrentItem(3);
    }


    /** 重新加载 */
    private void onRetryClick(View view) {
        // Same full reload as onRetry; nothing is reset before it.
        initData();
    }

    /** 赛季选择 */
    private void onSeasonSelected(MatchLibSeason matchLibSeason) {
        if (matchLibSeason != null) {
            // initData reads the season from the host activity and overwrites this value before
            // any request goes out.
            seasonId = matchLibSeason.getSeasonId();
            initData();
        }

    }


    public final void initMatchLibList() {
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter on each call, so calling this again drops any header set earlier.
        matchLibAdapter = new MatchLibFootballAdapter(getContext());
        listRecyclerView.setAdapter(matchLibAdapter);
    }

    public final void initHeader() {
        // Inflating with the list as parent and attachToRoot false gives the header layout params
        // without adding it; setHeaderView attaches it later.
        headerView = LayoutInflater.from(getActivity()).inflate(R7.layout.header_team_detail, listRecyclerView, false);
        ((TextView) headerView.findViewById(R7.id.resultTitle)).setText(AppConfig2.RESULT_TITLE);
        headRecyclerView = headerView.findViewById(R7.id.matchRecyclerView);
        coachContainer = headerView.findViewById(R7.id.coachLayout);
        stadiumContainer = headerView.findViewById(R7.id.stadiumLayout);
        emptyHonorContainer = headerView.findViewById(R7.id.honorEmptyLayout);
        honorContainer = headerView.findViewById(R7.id.honorLayout);
        ((TextView) headerView.findViewById(R7.id.resultTitle)).setText(AppConfig2.RESULT_TITLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal so the match plans scroll sideways inside the header.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecyclerView.setLayoutManager(layoutManager);
        headAdapter = new FootballMatchHeadAdapter(getContext(), new AdapterCallback<MatchPlanBean>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {


                // Only the appointment button is handled here; taps on other child views do
                // nothing.
                if (R7.id.appointment == view.getId()) {
                    Object item = adapter.getData().get(position);
                    if (item instanceof MatchPlanBean) {
                        MatchPlanBean matchPlanBean = (MatchPlanBean) item;
                        boolean isAppointed = matchPlanBean.isUserIsAppointment();
                        // Status 1, not yet booked and the button reading '预\n约' starts a booking.
                        // Every other case goes to the adapter's item-click listener if one is
                        // set. The text test relies on requestAppointment writing exactly these
                        // strings.
                        if (1 == matchPlanBean.getStatus()) {
                            if (!isAppointed && "预\n约".equals(((TextView) view).getText().toString())) {
                                onAppointmentClick(matchPlanBean, view);
                                return;
                            } else {
                                if (adapter.getOnItemClickListener() == null) {
                                    return;
                                }
                            }
                        } else {
                            if (adapter.getOnItemClickListener() == null) {
                                return;
                            }
                        }
                        adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                    }
                }
            }

            @Override
            public void onItemClick(MatchPlanBean model, int position) {
                // Opens the match screen on its '直播' tab for the tapped plan's match and sport
                // type.
                if (model != null) {
                    MatchRouter.openMatchTabNamed(getActivity(), model.getMatchId(),model.getSportType(), "直播");
                }

            }
        });
        headRecyclerView.setAdapter(headAdapter);
        finishedText = headerView.findViewById(R7.id.finishedCount);
        switchTextView = headerView.findViewById(R7.id.recordMore);
        // The finished-count label and the more link both switch the host pager to item 1.
        finishedText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ExternalWebViewActivityV3 matchTabActivity4 = (ExternalWebViewActivityV3) getActivity();
                matchTabActivity4.viewPager.setCurrentItem(1);
            }
        });

        switchTextView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ExternalWebViewActivityV3 matchTabActivity4 = (ExternalWebViewActivityV3) getActivity();
                matchTabActivity4.viewPager.setCurrentItem(1);
            }
        });

        euroArcView = headerView.findViewById(R7.id.euroArc);
        euroPercentText = headerView.findViewById(R7.id.euroPercent);
        euroResultText = headerView.findViewById(R7.id.euroResult);
        asiaArcView = headerView.findViewById(R7.id.asiaArc);
        asiaPercentText = headerView.findViewById(R7.id.asiaPercent);
        asiaResultText = headerView.findViewById(R7.id.asiaResult);
        dxArcView = headerView.findViewById(R7.id.dxArc);
        dxPercentText = headerView.findViewById(R7.id.dxPercent);
        dxResultText = headerView.findViewById(R7.id.dxResult);

        statsRecyclerView = headerView.findViewById(R7.id.statsRecyclerView);
        titleText = headerView.findViewById(R7.id.statsTitle);
        titleText.setVisibility(View.GONE);

        statsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tongJiAdapter = new FootballHostAwayTongJiAdapter();
        statsRecyclerView.setAdapter(tongJiAdapter);

        headerView.findViewById(R7.id.honorMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the honors from the last soccer survey, which is null until one
                // has arrived.
                HistoryHonorDialog historyHonorDialog = new HistoryHonorDialog(honors);
                historyHonorDialog.show(getFragmentManager(), "dialog");
            }
        });

        // The header is handed to the list adapter only after all its views are wired.
        matchLibAdapter.setHeaderView(headerView);

        // Sport 2 hides the coach block, titles the panel as the squad and shows the basketball
        // info layout; any other sport shows the soccer layout and titles the panel as transfers.
        if (sportId == 2) {
            coachContainer.setVisibility(View.GONE);
            ((TextView) headerView.findViewById(R7.id.transferTitle)).setText("球队阵容");
            headerView.findViewById(R7.id.soccerInfoLayout).setVisibility(View.GONE);
            headerView.findViewById(R7.id.basketInfoLayout).setVisibility(View.VISIBLE);
        } else {
            ((TextView) headerView.findViewById(R7.id.transferTitle)).setText("转会记录");
            headerView.findViewById(R7.id.basketInfoLayout).setVisibility(View.GONE);
            headerView.findViewById(R7.id.soccerInfoLayout).setVisibility(View.VISIBLE);
        }//球队名称
        StatefulLiveData<MatchLibTeamBaseInfo> baseInfoState = viewModel.baseInfoState;
        // Fills the name from base info already loaded; later results arrive through the
        // baseInfoState observer.
        if (baseInfoState != null && baseInfoState.getValidValue() != null) {
            TextView textView = headerView.findViewById(R7.id.teamName);
            textView.setText(viewModel.baseInfoState.getValidValue().getCnName());
        }
        ((TextView) headerView.findViewById(R7.id.statsLabel)).setText(AppConfig2.SOCCER_STATS_LABEL);
        // Soccer labels are written first and sport 2 overwrites them with its own result, stats
        // and score labels.
        if (sportId == 2) {
            ((TextView) headerView.findViewById(R7.id.resultTitle)).setText("胜负");
            ((TextView) headerView.findViewById(R7.id.statsLabel)).setText(AppConfig2.BASKET_STATS_LABEL);
            ((TextView) headerView.findViewById(R7.id.scoreLabel)).setText("总分");
        }

    }


    /**
     * 预约比赛点击
     */
    public final void onAppointmentClick(MatchPlanBean matchPlanBean, View appointment) {

        // A logged-in user books at once; others get a dialog whose confirm closes it and opens
        // login, while cancel only closes it.
        if (UserSession.isLogin()) {
            requestAppointment(appointment, matchPlanBean);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setListener(new AppointmentDialog.AppointmentListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    openLoginActivity();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * The view is disabled while the request runs, so repeated taps send nothing until the answer
     * enables it again.
     */
    public final void requestAppointment(View appointmentView, MatchPlanBean matchPlanBean) {

        appointmentView.setEnabled(false);

        // Read before the request, so the success branch flips from this value and sends the
        // matching booked or cancelled text.
        boolean isAppointed = matchPlanBean.isUserIsAppointment();
        viewModel.submitFeedback(isAppointed, matchPlanBean.getMatchId() + "", new ApiCallback<String>(this) {

            @Override
            public void onSuccess(String result) {

                appointmentView.setEnabled(true);
                // On success the stored flag flips and the button text switches between the booked
                // and unbooked forms that the click check in initHeader compares against.
                showTip(isAppointed ? "取消成功" : "预约成功");
                matchPlanBean.setUserIsAppointment(!isAppointed);
                ((TextView) appointmentView).setText(!isAppointed ? "已\n预\n约" : "预\n约");
                // Other screens learn the new state through this bus event, which carries the
                // match id, the new state and the sport type.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", matchPlanBean.getMatchId());
                intent.putExtra("key_appointment_match_state", matchPlanBean.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", matchPlanBean.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Failure only re-enables the button and shows the returned message; the flag and
                // the button text stay as they were.
                appointmentView.setEnabled(true);
                showTip(errMsg);
            }
        });
    }

    public final void openLoginActivity() {
        // Passes an appointment flag and request code 3000 to the login screen.
        Router.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(), 3000);
    }


    public final void clearStats() {
    }

    public final String formatFloat(float value) {
        // Two decimals, e.g. 1.5f gives '1.50'; String.format without a locale uses the default
        // one for the decimal separator.
        return formatFloatWithDigits(value, 2);
    }

    public final String formatFloatWithDigits(float value, int digits) {
        // Builds the pattern from digits, e.g. 1 gives '%.1f' and 0 gives '%.0f'.
        return String.format("%." + digits + "f", value);
    }

    /**
     * 设置统计数据界面
     */
    public final void setSoccerAvgStats(Resource<SoccerSurveyDigital> resource) {
        // Any exception while building rows is only logged; setNewData comes last in each branch,
        // so the adapter then keeps its previous rows.
        try {
            List<FootballHostAwayValueBean> list = new ArrayList<>();
            // A light background plus a strong and a translucent variant of the home (left) and
            // away (right) colors; the leading side gets its strong color, the other its
            // translucent one.
            int leftBgColor = Color.parseColor("#f2f4f9");
            int leftColor = Color.parseColor("#ff5d5d");
            int leftLightColor = Color.parseColor("#4cff5d5d");
            int rightColor = Color.parseColor("#647aef");
            int rightLightColor = Color.parseColor("#4c647aef");

            // No data: six rows with zero values and '-' texts, soccer labels for sport 1 and
            // basketball labels for any other sport.
            if (resource == null || resource.getData() == null) {
                titleText.setVisibility(View.GONE);

                if (sportId == 1) {
                    list.add(new FootballHostAwayValueBean(0, "-", "进球", 0, "-", leftBgColor, leftBgColor, leftBgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "角球", 0, "-", leftBgColor, leftBgColor, leftBgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "黄牌", 0, "-", leftBgColor, leftBgColor, leftBgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "红牌", 0, "-", leftBgColor, leftBgColor, leftBgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "射门", 0, "-", leftBgColor, leftBgColor, leftBgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "射正", 0, "-", leftBgColor, leftBgColor, leftBgColor));

                } else {
                    list.add(new FootballHostAwayValueBean(0, "-", "得分", 0, "-", leftBgColor, leftBgColor, leftBgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "篮板", 0, "-", leftBgColor, leftBgColor, leftBgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "助攻", 0, "-", leftBgColor, leftBgColor, leftBgColor));

                    list.add(new FootballHostAwayValueBean(0, "-", "盖帽", 0, "-", leftBgColor, leftBgColor, leftBgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "抢断", 0, "-", leftBgColor, leftBgColor, leftBgColor));

                    list.add(new FootballHostAwayValueBean(0, "-", "失误", 0, "-", leftBgColor, leftBgColor, leftBgColor));

                }
                tongJiAdapter.setNewData(list);
            } else {
                titleText.setVisibility(View.GONE);
                float mVal;
                // Transparent starting colors; every branch below replaces them before use.
                int mValColor = 0x00ff0000;
                float aVal;
                int aValColor = 0x00ff0000;
                float averageValue;
                SoccerSurveyDigitalAvgStat hostStats = resource.getData().hostAvgStat;
                SoccerSurveyDigitalAvgStat guestStats = resource.getData().guestAvgStat;

                // Sport 2 passes the raw averages to the three-argument constructor, with no
                // ratios or colors computed here.
                if (sportId == 2) {
                    list.add(new FootballHostAwayValueBean((float) hostStats.point, "得分", (float) guestStats.point));
                    list.add(new FootballHostAwayValueBean((float) hostStats.rebound, "篮板", (float) guestStats.rebound));
                    list.add(new FootballHostAwayValueBean((float) hostStats.assist, "助攻", (float) guestStats.assist));

                    list.add(new FootballHostAwayValueBean((float) hostStats.blocks, "盖帽", (float) guestStats.blocks));
                    list.add(new FootballHostAwayValueBean((float) hostStats.steals, "抢断", (float) guestStats.steals));

                    list.add(new FootballHostAwayValueBean((float) hostStats.turnovers, "失误", (float) guestStats.turnovers));


                } else {

                    // 进球
                    averageValue = hostStats.goal;
                    // Ratios are taken against the larger side. Example: home 2.0 and away 1.5
                    // give aVal 1 (passed with the home text '2.00') and mVal 0.75 (passed with
                    // the away text '1.50'), strong home color and translucent away color. Equal
                    // values give 1 for both and both translucent colors. Each stat below repeats
                    // this rule.
                    if (averageValue > guestStats.goal) {
                        mVal = guestStats.goal / averageValue;
                        aVal = 1f;
                        mValColor = leftColor;
                        aValColor = rightLightColor;
                    } else if (averageValue == guestStats.goal) {
                        mVal = aVal = 1f;
                        mValColor = leftLightColor;
                        aValColor = rightLightColor;
                    } else {
                        mVal = 1f;
                        aVal = averageValue / guestStats.goal;
                        mValColor = leftLightColor;
                        aValColor = rightColor;
                    }
                    // Argument order: home ratio, home text, label, away ratio, away text,
                    // background, then the two colors.
                    list.add(new FootballHostAwayValueBean(aVal, formatFloat(averageValue), "进球", mVal, formatFloat(guestStats.goal), leftBgColor, mValColor, aValColor));

                    // 角球
                    averageValue = hostStats.cornerKicks;
                    if (averageValue > guestStats.cornerKicks) {
                        mVal = guestStats.cornerKicks / averageValue;
                        aVal = 1f;
                        mValColor = leftColor;
                        aValColor = rightLightColor;
                    } else if (averageValue == guestStats.cornerKicks) {
                        mVal = aVal = 1f;
                        mValColor = leftLightColor;
                        aValColor = rightLightColor;
                    } else {
                        mVal = 1f;
                        aVal = averageValue / guestStats.cornerKicks;
                        mValColor = leftLightColor;
                        aValColor = rightColor;
                    }
                    list.add(new FootballHostAwayValueBean(aVal, formatFloat(averageValue), "角球", mVal, formatFloat(guestStats.cornerKicks), leftBgColor, mValColor, aValColor));


                    // 黄牌
                    averageValue = hostStats.yellow;
                    if (averageValue > guestStats.yellow) {
                        mVal = guestStats.yellow / averageValue;
                        aVal = 1f;
                        mValColor = leftColor;
                        aValColor = rightLightColor;
                    } else if (averageValue == guestStats.yellow) {
                        mVal = aVal = 1f;
                        mValColor = leftLightColor;
                        aValColor = rightLightColor;
                    } else {
                        mVal = 1f;
                        aVal = averageValue / guestStats.yellow;
                        mValColor = leftLightColor;
                        aValColor = rightColor;
                    }
                    list.add(new FootballHostAwayValueBean(aVal, formatFloat(averageValue), "黄牌", mVal, formatFloat(guestStats.yellow), leftBgColor, mValColor, aValColor));


                    // 红牌
                    averageValue = hostStats.red;
                    if (averageValue > guestStats.red) {
                        mVal = guestStats.red / averageValue;
                        aVal = 1f;
                        mValColor = leftColor;
                        aValColor = rightLightColor;
                    } else if (averageValue == guestStats.red) {
                        mVal = aVal = 1f;
                        mValColor = leftLightColor;
                        aValColor = rightLightColor;
                    } else {
                        mVal = 1f;
                        aVal = averageValue / guestStats.red;
                        mValColor = leftLightColor;
                        aValColor = rightColor;
                    }
                    list.add(new FootballHostAwayValueBean(aVal, formatFloat(averageValue), "红牌", mVal, formatFloat(guestStats.red), leftBgColor, mValColor, aValColor));


                    // 射门
                    averageValue = hostStats.goalKicks;
                    if (averageValue > guestStats.goalKicks) {
                        mVal = guestStats.goalKicks / averageValue;
                        aVal = 1f;
                        mValColor = leftColor;
                        aValColor = rightLightColor;
                    } else if (averageValue == guestStats.goalKicks) {
                        mVal = aVal = 1f;
                        mValColor = leftLightColor;
                        aValColor = rightLightColor;
                    } else {
                        mVal = 1f;
                        aVal = averageValue / guestStats.goalKicks;
                        mValColor = leftLightColor;
                        aValColor = rightColor;
                    }
                    list.add(new FootballHostAwayValueBean(aVal, formatFloat(averageValue), "射门", mVal, "" + formatFloat(guestStats.goalKicks), leftBgColor, mValColor, aValColor));


                    // 射正
                    averageValue = hostStats.shotsOnGoal;
                    if (averageValue > guestStats.shotsOnGoal) {
                        mVal = guestStats.shotsOnGoal / averageValue;
                        aVal = 1f;
                        mValColor = leftColor;
                        aValColor = rightLightColor;
                    } else if (averageValue == guestStats.shotsOnGoal) {
                        mVal = aVal = 1f;
                        mValColor = leftLightColor;
                        aValColor = rightLightColor;
                    } else {
                        mVal = 1f;
                        aVal = averageValue / guestStats.shotsOnGoal;
                        mValColor = leftLightColor;
                        aValColor = rightColor;
                    }
                    list.add(new FootballHostAwayValueBean(aVal, formatFloat(averageValue), "射正", mVal, formatFloat(guestStats.shotsOnGoal), leftBgColor, mValColor, aValColor));

                }
                // One call replaces all six rows at once.
                tongJiAdapter.setNewData(list);
            }
        } catch (Exception e) {
            Log.d("打印报错", e.getMessage());
        }
    }


    public final void showEuroDigital(SoccerSurveyDigital soccerSurveyDigital) {
        // Null data only resets the three percent labels to '-%'; result texts, arcs and the
        // finished count keep what they showed before.
        if (soccerSurveyDigital == null) {
            euroPercentText.setText("-%");
            asiaPercentText.setText("-%");
            dxPercentText.setText("-%");
        } else {
            finishedText.setText("已赛" + soccerSurveyDigital.finishNum);
            CommonSurveyDigitalOdStat adEuroOStat = soccerSurveyDigital.adEuroOStat;
            CommonSurveyDigitalOdStat adAsiaOStat = soccerSurveyDigital.adAsiaOStat;
            CommonSurveyDigitalOdStat adDxOStat = soccerSurveyDigital.adDxOStat;
            String fullStr, odStr;
            float rightVal;
            SpannableString spannableString;
            /** *****************************************************************************************************************
             * 欧赔
             /** *****************************************************************************************************************
             */
            int color = ResourceUtils.getColor(R7.color.win);
            // total is the truncated sum of the three percentages, e.g. 50.0 + 30.0 + 20.0 gives
            // 100.
            int total = (int) (adEuroOStat.drawPercent + adEuroOStat.losePercent + adEuroOStat.winPercent);

            int type;
            // The outcome with the highest count is highlighted, and ties go to win first, then
            // draw. Example: win 3, draw 3, lose 1 picks win; win 2, draw 3, lose 3 picks draw.
            // type is 0 for win, 2 for draw and 1 for lose.
            if (adEuroOStat.winNum >= adEuroOStat.loseNum && adEuroOStat.winNum >= adEuroOStat.drawNum) {
                fullStr = "胜" + adEuroOStat.winNum + "场";
                rightVal = adEuroOStat.winPercent;
                type = 0;
                color = ResourceUtils.getColor(R7.color.win);
            } else if (adEuroOStat.drawNum >= adEuroOStat.loseNum && adEuroOStat.winNum <= adEuroOStat.drawNum) {
                fullStr = "平" + adEuroOStat.drawNum + "场";
                rightVal = adEuroOStat.drawPercent;
                type = 2;
                color = ResourceUtils.getColor(R7.color.draw);
            } else {
                fullStr = "负" + adEuroOStat.loseNum + "场";
                rightVal = adEuroOStat.losePercent;
                type = 1;
                color = ResourceUtils.getColor(R7.color.lose);
            }
            spannableString = new SpannableString(fullStr);
            // The color span covers only the first two characters, e.g. '胜1' of '胜12场'.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            euroResultText.setText(spannableString);

            // rightVal is a float, so 50 prints as '50.0%'.
            euroPercentText.setText(rightVal + "%");
            euroArcView.setRightColor(color);
            // Both arc values are truncated: win 50.0 of total 100 gives (50, 50, 0).
            euroArcView.setValuesWithHighlight((int) (total - rightVal), (int) rightVal, type);
            /** *****************************************************************************************************************
             * 亚盘
             /** *****************************************************************************************************************
             */
            total = (int) (adAsiaOStat.drawPercent + adAsiaOStat.losePercent + adAsiaOStat.winPercent);
            // Same selection as the euro block, with the prefixes taken from AppConfig2.
            if (adAsiaOStat.winNum >= adAsiaOStat.loseNum && adAsiaOStat.winNum >= adAsiaOStat.drawNum) {
                odStr = AppConfig2.ASIA_WIN_PREFIX + adAsiaOStat.winNum + "场";
                rightVal = adAsiaOStat.winPercent;
                color = ResourceUtils.getColor(R7.color.win);
                type = 0;
            } else if (adAsiaOStat.drawNum >= adAsiaOStat.loseNum && adAsiaOStat.winNum <= adAsiaOStat.drawNum) {
                odStr = AppConfig2.DRAW_PREFIX + adAsiaOStat.drawNum + "场";
                rightVal = adAsiaOStat.drawPercent;
                type = 2;
                color = ResourceUtils.getColor(R7.color.draw);
            } else {
                odStr = AppConfig2.ASIA_LOSE_PREFIX + adAsiaOStat.loseNum + "场";
                rightVal = adAsiaOStat.losePercent;
                type = 1;
                color = ResourceUtils.getColor(R7.color.lose);
            }
            spannableString = new SpannableString(odStr);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            asiaResultText.setText(spannableString);

            asiaPercentText.setText(rightVal + "%");
            asiaArcView.setRightColor(color);
            asiaArcView.setValuesWithHighlight((int) (total - rightVal), (int) rightVal, type);
            /** *****************************************************************************************************************
             * 大小
             /** *****************************************************************************************************************
             */
            total = (int) (adDxOStat.drawPercent + adDxOStat.losePercent + adDxOStat.winPercent);
            // Same selection again for adDxOStat, sharing the draw prefix with the asia block.
            if (adDxOStat.winNum >= adDxOStat.loseNum && adDxOStat.winNum >= adDxOStat.drawNum) {
                odStr = AppConfig2.DX_WIN_PREFIX + adDxOStat.winNum + "场";
                rightVal = adDxOStat.winPercent;
                type = 0;
                color = ResourceUtils.getColor(R7.color.win);
            } else if (adDxOStat.drawNum >= adDxOStat.loseNum && adDxOStat.winNum <= adDxOStat.drawNum) {
                odStr = AppConfig2.DRAW_PREFIX + adDxOStat.drawNum + "场";
                rightVal = adDxOStat.drawPercent;
                type = 2;
                color = ResourceUtils.getColor(R7.color.draw);
            } else {
                odStr = AppConfig2.DX_LOSE_PREFIX + adDxOStat.loseNum + "场";
                rightVal = adDxOStat.losePercent;
                type = 1;
                color = ResourceUtils.getColor(R7.color.lose);
            }
            spannableString = new SpannableString(odStr);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            dxResultText.setText(spannableString);

            dxPercentText.setText(rightVal + "%");
            dxArcView.setRightColor(color);
            dxArcView.setValuesWithHighlight((int) (total - rightVal), (int) rightVal, type);
        }
    }

    public final void showSoccerTeamInfo(TeamSoccerSurveyInfo surveyInfo) {
        if (surveyInfo == null) {
            return;
        }
        // Stored so the honorMore dialog can show the full list, while the header shows only as
        // many honors as it has slots.
        honors = surveyInfo.getHistoryhonor();//历史荣誉
        // No honors: shows the empty honor view and hides the coach and stadium blocks.
        if (honors == null || honors.size() == 0) {
            emptyHonorContainer.setVisibility(View.VISIBLE);
            coachContainer.setVisibility(View.GONE);
            stadiumContainer.setVisibility(View.GONE);
        } else {
            LinearLayout historyHonor = (LinearLayout) honorContainer.getChildAt(0);
            // Example: 5 slots and 2 honors fill slots 0 and 1 and hide 2 to 4; honors beyond the
            // slot count appear only in the dialog.
            for (int i = 0; i < historyHonor.getChildCount(); i++) {
                LinearLayout linearLayout = (LinearLayout) historyHonor.getChildAt(i);
                if (honors.size() <= i) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    HistoryHonor bean = honors.get(i);
                    ImageLoader.loadImageNoFade(getContext(), bean.getTournamentLogo(), (ImageView) linearLayout.getChildAt(0));
                    ((TextView) linearLayout.getChildAt(1)).setText(bean.getTournamentName());
                    ((TextView) linearLayout.getChildAt(2)).setText("冠军-" + bean.getTimes() + "次");
                }

            }
        }
        // Writes value + unit into the view; an empty value gives '-' + unit, or '' when the unit
        // is empty too. Examples: ('1902', '年') gives '1902年', ('', '年') gives '-年'. The Integer
        // result only fits Function3.
        Function3<Integer, String, String, Integer> textViewAndStr = (textViewId, numstr, unit) -> {
            TextView textView = (TextView) findViewById(textViewId);
            String num = numstr;
            textView.setText(TextUtils.isEmpty(num) ? TextUtils.isEmpty(unit) ? "" : "-" + unit : num + unit);
            return 0;
        };

        textViewAndStr.invoke(R7.id.coachName, surveyInfo.getCoachcnname(), "");
        textViewAndStr.invoke(R7.id.establishYear, surveyInfo.getEstablishyear(), "年");
        textViewAndStr.invoke(R7.id.cityName, surveyInfo.getCitycnname(), "");
        // Name and capacity each fall back to '-', so no data gives '-/-人'; the string is never
        // empty, so the helper always appends the unit.
        String stadiumName = TextUtils.isEmpty(surveyInfo.getStadiumcnname()) ? "-" : surveyInfo.getStadiumcnname();
        String ourStadiumStr = stadiumName + (surveyInfo.getStadiumcapacity() == null ? "/-" : "/" + surveyInfo.getStadiumcapacity());
        textViewAndStr.invoke(R7.id.stadiumInfo, ourStadiumStr, "人");
        // A rank of 0 writes nothing, leaving the view's earlier text.
        if (surveyInfo.getWorldrank() != 0) {
            textViewAndStr.invoke(R7.id.worldRank, "第" + surveyInfo.getWorldrank() + "名", "");
        }

        String outUnit = "";
        // The literal text 'null' counts as no unit, the same as a real null.
        if (surveyInfo.getTransferoutcomevalueunit() != null
                && !surveyInfo.getTransferoutcomevalueunit().equals("null")) {
            outUnit = surveyInfo.getTransferoutcomevalueunit();
        }
        String inUnit = "";
        if (surveyInfo.getTransferincomevalueunit() != null
                && !surveyInfo.getTransferincomevalueunit().equals("null")) {
            inUnit = surveyInfo.getTransferincomevalueunit();
        }
        // Outgoing value in green, a grey slash, then incoming in red, each with one decimal and
        // its unit.
        String transferOut = "<font color=#009900>"
                + String.format("%.1f", surveyInfo.getTransferoutcomevalue()) + outUnit + "</font>";
        String transFerStr = transferOut + "<font color=#8D9288>/</font>";
        transFerStr += "<font color=#ff4949>"
                + String.format("%.1f", surveyInfo.getTransferincomevalue()) + inUnit + "</font>";

        ((TextView) findViewById(R7.id.transferValue)).setText(Html.fromHtml(transFerStr));
        textViewAndStr.invoke(R7.id.playerCount, "" + surveyInfo.getPlayernum(), "人");
        textViewAndStr.invoke(R7.id.teamValue, "" + String.format("%.1f", surveyInfo.getTeamvalue()), surveyInfo.getTeamvalueunit());
        // A missing name or a count of 0 become '-', and the unit defaults to '场'. Without a
        // record the helper gets an empty value and prefixes '-' to the given unit text.
        if (surveyInfo.getMostmatchesplayed() != null) {
            String platerName = TextUtils.isEmpty(surveyInfo.getMostmatchesplayed().getPlayername()) ? "-" : surveyInfo.getMostmatchesplayed().getPlayername();
            String eventnum = surveyInfo.getMostmatchesplayed().getEventnum() == 0 ? "-" : String.valueOf(surveyInfo.getMostmatchesplayed().getEventnum());
            String eventnumuniti = TextUtils.isEmpty(surveyInfo.getMostmatchesplayed().getEventnumunit()) ? "场" : surveyInfo.getMostmatchesplayed().getEventnumunit();
            textViewAndStr.invoke(R7.id.mostMatchesPlayer, platerName + "/" + eventnum, eventnumuniti);
        } else {
            textViewAndStr.invoke(R7.id.mostMatchesPlayer, "", "-/-场");
        }

        // Same pattern for the top scorer, with '球' as the default unit.
        if (surveyInfo.getMostgoalplayed() != null) {
            String platerName = TextUtils.isEmpty(surveyInfo.getMostgoalplayed().getPlayername()) ? "-" : surveyInfo.getMostgoalplayed().getPlayername();
            String eventnum = surveyInfo.getMostgoalplayed().getEventnum() == 0 ? "-" : String.valueOf(surveyInfo.getMostgoalplayed().getEventnum());
            String eventnumuniti = TextUtils.isEmpty(surveyInfo.getMostgoalplayed().getEventnumunit()) ? "球" : surveyInfo.getMostgoalplayed().getEventnumunit();
            textViewAndStr.invoke(R7.id.mostGoalsPlayer, platerName + "/" + eventnum, eventnumuniti);
        } else {
            textViewAndStr.invoke(R7.id.mostGoalsPlayer, "", "-/-球");
        }
        // Same pattern for assists, with '次' as the default unit.
        if (surveyInfo.getMostassistplayed() != null) {
            String platerName = TextUtils.isEmpty(surveyInfo.getMostassistplayed().getPlayername()) ? "-" : surveyInfo.getMostassistplayed().getPlayername();
            String eventnum = surveyInfo.getMostassistplayed().getEventnum() == 0 ? "-" : String.valueOf(surveyInfo.getMostassistplayed().getEventnum());
            String eventnumuniti = TextUtils.isEmpty(surveyInfo.getMostassistplayed().getEventnumunit()) ? "次" : surveyInfo.getMostassistplayed().getEventnumunit();
            textViewAndStr.invoke(R7.id.mostAssistsPlayer, platerName + "/" + eventnum, eventnumuniti);
        } else {
            textViewAndStr.invoke(R7.id.mostAssistsPlayer, "", "-/-次");
        }
    }

    public final void showBasketTeamInfo(TeamBasketSurveyInfo surveyInfo) {
        if (surveyInfo == null) {
            return;
        }
        Function3<Integer, String, String, Integer> textViewAndStr = (textViewId, numstr, unit) -> {
            TextView textView = (TextView) findViewById(textViewId);
            String num = numstr;
            textView.setText(TextUtils.isEmpty(num) ? TextUtils.isEmpty(unit) ? "" : "-" + unit : num + unit);
            return 0;
        };

        textViewAndStr.invoke(R7.id.basketCoachName, surveyInfo.getCoachCnName(), "");
        textViewAndStr.invoke(R7.id.basketEstablishYear, surveyInfo.getEstablishYear(), "年");
        textViewAndStr.invoke(R7.id.basketCityName, surveyInfo.getCityCnName(), "");
        // Unlike the soccer profile a missing stadium name stays empty, so no data gives '/-人'.
        String stadiumName = TextUtils.isEmpty(surveyInfo.getStadiumCnName()) ? "" : surveyInfo.getStadiumCnName();
        String ourStadiumStr = stadiumName + (surveyInfo.getStadiumCapacity() == null ? "/-" : "/" + surveyInfo.getStadiumCapacity());
        textViewAndStr.invoke(R7.id.basketStadiumInfo, ourStadiumStr, "人");

        textViewAndStr.invoke(R7.id.basketPlayerCount, "" + surveyInfo.getPlayerNum(), "人");
        // Averages are truncated, e.g. an average age of 26.8 shows '26岁'.
        textViewAndStr.invoke(R7.id.avgAge, "" + (int) surveyInfo.getAvgAge(), "岁");
        textViewAndStr.invoke(R7.id.avgHeight, "" + (int) surveyInfo.getAvgHeight(), "cm");
        textViewAndStr.invoke(R7.id.avgWeight, "" + (int) surveyInfo.getAvgWeight(), "kg");

    }

    /**
     * Same three extras as OnDeclareClickListener, but without its logo check; returns 0 only so
     * it can serve as a Function0.
     */
    private Integer openPrivacyDeclare() {
        Router.getInstance().build("/SCORE/PrivacyMyDeclareActivity").
                withSerializable("teamId", teamId).
                withSerializable("logo", viewModel.baseInfoState.getValidValue().getLogoUrl()).
                withSerializable("sportId", sportId).
                navigation(context);
        return 0;
    }

    /**
     * Both helpers ignore the view and just run the action, adapting a Function0 to a click
     * lambda.
     */
    public static void invokeFirstAction(Function0 function0, View view) {
        function0.invoke();
    }

    public static void invokeSecondAction(Function0 function0, View view) {
        function0.invoke();
    }


}
