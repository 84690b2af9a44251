/*
 * Shows one league's matches in a full-width panel pinned to the bottom of the screen, and lets
 * the user follow or unfollow matches or open one. The league details come from intent extras and
 * the match list from a pending JSON string; the list is parsed into the shared data list, which
 * backs an adapter chosen by sportType. Follow changes go through FollowViewModel, and each result
 * is broadcast on LiveEventBus, written to the sport's cache and patched into the matching rows.
 * initViews builds the adapter and initData uses it together with the view models assigned in
 * onPostInit, so both of those must have run before initData.
 */
package com.fennevo.mobile.kqd.ui.match.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.data.match.FollowedResultBean;
import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchEventListResponse;
import com.app.mobile1.ApiObservable;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.MainThreadScheduler;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.DividerItemDecoration;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.AppContext2;
import com.app.mobile1.MatchScheduleAdapter;
import com.app.mobile1.GsonUtil2;
import com.app.mobile1.ScheduleAdapter;
import com.app.mobile1.PushScoreManager;
import com.app.mobile1.PendingString;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.MatchCacheManager;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringRes2;
import com.app.mobile1.LeagueScoreAdapter;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.MatchViewModel6;
import com.app.mobile1.CompositeDisposable;
import com.app.mobile1.BasketballDataManager;
import com.app.mobile1.CollectEvent;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.FootballPushManager;
import com.app.mobile1.MatchScheduleAdapter2;
import com.app.mobile1.ActivityStack2;
import com.app.mobile1.FollowViewModel;
import com.app.mobile1.TennisScoreManager;
import com.app.mobile1.MatchDetailNavigator;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.Schedulers;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ColorRes7;

import java.util.ArrayList;
import java.util.List;

public class UniversalWidgetPreviewActivity extends BaseActivity {
    /**
     * Set in initViews to one of four adapters, picked by sportType 1, 2, 3 or 5.
     */
    public BaseQuickAdapter2 adapter;
    public LinearLayoutManager manager;

    /**
     * The same list instance is handed to every adapter, so its contents are what the rows show;
     * onDestroy posts it as JSON, then clears it and sets it to null.
     */
    public List<ItemTyped> data = new ArrayList<>();
    // Item whose child view was last clicked in the list
    public static MatchScheduleScoreBean selectedScore;
    public MatchViewModel6 matchViewModel6;
    public FollowViewModel followViewModel;
    public String leagueId;
    public String leagueName;
    public TextView leagueNameView;
    public TextView actionView;
    public String leagueLogo;
    public ImageView leagueLogoView;
    /**
     * Picks the adapter (1, 2, 3 or 5) and the manager reset in initData; values above 2 hide the
     * "more" link.
     */
    public int sportType;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read with a default of 0 when the extra is absent, and passed to the league detail screen as
     * a string.
     */
    public int seasonId;

