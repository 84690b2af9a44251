/*
 * Shows the contribution list for one anchor, chosen by the anchorId and type arguments, and lets
 * the user follow or unfollow the people in it. initView reads the arguments and asks
 * AnchorListViewModel for data, and observeData turns each result into adapter rows or a
 * placeholder message. Tapping a row opens AnchorDialog, whose buttons open a profile QR page or
 * call toggleFollow. A successful follow change is not applied to the row directly: it is posted
 * as a FollowState event, which onFollowStateChanged receives like any other and uses to patch
 * matching rows, while login and logout events reload the list.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.AnchorContribution;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.dialog.BFDialogLoading;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.main.widget.AnchorDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AnchorFollowFragment extends BaseFragment6 {
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public AnchorListViewModel viewModel;

    public AnchorContributionAdapter adapter;
    public String anchorId;
    public int type;

    public SmartRefreshLayout refreshLayout;
    public BFDialogLoading loadingDialog;

    /**
     * 创建实例
     */
    public static AnchorFollowFragment newInstance(String anchorId, int type) {
        // Arguments go into a Bundle via setArguments so they survive fragment recreation;
        // readArguments reads them back under the same keys.
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        args.putInt("type", type);
        AnchorFollowFragment fragment = new AnchorFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nm;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Reloads with refresh=true, which shows the loading dialog over the current list instead of
     * the full-page placeholder.
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Must run after initView, because setupItemClick dereferences the adapter created there.
     */
    @Override
    public void setupListeners() {
        // 注册事件总线
        registerEvents();
        //监听请求数据的响应
        observeData();
        //内容的点击事件
        setupItemClick();
    }

    public final void setupItemClick() {
        adapter.setOnClickListener(contribution -> onContributionClick(contribution));
    }

    private void onContributionClick(AnchorContribution contribution) {
        showAnchorDialog(contribution);
    }

    /**
     * 显示说明框和信息
     */
    public final void showAnchorDialog(AnchorContribution contribution) {
        try {
            Context context = getContext();
            if (context != null) {
                // 检查是否已登录且是自己
                boolean isMine = false;
                // isMine compares the session's numeric id, turned into a string, with the row's
                // string user id, so 42L matches "42"; when logged out it stays false.
                if (isLoggedIn()) {
                    long selfUserId = UserSession.getUserId();
                    String contributionUserId = contribution.getUserId();
                    isMine = String.valueOf(selfUserId).equals(contributionUserId);
                }

                // 创建 AnchorDialog
                AnchorDialog dialog = new AnchorDialog(context, isMine);
                dialog.show();
                dialog.bindContribution(contribution);

                // 设置 Dialog 的按钮点击监听器
                dialog.setListener(new AnchorDialog.ActionListener() {

                    /**
                     * 点击了个人首页按钮
                     */
                    @Override
                    public void onHomeClick() {
                        // 关闭对话框
                        dialog.dismiss();
                        //打开二维码页面
                        openUserQrCode(contribution.getUserId());
                    }

                    /**
                     * 点击关注按钮
                     */
                    @Override
                    public void onFollowClick() {
                        // 关闭对话框
                        dialog.dismiss();
                        // The dialog also opens for logged-out users, so login and self-follow are
                        // checked at tap time; a logged-out tap opens the login page instead.
                        if (isLoggedIn()) {
                            //如果关注的是自己的话
                            if (String.valueOf(UserSession.getUserId()).equals(contribution.getUserId())) {
                                ToastUtil.show("不能关注自己");
                                return;
                            }

                            //触发关注联网请求
                            toggleFollow(contribution);
                        } else {
                            navigateToLogin();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while building the dialog is printed and swallowed, so a failed tap
            // shows nothing.
            e.printStackTrace();
        }
    }

    public final void openUserQrCode(String userId) {
        // Returns without navigating or showing anything when either LoginChecker check returns
        // false.
        if (LoginChecker.isLoggedIn() == false) {
            return;
        }
        if (LoginChecker.checkUserInfo() == false) {
            return;
        }

        //打开二维码页面
        ArouterHelper.getInstance()
                .build("/USER/BasicInfoQRActivity")
                .withString("userId", userId)
                .withInt("type", 0)
                .navigation(getActivity(), 0);
    }

    public final void navigateToLogin() {
        // Opened on the hosting activity with request code 3000.
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    /**
     * 判断是否已经登录
     */
    public final boolean isLoggedIn() {
        // Login is judged only by whether a UserInfo is present, not by the LoginChecker calls
        // used in openUserQrCode.
        return UserSession.getUserInfo() != null;
    }

    public final void observeData() {
        // The observer is bound to this fragment as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.getContributions().observe(this, new ResultObserver2<List<AnchorContribution>>() {
            @Override
            public void onError(int statusCode, String reason) {
                finishRefreshing();
                // A 200 status reaching onError is treated as an empty result and shows the same
                // message as an empty list; any other code shows the error placeholder, whose
                // retry listener calls loadData(false).
                if (200 == statusCode) {
                    showPlaceholderMessage(getResources().getString(R.string.nf));
                } else {
                    showPlaceholderError("");
                }
            }

            @Override
            public void onSuccess(List<AnchorContribution> data) {
                finishRefreshing();

                // A null or empty list shows the placeholder message and leaves the adapter's
                // previous rows as they were; otherwise setNewData replaces all of them.
                if (data != null && data.size() > 0) {
                    adapter.setNewData(data);
                } else {
                    showPlaceholderMessage(getResources().getString(R.string.nf));
                }
            }
        });
    }

    public final void finishRefreshing() {
        // Ends the pull-to-refresh, dialog and load-more states together, because either loadData
        // mode or a load-more may have started the request.
        finishRefresh();
        dismissLoading();
        finishLoadMore();
    }

    public final void dismissLoading() {
        try {
            // loadingDialog stays null if no Context was available in initLoadingDialog, so
            // showing and dismissing then do nothing.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 注册事件
     */
    public final void registerEvents() {
        // All three subscriptions use this fragment as lifecycle owner, so they end with it.
        FollowState.registerFollowChangeEvent(this, followState -> onFollowStateChanged(followState));
        EventObservers.observeLogin(this, userInfo -> onUserInfoChanged(userInfo));
        EventObservers.observeLogout(this, event -> onLogoutEvent(event));
    }

    private void onFollowStateChanged(FollowState followState) {
        if (null != followState && null != adapter) {
            List<AnchorContribution> tempContributions = adapter.getData();

            if (null == tempContributions || tempContributions.isEmpty()) {
                return;
            }

            for (AnchorContribution temp : tempContributions) {
                if (null == temp) {
                    continue;
                }

                // Every row with the event's user id is checked, so a user listed more than once
                // is updated in each of those rows.
                if (followState.getUserId().equals(temp.getUserId())) {
                    //跟原来的状态不一样，才需要更新
                    boolean contributionStatus = (temp.getFocusStatus() == 0)
                            ? false : true;
                    // focusStatus 0 means not followed and any other value means followed;
                    // updating only on a mismatch keeps a repeated event from counting the fan
                    // change twice, e.g. a second follow event for a row already at status 1 is
                    // ignored.
                    if (followState.isFollow() != contributionStatus) {
                        updateFollowState(followState.isFollow(), temp);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void initViewModel() {
        // 使用 ViewModel
        viewModel = getViewModel(AnchorListViewModel.class);
    }

    @Override
    public void initView() {
        // readArguments fills anchorId and type and immediately requests the first load.
        readArguments();
        initLoadingDialog();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.jmf);
        placeholderView = (PlaceholderView) findViewById(R.id.ce);
        recyclerView = (RecyclerView) findViewById(R.id.jmt);

        //加入布局样式
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list; observeData later replaces its contents through
        // setNewData.
        List<AnchorContribution> tempList = new ArrayList<>();
        adapter = new AnchorContributionAdapter(tempList);
        recyclerView.setAdapter(adapter);

        //开启加载更多
        setLoadMoreEnabled(true);
        //是否需要启用下拉刷新
        setRefreshEnabled(false);

        setupErrorRetry();
    }

    /**
     * 从参数中读取主播 id 和类型
     */
    public final void readArguments() {
        Bundle argument = getArguments();
        // Without arguments, anchorId stays null, type stays 0 and no initial load is made; retry
        // and the login or logout events can still call loadData later.
        if (null != argument) {
            anchorId = argument.getString("anchorId");
            type = argument.getInt("type");

            //请求列表
            loadData(false);
        }
    }

    public final void initLoadingDialog() {
        try {
            Context context = getContext();
            if (context != null) {
                loadingDialog = new BFDialogLoading(context);
                try {
                    Window window = loadingDialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        if (params != null) {
                            // Shifts the loading dialog by 100 dp on the window's y axis,
                            // converted to pixels by DensityUtils2.dp2px; a failure here still
                            // leaves the dialog created.
                            params.y = DensityUtils2.dp2px(100.0F);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置加载失败重新加载事件的监听
    public final void setupErrorRetry() {
        placeholderView.setPageErrorRetryListener(view -> onErrorRetry(view));
    }

    private void onErrorRetry(View view) {
        // Retry uses the full-page placeholder loading state, like the first load.
        loadData(false);
    }

    public void loadData(boolean refresh) {

        try {
            // refresh=false swaps the page for the placeholder's loading view; refresh=true keeps
            // the list visible under the loading dialog.
            if (refresh == false) {
                // 显示进度动画
                showPlaceholderLoading();
            } else {
                showLoading();
            }
            // With no view model yet the request is skipped, while the loading state shown above
            // stays on.
            if (viewModel != null) {
                viewModel.loadContributions(anchorId, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户登陆成功，更新页面
     */
    private void onUserInfoChanged(UserInfo userInfo) {
        // A login reloads the list in dialog style so the rows reflect the new session; a null
        // payload is ignored, and the logout handler below does the same.
        if (null != userInfo) {
            loadData(true);
        }
    }

    private void onLogoutEvent(LogoutEvent event) {
        if (null != event) {
            loadData(true);
        }
    }

    /**
     * 关注或取消关注
     */
    public final void toggleFollow(AnchorContribution contribution) {
        if (null == contribution) {
            return;
        }

        final String toUserId = contribution.getUserId();

        showLoading();

        boolean isFollowed = (contribution.getFocusStatus() == 0)
                ? false : true;
        // A non-zero focusStatus means already followed, so the tap unfollows, and zero means
        // follow. The row is not changed here: success posts a FollowState event, and
        // onFollowStateChanged updates the row and fan count when it arrives.
        if (isFollowed == true) {//已经关注了
            viewModel.unfollow(toUserId, new ApiCallback(this) {
                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    dismissLoading();
                    // A server message is preferred; an empty one falls back to a fixed failure
                    // text.
                    ToastUtil.show(TextUtils.isEmpty(errorMessage)
                            ? "取消关注失败" : errorMessage);
                }

                @Override
                public void onSuccess(Object data) {
                    dismissLoading();
                    ToastUtil.show("取消关注成功");

                    //发事件更新关注数据状态
                    FollowState.postFollowChangeEvent(false, toUserId);

                }
            });
        } else {// 还没有关注过
            viewModel.follow(toUserId, new ApiCallback(this) {
                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    dismissLoading();
                    ToastUtil.show(TextUtils.isEmpty(errorMessage)
                            ? "关注失败" : errorMessage);
                }

                @Override
                public void onSuccess(Object data) {
                    dismissLoading();
                    ToastUtil.show("关注成功");

                    //发事件更新关注数据状态
                    FollowState.postFollowChangeEvent(true, toUserId);

                }
            });
        }
    }

    /**
     * 更新是否关注的状态
     */
    public final void updateFollowState(boolean followed, AnchorContribution contribution) {
        if (followed) {//结果上说明是要关注
            if (contribution != null) {
                contribution.setFocusStatus(1);
                // The fan count rises by one but never below 1: 5 becomes 6, -3 becomes 1, and
                // Integer.MAX_VALUE, whose sum overflows to a negative number, becomes 1.
                contribution.setFansCount(contribution.getFansCount() + 1 < 1 ? 1 : contribution.getFansCount() + 1);
            }
        } else {//结果上说明是要取消关注
            if (contribution != null) {
                contribution.setFocusStatus(0);
                // The fan count drops by one but never below 0: 5 becomes 4 and 0 stays 0.
                contribution.setFansCount(contribution.getFansCount() - 1 < 0 ? 0 : contribution.getFansCount() - 1);
            }
        }
    }

    @Override
    public void onRetry() {

    }

    public void setType(int type) {
        // Only stores the type; nothing reloads until the next loadData call.
        this.type = type;
    }
}
