/*
 * Shows a league's team statistics and a sortable player table in a fragment that takes its
 * ViewModel and season ID from the host ExternalWebViewActivityV3. initData requests the season
 * tabs and player data. renderTabs builds one tab per season group and selects the first; each
 * selection triggers loadTeamData, whose result fillStatText writes into tagged TextViews by
 * reflection. Players appear in two side-by-side RecyclerViews that get the same list: a header
 * row, then players sorted by sortField and sortOrder. The host cast must succeed, and viewModel
 * must be set by initViewModel before initObservers or initData run.
 */
package com.app.mobile1;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.MatchLibTeamTabSelect;
import com.fennevo.mobile.baselib.api.data.TeamData;
import com.fennevo.mobile.baselib.api.data.TeamDataPlayer;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamDetailDataLeftAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamDetailDataRightAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class TeamDataFragment2 extends BaseFragment6 {
    public TeamDataViewModel viewModel;
    public PlaceholderView placeholderView;
    public int leagueId;
    /**
     * A value of 1 makes renderTeamData read from the averages object; any other value reads from
     * TeamData itself.
     */
    public int statType;
    public String seasonId = "";
    /**
     * sortField picks the stat column 0 to 13 used by getSortedPlayers. sortOrder 2 sorts
     * descending, 3 ascending, and any other value keeps the list order.
     */
    public int sortField = 0;
    public int sortOrder = 2;
    public RecyclerView leftRecycler;
    public RecyclerView rightRecycler;
    public View hintView;
    public MatchLibTeamDetailDataLeftAdapter leftAdapter = new MatchLibTeamDetailDataLeftAdapter(null);
    /**
     * The right adapter reports header taps as (order, field), and onSortChanged re-sorts both
     * lists.
     */
    public MatchLibTeamDetailDataRightAdapter rightAdapter = new MatchLibTeamDetailDataRightAdapter(null, (order,field)->onSortChanged(order,field));

    /**
     * The seasonId passed here is replaced in initData by the host activity's value, and again
     * whenever a tab is selected.
     */
    public static Fragment newInstance(int leagueId, String seasonId, int statType) {

        TeamDataFragment2 fragment = new TeamDataFragment2();
        fragment.leagueId = leagueId;
        fragment.seasonId = seasonId;
        fragment.statType = statType;

        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findViewById(ViewIds4.refresh_layout);
    }

    @Override
    public void initObservers() {
        viewModel.tabSelectState.observe(this, this::renderTabs);
        viewModel.teamDataState.observe(this, this::renderTeamData);
        viewModel.playerDataState.observe(this, this::onPlayersChanged);

        // keep the two lists scrolling together
        leftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only scrolling that starts in this list is forwarded. Mirrored scrollBy calls
                // leave the other list idle, so its listener does not echo them back.
                if (leftRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightRecycler.scrollBy(dx, dy);
                }
            }
        });
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rightRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecycler.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_team_data;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        // Both calls below need viewModel, so initViewModel must already have run.
        seasonId = ((ExternalWebViewActivityV3)getActivity()).getSeasonId();
        viewModel.loadMatchTabs(leagueId, seasonId, statType);
        viewModel.loadPlayerData(leagueId, seasonId);
    }

    @Override
    public void initViewModel() {
        viewModel = ((ExternalWebViewActivityV3)getActivity()).getViewModel();
    }

    @Override
    public void initView() {
        ((SmartRefreshLayout) findViewById(ViewIds4.refresh_layout)).setRefreshHeader(createRefreshHeader());
        placeholderView=(PlaceholderView) findViewById(ViewIds4.placeholder_view);

        leftRecycler = (RecyclerView) findViewById(ViewIds4.left_recycler);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        leftRecycler.setAdapter(leftAdapter);

        rightRecycler = (RecyclerView) findViewById(ViewIds4.right_recycler);
        rightRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rightRecycler.setAdapter(rightAdapter);

        leftRecycler.setNestedScrollingEnabled(false);
        rightRecycler.setNestedScrollingEnabled(false);

        hintView = findViewById(ViewIds4.scroll_hint);


        // The loading state stays until renderTabs receives at least one tab.
        showLoading();
    }

    @Override
    public void onViewCreated(View view) {
    }

    private void selectTab(LinearLayout chooseTabLayout, TextView newTextView, View view) {
        // Resets every tab to the normal colour and background before highlighting the tapped one.
        // The cast holds because renderTabs adds only TextViews to this layout.
        for (int i = 0; i < chooseTabLayout.getChildCount(); i++) {
            ((TextView)chooseTabLayout.getChildAt(i)).setTextColor(Color.parseColor("#8D9288"));
            chooseTabLayout.getChildAt(i).setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bg_tab_normal));
        }
        newTextView.setTextColor(Color.parseColor("#ffffff"));
        newTextView.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bg_tab_selected));
        // Each tab's tag holds its season ID string, which becomes the season used for the
        // team-data request.
        seasonId = newTextView.getTag().toString();

        viewModel.loadTeamData(leagueId, seasonId, statType);
    }

    private void renderTabs(Resource<List<MatchLibTeamTabSelect>> result) {
        // getData() must not be null. With no tabs the placeholder stays, and no team data is
        // requested.
        if (result.getData().size() > 0) {
            hidePlaceholder();
        }
        LinearLayout chooseTabLayout = (LinearLayout) findViewById(ViewIds4.tab_layout);

        chooseTabLayout.removeAllViews();

        // With zero or one tab the bar is hidden, but a single tab is still built and selected
        // below so that team data loads.
        if (result.getData().size() <= 1) {
            findViewById(ViewIds4.tab_bar).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds4.tab_bar).setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < result.getData().size(); i++) {
            MatchLibTeamTabSelect tabSelect = result.getData().get(i);
            TextView newTextView = new TextView(context);
            newTextView.setText(tabSelect.getSelectName());
            newTextView.setTag(tabSelect.getSeasonIdArray());
            newTextView.setGravity(Gravity.CENTER);
            newTextView.setTextSize(12);
            // The first tab is selected without a click and requests team data for its season at
            // once.
            if (i == 0) {
                newTextView.setTextColor(Color.parseColor("#ffffff"));
                newTextView.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bg_tab_selected));
                seasonId = tabSelect.getSeasonIdArray();
                viewModel.loadTeamData(leagueId, seasonId, statType);
            } else {
                newTextView.setTextColor(Color.parseColor("#8D9288"));
                newTextView.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bg_tab_normal));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils.dp(80), DensityUtils.dp(32));
            layoutParams.setMargins(DensityUtils.dp(5), DensityUtils.dp(5), DensityUtils.dp(5), DensityUtils.dp(5));
            layoutParams.gravity = Gravity.CENTER;
            newTextView.setOnClickListener(v -> {
                selectTab(chooseTabLayout, newTextView, v);
            });
            chooseTabLayout.addView(newTextView, layoutParams);
        }
    }

    /**
     * Orders by getOrder() from high to low: orders 3.0, 7.5, 1.0 sort as 7.5, 3.0, 1.0. Ties
     * return 0, and Collections.sort is stable, so tied players keep their previous order.
     */
    public static int compareDescending(TeamDataPlayer o1, TeamDataPlayer o2) {
        if (o1.getOrder() > o2.getOrder()) {
            return -1;
        } else if (o1.getOrder() < o2.getOrder()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Mirror of compareDescending, so 3.0, 7.5, 1.0 sort as 1.0, 3.0, 7.5.
     */
    public static int compareAscending(TeamDataPlayer o1, TeamDataPlayer o2) {
        if (o1.getOrder() > o2.getOrder()) {
            return 1;
        } else if (o1.getOrder() < o2.getOrder()) {
            return -1;
        } else {
            return 0;
        }
    }

    private void renderTeamData(Resource<TeamData> result) {
        TeamData teamData = result.getData();
        Object dataObj = teamData;
        // The layout is hidden while filling and shown afterwards, even if every field fell back
        // to "-".
        findViewById(ViewIds4.team_stat_layout).setVisibility(View.GONE);
        if (statType == 1) {
            // If getAvgStat returns null, the getClass call throws inside fillStatText's try, and
            // every tagged field shows "-".
            dataObj = teamData.getAvgStat();
            fillStatText((LinearLayout) findViewById(ViewIds4.team_stat_layout), dataObj);
        } else {
            fillStatText((LinearLayout) findViewById(ViewIds4.team_stat_layout), dataObj);
        }
        findViewById(ViewIds4.team_stat_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Fills every tagged TextView with the value of the getter named "get" + tag.
     */
    public void fillStatText(LinearLayout layout, Object obj) {
        // A tag "X" makes this call getX() on obj. Any failure, such as no such getter or a null
        // value, shows "-" in that text.
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Nested LinearLayouts are searched recursively with the same object, so tags can sit
            // at any depth. Children of other ViewGroup types are skipped.
            if (layout.getChildAt(i) instanceof LinearLayout) {
                fillStatText((LinearLayout) layout.getChildAt(i), obj);
            } else if (layout.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) layout.getChildAt(i);
                if (textView.getTag() == null) {
                    continue;
                }
                try {
                    Method method = obj.getClass().getMethod("get" + textView.getTag().toString());
                    String stat = method.invoke(obj).toString();
                    // These three tags get a percent sign, so a value of 45.2 shows as 45.2%.
                    if (textView.getTag().equals("FieldGoalsMade") ||
                            textView.getTag().equals("ThreePointersMade") ||
                            textView.getTag().equals("FreeThrowsMade")) {
                        stat += "%";
                    }
                    textView.setText(stat);
                } catch (Exception e) {
                    textView.setText("-");

                }
            }
        }
    }

    /**
     * Rebuilds from playerDataState's current valid value, not from the emitted resource.
     */
    private void onPlayersChanged(Resource<List<TeamDataPlayer>> listLiveDataResult) {
        refreshPlayerList();
    }

    /**
     * Stores the header's chosen order and field, then rebuilds both lists with the new sort.
     */
    private Integer onSortChanged(Integer order, Integer orderField) {
        sortField = orderField;
        sortOrder = order;
        refreshPlayerList();
        return null;
    }

    /**
     * An empty player list shows the empty placeholder but still shows the header row.
     */
    public void refreshPlayerList() {
        List<TeamDataPlayer> players = new LinkedList<>();
        if (viewModel.playerDataState.getValidValue().size() > 0) {
            findViewById(ViewIds4.empty_view).setVisibility(View.GONE);
        } else {
            ((PlaceholderView) findViewById(ViewIds4.empty_view)).showEmpty("暂无数据");
        }
        // Index 0 is a header row with item type 1 that carries the current sort field and order,
        // so both adapters can draw the sort indicator.
        TeamDataPlayer colName = new TeamDataPlayer();
        colName.setItemType(1);
        colName.setOrderIndex(sortField);
        colName.setOrderStatue(sortOrder);
        players.add(colName);
        players.addAll(getSortedPlayers());
        leftAdapter.setNewData(players);
        rightAdapter.setNewData(players);
    }

    public List<TeamDataPlayer> getSortedPlayers() {
        // No copy is made here: the list from getValidValue has its order values set, is sorted in
        // place, and is returned.
        List<TeamDataPlayer> results = viewModel.playerDataState.getValidValue();

        for (int i = 0; i < results.size(); i++) {
            try {
                String value = "";
                // An out-of-range sortField leaves value empty, so every order becomes -0 and the
                // stable sort keeps the players as they were.
                switch (sortField) {
                    case 0:
                        value = String.valueOf(results.get(i).getMatches());
                        break;
                    case 1:
                        value = String.valueOf(results.get(i).getMinutesPlayed());
                        break;
                    case 2:
                        value = String.valueOf(results.get(i).getPoints());
                        break;
                    case 3:
                        value = String.valueOf(results.get(i).getRebounds());
                        break;
                    case 4:
                        value = String.valueOf(results.get(i).getAssists());
                        break;
                    case 5:
                        value = String.valueOf(results.get(i).getBlocks());
                        break;
                    case 6:
                        value = String.valueOf(results.get(i).getSteals());
                        break;
                    case 7:
                        value = String.valueOf(results.get(i).getTurnovers());
                        break;
                    case 8:
                        value = String.valueOf(results.get(i).getPersonalFouls());
                        break;
                    case 9:
                        value = String.valueOf(results.get(i).getFieldGoalsMade());
                        break;
                    case 10:
                        value = String.valueOf(results.get(i).getThreePointersMade());
                        break;
                    case 11:
                        value = String.valueOf(results.get(i).getFreeThrowsMade());
                        break;
                    case 12:
                        value = String.valueOf(results.get(i).getDoubleDoubles());
                        break;
                    case 13:
                        value = String.valueOf(results.get(i).getTripleDoubles());
                        break;
                    default:
                        break;
                }

                // Empty or "-" values sort as -0F, which these comparators treat as equal to 0F
                // because they only test > and <.
                if (TextUtils.isEmpty(value) || value.equals("-")) {
                    results.get(i).setOrder(-0F);
                } else {
                    // A value with a colon, for example "32:15", sorts as minutes plus seconds
                    // over 60: 32 + 15 / 60 = 32.25. A value that fails to parse keeps its
                    // previous order and is only logged.
                    if (value.contains(":")) {
                        results.get(i).setOrder(Float.parseFloat(value.split(":")[0]) + Float.parseFloat(value.split(":")[1]) / 60F);
                    } else {
                        results.get(i).setOrder(Float.parseFloat(value));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 2 is the initial sortOrder, so the first render is descending by matches (field 0).
        if (sortOrder == 2) {
            //倒序
            Collections.sort(results, (o1, o2) -> TeamDataFragment2.compareDescending(o1, o2));
        } else if (sortOrder == 3) {
            //正序
            Collections.sort(results, (o1, o2) -> TeamDataFragment2.compareAscending(o1, o2));
        } else {
            //默认
            return results;
        }

        return results;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag serves as a played-once flag, so the hint animates only on the first resume
        // while this view exists, one second after resuming.
        if (hintView != null && hintView.getTag() == null) {
            hintView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hintView.setTag("1");
                    // Slides the hint 300 px to the right over 2 seconds. A repeat count of 2
                    // means it plays three times in all.
                    ObjectAnimator pvhY = ObjectAnimator.ofFloat(hintView, "translationX", 0F, 300F);
                    pvhY.setDuration(2000);
                    pvhY.setRepeatCount(2);
                    pvhY.start();
                }
            }, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
