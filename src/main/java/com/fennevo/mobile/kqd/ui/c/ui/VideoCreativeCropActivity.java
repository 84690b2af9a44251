/*
 * Shows one sport's matches for a single chosen day and lets the user follow or unfollow each
 * match. Every load goes through followViewModel.loadScheduleByDate with the current sportType,
 * switch type and selectedDate. Loads start from bindEvents, date taps, the date picker,
 * pull-to-refresh, login/logout bus events and a throttled timer event. The scheduleList observer
 * registered in afterInit passes results to handleScheduleList and processScheduleList, which sort
 * the items off the main thread, keep only that day's matches, fill the adapter and post attention
 * events. onPostInit must create followViewModel before bindEvents, afterInit or any listener uses
 * it.
 */
package com.fennevo.mobile.kqd.ui.c.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.match.FollowedResultBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.utils.Utils;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.app.mobile1.MatchScoreManager;
import com.app.mobile1.Placeholder;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.MatchScheduleHelper;
import com.app.mobile1.DateUtils2;
import com.app.mobile1.ScheduleResult;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LoadingState2;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.AttentionCountEvent;
import com.app.mobile1.DividerItemDecoration;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.MatchScheduleAdapter;
import com.app.mobile1.ApiTask;
import com.app.mobile1.ScheduleAdapter;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ScoreViewModel;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.MatchCacheManager;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.TaskRunner;
import com.app.mobile1.LeagueScoreAdapter;
import com.app.mobile1.AttDataEvent;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.CollectEvent;
import com.app.mobile1.MatchScheduleAdapter2;
import com.app.mobile1.FollowViewModel;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.UserSession;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also acts as the adapter's child-click listener, which handles the follow button on each match
 * row.
 */
public class VideoCreativeCropActivity extends BaseRefreshActivity implements BaseQuickAdapter2.OnChildClickListener {
    public ScoreViewModel scoreViewModel;
    public FollowViewModel followViewModel;


    public SmartRefreshLayout refreshLayout;
    public HomePlaceholderView placeholderView;
    public FilterHeaderView filterHeaderView;
    public RecyclerView recyclerView;    public CommonTitleBar titleBar;

    public BaseQuickAdapter2<ItemTyped, BaseViewHolder2> adapter;
    /**
     * Read from the SPORT_TYPE extra in parseIntent, with a default of 1; it chooses the adapter
     * and is passed to every schedule load.
     */
    public int sportType;
    /**
     * List mode passed both to the adapter constructors and to the date-filter builder, so the
     * rows and the header are built for the same mode.
     */
    public int listType = 4;

    /**
     * Number of days that buildDateFilterItems puts in the header, together with listType.
     */
    public int dayCount = 7;

    /**
     * Backing list handed to whichever adapter createAdapter builds, through getItemList.
     */
    public List<ItemTyped> items = new ArrayList<>();


    /**
     * Starts at the creation time, not 0, so a timer event right after opening is ignored; one
     * arriving 15000 ms later fails the 20000 ms check in isRefreshDue.
     */
    public long lastRefreshTime = System.currentTimeMillis();
    public LifecycleHandler lifecycleHandler;
    /**
     * Formatted by DateUtils2 and compared with formatted match times in processScheduleList, so
     * both sides must use the same DateUtils2 format.
     */
    public String selectedDate;

    /**
     * Reloads with TIMER_LOADING only if the event is non-null, isRefreshDue allows it and the
     * global score config is for this screen's sport; lastRefreshTime is reset before loading,
     * which restarts the 20 second window.
     */
    public Observer<Placeholder> refreshObserver = new Observer<Placeholder>() {
        @Override
        public void onChanged(Placeholder event) {
            if (event != null && isRefreshDue() && MatchScoreManager.getInstance().getScoreConfig().sportType == sportType) {
                lastRefreshTime = System.currentTimeMillis();
                followViewModel.loadScheduleByDate(sportType, getSwitchType(), -1, LoadingState2.TIMER_LOADING, selectedDate);
            }
        }
    };
    /**
     * Static, so the last clicked match outlives this activity instance; it is set on every child
     * click on a match row, not only on follow-button clicks.
     */
    public static MatchScheduleScoreBean selectedBean;

