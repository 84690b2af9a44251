/*
 * Shows a season's stats table: a horizontal strip of stat tabs above one row list split across
 * two RecyclerViews that scroll together and share a header row of columns. initViewModel
 * subscribes to the tab and row LiveData. reloadData requests the tab list, and onTabsLoaded
 * builds the tabs and calls loadTabData to request the selected tab's rows. onColumnsLoaded then
 * runs refreshTable to parse, sort and show the rows. selectedTab, selectedColumn and seasonId are
 * shared by these callbacks and by the scope buttons, tab taps, column sort taps and season-select
 * events, each of which restarts the chain at loadTabData or reloadData.
 */
package com.app.mobile1;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.MatchLibData;
import com.fennevo.mobile.baselib.api.data.MatchLibDataTab;
import com.fennevo.mobile.baselib.api.data.MatchLibDataTab2;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.DataTabIndicatorAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchDataLeftAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchDataRightAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MatchDataFragment2 extends BaseFragment6 {
    public MatchDataFragment2() {
    }

    public RecyclerView tabRecycler;
    public PlaceholderView placeholderView;
    public LinearLayout headerLayout;
    public LiveMatchViewModel viewModel;
    public Button allButton, hostButton, awayButton;
    public RecyclerView leftRecycler;
    public RecyclerView rightRecycler;
    public LinearLayout hintLayout;
    public ImageView hintArrow;

    public MatchDataLeftAdapter leftAdapter;
    public MatchDataRightAdapter rightAdapter;
    public List<String> tabNames = new ArrayList<>();
    /**
     * Index into both tabNames and the view model's tab list; refreshTable reads this tab's column
     * names, so it must stay within the loaded tabs.
     */
    public int selectedTab = 0;
    /**
     * Index into each row's getTotal() and into the header columns; loadTabData resets it to 0 and
     * onSortClick sets it.
     */
    public int selectedColumn = 0;
    public String seasonId;
    public LifecycleHandler lifecycleHandler = new LifecycleHandler(this);

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Rebuilds tabNames with one stat name per loaded tab. An empty result shows the no-data tip
     * and returns, so setupTabs only ever receives a non-empty list; otherwise tab 0 is selected
     * and its rows are requested with an empty name, which clears the table first.
     */
    private void onTabsLoaded(Resource result) {
        hidePlaceholderLoading();
        tabNames.clear();
        for (int i = 0; i < ((List) result.getData()).size(); i++) {
            MatchLibDataTab tab = (MatchLibDataTab) ((List) result.getData()).get(i);
            tabNames.add(tab.getStatName());
        }
        if (tabNames.isEmpty()) {
            showTip("暂无数据");
            return;
        }
        setupTabs(tabNames);
        loadTabData("");
    }

    /**
     * Each new row set is shown sorted descending (mode 2) on selectedColumn, which loadTabData
     * has just reset to 0, so fresh data starts sorted by its first column.
     */
    private void onColumnsLoaded(Resource result) {
        hidePlaceholderLoading();
        refreshTable(2);
    }

    /**
     * Sort callback from the right adapter. integer is the sort mode (1 none, 2 descending, 3
     * ascending) and integer2 is the tapped column. The rows already held are re-sorted locally
     * and nothing is requested.
     */
    private Integer onSortClick(MatchDataFragment2 outer, Integer integer, Integer integer2) {
        outer.selectedColumn = integer2;
        refreshTable(integer);
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupListeners() {
        // Hides the scroll hint while the list is dragged and shows it again on release; returning
        // false leaves the event to the RecyclerView so it still scrolls.
        leftRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        hintLayout.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        hintLayout.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });
        rightRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        hintLayout.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        hintLayout.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });
        // Retry empties both tables before reloadData requests the tabs and rank data again.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
                reloadData();
            }
        });
        // Each scope button sends its scope (1 all, 2 host, 3 away) with the current season,
        // highlights itself and reloads the current tab with an empty name, which clears the rows
        // first.
        allButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                viewModel.setSeason(seasonId, 1);
                updateTabStates(MatchEnum.MATCH_FOOTBALL_ALL.code);
                loadTabData("");
            }
        });
        hostButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                viewModel.setSeason(seasonId, 2);
                updateTabStates(MatchEnum.MATCH_FOOTBALL_HOST.code);
                loadTabData("");
            }
        });
        awayButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                viewModel.setSeason(seasonId, 3);
                updateTabStates(MatchEnum.MATCH_FOOTBALL_AWAY.code);
                loadTabData("");
            }
        });

        // Bound to this fragment's lifecycle. Events without a season id are dropped. The event's
        // tab name decides whether rows are cleared before reloading: only an empty name or "数据"
        // clears them.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason day) {
                Log.d("打印赛季选择器消息分发", "收到消息12");
                if (day == null || TextUtils.isEmpty(day.getSeasonId())) {
                    return;
                }
                seasonId = day.getSeasonId();
                viewModel.setSeasonId(seasonId);
                loadTabData(day.getTabName());
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_data;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Mode 2 comparator: a larger getOrder comes first, so orders 1, 5, 3 become 5, 3, 1. It
     * compares with < and > and not by subtraction, so -0.0 and 0.0 count as equal and keep their
     * relative order under the stable Collections.sort.
     */
    public static int compareDescending(MatchLibData matchLibData, MatchLibData matchLibData2) {
        if (matchLibData.getOrder() > matchLibData2.getOrder()) {
            return -1;
        } else if (matchLibData.getOrder() < matchLibData2.getOrder()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Mode 3 comparator: a smaller getOrder comes first, so 1, 5, 3 become 1, 3, 5.
     */
    public static int compareAscending(MatchLibData matchLibData, MatchLibData matchLibData2) {
        if (matchLibData.getOrder() > matchLibData2.getOrder()) {
            return 1;
        } else if (matchLibData.getOrder() < matchLibData2.getOrder()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * The request id is the tab index plus 3, so tab 0 asks for 3 and tab 2 asks for 5. For any
     * other tabName the old rows stay visible until onColumnsLoaded replaces them.
     */
    public void loadTabData(String tabName) {
        selectedColumn = 0;
        if (TextUtils.isEmpty(tabName) || "数据".equals(tabName)) {
            clearData();
        }
        //分组
        viewModel.loadMatchData(selectedTab + 1 + 2);
        String content = buildHeaderText(selectedTab);
        ((TextView) findViewById(R.id.tv_update_time)).setText(content);
    }

    public static Fragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        Fragment fragment = new MatchDataFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        reloadData();
    }

    /** Empties both halves of the table until new rows arrive. */
    public final void clearData() {
        leftAdapter.setNewData(new ArrayList<>());
        rightAdapter.setNewData(new ArrayList<>());
    }

    /**
     * The season is read from the host activity only when the host is an SFootBSPsActivity, and
     * the scope is then reset to 1; otherwise seasonId is left as it was. The rank data requested
     * here supplies the update time for buildHeaderText.
     */
    @Override
    public void reloadData() {
        if (getActivity() != null && getActivity() instanceof SFootBSPsActivity) {
            seasonId = ((SFootBSPsActivity) getActivity()).getSeasonId2();
            viewModel.setSeason(seasonId, 1);
        }

        clearData();
        viewModel.loadTabData(1);
        viewModel.loadRankData();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(LiveMatchViewModel.class);
        viewModel.tabDataLiveData.observe(this, result -> onTabsLoaded(result));
        viewModel.matchDataLiveData.observe(this, result -> onColumnsLoaded(result));
    }


    @Override
    public void initView() {
        tabRecycler = (RecyclerView) findViewById(R.id.rv_tabs);
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder_view);
        headerLayout = (LinearLayout) findViewById(R.id.ll_header);
        allButton = (Button) findViewById(R.id.btn_all);
        // Preselected to match the scope 1 that reloadData sends.
        allButton.setSelected(true);
        allButton.setTextColor(Color.parseColor("#ffffff"));
        hostButton = (Button) findViewById(R.id.btn_host);
        awayButton = (Button) findViewById(R.id.btn_away);
        leftRecycler = (RecyclerView) findViewById(R.id.rv_left);
        rightRecycler = (RecyclerView) findViewById(R.id.rv_right);
        leftAdapter = new MatchDataLeftAdapter();
        leftRecycler.setAdapter(leftAdapter);
        hintArrow = (ImageView) findViewById(R.id.iv_hint_arrow);
        rightAdapter = new MatchDataRightAdapter((integer, integer2) -> onSortClick(MatchDataFragment2.this, integer, integer2));
        rightRecycler.setAdapter(rightAdapter);
        // Each list forwards its scroll offsets to the other only while it is itself dragging or
        // settling. The list moved by scrollBy stays idle, so its own listener does not send the
        // movement back.
        leftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (leftRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightRecycler.scrollBy(dx, dy);
                }
            }
        });
        //触摸右边，自动滑动左边
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rightRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecycler.scrollBy(dx, dy);
                }
            }

        });
        hintLayout = (LinearLayout) findViewById(R.id.ll_hint);
    }

    public final void setupTabs(List<String> tabNames) {
        final List<DataTabIndicatorAdapter.IndicatorBean> data = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            data.add(new DataTabIndicatorAdapter.IndicatorBean(tabNames.get(i), false));
        }
        // Throws on an empty list. The first title is shown as selected and selectedTab follows
        // it.
        data.get(0).isSelect = true;
        selectedTab = 0;
        final BaseQuickAdapter2<DataTabIndicatorAdapter.IndicatorBean, BaseViewHolder2> titleAdapter = new DataTabIndicatorAdapter();
        tabRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tabRecycler.setAdapter(titleAdapter);
        titleAdapter.setNewData(data);
        // A tap moves the highlight, records the index and reloads with an empty name, clearing
        // the rows until the new ones arrive.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int i) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                ((DataTabIndicatorAdapter) adapter).select(i);
                selectedTab = i;
                loadTabData("");
            }
        });
    }

    /**
     * Returns a stage label for the tab followed by a yyyy-MM-dd HH:mm:ss time. The time is the
     * rank data's getDataUpdateTime, read as epoch milliseconds, once that data has loaded; before
     * that it is the current time.
     */
    public String buildHeaderText(int tab) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date());
        if (viewModel.rankDataLiveData.getValue() != null && viewModel.rankDataLiveData.getValue().getData() != null) {
            date = simpleDateFormat.format(new Date(viewModel.rankDataLiveData.getValue().getData().getDataUpdateTime()));
        }
        String stage;
        // With riskFlag true, which is also the default, tabs 0 to 4 take the five standard
        // labels. With it false there are seven tabs: the two extra labels come first and the
        // standard five move to tabs 2 to 6, so tab 2 gives tabHeaderFirst. Any other index
        // returns an empty string with no time.
        if (KvStorage.getBooleanOr("riskFlag", true)) {
            switch (tab) {
                case 0:
                    stage = StringConstants.tabHeaderFirst;
                    break;
                case 1:
                    stage = StringConstants.tabHeaderSecond;
                    break;
                case 2:
                    stage = StringConstants.tabHeaderThird;
                    break;
                case 3:
                    stage = StringConstants.tabHeaderFourth;
                    break;
                case 4:
                    stage = StringConstants.tabHeaderFifth;
                    break;
                default:
                    return "";
            }
        } else {
            switch (tab) {
                case 0:
                    stage = StringConstants.extraTabHeaderFirst;
                    break;
                case 1:
                    stage = StringConstants.extraTabHeaderSecond;
                    break;
                case 2:
                    stage = StringConstants.tabHeaderFirst;
                    break;
                case 3:
                    stage = StringConstants.tabHeaderSecond;
                    break;
                case 4:
                    stage = StringConstants.tabHeaderThird;
                    break;
                case 5:
                    stage = StringConstants.tabHeaderFourth;
                    break;
                case 6:
                    stage = StringConstants.tabHeaderFifth;
                    break;
                default:
                    return "";
            }
        }
        return stage + date;
    }

    /**
     * Builds one header row (item type 1) from the selected tab's column names, then the data rows
     * (item type 2) sorted by their selectedColumn value. The selected column's header takes sort
     * as its state and every other column takes 1.
     */
    public void refreshTable(int sort) {
        final List<MatchLibData> rows = viewModel.matchDataLiveData.getValue().getData();
        List<MatchLibDataTab> tabList = viewModel.tabDataLiveData.getValue().getData();
        if (rows.size() != 0 && tabList.size() != 0) {
            findViewById(R.id.tv_update_time).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_update_time).setVisibility(View.GONE);
        }
        // The sideways-scroll arrow shows only for more than five columns; otherwise INVISIBLE
        // keeps its space.
        if (tabList.get(selectedTab).getColumnName().size() > 5) {
            hintArrow.setVisibility(View.VISIBLE);
        } else {
            hintArrow.setVisibility(View.INVISIBLE);

        }
        List<MatchLibData> matchLibDataList = new LinkedList<>();
        MatchLibData matchLibData = new MatchLibData();
        matchLibData.setItemType(1);
        List<MatchLibDataTab2> matchLibDataTab2List = new LinkedList<>();
        for (int i = 0; i < tabList.get(selectedTab).getColumnName().size(); i++) {
            MatchLibDataTab2 matchLibDataTab2 = new MatchLibDataTab2();
            matchLibDataTab2.setStatName(tabList.get(selectedTab).getColumnName().get(i));
            if (selectedColumn == i) {
                matchLibDataTab2.setState(sort);
            } else {
                matchLibDataTab2.setState(1);
            }
            matchLibDataTab2List.add(matchLibDataTab2);
        }
        matchLibData.setList(matchLibDataTab2List);
        //先赋值
        for (int i = 0; i < rows.size(); i++) {
            try {
                rows.get(i).setItemType(2);
                String s = rows.get(i).getTotal().get(selectedColumn);
                if (TextUtils.isEmpty(s) || s.equals("-")) {
                    rows.get(i).setOrder(-0.0F);
                    rows.get(i).getTotal().set(selectedColumn, "-");
                } else {
                    if (s.contains(":")) {
                        float value1 = Float.parseFloat(s.split(":")[0]);
                        float value2 = Float.parseFloat(s.split(":")[1]);
                        float order = value1 + value2;
                        rows.get(i).setOrder(order);
                    } else {
                        float order = Float.parseFloat(s);
                        rows.get(i).setOrder(order);
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        //再排序
        //1不排序，2降序，3升序
        if (sort == 2) {
            // Sorts the list held by matchDataLiveData in place, so later sort taps start from
            // this order; mode 1 keeps the current order.
            Collections.sort(rows, (matchLibData12, matchLibData22) -> compareDescending(matchLibData12, matchLibData22));
        } else if (sort == 3) {
            Collections.sort(rows, (matchLibData13, matchLibData23) -> compareAscending(matchLibData13, matchLibData23));
        }

        // Both adapters get the same list with the header first, so left and right rows line up.
        // Fewer than two entries means there are no data rows, and the no-data tip is shown.
        matchLibDataList.add(matchLibData);
        matchLibDataList.addAll(rows);
        leftAdapter.setNewData(matchLibDataList);
        rightAdapter.setNewData(matchLibDataList);
        if (matchLibDataList.size() < 2) {
            showTip("暂无数据");
        } else {
            hidePlaceholder();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while the arrow has no tag, and the tag is set when the animation starts, so
        // later resumes of the same view skip it. After one second the arrow slides 300 pixels
        // right over two seconds, repeated twice, which makes three passes.
        if(hintArrow!=null&&hintArrow.getTag()==null){
            hintArrow.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hintArrow.setTag("1");
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(hintArrow, "translationX",
                            0,300);
                    objectAnimator1.setDuration(2000);
                    objectAnimator1.setRepeatCount(2);
                    objectAnimator1.start();
                }
            },1000);
        }
    }

    /**
     * Each button is selected with white text when type matches its football or basketball code,
     * and gets grey text otherwise; a type matching none leaves all three unselected.
     */
    public final void updateTabStates(int type) {
        allButton.setSelected(type == MatchEnum.MATCH_FOOTBALL_ALL.code || type == MatchEnum.MATCH_BASKETBALL_ALL.code);
        allButton.setTextColor((type == MatchEnum.MATCH_FOOTBALL_ALL.code || type == MatchEnum.MATCH_BASKETBALL_ALL.code) ?
                Color.parseColor("#ffffff") : Color.parseColor("#8D9288"));
        hostButton.setSelected(type == MatchEnum.MATCH_FOOTBALL_HOST.code || type == MatchEnum.MATCH_BASKETBALL_HOST.code);
        hostButton.setTextColor ((type == MatchEnum.MATCH_FOOTBALL_HOST.code || type == MatchEnum.MATCH_BASKETBALL_HOST.code) ?
                Color.parseColor("#ffffff") : Color.parseColor("#8D9288"));
        awayButton.setSelected(type == MatchEnum.MATCH_FOOTBALL_AWAY.code || type == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        awayButton.setTextColor((type == MatchEnum.MATCH_FOOTBALL_AWAY.code || type == MatchEnum.MATCH_BASKETBALL_AWAY.code) ?
                Color.parseColor("#ffffff") : Color.parseColor("#8D9288"));
    }
}
