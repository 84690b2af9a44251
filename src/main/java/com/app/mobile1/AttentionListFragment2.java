/*
 * Shows a pull-to-refresh list of attention entries for one user, with a follow button on each
 * row. The list type and user id come from the fragment arguments and are passed to the view
 * model. The view model's first-page LiveData replaces the adapter rows, and its load-more
 * LiveData appends to them. A follow toggle goes through the view model, updates the matching row
 * on success and posts a follow-change event tagged with this fragment's hash code. Other pages
 * sync from that event, while this fragment skips its own.
 */
package com.app.mobile1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.user.data.AttentionItemData;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionListFragment2 extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public AttentionAdapter adapter = new AttentionAdapter(new ArrayList<>());
    public AttentionViewModel3 viewModel;
    public PlaceholderView placeholderView;

    public int listType;
    public String userId;

    /**
     * Stores the list type and user id in the arguments bundle, where initArguments reads them
     * back.
     */
    public static AttentionListFragment2 newInstance(int listType, String userId) {
        AttentionListFragment2 fragment = new AttentionListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        // Old rows are cleared so they don't show while the first page reloads. Load-more is
        // re-enabled because the first-page handler turns it off on an empty or failed result.
        clearList();
        viewModel.refresh();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initObservers() {
        //注意观察观注或粉丝不同列表
        viewModel.listLiveData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> resource) {//首次刷新请求

                // The loading indicator and the refresh header and footer are closed before the
                // null check, so they close even when the resource is null.
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();

                if (resource == null) return;
                if (resource.isSuccessed()) {
                    // The old rows are emptied first, and the new page then replaces them.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(resource.getData());
                    // Load-more stays on only when the first page has at least one row. An empty
                    // first page shows the empty-data message instead.
                    boolean hasMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasMore);
                    // 列表为空时显示空视图文本
                    if (!hasMore) {
                        showPlaceholderMessage(ResourceUtils.getString(StringRes2.empty_data));
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // A failure whose message equals the empty-data text is shown as a plain
                    // message. Any other failure gets the error page, whose retry listener is set
                    // below.
                    if (resource.getErrorMsg().equals(ResourceUtils.getString(StringRes2.empty_data))) {
                        showPlaceholderMessage(resource.getErrorMsg());
                    } else {
                        showPlaceholderError(resource.getErrorMsg());
                    }
                }

            }
        });

        viewModel.moreListLiveData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> resource) {//上啦加载更多

                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();

                if (resource == null) return;
                if (resource.isSuccessed()) {
                    // With no existing list the page becomes the data; otherwise it is appended to
                    // the current rows.
                    if (adapter.getData() == null) {
                        adapter.setNewData(resource.getData());
                    } else {
                        adapter.getData().addAll(resource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Error code Integer.MAX_VALUE marks the end of the list and stops further
                    // load-more. Other failures only close the footer.
                    if (resource.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        //'这个监听是跳转到用户信息页面'
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                AttentionItemData data = (AttentionItemData) adapter.getData().get(position);
                if (data == null) return;

                // The profile page opens only for logged-in users and the click is otherwise
                // ignored, while the follow button below sends logged-out users to the login
                // screen.
                if (!AuthGuard.INSTANCE.isLoggedIn()) return;
                ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity")
                        .withString("userId", data.getUserId()).withInt("type", 3).navigation(AttentionListFragment2.this.getActivity(), 0);
            }
        });

        //观注按钮点击监听
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AttentionItemData data = (AttentionItemData) adapter.getData().get(position);
            if (data == null) return;

            if (!UserSession.isLogin()) {
                startActivity(new Intent(getContext(), UserLoginActivity.class));
                return;
            }

            // Only a click on follow_layout toggles the follow, after a vibration.
            if (view.getId() == ViewIds6.follow_layout) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                handleAttentionClick(data, position);
            }
        });

        //重试监听
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPlaceholderLoading();
                // Retry repeats the initial load by setting the filter again before refreshing.
                viewModel.setFilter(listType, userId);
                viewModel.refresh();
            }
        });

        //观注回调
        FollowState.registerFollowChangeEvent(this, new Observer<com.fennevo.mobile.common.data.bean.FollowState>() {
            @Override
            public void onChanged(com.fennevo.mobile.common.data.bean.FollowState followStateEvent) {

                if (followStateEvent == null) return;

                // Events posted by this same fragment are skipped, because followUser has already
                // updated the row before posting.
                if (followStateEvent.getPageHashCode() == AttentionListFragment2.this.hashCode()) return;

                List<AttentionItemData> listData = adapter.getData();
                String userId = followStateEvent.getUserId();
                if (TextUtils.isEmpty(userId) || listData == null || listData.isEmpty()) return;

                for (int i = 0; i < listData.size(); i++) {
                    // User ids are compared as strings. Only the first row with that id and a
                    // different follow state is updated, and then the loop stops.
                    AttentionItemData itemData = listData.get(i);
                    // 仅在关注状态不同时更新UI
                    if (itemData != null && userId.equals(itemData.getUserId() + "")
                            && itemData.isIsAttention() != followStateEvent.isFollow()) {
                        itemData.setIsAttention(followStateEvent.isFollow());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public boolean isPlaceholderEnabled() {
        return true;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        if (getArguments() != null) {
            // List type defaults to 1 when the key is missing.
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.fragment_attention_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(IdRes4.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes4.refresh_layout);
        recyclerView = (RecyclerView) findViewById(IdRes4.recycler_view);

        initRefreshLayout();
        // Load-more starts off; the first-page handler turns it on once rows arrive.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Needs viewModel from initViewModel and listType and userId from initArguments to be set
        // already.
        showPlaceholderLoading();
        viewModel.setFilter(listType, userId);
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AttentionViewModel3.class);
    }

    /**
     * 关注点击处理,关注和取消关注逻辑
     */
    public final void handleAttentionClick(AttentionItemData data, int position) {
        boolean isFollow = data.isIsAttention();

        // Following oneself is blocked only when not yet following, so an existing follow of
        // oneself can still be undone.
        if (!isFollow && data.getUserId().equals(UserSession.getUserId() + "")) {//判断当前是否是关注,当前未关注,不能点击自己
            ToastUtil.show("不能关注自己");
            return;
        }
        //自己关注如果是已关注点击 执行取消关注
        followUser(isFollow, data, position);
    }

    /**
     * 关注和取消关注
     */
    public final void followUser(boolean isFollow, AttentionItemData followState, final int position) {

        showLoadingDialog();
        // isFollow is the state before the click: true leads to the unfollow texts and false to
        // the follow texts.
        viewModel.setAttention(followState.getUserId(), isFollow, new ApiCallback(this) {
            @Override
            public void onSuccess(Object obj) {
                dismissLoadingDialog();
                List<AttentionItemData> data = adapter.getData();
                if (data == null || data.isEmpty()) return;
                // The row is found again by user id rather than by the passed position, since a
                // refresh or load-more can change the list while the request runs.
                int index = -1;
                for (int i = 0; i < data.size(); i++) {
                    AttentionItemData item = data.get(i);
                    if (item != null && (followState.getUserId() + "").equals(item.getUserId() + "")) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    AttentionItemData attentionItemData = data.get(index);
                    // Flips the stored state to the new follow value and redraws only that row.
                    attentionItemData.setIsAttention(!isFollow);
                    adapter.notifyItemChanged(index);
                }
                ToastUtil.show(ResourceUtils.getString(isFollow ? StringRes2.unfollow_success : StringRes2.follow_success));

                // Posts the new state with this fragment's hash code so that this fragment's own
                // observer skips it.
                FollowState.postFollowChangeEvent(!isFollow, followState.getUserId() + "", AttentionListFragment2.this.hashCode());
            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoadingDialog();
                ToastUtil.show(ResourceUtils.getString(isFollow ? StringRes2.unfollow_failed : StringRes2.follow_failed));
            }
        });
    }

    /**
     * 清空旧数据源
     */
    public final void clearList() {
        // Clears only a non-empty list, so no needless full redraw happens.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
