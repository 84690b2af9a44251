/*
 * Shows a paged list of AttentionItemData rows selected by a list type and a user id taken from
 * the fragment arguments. initData passes both to the view model and refreshes. The first page
 * arrives on listLiveData and replaces the adapter rows, while later pages from loadMore arrive on
 * moreListLiveData and are appended. A follow-button tap passes login and self-follow checks, then
 * sends setAttention; on success it flips that row's flag and fan count and posts a FollowState
 * event tagged with this fragment's hash code. Events from other pages update matching rows the
 * same way.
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

/*
 * 已关注/粉丝列表 Fragment。
 * 支持不同列表类型与用户范围。
 */
public class AttentionListFragment4 extends BaseFragment6 {
    /**
     * Set in initViewModel. initData, onRefresh, onLoadMore, the retry listener and follow
     * requests all call it, so it must exist before any of them run.
     */
    public AttentionViewModel3 viewModel;

    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Created with an empty list so getData starts non-null. clearList and the observers edit this
     * list in place, so each edit needs a notify call before the rows redraw.
     */
    public AttentionListAdapter adapter = new AttentionListAdapter(new ArrayList<>());

    /*
     * 关注列表类型。
     */
    public int listType;
    public String userId; // 目标用户id

    /**
     * Both values go into the arguments Bundle under the keys initArguments reads back, so they
     * come back when the system recreates the fragment.
     */
    public static AttentionListFragment4 newInstance(int listType, String userId) {
        AttentionListFragment4 fragment = new AttentionListFragment4();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isPlaceholderEnabled() {
        return true;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        if (getArguments() != null) {
            // A missing listType falls back to 1. A missing userId stays null and is passed to
            // setFilter as is.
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
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onLoadMore() {
        // The next page is delivered on moreListLiveData, not returned here.
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        // This empties the backing list and redraws the now empty rows. The first-page observer
        // clears the rows again, redraws them and refills them.
        clearList();
        adapter.notifyDataSetChanged();
        viewModel.refresh();
        // Load more is switched back on because an earlier empty page or end-of-list may have
        // disabled it; the first-page observer turns it off again if the new page is empty.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        // The filter must be set before refresh so the first request uses this fragment's list
        // type and user.
        viewModel.setFilter(listType, userId);
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AttentionViewModel3.class);
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(IdRes4.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes4.refresh_layout);
        recyclerView = (RecyclerView) findViewById(IdRes4.recycler_view);
        initRefreshLayout();
        setRefreshEnabled(true);
        // Load more starts off and is enabled only by the first-page observer when that page has
        // rows, so an empty list cannot trigger paging.
        setLoadMoreEnabled(false);
        adapter.setType(listType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initObservers() {
        viewModel.listLiveData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> dataResult) {
                // Loading UI is closed before the null check, so even a null result stops the
                // spinner and the header or footer animation.
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                if (dataResult == null) {
                    return;
                }

                if (dataResult.isSuccessed()) {
                    // Old rows are cleared and redrawn before setNewData, so a refresh never mixes
                    // old rows with the new page.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(dataResult.getData());
                    // A null or empty page disables paging and shows the no-data message; for
                    // example, a page of 0 rows gives canLoadMore false.
                    boolean canLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(canLoadMore);
                    if (!canLoadMore) {
                        showPlaceholderMessage(ResourceUtils.getString(StringRes2.no_data));
                    }

                } else {
                    ArrayList<AttentionItemData> itemDatas = new ArrayList<>();
                    adapter.setNewData(itemDatas);
                    getRefreshLayout().setEnableLoadMore(false);
                    // A failure whose message equals the no-data text is shown as a plain message.
                    // Any other message shows the error state, whose retry listener is set below.
                    if (dataResult.getErrorMsg().equals(ResourceUtils.getString(StringRes2.no_data))) {
                        showPlaceholderMessage(dataResult.getErrorMsg());
                    } else {
                        showPlaceholderError(dataResult.getErrorMsg());
                    }
                }
            }
        });

        viewModel.moreListLiveData.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> data) {
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                if (data == null) {
                    return;
                }
                if (data.isSuccessed()) {
                    // With no list yet, the page becomes the list. Otherwise its rows are appended
                    // in place and the whole list is redrawn.
                    if(adapter.getData() == null) {
                        adapter.setNewData(data.getData());
                    }else{
                        adapter.getData().addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (data.getErrorCode() == Integer.MAX_VALUE) {
                    // Error code Integer.MAX_VALUE marks the last page and shows the no-more-data
                    // footer. Other load-more failures only close the footer and keep the existing
                    // rows.
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // A null row or a failed login check ends the click. Rows with item type 4 open
                // the profile route with type 0, every other row with type 1, using request code
                // 0.
                AttentionItemData data = (AttentionItemData) adapter.getData().get(position);
                if (data == null)
                    return;
                if (!LoginGuard.INSTANCE.checkLogin()) {
                    return;
                }
                (data.getItemType() == 4
                        ? ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity").withString("userId", data.getUserId()).withInt("type", 0)
                        : ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity").withString("userId", data.getUserId()).withInt("type", 1))
                        .navigation(getActivity(), 0);
            }
        });
        // Child-view clicks go to onFollowClick, which reacts only to the follow button.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onFollowClick(adapter, view, position));
        // 错误重试监听
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showPlaceholderLoading();
                viewModel.setFilter(listType, userId);
                viewModel.refresh();
            }
        });
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events this fragment posted carry its own hash code and are skipped, because
                // requestFollowChange has already updated that row.
                if (followState == null || followState.getPageHashCode() == AttentionListFragment4.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> listData = adapter.getData();
                String userId = followState.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                if (listData == null || listData.isEmpty()) {
                    return;
                }
                for (int i = 0; i < listData.size(); i++) {
                    AttentionItemData item = listData.get(i);
                    if (item != null) {
                        // The row id is turned into a string before comparing. Only the first
                        // matching row whose follow flag differs is changed, and then the loop
                        // stops; a row already in the event's state is left alone.
                        if (userId.equals(item.getUserId() + "")) {
                            if (item.isIsAttention() != followState.isFollow()) {
                                // Unfollow lowers the count but never below zero, and follow
                                // raises it by one: with 5, unfollow gives "4" and follow gives
                                // "6"; with 0, unfollow stays "0".
                                int fansCount = NumberUtils.toInt(item.getFansCount());
                                if (!followState.isFollow()) {
                                    fansCount--;
                                    if (fansCount < 0) {
                                        fansCount = 0;
                                    }
                                    item.setFansCount(fansCount + "");
                                } else {
                                    item.setFansCount((fansCount + 1) + "");
                                }
                                item.setIsAttention(followState.isFollow());
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    private void onFollowClick(BaseQuickAdapter2 adapter, View view, int position) {
        // A null row ends the click. A logged-out user is sent to the login screen instead of
        // toggling.
        AttentionItemData item = (AttentionItemData) adapter.getData().get(position);
        if (item == null){
            return;
        }

        if (!UserSession.isLogin()) {
            startActivity(new Intent(getContext(), UserLoginActivity.class));
            return;
        }

        int id = view.getId();
        // Only the follow button reacts: it vibrates if allowed, then toggles.
        if (id == IdRes4.btn_follow) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            toggleFollow(item, position);
        }
    }

    public final void toggleFollow(AttentionItemData item, int position) {
        // The row's state before the tap is passed on as followAction, so true means the request
        // unfollows.
        boolean isFollowing = item.isIsAttention();

        // 不能关注自己
        if (!isFollowing && item.getUserId().equals(String.valueOf(UserSession.getUserId()))) {
            ToastUtil.show(ResourceUtils.getString(StringRes2.cannot_follow_self));
            return;
        }

        requestFollowChange(isFollowing, item, position);
    }

    public final void requestFollowChange(boolean followAction, AttentionItemData item, int position) {
        // The dialog is dismissed by refreshAfterFollow or refreshAfterFollowFailed, whichever
        // callback runs.
        showLoadingDialog();
        String userIdValue = item.getUserId();

        viewModel.setAttention(userIdValue, followAction, new ApiCallback(this) {
            @Override
            public void onSuccess(Object successData) {
                refreshAfterFollow(AttentionListFragment4.this);
                List<AttentionItemData> currentData = adapter.getData();
                // The row is looked up by user id, since the list may have been cleared, shortened
                // or reordered while the request was running.
                int targetPosition = -1;
                for (int i = 0; i < currentData.size(); i++) {
                    AttentionItemData candidate = currentData.get(i);
                    if (candidate != null && userIdValue.equals(candidate.getUserId())) {
                        targetPosition = i;
                        break;
                    }
                }
                if (targetPosition < 0) {
                    return;
                }
                AttentionItemData targetItem = currentData.get(targetPosition);
                // The flag becomes the opposite of followAction, which is the state the request
                // produced.
                targetItem.setIsAttention(!followAction);
                adapter.notifyItemChanged(targetPosition); // 刷新 UI
                // Unfollow drops the count by one, clamped at zero, and follow adds one; "3" gives
                // "2" or "4", and "0" stays "0" on unfollow.
                int fansCount = NumberUtils.toInt(targetItem.getFansCount());
                if (followAction) {
                    fansCount--;

                    targetItem.setFansCount((fansCount <0?0:fansCount) + "");
                } else {
                    fansCount++;
                    targetItem.setFansCount(String.valueOf(fansCount));
                }
                ToastUtil.show(ResourceUtils.getString(followAction ? StringRes2.unfollow_success : StringRes2.follow_success));
                // The event carries the new state and this fragment's hash code, so other pages
                // update their rows while this fragment's own observer skips it.
                FollowState.postFollowChangeEvent(!followAction, item.getUserId()+"", AttentionListFragment4.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshAfterFollowFailed(AttentionListFragment4.this);
                // On failure the row is left unchanged and a toast names the failed action.
                ToastUtil.show(ResourceUtils.getString(followAction ? StringRes2.unfollow_failed : StringRes2.follow_failed));
            }
        });
    }

    /**
     * Both helpers only close the loading dialog opened in requestFollowChange.
     */
    private static void refreshAfterFollow(AttentionListFragment4 attentionListFragment4) {
        attentionListFragment4.dismissLoadingDialog();

    }

    private static void refreshAfterFollowFailed(AttentionListFragment4 attentionListFragment4) {
        attentionListFragment4.dismissLoadingDialog();

    }

    /**
     * Empties the adapter's list in place without notifying, so callers such as onRefresh must
     * redraw. A null adapter or an empty list is left alone.
     */
    public final void clearList(){
        if (adapter != null){
            if (adapter.getData() != null && adapter.getData().size() > 0){
                adapter.getData().clear();
            }
        }
    }

}
