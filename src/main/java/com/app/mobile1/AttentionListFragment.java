/*
 * Shows a paged list of followed users under a horizontal strip of followed accounts that are
 * live, and lets the user follow or unfollow from the list. One view model pages the list through
 * listLiveData for first pages and moreListLiveData for later ones; the other fills the strip
 * through livingLiveData. initView has to run before initObservers and initData, because the
 * observers use the views and the header adapter it creates. A follow toggle updates the row, its
 * fans count and the running followCount, then posts a FollowState event tagged with this
 * fragment's hashCode so that other screens update.
 */
package com.app.mobile1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.user.data.AttentionItemData;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表 (子Fragment)
 */
public class AttentionListFragment extends BaseFragment6 {

    /**
     * Pages the follow list; initData and retry call setFilter before refresh so the query uses
     * this fragment's listType and userId.
     */
    public AttentionViewModel3 viewModel;
    public AttentionViewModel2 livingViewModel;

    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView listRecyclerView;
    public RecyclerView headerRecyclerView;
    public TextView followCountView;

    /**
     * Hint above the live strip; it shows when the strip has entries and hides when the strip is
     * empty, null or fails to parse.
     */
    public TextView emptyHintView;

    /**
     * Read back in initArguments; defaults to 1 when the argument is absent.
     */
    public int listType;
    public String userId;
    /**
     * Built at field init so initObservers can attach listeners and clearAdapterData can run
     * before any page loads.
     */
    public AttentionAdapter attentionAdapter = new AttentionAdapter(new ArrayList<>());
    public AttentionLivingAdapter headerAdapter;
    /**
     * Shown as 我的关注(n); set from the view model's total on each successful first page, zeroed on
     * empty or failed results, and moved by one per follow toggle.
     */
    public int followCount = 0;

