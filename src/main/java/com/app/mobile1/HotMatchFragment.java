/*
 * Shows a list of hot matches grouped under match-time headers, and lets a logged-in user follow
 * or unfollow a match from each row. showMatches refills the matches list that setupRecyclerView
 * handed to the adapter, and shows a placeholder when there is nothing to show. Tapping the
 * attention button stores the row in the static selectedBean and calls FollowViewModel. Its
 * results post a CollectEvent on the "KEY_MatchCollectEvent" bus, and collectObserver finds that
 * match's row off the main thread and updates its focus flag. initObservers depends on viewModel
 * from initArguments, and the decoration and observers read the adapter created in initView.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.FollowedResultBean;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.kqd.data.HotMatchScoreBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the child-click listener so that setupRecyclerView can register this fragment for
 * clicks on views inside rows, such as the attention button.
 */
public class HotMatchFragment extends BaseFragment6 implements
        BaseQuickAdapter2.OnItemChildClickListener {

    public HomePlaceholderView placeholderView;
    public RecyclerView recyclerView;

    public MatchScoreAdapter2 adapter;
    public FollowViewModel viewModel;
    /**
     * showMatches clears and refills this same list rather than assigning a new one.
     */
    public List<ItemTyped> matches = new ArrayList<>();
    /**
     * Set on every child click on a match row, and read by the followResult success handler to
     * choose the tip. Being static, it is shared by every instance of this fragment.
     */
    public static HotMatchScoreBean selectedBean;

    /**
     * Collects the row-search subscriptions started by collectObserver so that onDestroy can
     * dispose them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    public static HotMatchFragment newInstance() {
        return new HotMatchFragment();
    }

    /**
     * Each callback below recomputes its text from the adapter data at position i, using the match
     * time formatted with AppConstants.DATE_PATTERN. A row that is not a HotMatchScoreBean is
     * formatted from time 0L. Headers are 40dp high, with a 28dp text margin and 4dp padding.
     */
    public final GroupItemDecoration createItemDecoration() {

        return GroupItemDecoration.Builder
                .setViewFinder(
                        new GroupItemDecoration.GroupViewFinder() {
                            public String currentDate = DateUtils2.formatDate(new Date());
                            // Scratch field overwritten on every callback; each callback reads it
                            // only right after setting it.
                            public String matchTimeText;

                            // Returns the formatted match time of row i as that row's group title.
                            @Override
                            public String getGroupTitle(int i) {

                                Object itemCallback = adapter.getData().get(i);
                                matchTimeText = DateFormats.format(
                                        itemCallback instanceof HotMatchScoreBean ? ((HotMatchScoreBean) itemCallback).getMatch().matchTime : 0L,
                                        AppConstants.DATE_PATTERN);
                                return matchTimeText;
                            }

                            @Override
                            public View createHeaderView(int i) {
                                Object itemCallback = adapter.getData().get(i);
                                matchTimeText = DateFormats.format(
                                        itemCallback instanceof HotMatchScoreBean ? ((HotMatchScoreBean) itemCallback).getMatch().matchTime : 0L,
                                        AppConstants.DATE_PATTERN);
                                System.out.println("sTime:" + matchTimeText);
                                // Inflated with a null parent and without attaching, so no layout
                                // params from a root are applied to the header view.
                                View header = getLayoutInflater().inflate(LayoutIds6.item_match_time_header, null, false);
                                TextView time = header.findViewById(ViewIds4.tv_match_time);
                                time.setText(matchTimeText);
                                return header;
                            }

                            @Override
                            public View createGroupView(int i) {
                                Object itemCallback = adapter.getData().get(i);
                                matchTimeText = DateFormats.format(
                                        itemCallback instanceof HotMatchScoreBean ? ((HotMatchScoreBean) itemCallback).getMatch().matchTime : 0L,
                                        AppConstants.DATE_PATTERN);

                                // Same text as createHeaderView, but uses the
                                // item_match_time_group layout.
                                View header = getLayoutInflater().inflate(LayoutIds6.item_match_time_group, null, false);
                                TextView time = header.findViewById(ViewIds4.tv_match_time);
                                time.setText(matchTimeText);
                                return header;
                            }
                        }
                ).setHeaderHeight(DensityUtil2.dp(getContext(), 40.0F))
                .setHeaderTextMargin(DensityUtil2.dp(getContext(), 28.0F))
                .setHeaderPadding(DensityUtil2.dp(getContext(), 4.0F))
                .setLeftPadding(0)
                .setTopOffset(0)
                .build();
    }

    /**
     * Example: null or empty items clears the list and shows tip, or the built-in default message
     * when tip is empty. A non-empty list hides the placeholder.
     */
    public void showMatches(List<HotMatchScoreBean> items, String tip) {
        matches.clear();
        if (items != null) matches.addAll(items);
        // Before initView runs there is no adapter, so only matches is filled; setupRecyclerView
        // later passes that list to the new adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
        boolean empty = items == null || items.size() == 0;
        if (empty) showPlaceholderMessage(TextUtils.isEmpty(tip) ? "未搜索到相关内容" : tip);
        else hidePlaceholder();
    }

    @Override
    public void initObservers() {
        // Both result handlers below post on this same key, so this fragment's own follow and
        // unfollow results come back through collectObserver to update the row.
        LiveEventBus.get("KEY_MatchCollectEvent", CollectEvent.class).observe(this, collectObserver);

        // Each outcome dismisses the loading dialog that onItemChildClick showed before sending
        // the request.
        viewModel.followResult.observe(this, new ResultObserver2<FollowedResultBean>() {
            @Override
            public void onError(int i, @Nullable String errorMessage) {
                dismissFollowError();
                showErrorTip("关注失败");
            }

            @Override
            public void onSuccess(FollowedResultBean bean) {
                dismissFollowSuccess();
                String tip = "关注成功";

                // Sport types 1 and 2 get a special tip when the match starts at least five minutes from now
                if (selectedBean.getMatch().getStatus() == 1
                        && selectedBean.getMatch().getMatchTime() - System.currentTimeMillis() >= 5 * 60 * 1000) {
                    // Example: status 1, a match starting in 10 minutes (600000 ms, not below
                    // 300000) and sportType 2 gives the reminder string. A match starting in 3
                    // minutes, or sportType 3, keeps the plain tip. selectedBean must already be
                    // set by onItemChildClick.
                    tip = (bean.sportType == 1
                            || bean.sportType == 2) ?
                            getString(StringRes5.follow_success_reminder) : tip;
                }

                ToastUtils.show(tip);
                // Focus 1 marks the match with this id as followed in every row that matches it.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new CollectEvent(bean.matchId, 1, bean.sportType));
            }
        });

        viewModel.cancelResult.observe(this, new ResultObserver2<Integer>() {
            @Override
            public void onError(int i, @Nullable String errorMessage) {
                dismissCancelError();
                showErrorTip("取消失败");
            }

            @Override
            public void onSuccess(Integer matchId) {
                dismissCancelSuccess();
                showErrorTip("取消成功");

                // The result carries only the match id, so the sport type is taken from
                // getLastValue() and cast to Integer.
                int sportType = (Integer) getLastValue();
                LiveEventBus.get("KEY_MatchCollectEvent")
                        .post(new CollectEvent(matchId, 0, sportType));
            }
        });
    }

    /**
     * The search runs on ThreadPools' executor and the row change runs on the main thread. Each
     * emitted position is handled on its own, and the final -1 from findMatchPosition is dropped
     * by the position check.
     */
    public Observer<CollectEvent> collectObserver = new Observer<CollectEvent>() {
        @Override
        public void onChanged(CollectEvent event) {
            disposables.add(findMatchPosition(event.getMatchId())
                    .subscribeOn(ThreadPools.getExecutor())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(position -> {
                        if (position >= 0) {
                            ItemTyped itemCallback = adapter.getItem(position);
                            if (itemCallback != null && itemCallback instanceof HotMatchScoreBean) {
                                HotMatchScoreBean bean = (HotMatchScoreBean) itemCallback;
                                // Re-checks the id because the adapter data may have changed since
                                // the copy was searched, so the index could now point at a
                                // different row.
                                if (bean.getMatch().getMatchId() == event.getMatchId()) {
                                    bean.getMatch().focus = event.getFocus();
                                    try {
                                        adapter.notifyItemChanged(position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }));
        }
    };

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initArguments() {

        // Must run before initObservers, which reads followResult and cancelResult from this view
        // model.
        viewModel = getViewModel(FollowViewModel.class);
        viewModel.setLifecycleOwner(this);
    }

    @Override
    public void initView() {

        // Both views must be found before setupRecyclerView uses recyclerView.
        placeholderView = findViewById(ViewIds4.placeholder_view);
        recyclerView = findViewById(ViewIds4.recycler_view);
        setupRecyclerView();
    }

    /**
     * Example: with data [matchA id 7, other item, matchB id 9] and matchId 9, the search emits 2
     * and then -1. With no match it emits only -1. Every data item is cast to ItemTyped.
     */
    public final ApiObservable<Integer> findMatchPosition(long matchId) {
        // A copy of the data list is taken on the calling thread and iterated on the subscribing thread.
        List itemData = new ArrayList<>(adapter.getData());
        return ApiObservable.create(emitter -> {
            for (int i = 0; i < itemData.size(); i++) {
                ItemTyped itemCallback = (ItemTyped) itemData.get(i);
                if ((itemCallback instanceof HotMatchScoreBean
                        && ((HotMatchScoreBean) itemCallback).getMatch().matchId == matchId)) {
                    emitter.onNext(i);
                }
            }
            emitter.onNext(-1);
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Only rows holding a HotMatchScoreBean react, and selectedBean is updated for any child
        // view clicked on such a row.
        ItemTyped itemCallback = (ItemTyped) adapter.getItem(position);

        if (itemCallback instanceof HotMatchScoreBean) {
            HotMatchScoreBean bean = (HotMatchScoreBean) itemCallback;
            selectedBean = bean;

            if (view.getId() == ViewIds4.btn_attention) {
                // With no logged-in user, no request is sent. The login screen opens with request
                // code 3003 when focus is 0 and 3004 otherwise.
                if (UserSession.getUserInfo() == null) {
                    int currentStatus = bean.getMatch().focus;
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(),
                            currentStatus == 0 ? 3003 : 3004);
                } else {
                    showLoadingDialog();
                    // Focus 0 means not followed, matching the 1 and 0 that the result handlers
                    // post. The league id is sent as a string.
                    if (bean.getMatch().focus == 0) {
                        viewModel.addFollow(
                                selectedBean.getMatch().getMatchId(),
                                selectedBean.getMatch().sportType,
                                String.valueOf(selectedBean.getMatch().leagueId),
                                selectedBean.getMatch().getMatchTime(),
                                selectedBean.getMatch().status
                        );
                    } else {
                        viewModel.cancelFollow(selectedBean.getMatch().getMatchId(), selectedBean.getMatch().sportType);
                    }
                }
            }
        }
    }

    public final void setupRecyclerView() {
        // The adapter gets matches as its data and this fragment as its child-click listener. The
        // decoration callbacks read the adapter field only when they run, by which time it is set.
        adapter = new MatchScoreAdapter2(getContext());
        adapter.setNewData(matches);
        adapter.setOnItemChildClickListener(this);


        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setLayoutManager(layoutManager);

        //Scrollbars
        recyclerView.setVerticalScrollBarEnabled(true);
        // Tells RecyclerView that adapter content changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Each of these four helpers only dismisses the loading dialog, one for each result path.
     */
    private void dismissFollowError() {
        dismissLoadingDialog();
    }

    private void dismissFollowSuccess() {
        dismissLoadingDialog();
    }

    private void dismissCancelSuccess() {
        dismissLoadingDialog();
    }

    private void dismissCancelError() {
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        // Disposes any pending row searches so that no row updates run after the fragment is
        // destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the placeholder_view and recycler_view ids that initView looks
        // up.
        return LayoutIds6.fragment_hot_match;
    }
}
