/*
 * Shows a paged ranking list with pull-to-refresh, a period tab bar and a rules dialog, backed by
 * RankingViewModel2. The tab index given to newInstance picks the rank type in initArguments.
 * initView wires the views and refresh layout, initData calls requestRanking, and setupListeners
 * observes the view model's list, more-list and rule data. A refresh clears the adapter and
 * reloads, load-more pages are appended, and error code Integer.MAX_VALUE ends paging. Follow taps
 * go through the view model, update the tapped row and publish a FollowState event, while a
 * FollowState observer syncs matching rows.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.kqd2.model.entity.MaterialRankRule;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;
import com.fennevo.mobile.kqd2.view.widget.MaterialTabLayout;
import com.fennevo.mobile.kqd2.view.widget.RankingRuleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment6 {
    public MaterialRankRule rankRule;
    /**
     * initArguments replaces this in every branch, so the literal here only holds until it runs.
     */
    public String rankType = "RESPONSE";
    public MaterialTabLayout tabLayout;
    public PlaceholderView placeholderView;
    public RecyclerView recyclerView;
    public RankingAdapter rankAdapter = new RankingAdapter(new ArrayList<>());
    public RankingViewModel2 viewModel;
    public SmartRefreshLayout refreshLayout;
    /**
     * Sent with rankType in requestRanking; the tab bar switches it between WEEK and TEN.
     */
    public String period = "WEEK";
    /**
     * Read from the tabIndex argument, with 1 if it's missing, and also used as the adapter's sort
     * type.
     */
    public int tabIndex = 1;

    /**
     * These static helpers give the anonymous listeners below access to fragment fields; setPeriod
     * and setRankRule return the value they stored.
     */
    public static String setPeriod(RankingFragment fragment, String period) {
        fragment.period = period;
        return period;
    }

    public static void reloadRanking(RankingFragment fragment) {
        fragment.requestRanking();
    }

    public static MaterialRankRule getRankRule(RankingFragment fragment) {
        return fragment.rankRule;
    }

    public static MaterialRankRule setRankRule(RankingFragment fragment, MaterialRankRule rule) {
        fragment.rankRule = rule;
        return rule;
    }

    public static Context getHostContext(RankingFragment fragment) {
        return fragment.context;
    }

    public static RankingAdapter getRankAdapter(RankingFragment fragment) {
        return fragment.rankAdapter;
    }

    public static void handleAttentionClick(RankingFragment fragment, ProphecyListBean.RankingBean bean, int position) {
        fragment.toggleAttention(bean, position);
    }

    public static MaterialTabLayout getTabLayout(RankingFragment fragment) {
        return fragment.tabLayout;
    }

    /**
     * The index goes into the argument bundle so initArguments can read it back, including after
     * the fragment is recreated.
     */
    public static RankingFragment newInstance(int tabIndex) {
        RankingFragment fragment = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * The enabled flags are read and applied before setLoadMoreEnabled(false), so load-more stays
     * off until a page arrives and the observer turns it on again.
     */
    @Override
    public void initRefreshLayout() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableRefresh(isRefreshable());
            getRefreshLayout().setEnableLoadMore(isLoadMoreEnabled());
            setLoadMoreEnabled(false);
            getRefreshLayout().setEnableAutoLoadMore(true);
            getRefreshLayout().setOnRefreshListener(new ResultListener() {
                @Override
                public void onResult2(@NonNull RefreshLayout refreshLayout) {
                    RankingFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new ResultListener3() {
                @Override
                public void onResult(@NonNull RefreshLayout refreshLayout) {
                    RankingFragment.this.onLoadMore();
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        this.viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        // Rows are cleared so the old list isn't shown during the reload. Load-more is re-enabled
        // because the list observer turns it off after an empty or failed page.
        clearList();
        this.viewModel.refresh();
        this.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initArguments() {
        if (getArguments() != null) {
            this.tabIndex = getArguments().getInt("tabIndex", 1);
        }
        int i = this.tabIndex;
        // Mapping: 1 gives WIN, 3 gives STREAK, and any other index, such as 2, gives RESPONSE.
        if (i == 1) {
            this.rankType = "WIN";
        } else if (i != 3) {
            this.rankType = "RESPONSE";
        } else {
            this.rankType = "STREAK";
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.fragment_ranking;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    public void initViewModel() {
        this.viewModel = getViewModel(RankingViewModel2.class);
    }

    @Override
    public void initView() {
        this.tabLayout = (MaterialTabLayout) findViewById(ViewIds5.tab_layout);
        this.refreshLayout = (SmartRefreshLayout) findViewById(ViewIds5.refresh_layout);
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        initRefreshLayout();
        this.recyclerView = (RecyclerView) findViewById(ViewIds5.recycler_view);
        // Uses the tabIndex set by initArguments, so the adapter's sort type matches the rank
        // type.
        this.rankAdapter.setSortType(this.tabIndex);
        this.recyclerView.setAdapter(this.rankAdapter);
        this.placeholderView = (PlaceholderView) findViewById(ViewIds5.placeholder_view);
        // The placeholder background is set only in day mode; in night mode the layout's own color
        // stays.
        if (!AppConfig.getInstance().isNightMode()) {
            this.placeholderView.setBackgroundColor(getResources().getColor(ColorRes2.placeholder_background));
        }
    }

    public final void clearList() {
        RankingAdapter rankingAdapter = this.rankAdapter;
        // With nothing to clear, the adapter is not notified.
        if (rankingAdapter != null && rankingAdapter.getData() != null && this.rankAdapter.getData().size() > 0) {
            this.rankAdapter.getData().clear();
            this.rankAdapter.notifyDataSetChanged();
        }
    }

    public final boolean isSelfUser(String toUserId) {
        String curID;
        // An empty id never counts as the current user.
        if (TextUtils.isEmpty(toUserId)) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null || userInfo.getUid() == null) {
            // With no user or uid the target is empty, which a non-empty toUserId can't equal, so
            // the result is false.
            curID = "";
        } else {
            curID = userInfo.getUid() + "";
        }
        return toUserId.equals(curID);
    }

    public void onPlaceholderClick(View view) {
    }

    public final void requestRanking() {
        // The view model gets the new type and period before refresh, and old rows are cleared
        // first. The rules request follows, with argument 2.
        showPlaceholderLoading();
        this.viewModel.setRankType(this.rankType, this.period);
        clearList();
        this.viewModel.refresh();
        this.viewModel.loadRankRule("2");
    }

    @Override
    public void initData() {
        requestRanking();
    }

    public final void toggleAttention(ProphecyListBean.RankingBean rankingBean, int position) {
        // A missing userId leaves followId at 0, and the request still goes out with 0. A
        // non-numeric userId sends no request.
        int followId = 0;
        if (!TextUtils.isEmpty(rankingBean.userId)) {
            try {
                followId = Integer.parseInt(rankingBean.userId);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // The id is compared as a string, so a missing userId checks "0" against the current uid.
        if (isSelfUser(followId + "")) {
            ToastUtils.show(ResourceUtils.getString(StringRes6.cannot_follow_self));
            return;
        }
        this.viewModel.changeAttention(followId, rankingBean.isAttention, new ResultCallback11<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult attentionResult) {
                // A null result changes nothing and shows no toast.
                if (attentionResult != null) {
                    List<ProphecyListBean.RankingBean> itemList = RankingFragment.getRankAdapter(RankingFragment.this).getData();
                    // The tapped item is updated and its current row, if still shown, is redrawn.
                    int index = itemList.indexOf(rankingBean);
                    rankingBean.isAttention = attentionResult.isIsAttention();
                    if (index >= 0) {
                        RankingFragment.getRankAdapter(RankingFragment.this).notifyItemChanged(index);
                    }
                    // The toast follows the state the server returned, not the state the tap asked
                    // for.
                    ToastUtils.show(ResourceUtils.getString(attentionResult.isIsAttention() ? StringRes6.follow_success : StringRes6.unfollow_success));
                    // The new state and user id are published through FollowState so observers
                    // elsewhere can update rows for the same user.
                    FollowState.postFollowChangeEvent(rankingBean.isAttention, rankingBean.userId + "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                String reason = ResourceUtils.getString(StringRes6.operation_failed);
                // The server's message is shown when it has one; otherwise the generic failure
                // text is shown.
                if (!TextUtils.isEmpty(msg)) {
                    reason = msg;
                }
                ToastUtils.show(reason);
            }
        });
    }

    @Override
    public void setupListeners() {
        this.tabLayout.setItemClickListener(new MaterialTabLayout.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Tab position 66 selects TEN and every other position selects WEEK; either way
                // the ranking reloads with the new period.
                if (position != 66) {
                    RankingFragment.setPeriod(RankingFragment.this, "WEEK");
                } else {
                    RankingFragment.setPeriod(RankingFragment.this, "TEN");
                }
                RankingFragment.reloadRanking(RankingFragment.this);
            }
        });
        this.tabLayout.addDialogShowListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rankRule is passed as it is, which may be null if no rule result has arrived
                // yet.
                new RankingRuleDialog(RankingFragment.getHostContext(RankingFragment.this)).showRules(RankingFragment.getRankRule(RankingFragment.this));
            }
        });
        this.viewModel.listData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> result) {
                boolean hasList = true;
                // Loading and the refresh indicators are stopped before the null check, so even a
                // null result ends them.
                RankingFragment.this.hideLoading();
                RankingFragment.this.getRefreshLayout().finishRefresh();
                RankingFragment.this.getRefreshLayout().closeHeaderOrFooter();
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    // Old rows are cleared and redrawn before setNewData installs the new page.
                    if (RankingFragment.getRankAdapter(RankingFragment.this).getData() != null) {
                        RankingFragment.getRankAdapter(RankingFragment.this).getData().clear();
                        RankingFragment.getRankAdapter(RankingFragment.this).notifyDataSetChanged();
                    }
                    RankingFragment.getRankAdapter(RankingFragment.this).setNewData(result.getData());
                    if (RankingFragment.getRankAdapter(RankingFragment.this).getData() == null || RankingFragment.getRankAdapter(RankingFragment.this).getData().size() <= 0) {
                        hasList = false;
                    }
                    // Load-more stays on only when the page has rows; an empty page falls through
                    // to the no-data placeholder.
                    RankingFragment.this.getRefreshLayout().setEnableLoadMore(hasList);
                    if (hasList) {
                        return;
                    }
                } else {
                    // A failed load shows an empty list with load-more off, then the same no-data
                    // placeholder.
                    RankingFragment.getRankAdapter(RankingFragment.this).setNewData(new ArrayList<>());
                    RankingFragment.this.getRefreshLayout().setEnableLoadMore(false);
                }
                RankingFragment.this.showPlaceholderMessage(ResourceUtils.getString(StringRes6.no_data));
            }
        });
        this.viewModel.moreListData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> result) {
                RankingFragment.this.hideLoading();
                RankingFragment.this.getRefreshLayout().finishRefresh();
                RankingFragment.this.getRefreshLayout().closeHeaderOrFooter();
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    // With no list yet, the page becomes the list; otherwise it is appended and
                    // the whole list is redrawn.
                    if (RankingFragment.getRankAdapter(RankingFragment.this).getData() == null) {
                        RankingFragment.getRankAdapter(RankingFragment.this).setNewData(result.getData());
                    } else {
                        RankingFragment.getRankAdapter(RankingFragment.this).getData().addAll(result.getData());
                        RankingFragment.getRankAdapter(RankingFragment.this).notifyDataSetChanged();
                    }
                } else if (result.getErrorCode() == Integer.MAX_VALUE) {
                    // Error code Integer.MAX_VALUE is treated as the end of the list; any other
                    // load-more failure only closes the footer.
                    RankingFragment.this.getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
        this.rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            // Time of the last accepted follow tap, kept per listener; it starts at 0, so the
            // first tap always passes.
            public long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    // A failed cast or a bad position is caught by the surrounding try and only
                    // printed.
                    ProphecyListBean.RankingBean rankingBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (rankingBean == null) {
                        return;
                    }
                    if (view.getId() == ViewIds5.iv_avatar) {
                        // The avatar opens the user's home page with 3 as the last argument, the
                        // same as the whole-row click below.
                        LoginChecker.openUserHome(RankingFragment.this.getActivity(), rankingBean.userId + "", 3);
                    } else if (view.getId() == ViewIds5.fl_follow) {
                        ViewTracker.INSTANCE.vibrateIfAllowed();
                        // Logged-out users are sent to login instead of making a follow request.
                        if (UserSession.isLogin()) {
                            // Ignore repeated taps within one second
                            if (System.currentTimeMillis() - this.lastClickTime >= 1000) {
                                this.lastClickTime = System.currentTimeMillis();
                                RankingFragment.handleAttentionClick(RankingFragment.this, rankingBean, position);
                            }
                        } else {
                            LoginChecker.toLogin(RankingFragment.this.getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.rankAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                ProphecyListBean.RankingBean rankingBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (rankingBean != null) {
                    LoginChecker.openUserHome(RankingFragment.this.getActivity(), rankingBean.userId + "", 3);
                }
            }
        });
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events without a user id, or without an adapter, are ignored.
                if (followState != null && !TextUtils.isEmpty(followState.getUserId()) && RankingFragment.getRankAdapter(RankingFragment.this) != null) {
                    List<ProphecyListBean.RankingBean> itemList = RankingFragment.getRankAdapter(RankingFragment.this).getData();
                    if (itemList != null && !itemList.isEmpty()) {
                        boolean isRefresh = false;
                        for (ProphecyListBean.RankingBean item : itemList) {
                            // Every row for that user whose flag differs is updated, and the list
                            // is redrawn once, only if some row changed.
                            if (item != null && followState.getUserId().equals(item.getUserId()) && item.isAttention != followState.isFollow()) {
                                item.setAttention(followState.isFollow());
                                isRefresh = true;
                            }
                        }
                        if (isRefresh) {
                            RankingFragment.getRankAdapter(RankingFragment.this).notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        this.viewModel.ruleData.observe(this, new Observer<Resource<MaterialRankRule>>() {
            @Override
            public void onChanged(Resource<MaterialRankRule> result) {
                if (result != null && result.isSuccessed()) {
                    MaterialRankRule data = result.getData();
                    // A null rule keeps any earlier one, and the tab bar's selected state shows
                    // whether a rule is stored at all.
                    if (data != null) {
                        RankingFragment.setRankRule(RankingFragment.this, data);
                    }
                    RankingFragment.getTabLayout(RankingFragment.this).setSelectedState(RankingFragment.getRankRule(RankingFragment.this) != null);
                }
            }
        });
    }
}