    /**
     * Runs the delayed close from the dialog callback; onDestroy removes its pending callbacks so
     * a close scheduled just before destruction does not run.
     */
    public LifecycleHandler handler = new LifecycleHandler(this);

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_universal_widget_preview;
    }

    @Override
    public void initViews() {
        // Pinning the window to the bottom at full width makes the activity show as a bottom panel
        // over the screen behind it.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        Intent intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        leagueLogo = intent.getStringExtra("leagueLogo");
        leagueName = intent.getStringExtra("leagueName");
        seasonId = intent.getIntExtra("seasonId",0);
        sportType = intent.getIntExtra("sportType", 0);

        // The match list comes from a pending JSON string, not an intent extra; it is parsed into
        // MatchScheduleScoreBean items and appended to data before any adapter is created.
        String matchStr = PendingString.takePending();
        List<MatchScheduleScoreBean> matches = GsonUtil2.jsonToList(matchStr, MatchScheduleScoreBean.class);
        data.addAll(matches);


        leagueNameView = findViewById(IdRes2.tv_league_name);
        leagueLogoView = findViewById(IdRes2.iv_league_logo);
        leagueNameView.setText(leagueName);

        ImageLoader.loadCoverImage(this, leagueLogo, leagueLogoView);

        RecyclerView recyclerView = findViewById(IdRes2.rv_match_list);
        actionView = findViewById(IdRes2.tv_more);
        manager = new LinearLayoutManager(getActivityContext());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(createItemDecoration());

        recyclerView.setLayoutManager(manager);
        // Each sport gets its own adapter class, and each is switched into its own display mode
        // (expand, highlight or hiding the league) because the panel header already shows the
        // league.
        if (sportType == 1) {
            LeagueScoreAdapter leagueScoreAdapter = new LeagueScoreAdapter(0, data, getActivityContext());
            adapter = leagueScoreAdapter;
            leagueScoreAdapter.setExpandMode(true);
        } else if(sportType == 2){
            ScheduleAdapter schedule = new ScheduleAdapter(0, data);
            adapter = schedule;
            schedule.setHighlighted(true);
        }else if (sportType==5){
            MatchScheduleAdapter2 scheduleAdapter2 = new MatchScheduleAdapter2(0, data);
            adapter = scheduleAdapter2;
            scheduleAdapter2.setHideLeague(true);
        }else if(sportType == 3){
            MatchScheduleAdapter matchScheduleAdapter = new MatchScheduleAdapter(0, data);
            adapter = matchScheduleAdapter;
            matchScheduleAdapter.setHideLeagueName(true);
        }
        // Any selection through this callback waits 500 ms, then finishes this panel and, through
        // ActivityStack2, the match activity.
        adapter.setCustomDialogInterface(new DialogCallback() {
            @Override
            public void onItemSelected(Object endCallBackInterface, int requestCode) {
                handler.postDelayed(() -> {
                    UniversalWidgetPreviewActivity.this.finish();
                    ActivityStack2.finishMatchActivity();
                }, 500);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindEvents() {


    }

    @Override
    public void initData() {
        // The lambda's adapter parameter shadows the field; selectedScore is stored before the
        // view check so the follow error handler can later report on the same match.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedScore = (MatchScheduleScoreBean) adapter.getItem(position);
            if (view.getId()==ViewIds4.item_action_view){
                if (UserSession.getUserInfo() == null) {
                    // Without a logged-in user it opens login instead, with request code 3003 if
                    // the match is not yet followed (focus 0) or 3004 if it is.
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this,selectedScore.getMatch().focus==0?3003:3004);
                    return;
                }
                // focus 0 means not followed, so the click adds a follow; any other value cancels
                // it.
                if (selectedScore.getMatch().focus == 0) {
                    followViewModel.addFollow(
                            selectedScore.getMatch().matchId,
                            sportType,
                            String.valueOf(selectedScore.getMatch().leagueId),
                            selectedScore.getMatch().getMatchTime(),
                            selectedScore.getMatch().getStatus());
                } else {
                    followViewModel.cancelFollow(selectedScore.getMatch().matchId, sportType);
                }
            } else if (view.getId() == ViewIds4.ll_match_item || view.getId() == IdRes2.ll_match_content) {
                // A row opens its match, as the score lists do; the dialog callback then closes
                // this panel and the match screen behind it.
                adapter.customDialogInterface.onItemSelected(selectedScore, position);
                // The callback only schedules the close, so the match tab opens right away and the
                // panel closes about 500 ms later.
                MatchRouter.openMatchTab(this, selectedScore.getMatch().matchId, sportType);
            }
        });
        // Only sports 1 and 2 keep the "more" link; for 3 and 5 both the text and its arrow are
        // made invisible, keeping their space in the layout.
        if (sportType > 2) {
            actionView.setVisibility(View.INVISIBLE);
            findViewTyped(IdRes2.iv_more_arrow).setVisibility(View.INVISIBLE);
        } else {
            actionView.setOnClickListener(v -> {
                MatchLibDetailParams param = new MatchLibDetailParams(sportType, leagueId, String.valueOf(seasonId));
                // Tab index 1 opens the league detail screen on its second tab.
                param.setTabIndex(1);
                MatchDetailNavigator.openMatchDetail(this, param);
                // Resets the last request time kept by this sport's manager to 0 before the panel
                // finishes.
                if (sportType == 1) {
                    FootballPushManager.getInstance().setLastRequestTime(0);
                } else if (sportType == 2) {
                    BasketballDataManager.getInstance().setLastRequestTime(0);
                } else if (sportType == 5) {
                    TennisScoreManager.getInstance().setLastRequestTime(0);
                } else if (sportType == 3) {
                    PushScoreManager.getInstance().setLastRequestTime(0);
                }
                finish();


            });
        }

        followViewModel.followResult.observe(this, new ResultObserver2<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean result) {
                // The plain success toast becomes the reminder text only for sports 1 and 2, when
                // matchStatus is 1 and the match time is more than 5 minutes (300000 ms) ahead;
                // for example, a match 10 minutes away gives 600000 ms and shows the reminder.
                String msg = "关注成功";
                if (result.matchStatus == 1
                        && result.machtTime - System.currentTimeMillis() > 5 * 60 * 1000) {
                    if (result.sportType == 1 || result.sportType == 2) {
                        msg = getString(StringRes2.follow_success_remind);
                    }
                }
                ToastUtil.show(msg);
                // Focus 1 marks the match as followed everywhere the event reaches.
                dispatchCollect(new CollectEvent(result.matchId, 1, sportType));
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                showLongToast("关注失败");
                // The failure result carries no match id, so the last clicked item is used, and
                // focus 0 resets its row to not followed.
                dispatchCollect(new CollectEvent(selectedScore.getMatch().matchId, 0, sportType));
            }
        });


        followViewModel.cancelResult.observe(this, new ResultObserver2<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                dismissLoading();
                showLongToast("取消成功");
                // The cancel result is the match id itself, sent with focus 0.
                dispatchCollect(new CollectEvent(result, 0, sportType));
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                dismissLoading();
                showLongToast("取消失败");
            }
        });
        //赛况变化处理
        matchViewModel6.matchEventResult.observe(this, new ResultObserver2<MatchEventListResponse>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(MatchEventListResponse result) {
                // An empty list has no rows to update, so a match event only redraws when items
                // exist.
                if (adapter != null && adapter.getData().size() > 0) {
                    refreshItems();

                }
            }
        });

    }

    @Override
    public void onPostInit() {
        // These view models must be set here before initData registers its observers on them.
        matchViewModel6 = getViewModel(MatchViewModel6.class);

        followViewModel = getViewModel(FollowViewModel.class);
        followViewModel.setLifecycleOwner(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before data is cleared, so listeners get the panel's final list, including any
        // focus changes made here.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(GsonUtil2.toJson(data));
        data.clear();
        data = null;

        handler.removeCallbacksAndMessages(null);
        handler = null;
        if(disposables!=null){
            disposables.dispose();
        }
    }

    /**
     * Redraws just the visible rows with the "preload" payload; for example, rows 2 to 6 visible
     * gives notifyItemRangeChanged(2, 5). When the first and last positions are equal or the last
     * is 0, it redraws the whole list instead.
     */
    public final void refreshItems() {
        if (manager != null) {
            int start = manager.findFirstVisibleItemPosition();
            int end = manager.findLastVisibleItemPosition();
            if (start != end && end != 0) {
                adapter.notifyItemRangeChanged(start, end - start + 1, "preload");
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A transparent 4 dp divider, so rows are spaced apart with an offset before the first row and
     * after the last.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(AppContext2.getColor(ColorRes7.transparent), ScreenUtils.dp2px(4f), 0, 0, 0)
                .setOffsetFirst(true).setOffsetLast(
                true).setDrawLast(true);
    }


    /**
     * Tells other screens through the bus, updates the sport's cache, then finds the row positions
     * off the main thread and updates their focus on the main thread.
     */
    public final void dispatchCollect(CollectEvent event) {
        LiveEventBus.get("KEY_MatchCollectEvent").post(event);
        MatchCacheManager.getManager(sportType).updateFocus(event.getMatchId(), event.getFocus());
        disposables.add(findMatchIndex(event.getMatchId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(idx -> {
                    MatchScheduleScoreBean match = (MatchScheduleScoreBean) adapter.getItem(idx);
                    // Checking the id again keeps a stale position from changing the wrong row if
                    // the list changed after the snapshot; the null check also covers the final -1
                    // emission.
                    if (match != null && match.getMatch().getMatchId() == event.getMatchId()) {
                        match.getMatch().focus = event.getFocus();
                        adapter.notifyItemChanged(idx);
                    }
                }));
    }

    // Emits the position of every item with the given match id, then -1
    public final ApiObservable<Integer> findMatchIndex(int matchId) {
        // A copy is scanned on the io thread so changes to data on the main thread do not affect
        // the loop.
        final List<ItemTyped> snapshot = new ArrayList<>(data);
        return ApiObservable.create(emitter -> {
            for (int i = 0; i < snapshot.size(); i++) {
                // Each item is cast to MatchScheduleScoreBean, so data must hold only that type.
                MatchScheduleScoreBean entity = (MatchScheduleScoreBean) snapshot.get(i);
                if (entity.getMatch().matchId == matchId) {
                    emitter.onNext(i);
                }
            }
            emitter.onNext(-1);
        });
    }
}
