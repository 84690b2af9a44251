/*
 * Shows a follow/fan list that loads lazily: the list type and user id come from the fragment
 * arguments, go to the view model as a filter, and the pages it publishes are drawn in a
 * RecyclerView with pull-to-refresh and a placeholder for loading, empty and error states.
 * First-page results arrive on listLiveData and replace the adapter data, while later pages on
 * moreListLiveData are appended. Tapping a row opens a live screen for anchors. The follow button
 * toggles following through the view model, updates the row's fan count and posts a FollowState
 * event tagged with this fragment's hash code, so other pages sync and this one ignores its own
 * event. viewModel is assigned only in initViewModel, so initData, initObservers and every handler
 * rely on it having run first.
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
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.user.data.AttentionItemData;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注/粉丝列表
 */
public class AttentionListFragment3 extends BaseFragment6 {

    public PlaceholderView placeholderView;
    /**
     * Created up front with an empty list, so clearItems and the observers always have a list to
     * read before any page arrives.
     */
    public AttentionAdapter3 adapter = new AttentionAdapter3(new ArrayList<>());
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public int listType;
    public String userId;
    public AttentionViewModel3 viewModel;

    /**
     * The keys written here must match the ones read back in initArguments.
     */
    public static AttentionListFragment3 newInstance(int listType, String userId) {
        AttentionListFragment3 f = new AttentionListFragment3();
        Bundle arg = new Bundle();
        arg.putInt("listType", listType);
        arg.putString("userId", userId);
        f.setArguments(arg);
        return f;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        if (getArguments() != null) {
            // listType falls back to 1 when its key is missing, and userId stays null. With no
            // arguments at all both keep their field defaults, 0 and null.
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.att_list_fragment3;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        // The loading placeholder stays until the list observer hides it. The filter is set before
        // refresh so the request uses this list type and user.
        showPlaceholderLoading();
        viewModel.setFilter(listType, userId);
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AttentionViewModel3.class);
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initRefreshLayout();
        setRefreshEnabled(true);
        // Load-more starts off. It is turned on only once a refresh runs or a non-empty first page
        // arrives.
        setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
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
        // Empties the adapter's list only when it has items, and tells the adapter so the view
        // stays in step; the list observer redraws when the new page arrives.
        clearItems();
        viewModel.refresh();
        // Load-more is switched on at once here. The list observer switches it off again if the
        // new page is empty or fails.
        refreshLayout.setEnableLoadMore(true);
    }

