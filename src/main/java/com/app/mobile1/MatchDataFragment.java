/*
 * Shows four statistics tables for one match. Each table has a title box with an on/off
 * SelectorView and a two-item Selector that picks 10 or 20 matches. Changing a toggle or picker
 * shows loading and asks MatchScoreViewModel to reload that table. The view model answers through
 * four LiveData streams, whose observers fill the matching adapter. Setup order is fixed:
 * initArguments, then initView, then setupListeners. Pull-to-refresh and the placeholder retry
 * reset every filter and reload all four tables.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.api.data.HotScoreBottomData;
import com.fennevo.mobile.baselib.api.entity.BasketFenChaBean;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.SingleScoreBean;
import com.fennevo.mobile.baselib.api.entity.Trend;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.common.widget.SelectorView;
import com.fennevo.mobile.common.widget.TableList;

import java.util.ArrayList;
import java.util.List;

public class MatchDataFragment extends BaseRefreshFragment {

    /**
     * Bundle key that newInstance writes and initArguments reads back; both must use the same key.
     */
    private static final String KEY_TEAM_INFO = "data";
    /**
     * These are the counts sent to every load call and shown as picker labels. Picker index 0 maps
     * to "10" and any other index to "20".
     */
    private static final String SELECTOR_TEN = "10";
    private static final String SELECTOR_TWENTY = "20";

    public MatchTeamInfo teamInfo;

    /**
     * The toggle of each box. Its isSelected() value is passed to the view model as the boolean
     * argument of that box's load.
     */
    public SelectorView homeSelectorView;
    public SelectorView guestSelectorView;
    public SelectorView thirdSelectorView;
    public SelectorView fourthSelectorView;

    /**
     * The two-item picker of each box. Its getCurrentSelected() index chooses the count.
     */
    public Selector homeSelector;
    public Selector guestSelector;
    public Selector thirdSelector;
    public Selector fourthSelector;

    /**
     * The pairing follows the observers, not the names: homeAdapter shows single scores,
     * guestAdapter hot scores, thirdAdapter BasketFenCha rows and fourthAdapter trends.
     */
    public TeamScoreAdapter homeAdapter;
    public HotScoreBottomAdapter guestAdapter;
    public BasketFenChaAdapter thirdAdapter;
    public TrendPieAdapter fourthAdapter;
    /**
     * Set in initArguments; every listener and reloadFilters reach the data through it.
     */
    public MatchScoreViewModel matchViewModel;

    /**
     * The team info travels as a Serializable fragment argument, so Android can restore it when it
     * recreates the fragment. A null teamInfo is accepted; initArguments replaces it with an empty
     * MatchTeamInfo.
     */
    public static MatchDataFragment newInstance(MatchTeamInfo teamInfo) {
        MatchDataFragment fragment = new MatchDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TEAM_INFO, teamInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This reads matchViewModel, the pickers and the adapters, so initArguments and initView must both
     * have run before it.
     */
    @Override
    public void setupListeners() {
        // 跳转到赛事库详情
        loadingImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // teamInfo is non-null here once initArguments has run, because that method replaces a
                // missing value.
                MatchDetailNavigator.openMatchDetail(
                        getActivity(),
                        new MatchLibDetailParams(2, teamInfo.getLeagueId(), teamInfo.getSeasonId())
                );

                BasketballDataManager.getInstance().setLastRequestTime(0L);
            }
        });


        // Both paths end in reloadFilters. The retry path also shows the placeholder's loading
        // state first.
        placeholderView.setPageErrorRetryListener(this::onPageRetry);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // Every observer calls hideLoading first, then treats null as a failed load. With no
        // network it shows the offline error text in the placeholder. Otherwise it clears the
        // table with an empty list, so a null result while online looks the same as an empty one.
        matchViewModel.hotScoreLiveData.observe(this, new Observer<List<HotScoreBottomData>>() {
            @Override
            public void onChanged(List<HotScoreBottomData> hotScoreBottomData) {
                hideLoading();
                if (hotScoreBottomData != null) {
                    guestAdapter.update(hotScoreBottomData);

                } else if (!NetworkUtils.isConnected()) {
                    showPlaceholderError(AppContext2.getString(StringRes5.uj));

                } else {
                    guestAdapter.update(new ArrayList<>());
                }
            }
        });

        // Same null handling as the hot-score observer, applied to thirdAdapter.
        matchViewModel.basketFenChaLiveData.observe(this, new Observer<List<BasketFenChaBean>>() {
            @Override
            public void onChanged(List<BasketFenChaBean> basketFenChaBeans) {
                hideLoading();
                if (basketFenChaBeans != null) {
                    thirdAdapter.update(basketFenChaBeans);

                } else if (!NetworkUtils.isConnected()) {
                    showPlaceholderError(AppContext2.getString(StringRes5.uj));

                } else {
                    thirdAdapter.update(new ArrayList<>());
                }
            }
        });

        // Same null handling, applied to homeAdapter.
        matchViewModel.singleScoreLiveData.observe(this, new Observer<List<SingleScoreBean>>() {
            @Override
            public void onChanged(List<SingleScoreBean> singleScoreBeans) {
                hideLoading();
                if (singleScoreBeans != null) {
                    homeAdapter.update(singleScoreBeans);

                } else if (!NetworkUtils.isConnected()) {
                    showPlaceholderError(AppContext2.getString(StringRes5.uj));

                } else {
                    homeAdapter.update(new ArrayList<>());
                }
            }
        });

        // Same null handling, applied to fourthAdapter.
        matchViewModel.trendLiveData.observe(this, new Observer<List<Trend>>() {
            @Override
            public void onChanged(List<Trend> trends) {
                hideLoading();
                fourthAdapter.update(trends);

                if (trends != null) {
                    fourthAdapter.update(trends);

                } else if (!NetworkUtils.isConnected()) {
                    showPlaceholderError(AppContext2.getString(StringRes5.uj));

                } else {
                    fourthAdapter.update(new ArrayList<>());
                }
            }
        });

        // Watch the argument order: loadSingleScores takes the count first and the toggle second,
        // while loadHotScores and loadBasketFenCha take the toggle first.
        homeSelectorView.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoading();
                matchViewModel.loadSingleScores(homeSelector.getCurrentSelected() == 0 ? SELECTOR_TEN : SELECTOR_TWENTY, homeSelectorView.isSelected());
            }
        });

        homeSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoading();
                // The picker passes the clicked index itself and keeps the toggle's current state.
                // For example, index 1 with the toggle off calls loadSingleScores("20", false).
                matchViewModel.loadSingleScores(index == 0 ? SELECTOR_TEN : SELECTOR_TWENTY, homeSelectorView.isSelected());
            }
        });

        guestSelectorView.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoading();
                matchViewModel.loadHotScores(selected, guestSelector.getCurrentSelected() == 0 ? SELECTOR_TEN : SELECTOR_TWENTY);
            }
        });

        guestSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoading();
                matchViewModel.loadHotScores(guestSelectorView.isSelected(), index == 0 ? SELECTOR_TEN : SELECTOR_TWENTY);
            }
        });

        thirdSelectorView.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoading();
                matchViewModel.loadBasketFenCha(selected, thirdSelector.getCurrentSelected() == 0 ? SELECTOR_TEN : SELECTOR_TWENTY);
            }
        });

        thirdSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoading();
                matchViewModel.loadBasketFenCha(thirdSelectorView.isSelected(), index == 0 ? SELECTOR_TEN : SELECTOR_TWENTY);
            }
        });

        fourthSelectorView.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoading();
                // loadTrend's third argument is false in every call in this class, including
                // reloadFilters.
                matchViewModel.loadTrend(fourthSelector.getCurrentSelected() == 0 ? SELECTOR_TEN : SELECTOR_TWENTY, selected, false);
            }
        });

        fourthSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showLoading();
                matchViewModel.loadTrend(index == 0 ? SELECTOR_TEN : SELECTOR_TWENTY, fourthSelectorView.isSelected(), false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.jmf;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Makes the placeholder background transparent each time the base class asks for the
        // placeholder.
        placeholderView.setBackgroundResource(ColorRes7.transparent);
        return placeholderView;
    }

    @Override
    public void hideLoading() {
        // Besides the base behaviour, also hides the placeholder and closes the refresh header or
        // footer, so each observer ends a pull-to-refresh. An offline error is shown only after
        // this call, so it stays visible.
        super.hideLoading();
        hidePlaceholder();
        // The null check lets this run when no refresh layout is present.
        if (refreshLayout != null) {
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        reloadFilters();
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initArguments() {
        // Expects the Bundle that newInstance sets; the cast matches the Serializable value stored
        // there.
        teamInfo = (MatchTeamInfo) getArguments().get(KEY_TEAM_INFO);
        if (teamInfo == null) {
            teamInfo = new MatchTeamInfo();
        }

        // The team info must reach the view model here, before any listener triggers a load.
        matchViewModel = getViewModel(MatchScoreViewModel.class);
        matchViewModel.setMatchInfo(teamInfo);
    }

    @Override
    public void initView() {
        super.initView();
        loadingImage.setVisibility(View.VISIBLE);
        // Reassigns rootView to the view with this id.
        rootView = findViewById(ViewIds4.c12);

        // Every box reuses the same child ids (j27 title, c8h toggle, c8i picker), so each lookup
        // runs on its box view. A lookup on the whole fragment would return the first box's
        // children.
        View homeBox = findViewById(ViewIds4.c1l);
        ((TextView) homeBox.findViewById(ViewIds4.j27)).setText(AppContext2.getString(StringRes5.j9x));
        homeSelectorView = homeBox.findViewById(ViewIds4.c8h);
        homeSelector = homeBox.findViewById(ViewIds4.c8i);

        TableList homeTable = (TableList) findViewById(ViewIds4.c17);
        // Each adapter is stored in its field as it is created, because the observers in
        // setupListeners update the tables through those fields.
        homeTable.setAdapter(homeAdapter = new TeamScoreAdapter());

        // The labels are the count plus "场". "10场" is added first, so index 0 is the 10-match
        // option.
        homeSelector.addItemsWithLayout(LayoutIds6.jdy, SELECTOR_TEN + "场", SELECTOR_TWENTY + "场");
        // Preselects index 0, the "10" option.
        homeSelector.setSelectItem(0);

        View guestBox = findViewById(ViewIds4.c1u);
        ((TextView) guestBox.findViewById(ViewIds4.j27)).setText(AppContext2.getString(StringRes5.j9w));
        guestSelector = guestBox.findViewById(ViewIds4.c8i);
        guestSelectorView = guestBox.findViewById(ViewIds4.c8h);

        LinearLayout teams = (LinearLayout) findViewById(ViewIds4.c1s);
        TextView teamA = teams.findViewById(ViewIds4.d7t);
        // Uses the short team names from the Len4 getters. teamInfo is non-null here because
        // initArguments replaces a missing value.
        teamA.setText(teamInfo.getHostTeamNameLen4());
        TextView teamB = teams.findViewById(ViewIds4.d7a);
        teamB.setText(teamInfo.getGuestTeamNameLen4());

        TableList guestTable = (TableList) findViewById(ViewIds4.c18);
        guestTable.setAdapter(guestAdapter = new HotScoreBottomAdapter());
        guestSelector.addItemsWithLayout(LayoutIds6.jdy, SELECTOR_TEN + "场", SELECTOR_TWENTY + "场");
        guestSelector.setSelectItem(0);

        View thirdBox = findViewById(ViewIds4.c1z);
        ((TextView) thirdBox.findViewById(ViewIds4.j27)).setText(AppContext2.getString(StringRes5.j9g));
        thirdSelector = thirdBox.findViewById(ViewIds4.c8i);
        thirdSelectorView = thirdBox.findViewById(ViewIds4.c8h);

        TableList thirdTable = (TableList) findViewById(ViewIds4.c10);
        thirdTable.setAdapter(thirdAdapter = new BasketFenChaAdapter());
        thirdSelector.addItemsWithLayout(LayoutIds6.jdy, SELECTOR_TEN + "场", SELECTOR_TWENTY + "场");
        thirdSelector.setSelectItem(0);

        View trendBox = findViewById(ViewIds4.c1e);
        ((TextView) trendBox.findViewById(ViewIds4.j27)).setText(StringConstants.TREND_TITLE);
        fourthSelector = trendBox.findViewById(ViewIds4.c8i);
        fourthSelectorView = trendBox.findViewById(ViewIds4.c8h);

        TableList trendTable = (TableList) findViewById(ViewIds4.c1h);
        // The trend adapter receives the full host and guest names once, at construction. Later
        // changes to teamInfo do not reach it.
        trendTable.setAdapter(fourthAdapter = new TrendPieAdapter(teamInfo.getHostTeamName(), teamInfo.getGuestTeamName()));
        fourthSelector.addItemsWithLayout(LayoutIds6.jdy, SELECTOR_TEN + "场", SELECTOR_TWENTY + "场");
        fourthSelector.setSelectItem(0);
    }

    /**
     * Adapts the retry listener's View-taking signature to onRetry; the view argument is ignored.
     */
    private void onPageRetry(View v) {
        onRetry();
    }

    /**
     * Ignores the refresh layout argument; a pull always reloads all four tables.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFilters();
    }

    /**
     * Resets every toggle to off and every picker to index 0 through the NoAction setter, then
     * issues one load per table from that reset state. After the reset, each load asks for "10"
     * with the toggle false, for example loadSingleScores("10", false) and loadHotScores(false,
     * "10").
     */
    public final void reloadFilters() {
        homeSelectorView.setSelected(false);
        homeSelector.setSelectItemNoAction(0);
        guestSelectorView.setSelected(false);
        guestSelector.setSelectItemNoAction(0);
        thirdSelectorView.setSelected(false);
        thirdSelector.setSelectItemNoAction(0);
        fourthSelectorView.setSelected(false);
        fourthSelector.setSelectItemNoAction(0);

        matchViewModel.loadSingleScores(homeSelector.getCurrentSelected() == 0 ? SELECTOR_TEN : SELECTOR_TWENTY, homeSelectorView.isSelected());
        matchViewModel.loadHotScores(guestSelectorView.isSelected(), guestSelector.getCurrentSelected() == 0 ? SELECTOR_TEN : SELECTOR_TWENTY);
        matchViewModel.loadBasketFenCha(thirdSelectorView.isSelected(), thirdSelector.getCurrentSelected() == 0 ? SELECTOR_TEN : SELECTOR_TWENTY);
        matchViewModel.loadTrend(fourthSelector.getCurrentSelected() == 0 ? SELECTOR_TEN : SELECTOR_TWENTY, fourthSelectorView.isSelected(), false);
    }

}
