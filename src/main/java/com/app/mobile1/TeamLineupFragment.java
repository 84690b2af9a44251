/*
 * Shows a team's player statistics as two vertical lists scrolled side by side, with season tabs
 * above and a coach card. It shares the host ExternalWebViewActivityV3's view model; initData
 * loads the tabs and coach, and binding the tabs selects the first one other than "全部" and
 * requests its lineup. Each lineup result, tab tap or sort tap ends in refreshData, which ranks
 * players with getSortedPlayers and gives the same list, headed by a header row, to both adapters.
 * sortField picks the stat and sortOrder picks descending (2) or ascending (3).
 */
package com.app.mobile1;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.Coach;
import com.fennevo.mobile.baselib.api.data.LineupPlayer;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamTabSelect;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamDetailLineupLeftAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamDetailLineupRightAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TeamLineupFragment extends BaseFragment6 {

    public TeamDataViewModel viewModel;
    public int             teamId;
    /**
     * Overwritten in initData by the host activity's season id, then by the season ids string of
     * whichever tab is selected.
     */
    public String          selectedSeasonId = "";
    public int             competitionId;
    public RecyclerView    leftRecycler;
    public RecyclerView    rightRecycler;
    public PlaceholderView placeholder;
    /**
     * Statistic to rank by, 0 to 12 as mapped in getSortedPlayers; 0 (rating) is the default and
     * each tab tap restores it.
     */
    public int             sortField        = 0;
    /**
     * 2 sorts descending and 3 ascending; any other value keeps the list in its loaded order.
     */
    public int             sortOrder        = 2;
    public MatchLibTeamDetailLineupLeftAdapter  leftAdapter  = new MatchLibTeamDetailLineupLeftAdapter(null);
    /**
     * The right adapter reports sort taps as (order, field); storing them and calling refreshData
     * re-ranks both lists together.
     */
    public MatchLibTeamDetailLineupRightAdapter rightAdapter = new MatchLibTeamDetailLineupRightAdapter(null,(order, field) -> {
        sortField = field;
        sortOrder = order;
        refreshData();
        return null;
    });

    public static TeamLineupFragment newInstance(int teamId, String selectedSeasonId, int competitionId) {
        TeamLineupFragment fragment = new TeamLineupFragment();
        // These are set as plain fields and also put in the arguments bundle.
        fragment.teamId = teamId;
        fragment.selectedSeasonId = selectedSeasonId;
        fragment.competitionId = competitionId;
        // The bundle lets initArguments restore these values when the system recreates the
        // fragment and the plain fields start from their defaults.
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("selectedSeasonId", selectedSeasonId);
        args.putInt("competitionId", competitionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Each current field value serves as the default when its key is absent.
            teamId = args.getInt("teamId", teamId);
            selectedSeasonId = args.getString("selectedSeasonId", selectedSeasonId);
            competitionId = args.getInt("competitionId", competitionId);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_team_lineup;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findViewById(ViewIds4.refresh_layout);
    }

    @Override
    public void initData() {
        // The host must be an ExternalWebViewActivityV3; its season id replaces the one given to
        // newInstance.
        selectedSeasonId =  ((ExternalWebViewActivityV3) getActivity()).getSeasonId();
        viewModel.loadMatchTabs(teamId, selectedSeasonId, competitionId);
        viewModel.loadTeamCoach(teamId, competitionId);
    }

    @Override
    public void initViewModel() {
        // Taken from the host activity, so the lineup, tab and coach state is shared with that
        // activity.
        viewModel = ((ExternalWebViewActivityV3) getActivity()).getViewModel();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initObservers() {
        viewModel.tabSelectState.observe(this, this::bindTabs);
        viewModel.coachState.observe(this, this::bindCoach);
        viewModel.lineupState.observe(this, this::bindLineup);

        // Keep the two lists scrolled in sync while the user drags either one
        leftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A list forwards its movement only while it is being dragged or flung; the other
                // list's scrollBy happens while that list is idle, so it is not echoed back.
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
    public void onResume() {
        super.onResume();
        View view = findViewById(ViewIds4.iv_scroll_hint);
        if (view != null) {
            // The tag is set when the hint animation first starts, so later resumes of the same
            // view skip it.
            if (view.getTag() == null) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setTag("1");


                        // Slides the hint 300 px to the right over 2 seconds, three times in all:
                        // one run plus two repeats.
                        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 300);
                        mAnimator.setDuration(2000);
                        mAnimator.setRepeatCount(2);
                        mAnimator.start();
                    }
                }, 1000);
            }
        }
    }

    private void bindTabs(Resource<List<MatchLibTeamTabSelect>> result) {
        // The placeholder hides as soon as any tab arrives, and the scrolling tab row is shown
        // only for two or more tabs.
        if (result.getData().size() > 0) {
            placeholder.hide();
        }

        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds4.ll_season_tabs);
        linearLayout.removeAllViews();
        if (result.getData().size() <= 1) {
            findViewById(ViewIds4.hsv_season_tabs).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds4.hsv_season_tabs).setVisibility(View.VISIBLE);
        }
        boolean isFirst = true;
        for (int i = 0; i < result.getData().size(); i++) {
            MatchLibTeamTabSelect tabSelect = result.getData().get(i);
            // The "全部" entry gets no tab, so the first other entry becomes the selected tab and
            // loads its lineup right away.
            if (tabSelect.getSelectName().equals("全部")) {
                continue;
            }
            TextView textView = new TextView(context);
            textView.setText(tabSelect.getSelectName());
            // The tag carries the season ids string that a tap on this tab sends to
            // loadLineupByMatch.
            textView.setTag(tabSelect.getSeasonIdArray());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            if (isFirst) {
                isFirst = false;
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bg_tab_selected));
                selectedSeasonId = tabSelect.getSeasonIdArray();
                this.viewModel.loadLineupByMatch(teamId, selectedSeasonId,competitionId);
            } else {
                textView.setTextColor(Color.parseColor("#8D9288"));
                textView.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bg_tab_normal));
            }
            // Each tab is 80 by 32 dp with 5 dp margins on every side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(80), DensityUtils.dp2px(32));
            params.setMargins(DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5));
            params.gravity = Gravity.CENTER;

            // A tap resets sorting to field 0 descending, repaints every tab as unselected, then
            // highlights this one and loads its season's lineup.
            textView.setOnClickListener(v -> {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                sortField = 0;
                sortOrder = 2;
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    ((TextView) linearLayout.getChildAt(j)).setTextColor(Color.parseColor("#8D9288"));
                    linearLayout.getChildAt(j).setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bg_tab_normal));
                }
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bg_tab_selected));
                selectedSeasonId = textView.getTag().toString();
                this.viewModel.loadLineupByMatch(teamId, textView.getTag().toString(),competitionId);
            });
            linearLayout.addView(textView, params);
        }
    }

    private void bindCoach(Resource<Coach> result) {
        Coach coach = result.getData();
        // A missing coach, or one with an empty name, hides the whole coach card.
        if (coach == null || TextUtils.isEmpty(coach.getCnName())) {
            findViewById(ViewIds4.coach_card).setVisibility(View.GONE);// -->不显示教练卡片
            return;
        }

        if (!TextUtils.isEmpty(coach.getPicUrl())) {
            ImageLoader.loadImageNoFade(context, coach.getPicUrl(), (ImageView) findViewById(ViewIds4.iv_coach_avatar));
        }
        ((TextView) findViewById(ViewIds4.tv_coach_name)).setText(coach.getCnName());
        // The info line is the age with "岁", or "-岁" when age is null, followed by "、" and the
        // nationality when present.
        String age = "-岁";
        if (coach.getAge() != null) age = coach.getAge() + "岁";
        if (coach.getNationality() != null) {
            age = age + "、" + coach.getNationality();
        }
        ((TextView) findViewById(ViewIds4.tv_coach_info)).setText(age);
        // Only the text before the first space of the start value is shown.
        if (coach.getStart() != null) {
            ((TextView) findViewById(ViewIds4.tv_coach_start)).setText(coach.getStart().split(" ")[0] + "起执教");
        }

        ((TextView) findViewById(ViewIds4.tv_coach_win_rate)).setText(StringConstants.WIN_RATE_PREFIX + coach.getWRate() + "%");

    }

    private void bindLineup(Resource<List<LineupPlayer>> result) {
        // Any non-null list goes to refreshData, which also handles the empty case; a null list
        // hides the analysis section and shows the empty placeholder.
        if (result.getData() != null) {
            refreshData();
        } else {
            findViewById(ViewIds4.layout_player_analysis).setVisibility(View.GONE);
            findViewById(ViewIds4.iv_scroll_hint).setVisibility(View.INVISIBLE);// 隐藏左右刷新
            placeholder.showEmpty( "暂无数据" );
        }
    }


    /**
     * Refresh and load-more on the refresh layout follow the base class flags; both lists get
     * vertical layout managers and their adapters here.
     */
    @Override
    public void initView() {
        ((SmartRefreshLayout) findViewById( ViewIds4.refresh_layout )).setEnableRefresh( isRefreshable() );
        ((SmartRefreshLayout) findViewById( ViewIds4.refresh_layout )).setEnableLoadMore( isLoadMoreEnabled() );

        leftRecycler = (RecyclerView) findViewById(ViewIds4.rv_left);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        leftRecycler.setAdapter(leftAdapter);

        rightRecycler = (RecyclerView) findViewById(ViewIds4.rv_right);
        rightRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rightRecycler.setAdapter(rightAdapter);

        placeholder = (PlaceholderView) findViewById( ViewIds4.placeholder_view );
    }

    /**
     * Largest order value first; used when sortOrder is 2.
     */
    public static int compareByOrderDesc(LineupPlayer o1, LineupPlayer o2) {
        if (o1.getOrder() > o2.getOrder()) {
            return -1;
        } else if (o1.getOrder() < o2.getOrder()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Smallest order value first; used when sortOrder is 3.
     */
    public static int compareByOrderAsc(LineupPlayer o1, LineupPlayer o2) {
        if (o1.getOrder() > o2.getOrder()) {
            return 1;
        } else if (o1.getOrder() < o2.getOrder()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Writes each player's chosen statistic into its order field, sorts the list from
     * lineupState.getValidValue, then numbers ranks from 1 in the resulting order.
     */
    public List<LineupPlayer> getSortedPlayers() {
        List<LineupPlayer> data = viewModel.lineupState.getValidValue();
        for (int i = 0; i < data.size(); i++) {
            try {
                // Each statistic becomes a string so the "-" and "a:b" forms below are handled in
                // one place; for a sortField outside 0 to 12 the string stays empty and the order
                // becomes -0.
                String value = "";
                Float floatValue = 0f;
                Integer integerValue = 0;
                if (sortField == 0) {
                    floatValue = data.get(i).getRating();
                    value = floatValue.toString();
                } else if (sortField == 1) {
                    integerValue = data.get(i).getGoals();
                    value = integerValue.toString();

                } else if (sortField == 2) {
                    integerValue = data.get(i).getAssist();
                    value = integerValue.toString();

                } else if (sortField == 3) {
                    integerValue = data.get(i).getMatches();
                    value = integerValue.toString();

                } else if (sortField == 4) {
                    integerValue = data.get(i).getStarted();
                    value = integerValue.toString();

                } else if (sortField == 5) {
                    integerValue = data.get(i).getMinutesPlayed();
                    value = integerValue.toString();

                } else if (sortField == 6) {
                    integerValue = data.get(i).getYellow();
                    value = integerValue.toString();

                } else if (sortField == 7) {
                    integerValue = data.get(i).getRed();
                    value = integerValue.toString();

                } else if (sortField == 8) {
                    floatValue = data.get(i).getTotalShots();
                    value = floatValue.toString();

                } else if (sortField == 9) {
                    floatValue = data.get(i).getPassesPercent();
                    value = floatValue.toString();

                } else if (sortField == 10) {
                    floatValue = data.get(i).getTotalDuels();
                    value = floatValue.toString();

                } else if (sortField == 11) {
                    integerValue = data.get(i).getMvp();
                    value = integerValue.toString();
                } else if (sortField == 12) {
                    floatValue = data.get(i).getMarketvalue();
                    value = floatValue.toString();

                }
                if (TextUtils.isEmpty(value) || value.equals("-")) {
                    // Empty or "-" values get order -0f, which the comparators' > and < treat as
                    // equal to 0.
                    data.get(i).setOrder(-0f);
                } else {
                    if (value.contains(":")) {
                        // A value such as "3:2" is ordered by the sum of its parts, 5.
                        data.get(i).setOrder(Float.parseFloat(value.split(":")[0]) + Float.parseFloat(value.split(":")[1]));
                    } else {
                        data.get(i).setOrder(Float.parseFloat(value));
                    }
                }
            } catch (Exception e) {
                // Any exception while reading or parsing a statistic is printed and skipped,
                // leaving that player's earlier order value in place.
                e.printStackTrace();
            }
        }
        if (sortOrder == 2) {
            // Collections.sort is stable, so players with equal order keep their previous relative
            // positions.
            Collections.sort(data, (o1, o2) -> compareByOrderDesc(o1, o2));
        } else if (sortOrder == 3) {
            Collections.sort(data, (o1, o2) -> compareByOrderAsc(o1, o2));
        }

        for (int i = 0; i < data.size(); i++) {
            // Ranks follow list position, so the first player gets 1; with a sortOrder other than
            // 2 or 3 they follow the loaded order.
            data.get(i).setRank(i + 1);
        }
        return data;
    }

    public void refreshData() {
        // An empty lineup hides the analysis section and scroll hint and shows the empty
        // placeholder, yet the header row below is still built and passed on.
        if (viewModel.lineupState.getValidValue().size() == 0) {
            findViewById(ViewIds4.layout_player_analysis).setVisibility(View.GONE);// -->不显示 球员分析
            placeholder.showEmpty("暂无数据");
            findViewById(ViewIds4.iv_scroll_hint).setVisibility(View.INVISIBLE);// 隐藏左右刷新
        } else {
            placeholder.hide();

            findViewById(ViewIds4.layout_player_analysis).setVisibility(View.VISIBLE);// --> 显示 球员分析
            findViewById(ViewIds4.iv_scroll_hint).setVisibility(View.VISIBLE);// -->显示左右刷新
        }

        List<LineupPlayer> data = new LinkedList<>();
        // A row with item type 1 heads the list and carries the current sort field and order to
        // both adapters.
        LineupPlayer lineupPlayer = new LineupPlayer();
        lineupPlayer.setItmeType(1);
        lineupPlayer.setOrderIndex(sortField);
        lineupPlayer.setOrderStatue(sortOrder);
        data.add(lineupPlayer);
        data.addAll(getSortedPlayers());
        // Both adapters receive the same list instance, so their rows line up index by index.
        leftAdapter.setNewData(data);
        rightAdapter.setNewData(data);
    }
}