    public final void clearItems() {
        if (adapter != null
                && adapter.getData() != null
                && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initObservers() {
        // Handles first-page results, both the initial load and each refresh.
        viewModel.listLiveData.observe(
                this,
                new Observer<Resource<List<AttentionItemData>>>() {
                    @Override
                    public void onChanged(
                            Resource<List<AttentionItemData>> itemDataLiveDataResult) {
                        //判断页面是否销毁
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        // The loading UI is cleared before the null check, so even a null result
                        // stops the refresh spinner.
                        hidePlaceholderLoading();
                        getRefreshLayout().finishRefresh();
                        getRefreshLayout().closeHeaderOrFooter();
                        if (itemDataLiveDataResult == null) {
                            return;
                        }
                        if (itemDataLiveDataResult.isSuccessed()) {
                            if (adapter.getData() != null) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            // The old rows are cleared and redrawn first, then setNewData swaps in
                            // the list from the result.
                            adapter.setNewData(itemDataLiveDataResult.getData());

                            // For example, a successful page with 0 rows disables load-more and
                            // shows the no-data message, while a page with 5 rows enables
                            // load-more.
                            boolean isLoadMoreEnabled =
                                    adapter.getData() != null && adapter.getData().size() > 0;
                            getRefreshLayout().setEnableLoadMore(isLoadMoreEnabled);
                            if (!isLoadMoreEnabled) {
                                showPlaceholderMessage(ResourceUtils.getString(StringRes2.no_data));
                            }
                        } else {
                            // On failure the list is emptied and load-more is disabled. An error
                            // text equal to the no-data string is shown as a plain message, and
                            // any other text is shown as an error state with retry.
                            adapter.setNewData(new ArrayList<AttentionItemData>());
                            getRefreshLayout().setEnableLoadMore(false);
                            if (itemDataLiveDataResult
                                    .getErrorMsg()
                                    .equals(ResourceUtils.getString(StringRes2.no_data))) {
                                showPlaceholderMessage(itemDataLiveDataResult.getErrorMsg());
                            } else {
                                showPlaceholderError(itemDataLiveDataResult.getErrorMsg());
                            }
                        }
                    }
                });

        // Handles pages after the first, which are requested from onLoadMore.
        viewModel.moreListLiveData.observe(
                this,
                new Observer<Resource<List<AttentionItemData>>>() {
                    @Override
                    public void onChanged(
                            Resource<List<AttentionItemData>> itemDataLiveDataResult) {
                        hidePlaceholderLoading();
                        getRefreshLayout().finishRefresh();
                        getRefreshLayout().closeHeaderOrFooter();
                        if (itemDataLiveDataResult == null) {
                            return;
                        }
                        if (itemDataLiveDataResult.isSuccessed()) {
                            if (adapter.getData() == null) {
                                adapter.setNewData(itemDataLiveDataResult.getData());
                            } else {
                                // The page is appended to the existing list, and the whole list is
                                // redrawn.
                                adapter.getData().addAll(itemDataLiveDataResult.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else if (itemDataLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                            getRefreshLayout().finishLoadMoreWithNoMoreData();
                        }
                    }
                });

        adapter.setOnItemClickListener(
                new BaseQuickAdapter2.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                        // A position outside the list, or a row of another type, is swallowed here
                        // and leaves itemData null, so the click is ignored.
                        AttentionItemData itemData = null;
                        try {
                            itemData = (AttentionItemData) adapter.getData().get(position);
                        } catch (Exception e) {
                        }
                        if (itemData == null) {
                            return;
                        }
                        // Unlike the follow button, a logged-out tap on a row does nothing instead
                        // of opening login.
                        if (!AuthGuard.INSTANCE.isLoggedIn()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(itemData.getAnchorId())) {
                            String entranceType = "主播";
                            // The entrance type switches to the second label only when the live
                            // status is the string "1".
                            if ("1".equals(itemData.getLiveStatus())) {
                                entranceType = "聊天";
                            }
                            LiveParams liveParams = new LiveParams(itemData.getAnchorId(), entranceType);
                            LiveNavigator.start(getActivity(), liveParams);
                        } else {
                            showTip(ResourceUtils.getString(StringRes2.not_anchor));
                        }
                    }
                });
        // Child-view clicks, which here means the follow button, are routed to onItemChildClick.
        adapter.setOnItemChildClickListener(
                (adapter, view, position) -> onItemChildClick(adapter, view, position));
        getPlaceholderView()
                .setPageErrorRetryListener(
                        new SingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Retry repeats the same steps as initData.
                                showPlaceholderLoading();
                                viewModel.setFilter(listType, userId);
                                viewModel.refresh();
                            }
                        });

        FollowState.registerFollowChangeEvent(
                this,
                new Observer<FollowState>() {
                    @Override
                    public void onChanged(FollowState followState) {
                        if (followState == null) {
                            return;
                        }
                        //是否是自己操作的 同步
                        if (followState.getPageHashCode() == AttentionListFragment3.this.hashCode()) {
                            return;
                        }
                        List<AttentionItemData> lst = adapter.getData();
                        String followModel = followState.getUserId();
                        if (TextUtils.isEmpty(followModel) || lst == null || lst.isEmpty()) {
                            return;
                        }
                        // Only the first row whose user id, as a string, matches and whose follow
                        // flag differs is changed, after which the handler returns. Rows that
                        // already match the new state are skipped and the loop goes on. For
                        // example, fans "10" becomes "9" on unfollow and "11" on follow, and "0"
                        // stays "0" on unfollow.
                        for (int i = 0; i < lst.size(); i++) {
                            AttentionItemData itemData = lst.get(i);
                            if (itemData == null) {
                                continue;
                            }
                            if (followModel.equals("" + itemData.getUserId())) {
                                if (itemData.isIsAttention() != followState.isFollow()) {
                                    int fansNumber = NumberUtils.parseInt(itemData.getFansCount());
                                    String numStr = "";
                                    if (!followState.isFollow()) {
                                        --fansNumber;
                                        if (fansNumber < 0) {
                                            fansNumber = 0;
                                        }
                                        numStr = "" + fansNumber;
                                    } else {
                                        fansNumber++;
                                        numStr = fansNumber + "";
                                    }
                                    itemData.setFansCount(numStr);
                                    itemData.setIsAttention(followState.isFollow());

                                    adapter.notifyItemChanged(i);
                                    return;
                                }
                            }
                        }
                    }
                });

    }

    /**
     * isFollowing is the row's current state, so true sends an unfollow request and false sends a
     * follow request.
     */
    public final void requestFollow(
            final boolean isFollowing, final AttentionItemData itemData, int position) {
        showLoadingDialog();
        viewModel.setAttention(itemData.getUserId(), isFollowing, new ApiCallback(this) {
            @Override
            public void onSuccess(Object t) {
                dismissLoadingDialog();
                List<AttentionItemData> lst = adapter.getData();
                // The list may have been refreshed or replaced while the request was in flight.
                // The row is updated, and the event posted, only if the same object still sits at
                // that position.
                if (lst.isEmpty() || position >= lst.size() || lst.get(position) != itemData) {
                    return;
                }
                AttentionItemData item = lst.get(position);
                item.setIsAttention(!isFollowing);
                // For example, unfollowing with fans "3" stores "2" and shows the unfollow toast.
                // Following with "3" stores "4".
                int fansNumber = NumberUtils.parseInt(item.getFansCount());
                int resId = 0;
                if (isFollowing) {//取消关注
                    --fansNumber;
                    if (fansNumber < 0) {
                        fansNumber = 0;
                    }
                    item.setFansCount("" + fansNumber);
                    resId = StringRes2.unfollow_success;
                } else {//添加关注
                    fansNumber++;
                    item.setFansCount(fansNumber + "");
                    resId = StringRes2.follow_success;
                }
                ToastUtils.show(ResourceUtils.getString(resId));
                adapter.notifyItemChanged(position);
                // Posts the new state with this fragment's hash code, so this fragment's own
                // follow observer ignores it and other pages update their matching rows.
                FollowState.postFollowChangeEvent(!isFollowing, itemData.getUserId()+"",AttentionListFragment3.this.hashCode());
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoadingDialog();
                // The failure toast is chosen by which direction the request went.
                ToastUtils.show(ResourceUtils.getString(isFollowing ? StringRes2.unfollow_failed : StringRes2.follow_failed));
            }
        });
    }

    public final void onFollowClick(AttentionItemData item, int position) {
        boolean isFollowing = item.isIsAttention();
        // The self-follow check applies only when adding a follow. Unfollowing skips it. The item
        // user id is compared with the session id turned into a string.
        if (!isFollowing) {
            if (item.getUserId().equals(UserSession.getUserId() + "")) {
                ToastUtils.show(ResourceUtils.getString(StringRes2.cannot_follow_self));
                return;
            }
        }
        requestFollow(isFollowing, item, position);
    }

    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        AttentionItemData itemData = null;
        try {
            itemData = (AttentionItemData) adapter.getData().get(position);
        } catch (Exception e) {
        }
        if (itemData == null) {
            return;
        }
        // A logged-out tap on a child view opens the login screen and does not follow.
        if (!UserSession.isLogin()) {
            startActivity(new Intent(getContext(), UserLoginActivity.class));
            return;
        }
        int resId = view.getId();
        //关注
        if (resId == R.id.follow_button) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            onFollowClick(itemData, position);
        }
    }
}