    /**
     * Login and logout both reload quietly with NO_LOADING, so follow state reflects the current
     * user without a full-page spinner.
     */
    public Observer<LogoutEvent> logoutObserver = this::onLogout;
    public Observer<UserInfo> loginObserver = this::onUserLogin;

    private void onLogout(LogoutEvent event) {
        followViewModel.loadScheduleByDate(sportType, getSwitchType(), -1, LoadingState2.NO_LOADING, selectedDate);
    }

    private void onUserLogin(UserInfo event) {
        followViewModel.loadScheduleByDate(sportType, getSwitchType(), -1, LoadingState2.NO_LOADING, selectedDate);
    }

    /**
     * The extra key must match the one parseIntent reads, or the screen falls back to sport type
     * 1.
     */
    public static void start(Context context, int sportType) {
        Intent intent = new Intent(context, VideoCreativeCropActivity.class);
        intent.putExtra("SPORT_TYPE", sportType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 is the only title-bar action handled; it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        filterHeaderView.setOnDateItemClickListener(new FilterHeaderView.DateClickListener() {
            @Override
            public void onDateSelected(FilterHeaderView.DateItem dateItem, int position) {
                // A header tap stores the tapped day's formatted date and reloads with the
                // full-page loading state.
                selectedDate = (DateUtils2.formatDate(dateItem.getDate()));
                reloadData();
            }

        });
        filterHeaderView.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dates chosen in the picker go through selectDate, which rejects future days and
                // ignores the day already shown.
                MatchScheduleHelper.showDatePicker(VideoCreativeCropActivity.this, false, new Utils.Callback<String>() {
                    @Override
                    public void onCall(String date) {
                        selectDate(date);
                    }
                });

            }
        });

    }

    @Override
    public void parseIntent() {
        super.parseIntent();

        // A missing extra gives 1, which createAdapter maps to LeagueScoreAdapter.
        sportType = getIntent().getIntExtra("SPORT_TYPE", 1);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_match_schedule;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        // PULL_LOADING keeps the list visible; the refresh header is closed later by the
        // scheduleList observer on either success or error.
        followViewModel.loadScheduleByDate(sportType, getSwitchType(), -1, LoadingState2.PULL_LOADING, selectedDate);
    }

    @Override
    public void bindEvents() {
        showPageLoading();

        // Each bind resets the day to today, then marks today as selected in the header built from
        // listType and dayCount.
        selectedDate = DateUtils2.today();
        followViewModel.loadScheduleByDate(sportType, getSwitchType(), -1, LoadingState2.LOADING, selectedDate);
        filterHeaderView.setDates(MatchScheduleHelper.buildDateFilterItems(listType, dayCount), selectedDate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 baseAdapter, View view, int postion) {
        Object object = baseAdapter.getItem(postion);
        // Rows that are not match beans, such as headers, are ignored for every child click.
        if (!(object instanceof MatchScheduleScoreBean)) return;
        selectedBean = (MatchScheduleScoreBean) object;
        if (view.getId() == ViewIds4.follow_button) {
            if (UserSession.getUserInfo() == null) {
                // Without a logged-in user the login screen opens; the request code is 3003 when
                // the match is not followed (focus 0) and 3004 when it is.
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(VideoCreativeCropActivity.this, selectedBean.getMatch().getFocus() == 0 ? 3003 : 3004);
            } else {
                // The loading dialog is dismissed by the followResult or cancelResult observer, on
                // success or error.
                showLoadingDialog();
                MatchScheduleScoreBean bean = (MatchScheduleScoreBean) object;
                // focus 0 means not yet followed, so the click adds a follow; any other value
                // cancels it.
                if (bean.getMatch().focus == 0) {
                    followViewModel.addFollow(bean.getMatch().matchId, bean.getMatch().sportType, String.valueOf(bean.getMatch().leagueId), bean.getMatch().getMatchTime(), bean.getMatch().getStatus());
                } else {
                    followViewModel.cancelFollow(bean.getMatch().matchId, bean.getMatch().sportType);
                }
            }
        }
    }

    @Override
    public void onPostInit() {
        // Both view models are bound to this activity as lifecycle owner before any load is
        // requested.
        scoreViewModel = getViewModel(ScoreViewModel.class);
        followViewModel = getViewModel(FollowViewModel.class);
        scoreViewModel.setLifecycleOwner(VideoCreativeCropActivity.this);
        followViewModel.setLifecycleOwner(VideoCreativeCropActivity.this);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds4.title_bar);

        filterHeaderView = findViewById(ViewIds4.filter_header);
        filterHeaderView.showDateList();
        refreshLayout = findViewById(ViewIds4.refresh_layout);

        recyclerView = findViewById(ViewIds4.recycler_view);
        // Change animations are turned off so that rebinding a row, for example after a follow
        // toggle, does not cross-fade it.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        placeholderView = findViewById(ViewIds4.placeholder_view);

        // createAdapter reads sportType, so parseIntent must have run first; otherwise sportType
        // is 0 and the else branch picks LeagueScoreAdapter.
        adapter = createAdapter();
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(adapter);

        lifecycleHandler = new LifecycleHandler(VideoCreativeCropActivity.this);
    }

    public BaseQuickAdapter2<ItemTyped, BaseViewHolder2> createAdapter() {
        // Mapping: 1 and any unlisted type go to LeagueScoreAdapter, 2 to ScheduleAdapter, 5 to
        // MatchScheduleAdapter2 and 3 to MatchScheduleAdapter.
        if (sportType == 1) {
            return new LeagueScoreAdapter(listType, getItemList(), getActivityContext());
        } else if (sportType == 2) {
            return new ScheduleAdapter(listType, getItemList());
        } else if (sportType == 5) {
            return new MatchScheduleAdapter2(listType, getItemList());
        } else if (sportType == 3) {
            return new MatchScheduleAdapter(listType, getItemList());
        } else {
            return new LeagueScoreAdapter(listType, getItemList(), getActivityContext());
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // All three bus subscriptions use this activity as owner, so they follow its lifecycle.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class).observe(VideoCreativeCropActivity.this, refreshObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(VideoCreativeCropActivity.this, logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(VideoCreativeCropActivity.this, loginObserver);
        // Both branches close the refresh header or footer and hide the loading placeholder first;
        // on error the no-data view is shown along with the message.
        followViewModel.scheduleList.observe(VideoCreativeCropActivity.this, new ResultObserver2<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int errorCode, @Nullable String error) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().closeHeaderOrFooter();
                }
                hidePlaceholder();
                showNoData();
                showErrorMessage(error);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> data) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().closeHeaderOrFooter();
                }
                hidePlaceholder();
                handleScheduleList(data);
            }
        });
        followViewModel.followResult.observe(VideoCreativeCropActivity.this, new ResultObserver2<FollowedResultBean>() {
            @Override
            public void onError(int errorCode, @Nullable String error) {
                dismissLoading();
                showLongToast("收藏失败");
            }

            @Override
            public void onSuccess(FollowedResultBean data) {
                dismissLoading();
                // A successful follow posts a CollectEvent with state 1 and the match id and sport
                // type from the response.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new CollectEvent(data.matchId, 1, data.sportType));
            }
        });
        followViewModel.cancelResult.observe(VideoCreativeCropActivity.this, new ResultObserver2<Integer>() {
            @Override
            public void onError(int errorCode, @Nullable String error) {
                dismissLoading();
                showLongToast("取消失败");
            }

            @Override
            public void onSuccess(Integer data) {
                dismissLoading();
                // The cancel response carries only the match id, so the event uses this screen's
                // sportType and state 0.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new CollectEvent(data, 0, sportType));
            }
        });
    }

    /**
     * True only while the stored main-tab selection is 0 and more than 20000 ms have passed since
     * the last timer refresh; for example, 20000 ms exactly gives false and 20001 ms gives true.
     */
    public boolean isRefreshDue() {
        if (KvStorage.getIntOr("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return false;
        } else {
            if (lastRefreshTime == 0) {
                return true;
            } else {
                return System.currentTimeMillis() - lastRefreshTime > 20 * 1000;
            }
        }
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public List<ItemTyped> getItemList() {
        return items;
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(ResourceUtils.getColor(ColorRes7.list_divider), ScreenUtils.dpToPx(5f), 0, 0, 0)
                .setOffsetFirst(true)
                .setOffsetLast(true)
                .setDrawLast(true);
    }

    public int getSwitchType() {
        // The football-mode switch maps to 1 and anything else to 2; this value is sent with every
        // schedule load.
        return AppSwitches.scoreSettings.isFootballMode() ? 1 : 2;
    }

    @SuppressLint("CheckResult")
    public void processScheduleList(List<MatchScheduleListItemBean> data) {
        TaskRunner.execute(new ApiTask<List<MatchScheduleListItemBean>, ScheduleResult>(data) {

            @Override
            public ScheduleResult doInBackground(List<MatchScheduleListItemBean> data) {
                // An empty list is handed to sortedScheduleItems and kept in the result, so
                // whatever it holds afterwards is what AttDataEvent carries.
                ArrayList<Integer> focusIds = new ArrayList<>();
                ScheduleResult result = new ScheduleResult();
                result.focusIds = focusIds;
                result.items = MatchScheduleHelper.sortedScheduleItems(data, focusIds);
                return result;
            }

            @Override
            public void onPostExecute(ScheduleResult result) {
                // The no-data view is shown first and the adapter is cleared; updateEmptyState
                // then hides the placeholder if any rows were kept.
                showNoData();
                adapter.getData().clear();
                if (result.items != null) {
                    // keep only matches on the selected day
                    List<ItemTyped> matchScheduleBeans = new ArrayList<>();
                    // Only match beans whose matchTime formats to the same string as selectedDate
                    // are kept, so a match on the day before, or any non-match row such as a
                    // league header, is dropped.
                    for (ItemTyped m : (result.items)) {
                        if (m instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean bean = (MatchScheduleScoreBean) m;
                            if (bean != null && bean.match != null) {
                                String matchData = DateUtils2.formatDate(new Date(bean.match.matchTime));
                                if (getSelectedDate().equalsIgnoreCase(matchData)) {
                                    matchScheduleBeans.add(m);
                                }
                            }
                        }
                    }
                    adapter.getData().addAll(matchScheduleBeans);
                    adapter.notifyDataSetChanged();
                }
                VideoCreativeCropActivity.this.updateEmptyState();
                // Marks this sport's cache as loaded once the adapter has been filled.
                MatchCacheManager.getManager(sportType).setLoaded(true);
                LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class).post(new AttDataEvent(sportType, result.focusIds));
                // The count uses every sorted item before the day filter, so it can be larger than
                // the number of rows shown.
                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(result.items.size(), sportType, -1));
            }
        });
    }

    public void handleScheduleList(@Nullable List<MatchScheduleListItemBean> data) {
        // Null or empty data skips the background task: rows are cleared, no-data is shown and a
        // count of 0 is posted.
        if (data == null || data.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            showNoData();
            int size = data != null ? data.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(size, sportType, -1));
        } else {
            processScheduleList(data);
        }
    }

    public final void selectDate(String date) {
        Date selected = DateUtils2.parseDate(date);
        // Formatting now and parsing it back drops the time of day, so any time on today's date
        // still counts as not after today.
        Date dateNov = DateUtils2.parseDate(DateUtils2.formatDate(new Date()));
        if (!selected.after(dateNov)) {
            // Picking the day already shown does nothing; a different past or current day updates
            // selectedDate, reloads and moves the header selection.
            if (!getSelectedDate().equals(date)) {
                setSelectedDate(date);
                DateUtils2.plusDays(selected.getTime(), 5L);
                reloadData();
                filterHeaderView.toggleDate(selected);
            }
        } else {
            // A day after today is rejected with a toast, and the current selection is kept.
            showLongToast("当天没有任何比赛");
        }
    }

    /**
     * Shared by header taps and the picker: it shows the full-page loader and loads selectedDate
     * with the LOADING state.
     */
    public void reloadData() {
        showPageLoading();
        followViewModel.loadScheduleByDate(sportType, getSwitchType(), -1, LoadingState2.LOADING, selectedDate);
    }

    public void setSelectedDate(String date) {
        this.selectedDate = date;
    }

    public void updateEmptyState() {
        // An empty adapter shows the empty placeholder with a blank message; otherwise the
        // placeholder is hidden.
        if (adapter.getData().isEmpty()) {
            showEmptyMessage("");
        } else {
            hidePlaceholder();
        }
    }
}
