/*
 * Ranking screen with two lists: team archives (stat categories) on the left and best entries for
 * the selected archive on the right. initData loads archives through MatchDataViewModel2.
 * handleArchives then selects the first archive, builds its column headers and requests best
 * entries for its statType, and those entries arrive in handleBest. Tapping an archive, a header
 * sort control, pull-to-refresh, a retry button or a season event on LiveEventBus reloads or
 * re-sorts the best list. bestType picks the observed LiveData pair and the title, and sortColumn
 * and sortOrder are shared by header building and sorting.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.MatchLibBest;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.api.data.TeamArchive;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibBasketballTeamRcvAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamArchiveRcvAdapter;
import com.fennevo.mobile.kqd.ui.detail.widget.TextOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchLibRankFragment2 extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView pagePlaceholder;
    public RecyclerView bestRecycler;
    public RecyclerView teamArchiveRecycler;
    public TextView titleText;
    public PlaceholderView bestPlaceholder;
    public List<TeamArchive> teamArchives = new ArrayList<>();
    public List<MatchLibBest> bestList = new ArrayList<>();
    /**
     * Season sent with every best-entry request; replaced from arguments in initArguments and by
     * season events.
     */
    public String seasonId = "";
    public int sportType = 0;
    public int selectedIndex = 0;//当前选中的球队索引
    /**
     * statType of the selected archive, passed with each best-entry request.
     */
    public int statType = 0;
    /**
     * Column count of the selected archive, copied in setupColumnHeaders.
     */
    public int column = 1;
    public int bestType = 1;//1是球队，2是球员统计列表
    public MatchLibBasketballTeamRcvAdapter basketballAdapter;
    public MatchLibTeamArchiveRcvAdapter teamArchiveAdapter;
    public MatchDataViewModel2 viewModel;
    /**
     * Index of the column whose values drive sorting: 0 total, 1 extra, 2 third. With sortOrder, 2
     * sorts descending, 3 ascending, and any other value keeps the received order; headers not
     * being sorted get status 1.
     */
    public int sortColumn = 0;
    public int sortOrder = 2;//排序字段和排序方式

    /**
     * Packs season, sport and bestType into arguments that initArguments reads back.
     */
    public static MatchLibRankFragment2 newInstance(String seasonId, int sportType, int bestType) {
        Bundle arguments = new Bundle();
        arguments.putString("MATCH_SEASON_ID", seasonId);
        arguments.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        arguments.putInt("MATCH_LIB_BEST_TYPE", bestType);
        MatchLibRankFragment2 fragment = new MatchLibRankFragment2();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchDataViewModel2.class);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.dc3);
        pagePlaceholder = findViewById(R.id.dcm);
        teamArchiveRecycler = findViewById(R.id.dc9);
        bestRecycler = findViewById(R.id.dc5);
        titleText = findViewById(R.id.dck);
        bestPlaceholder = findViewById(R.id.dcp);
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        setupArchiveList();
        // Title follows bestType: 1 gives the team label, 2 the player label, and any other value
        // leaves the layout's text.
        if (bestType == 1) {
            this.titleText.setText("球队");
        } else if (bestType == 2) {
            this.titleText.setText("球员");
        }
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public void initArguments() {
        // Without arguments the field defaults stay: empty season, sport 0, bestType 1.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.j60;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return pagePlaceholder;
    }

    @Override
    public void onRefresh() {
        viewModel.loadBestMatches(seasonId, statType, bestType);
    }

    @Override
    public void initData() {
        // The loading state stays until handleArchives or handleBest hides it.
        showPlaceholderLoading();
        viewModel.loadTeamArchivesByType(bestType, sportType);
    }

    @Override
    public void setupListeners() {
        // bestType 1 observes the primary pair and 2 the secondary pair; any other value observes
        // neither, so nothing reaches handleArchives or handleBest.
        if (bestType == 1) {
            viewModel.teamArchivesPrimary.observe(this, archiveResource -> {
                handleArchives(archiveResource);
            });
            viewModel.bestMatchesPrimary.observe(this, bestResource -> {
                handleBest(bestResource);
            });
        } else if (bestType == 2) {
            viewModel.teamArchivesSecondary.observe(this, archiveResource -> {
                handleArchives(archiveResource);
            });
            viewModel.bestMatchesSecondary.observe(this, bestResource -> {
                handleBest(bestResource);
            });
        }
        // The inner placeholder's retry reloads archives; the page placeholder's retry reloads
        // best entries.
        bestPlaceholder.setPageErrorRetryListener(this::retryArchives);
        pagePlaceholder.setPageErrorRetryListener(this::retryBest);
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, this::onSeasonSelected);
    }

    /**
     * Replaces the archives with the response. On success the first archive is marked selected and
     * drives the headers and the first best-entry request, while an empty list shows the inner
     * empty state. A failure shows its message in the inner placeholder. selectedIndex is not
     * reset here.
     */
    public final void handleArchives(Resource<List<TeamArchive>> archiveResource) {
        hidePlaceholderLoading();
        hidePlaceholder();
        bestPlaceholder.hide();
        if (archiveResource.isSuccessed()) {
            teamArchives.clear();
            teamArchives.addAll(archiveResource.getData());
            if (!teamArchives.isEmpty()) {
                TeamArchive item = teamArchives.get(0);
                item.setSelectEnable(true);
                setupColumnHeaders(item);
                statType = item.getStatType();
                viewModel.loadBestMatches(seasonId, statType, bestType);
            } else {
                bestPlaceholder.showEmpty("");
            }
            notifyArchiveAdapter();
        } else {
            bestPlaceholder.showError(archiveResource.getErrorMsg());
        }
    }

    /**
     * Rebuilds the best adapter on every response with the selected archive's column count, then
     * fills and sorts bestList. If teamArchives is empty, get(selectedIndex) throws, and the catch
     * shows the response's error message instead.
     */
    public final void handleBest(Resource<List<MatchLibBest>> apiResponse) {
        try {
            finishRefresh();
            hidePlaceholderLoading();
            hidePlaceholder();
            bestPlaceholder.hide();
            TeamArchive item = teamArchives.get(selectedIndex);
            setupBestList(item.getColumn());
            if (apiResponse.isSuccessed()) {
                // Cleared before the data is checked, so an empty response also empties the
                // visible list.
                bestList.clear();
                if (apiResponse.getData() == null || apiResponse.getData().isEmpty()) {
                    showPlaceholderMessage("");
                } else {
                    bestList.addAll(apiResponse.getData());
                    computeOrderAndSort();
                }
                notifyBasketballAdapter();
            } else {
                showPlaceholderError(apiResponse.getErrorMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showPlaceholderError(apiResponse.getErrorMsg());
        }
    }

    private void retryArchives(View v) {
        showPlaceholderLoading();
        viewModel.loadTeamArchivesByType(bestType, sportType);
    }

    private void retryBest(View v) {
        showPlaceholderLoading();
        viewModel.loadBestMatches(seasonId, statType, bestType);
    }

    /**
     * A season choice reloads best entries for the new season with the current statType; a null
     * event is ignored.
     */
    private void onSeasonSelected(MatchLibSeason bean) {
        Log.d("打印赛季选择器消息分发", "收到消息10");
        if (bean != null) {
            seasonId = bean.getSeasonId();
            showPlaceholderLoading();
            viewModel.loadBestMatches(seasonId, statType, bestType);
        }
    }

    public final void setupArchiveList() {
        teamArchiveAdapter = new MatchLibTeamArchiveRcvAdapter(teamArchives);
        teamArchiveRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamArchiveRecycler.setAdapter(teamArchiveAdapter);
        // Taps arrive at selectArchive with the tapped item's position.
        teamArchiveAdapter.setOnTeamItemClickListener(this::selectArchive);
    }

    /**
     * Tapping the already-selected archive does nothing. Otherwise sorting resets to column 0
     * descending and only the tapped archive keeps its selected flag. The headers are then rebuilt
     * and best entries reload for its statType.
     */
    private void selectArchive(int position) {
        if (position != selectedIndex) {
            sortColumn = 0;
            sortOrder = 2;
            selectedIndex = position;
            for (TeamArchive teamArchive : teamArchives) {
                teamArchive.setSelectEnable(false);
            }
            TeamArchive archive = teamArchives.get(position);
            archive.setSelectEnable(true);
            setupColumnHeaders(archive);
            statType = archive.getStatType();
            notifyArchiveAdapter();
            showPlaceholderLoading();
            viewModel.loadBestMatches(seasonId, statType, bestType);
        }
    }

    /**
     * Builds one sortable header view per comma-separated name and splits the row's current width
     * evenly: a 300-pixel row with names "A,B,C" gives three 100-pixel headers. The width is
     * integer-divided, so leftover pixels go unused, and a row not yet laid out has width 0. The
     * header at sortColumn shows sortOrder and the others show status 1.
     */
    public final void setupColumnHeaders(TeamArchive archive) {
        column = archive.getColumn();
        String name = archive.getColumnName();
        String[] columns = name.split(",");
        LinearLayout headerRoot = findViewById(R.id.k);
        headerRoot.removeAllViews();
        int columnWidth = headerRoot.getWidth() / columns.length;
        for (int i = 0; i < columns.length; i++) {
            TextOrderView headerText = new TextOrderView(getContext());
            headerText.setItemWidth(columnWidth);
            headerText.setStatue(i == sortColumn ? sortOrder : 1);
            headerText.setIndex(i);
            headerText.setText(columns[i]);
            headerText.setOnStatusChangeListener(this::onSortChanged);
            headerText.bindViews();
            headerRoot.addView(headerText);
        }
    }

    /**
     * The second callback value is stored as the sort column and the first as the sort order.
     * Headers are then rebuilt to reflect them and the list is re-sorted; null is returned because
     * the listener's type returns an Integer.
     */
    private Integer onSortChanged(Integer index, Integer status) {
        sortColumn = status;
        sortOrder = index;
        final TeamArchive archive = teamArchives.get(selectedIndex);
        setupColumnHeaders(archive);
        computeOrderAndSort();
        notifyBasketballAdapter();
        return null;
    }

    /**
     * Gives each entry a float sort key from the sorted column's text, sorts by that key, then
     * writes 1-based ranks. Text "a:b" yields a+b, so "3:2" gives 5.0; plain numbers parse
     * directly; empty text or "-" gives -0f and the text is set to "-". Text that fails to parse
     * is logged and keeps its previous key. With sortOrder 2 and keys 5.0, -0, 12.5, the order
     * becomes 12.5, 5.0, -0 with ranks 1, 2, 3.
     */
    public void computeOrderAndSort() {
        for (int i = 0; i < bestList.size(); i++) {
            try {
                String score = "";
                // A sortColumn outside 0 to 2 leaves score empty, so every entry gets the key -0f.
                if (sortColumn == 0) {
                    score = bestList.get(i).getTotal();
                }
                if (sortColumn == 1) {
                    score = bestList.get(i).getExtraTotal();
                }
                if (sortColumn == 2) {
                    score = bestList.get(i).getThirdTotal();
                }
                if (TextUtils.isEmpty(score) || score.equals("-")) {
                    bestList.get(i).setOrder(-0f);
                    if (sortColumn == 0) {
                        bestList.get(i).setTotal("-");
                    }
                    if (sortColumn == 1) {
                        bestList.get(i).setExtraTotal("-");
                    }
                    if (sortColumn == 2) {
                        bestList.get(i).setThirdTotal("-");
                    }
                    continue;
                }
                if (score.contains(":")) {
                    float s1 = Float.parseFloat(score.split(":")[0]);
                    float s2 = Float.parseFloat(score.split(":")[1]);
                    bestList.get(i).setOrder(s1 + s2);
                } else {
                    bestList.get(i).setOrder(Float.parseFloat(score));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ties return 0 and Collections.sort is stable, so entries with equal keys keep their
        // prior order.
        if (sortOrder == 2) {
            Collections.sort(bestList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                }
                if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                }
                return 0;
            });
        } else if (sortOrder == 3) {
            Collections.sort(bestList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                }
                if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                }
                return 0;
            });
        }
        // Ranks follow the final list position, so with any other sortOrder the ranks follow the
        // received order.
        for (int i = 0; i < bestList.size(); i++) {
            bestList.get(i).setRank("" + (i + 1));
        }
    }

    /**
     * A new adapter is created per call because the column count is a constructor argument.
     */
    public final void setupBestList(int column) {
        basketballAdapter = new MatchLibBasketballTeamRcvAdapter(getActivity(), bestList, bestType, column);
        bestRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        bestRecycler.setAdapter(basketballAdapter);
    }

    public final void notifyArchiveAdapter() {
        if (teamArchiveAdapter != null) {
            teamArchiveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * basketballAdapter exists only after the first handleBest, so the null check covers earlier
     * sort callbacks.
     */
    public final void notifyBasketballAdapter() {
        if (basketballAdapter != null) {
            basketballAdapter.notifyDataSetChanged();
        }
    }
}