    /**
     * Arguments travel in a Bundle so they survive recreation of the fragment; initArguments reads
     * them under the same keys.
     */
    public static AttentionListFragment newInstance(int listType, String userId) {
        AttentionListFragment fragment = new AttentionListFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        if (getArguments() != null) {
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.fragment_attention_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void initData() {
        // The loading placeholder shown here is hidden by the first-page observer; the list and
        // the live strip are then requested.
        showPlaceholderLoading();
        viewModel.setFilter(listType, userId);
        viewModel.refresh();
        livingViewModel.loadLivingAttention();
    }
    @Override
    public boolean isRefreshable() {
        return true;
    }
    @Override
    public void initViewModel() {
        viewModel = getViewModel(AttentionViewModel3.class);
        livingViewModel = getViewModel(AttentionViewModel2.class);
    }

    @Override
    public void initObservers() {
        // Any exception while reading the response, such as null data or a null list, falls to the
        // catch, which clears and hides the strip just as a null response does.
        livingViewModel.livingLiveData.observe(this, livingStringResource -> {
            try {
                if (livingStringResource != null) {
                    // Example: 3 live accounts show the hint and the strip; 0 hides both, but the
                    // empty list still goes to the adapter.
                    int listSize = livingStringResource.getData().getList().size();
                    if (listSize > 0) {
                        emptyHintView.setVisibility(View.VISIBLE);
                        headerRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyHintView.setVisibility(View.GONE);
                        headerRecyclerView.setVisibility(View.GONE);
                    }
                    headerAdapter.setNewData(livingStringResource.getData().getList());
                } else {
                    headerAdapter.setNewData(null);
                    emptyHintView.setVisibility(View.GONE);
                    headerRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // 添加异常情况下的视图处理
                headerAdapter.setNewData(null);
                emptyHintView.setVisibility(View.GONE);
                headerRecyclerView.setVisibility(View.GONE);
            }
        });

        viewModel.listLiveData.observe(this, dataPageResponse -> {
            // Skips all view work once the activity is finishing.
            if (getActivity().isFinishing()) {
                return;
            }
            // Loading and refresh indicators are closed before the null check, so a null response
            // does not leave a spinner running.
            hidePlaceholderLoading();
            getRefreshLayout().finishRefresh();
            getRefreshLayout().closeHeaderOrFooter();
            if (dataPageResponse == null) {
                return;
            }
            if (dataPageResponse.isSuccessed()) { // 成功
                // The old rows are cleared and redrawn before setNewData, so rows from the
                // previous load are removed first.
                if (attentionAdapter.getData()!=null){
                    attentionAdapter.getData().clear();
                    attentionAdapter.notifyDataSetChanged();
                }
                attentionAdapter.setNewData(dataPageResponse.getData());
                followCount = dataPageResponse.getData().size();
                // The displayed count is the view model's total, not the page size; e.g. a first
                // page of 20 rows with a total of 57 shows 我的关注(57).
                followCount = viewModel.getTotalCount();
                followCountView.setText("我的关注(" + followCount + ")");
                // Load more stays enabled only when the first page returned rows; an empty page
                // shows the empty message and resets the count.
                boolean hasData = attentionAdapter.getData() == null ? false : attentionAdapter.getData().size() > 0;
                //列表允许加载更多的条件：有数据
                getRefreshLayout().setEnableLoadMore(hasData);
                if (!hasData) {
                    showPlaceholderMessage(getString(AppStrings.attention_list_empty));
                    followCount = 0;
                }
            } else {
                // A failed first page empties the list, zeroes the count and turns off load more.
                followCount = 0;
                attentionAdapter.setNewData(new ArrayList<>());
                getRefreshLayout().setEnableLoadMore(false);
                // 特定的错误信息按空页面展示，其余按错误页面展示
                if(dataPageResponse.getErrorMsg().equals(ResourceUtils.getString(AppStrings.empty_response_message))){
                    showPlaceholderMessage(dataPageResponse.getErrorMsg());
                } else {
                    showPlaceholderError(dataPageResponse.getErrorMsg());
                }
            }
        });

        // Handles later pages: it appends instead of replacing, and unlike the first-page observer
        // it does not check whether the activity is finishing.
        viewModel.moreListLiveData.observe(this, dataPageResponse -> {
            hidePlaceholderLoading();
            getRefreshLayout().finishRefresh();
            getRefreshLayout().closeHeaderOrFooter();
            if (dataPageResponse == null) {
                return;
            }
            if (dataPageResponse.isSuccessed()) { // 成功
                // If the adapter has no list yet, the page becomes the list; otherwise rows are
                // appended in place and everything is redrawn.
                if (attentionAdapter.getData()==null){
                    attentionAdapter.setNewData(dataPageResponse.getData());
                } else {
                    attentionAdapter.getData().addAll(dataPageResponse.getData());
                    attentionAdapter.notifyDataSetChanged();
                }
            } else {
                // An error code of Integer.MAX_VALUE is treated as the end of paging and switches
                // the footer to no-more-data; other load-more errors only close the footer.
                if (dataPageResponse.getErrorCode() == Integer.MAX_VALUE) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // A position outside the data, or an element that is not an AttentionItemData,
                // leaves item null, and the click is ignored.
                AttentionItemData item = null;
                try {
                    item = (AttentionItemData) adapter.getData().get(position);
                } catch (Exception ignored) {
                }
                if (item == null) {
                    return;
                }
                if (!TextUtils.isEmpty(item.getAnchorId())) {
                    // A live status of "1" opens the room as 聊天 and any other status as 主播; rows
                    // without an anchor id show a tip instead.
                    String liveType = "1".equals(item.getLiveStatus()) ? "聊天" : "主播";
                    LiveParams params = new LiveParams(item.getAnchorId(), liveType);
                    LiveNavigator.start(AttentionListFragment.this.getActivity(), params);
                } else {
                    showTip(ResourceUtils.getString(AppStrings.no_anchor_info));
                }
            }
        });

        // Child clicks go through onItemChildClick, which asks for login first.
        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Retry repeats the filter and the list refresh only. Unlike initData, it
                // does not reload the living header.
                showPlaceholderLoading();
                viewModel.setFilter(listType, userId);
                viewModel.refresh();
            }
        });

        // Keeps rows in step with follow changes made on other screens: only the first row with a
        // matching user id is changed, and only when its follow flag differs, in which case the
        // flag flips and the fans count moves by one.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }
                // 避免同一个界面重发重复处理
                if (followState.getPageHashCode() == AttentionListFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> array = attentionAdapter.getData();
                String userId = followState.getUserId();
                if (TextUtils.isEmpty(userId) || array == null || array.isEmpty()) {
                    return;
                }
                for (int i = 0; i < array.size(); ++i) {
                    AttentionItemData item = array.get(i);
                    if (item == null) {
                        continue;
                    }

                    // Ids are compared as text; e.g. an item id of 42 matches an event user id of
                    // "42".
                    if (!userId.equals("" + item.getUserId())) {
                        continue;
                    }

                    // Skipping rows already in the target state keeps a repeated event from
                    // counting a fan twice.
                    if (item.isIsAttention() == followState.isFollow()) {
                        continue;
                    }

                    // Unfollow subtracts one but stops at 0, so "0" stays "0"; follow adds one, so
                    // "12" becomes "13".
                    int fansNum = NumberUtils.parseInt(item.getFansCount());

                    if (!followState.isFollow()) {// 取消关注
                        fansNum--;
                        fansNum = (fansNum < 0) ? 0 : fansNum;
                        item.setFansCount("" + fansNum);
                    } else {// 关注
                        item.setFansCount(String.valueOf(++fansNum));
                    }
                    item.setIsAttention(followState.isFollow());
                    attentionAdapter.notifyItemChanged(i);
                    // Stops at the first match, so each event updates at most one row.
                    return;
                }
            }
        });
    }


    @Override
    public void initView() {
        // Binds every view the observers use and sets up both lists; load more starts off and is
        // switched on by onRefresh, then kept only if the first page has rows.
        placeholderView = (PlaceholderView) findViewById(ViewIds2.placeholder_view);
        placeholderView.setBgColor(0);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds2.refresh_layout);
        listRecyclerView = (RecyclerView) findViewById(ViewIds2.attention_recycler_view);
        // Turns off nested scrolling for the follow list; the live strip keeps the default.
        listRecyclerView.setNestedScrollingEnabled(false);
        headerRecyclerView = (RecyclerView) findViewById(ViewIds2.living_recycler_view);
        followCountView = (TextView) findViewById(ViewIds2.follow_count_text);
        emptyHintView = (TextView) findViewById(ViewIds2.living_hint_text);
        initRefreshLayout();
        initHeaderList();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        listRecyclerView.setAdapter(attentionAdapter);
    }

    /**
     * Guests are sent to login before any child action; only the follow button acts, with a
     * vibration if allowed before the toggle.
     */
    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        AttentionItemData item = null;
        try {
            item = (AttentionItemData) adapter.getData().get(position);
        } catch (Exception ignored) {
        }
        if (item == null) {
            return;
        }
        if (!UserSession.isLogin()) {
            startActivity(new Intent(getContext(), UserLoginActivity.class));
            return;
        }

        int vid = view.getId();
        if (vid == ViewIds2.follow_button) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            handleFollowClick(item, position);
        }
    }

    //已关注-取消关注 | 未关注-再次关注
    public final void toggleFollow(boolean isAttention, AttentionItemData item, int position) {
        // isAttention is the state before the click: true sends an unfollow and false a follow;
        // each callback dismisses the loading dialog.
        showLoadingDialog();
        viewModel.setAttention(item.getUserId(), isAttention, new ApiCallback(this) {
            @Override
            public void onSuccess(Object result) {
                AttentionListFragment.this.dismissLoadingDialog();
                List<AttentionItemData> array = attentionAdapter.getData();
                // The list may have been refreshed while the request ran, so the row is updated
                // only if the same item object is still at that position; otherwise the result
                // causes no UI change.
                if (array.isEmpty() || position >= array.size() || array.get(position) != item) {
                    return;
                }
                AttentionItemData target = array.get(position);
                target.setIsAttention(!isAttention);
                int fansNum = NumberUtils.parseInt(target.getFansCount());
                if (isAttention) { // 取消关注
                    fansNum--;
                    fansNum = (fansNum < 0) ? 0 : fansNum;
                    target.setFansCount("" + fansNum);
                    ToastUtils.show(ResourceUtils.getString(StringRes6.unfollow_success));
                    // followCount does not drop below 0; e.g. 5 becomes 4 and 0 stays 0.
                    if (followCount <= 0) {
                        followCount = 0;
                    } else {
                        followCount--;
                    }
                } else { //再次关注
                    target.setFansCount(String.valueOf(++fansNum));
                    ToastUtils.show(ResourceUtils.getString(StringRes6.follow_success));
                    followCount++;
                }

                followCountView.setText("我的关注(" + followCount + ")");
                // Reloads the live strip so it matches the new follow state.
                livingViewModel.loadLivingAttention();
                attentionAdapter.notifyItemChanged(position);
                // Tags the event with this fragment's hashCode so that the FollowState observer
                // above skips it.
                FollowState.postFollowChangeEvent(!isAttention, "" + item.getUserId(), AttentionListFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                AttentionListFragment.this.dismissLoadingDialog();
                ToastUtils.show(ResourceUtils.getString(isAttention ? StringRes6.unfollow_failed : StringRes6.follow_failed));
            }
        });
    }

    /**
     * An empty or missing list, or a null adapter, causes no clearing and no redraw.
     */
    public final void clearAdapterData() {
        if (attentionAdapter != null && attentionAdapter.getData() != null && attentionAdapter.getData().size() > 0) {
            attentionAdapter.getData().clear();
            attentionAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Creates headerAdapter, which the living observer uses, so this must run before that observer
     * fires; the strip scrolls horizontally.
     */
    public final void initHeaderList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerRecyclerView.setLayoutManager(layoutManager);
        headerRecyclerView.setBackground(ColorUtils3.getDrawable(headerRecyclerView.getContext(), DrawableIds2.living_list_bg));
        headerAdapter = new AttentionLivingAdapter(new ArrayList<>(), headerRecyclerView.getContext());
        headerRecyclerView.setAdapter(headerAdapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh clears the rows, reloads both the list and the strip, and enables load
        // more; the first-page observer disables it again if the page is empty. It does not call
        // setFilter again.
        clearAdapterData();
        viewModel.refresh();
        livingViewModel.loadLivingAttention();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    public final void handleFollowClick(AttentionItemData item, int position) {
        boolean isAttention = item.isIsAttention();
        // Following yourself is blocked: when the row is not yet followed and its user id equals
        // the session user id as text, a toast shows instead; an unfollow always goes through.
        if (!isAttention && item.getUserId().equals(String.valueOf(UserSession.getUserId()))) {
            ToastUtils.show(ResourceUtils.getString(StringRes6.cannot_follow_self));
        } else {
            toggleFollow(isAttention, item, position);
        }
    }
}
