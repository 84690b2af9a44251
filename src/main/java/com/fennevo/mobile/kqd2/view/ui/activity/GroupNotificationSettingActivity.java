/*
 * Shows a paged list of followed users loaded through FocusListViewModel, with a follow toggle on
 * each row and a fallback layout for an empty list. bindEvents shows the page loader and calls
 * refresh. listLiveData replaces the adapter contents, while moreListLiveData appends to them, and
 * both observers first hide placeholders and stop the refresh header and footer. itemCount follows
 * the adapter size after each result and moves by one on each successful follow toggle.
 * FollowState events update the matching row, and a "KEY_REFRESH_SUBSCRIBE_ACTIVITY" event reloads
 * the whole list. The typeNullData extra decides what the action button does.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd2.model.entity.FocusListBean;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.FocusListAdapter2;
import com.app.mobile1.FocusListViewModel;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.Resource;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ResultCallback11;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupNotificationSettingActivity extends BaseRefreshActivity {

    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FrameLayout loadingLayout;
    public TextView actionButton;
    public CommonTitleBar titleBar;

    public FocusListViewModel viewModel;
    public FocusListAdapter2 adapter;

    public static void start(Context context, int typeNullData) {
        Intent intent = new Intent(context, GroupNotificationSettingActivity.class);
        intent.putExtra("typeNullData", typeNullData);
        context.startActivity(intent);
    }

    /**
     * Read from the typeNullData extra. The value 103 makes the action button close this screen;
     * any other value opens AvLiveMoreSettingActivity.
     */
    public int nullDataType;

    /**
     * Reset to the adapter size after every list or load-more result, then incremented on a follow
     * and decremented on an unfollow.
     */
    public int itemCount;

    @Override
    public void parseIntent() {
        super.parseIntent();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Defaults to 104 when the extra is absent, which routes the action button to
        // AvLiveMoreSettingActivity.
        nullDataType = intent.getIntExtra("typeNullData", 104);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_group_notification_setting;
    }

    @Override
    public void bindEvents() {
        // The page loader stays up until a listLiveData emission calls hidePlaceholder.
        showPageLoading();
        viewModel.refresh();
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(FocusListViewModel.class);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(ViewIds5.pv_empty);
        refreshLayout = findViewById(ViewIds5.refresh_layout);
        recyclerView = findViewById(ViewIds5.rv_list);
        refreshLayout.setRefreshFooter(createRefreshFooter());
        refreshLayout.setRefreshHeader(createRefreshHeader());

        initRefreshLayout();

        // Load-more starts enabled and pull-to-refresh disabled. onRefresh re-enables load-more
        // before reloading.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);
        setupPlaceholderRetry();
        loadingLayout = findViewById(ViewIds5.loading_view_container);
        actionButton = findViewById(ViewIds5.btn_action);
        titleBar = findViewById(ViewIds5.title_bar);
        // The adapter starts with an empty list, so getData is non-null until a result replaces
        // it.
        adapter = new FocusListAdapter2(new ArrayList<FocusListBean.FocusBean>());
        recyclerView.setAdapter(adapter);

        // Title bar status mode 1 is used in night mode and 0 otherwise.
        if (AppConfig.getInstance().isNightMode()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
    }

    @Override
    public void initData() {
        // Any string posted on this key triggers a full reload, including the page loader.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                bindEvents();
            }
        });
        actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (nullDataType == 103) {
                    finish();
                } else {
                    AvLiveMoreSettingActivity.launch(GroupNotificationSettingActivity.this, 0);
                }
            }
        });

        titleBar.setListener(this::onTitleBarAction);

        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // The position indexes the adapter's data list, and null rows are ignored; the
                // final 3 is passed through to openUserHome unchanged.
                FocusListBean.FocusBean user = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (user == null) {
                    return;
                }

                LoginChecker.openUserHome(GroupNotificationSettingActivity.this, user.userId + "", 3);
            }
        });

        viewModel.listLiveData.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> listLiveDataResult) {
                // These run before the null check, so loaders and the refresh header and footer
                // stop even on a null emission.
                hidePlaceholder();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().closeHeaderOrFooter();

                if (listLiveDataResult == null) {
                    return;
                }

                if (listLiveDataResult.isSuccessed()) {
                    // The old rows are cleared and the view notified before the new list is set.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listLiveDataResult.getData());
                    // Load-more stays enabled only when the first page has rows. An empty first
                    // page turns load-more off and shows loadingLayout via showLoadingLayout.
                    boolean canLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(canLoadMore);

                    if (!canLoadMore) {
                        GroupNotificationSettingActivity.this.showLoadingLayout();
                    }
                } else {
                    // On failure the list is emptied, load-more is disabled and a generic error
                    // message is shown.
                    adapter.setNewData(new ArrayList());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showErrorMessage(getString(StringRes6.set_message_error));
                }

                itemCount = adapter.getData().size();
            }


        });

        viewModel.moreListLiveData.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> result) {
                hidePlaceholder();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().closeHeaderOrFooter();

                if (result == null) {
                    return;
                }

                if (result.isSuccessed()) {
                    // A null data list is replaced outright; otherwise the new page is appended
                    // and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (result.getErrorCode() == Integer.MAX_VALUE) {
                    showLongToast(result.getErrorMsg());
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
                itemCount = adapter.getData().size();
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState state) {
                // Any exception thrown while matching rows is printed instead of reaching the
                // event bus.
                try {
                    if (state == null || adapter == null) {
                        return;
                    }
                    List<FocusListBean.FocusBean> list = adapter.getData();
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    for (FocusListBean.FocusBean userInfo : list) {
                        if (userInfo == null) {
                            continue;
                        }
                        int uid = userInfo.userId;
                        // Rows with user id 0 are never matched.
                        if (uid == 0) {
                            continue;
                        }
                        // The event's string user id is converted with NumberUtils.toInt. Only the
                        // first row with that id whose follow flag differs is updated, and the
                        // loop then stops.
                        if (uid == NumberUtils.toInt(state.getUserId()) && state.isFollow() != userInfo.isAttention) {
                            userInfo.isAttention = state.isFollow();
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onTitleBarAction(View v, int action, String action_data) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        refreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
    }

    @Override
    public void hidePlaceholder() {
        super.hidePlaceholder();
        // Extends the base behaviour so loadingLayout, used for the empty state, is also hidden
        // whenever placeholders are cleared.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        FocusListBean.FocusBean user = (FocusListBean.FocusBean) adapter.getData().get(position);
        if (user == null) {
            return;
        }
        int id = view.getId();
        // A tap on the follow area vibrates if allowed, then toggles the follow for a logged-in
        // user or opens login. A tap on the avatar opens the user's home page.
        if (id == ViewIds5.layout_follow) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            if (UserSession.isLogin()) {
                onFollowClick(user, position);
            } else {
                LoginChecker.toLogin(GroupNotificationSettingActivity.this);
            }
        } else if (id == ViewIds5.iv_head) {
            LoginChecker.openUserHome(GroupNotificationSettingActivity.this, user.userId + "", 3);
        }
    }

    public final void setupPlaceholderRetry() {
        // A retry from the error placeholder repeats the initial load with the page loader.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    public final void onFollowClick(FocusListBean.FocusBean user, int position) {
        // toggleFollow receives the current state, not the target state.
        boolean isFollowing = user.isAttention;

        toggleFollow(isFollowing, user, position);
    }

    private void onRetryClick(View view) {
        showPageLoading();
        viewModel.refresh();
    }

    /**
     * Passing isFollowing true requests an unfollow, and false requests a follow. A loading dialog
     * covers the request and is dismissed on both success and failure.
     */
    public final void toggleFollow(boolean isFollowing,  FocusListBean.FocusBean user, int position) {
        showLoadingDialog();

        viewModel.toggleFollow(user.userId, isFollowing, new ResultCallback11() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                // The server message is shown when present, and the generic error string
                // otherwise.
                ToastUtils.show(TextUtils.isEmpty(errorMsg)
                        ? getString(StringRes6.set_message_error)
                        : errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                dismissLoading();

                List<FocusListBean.FocusBean> list = adapter.getData();
                // Guards against the list having been emptied or shortened by a refresh while the
                // request was in flight.
                if (list.isEmpty() || position >= list.size()) {
                    return;
                }

                // The row is flipped before the FollowState event is posted. If this screen's own
                // observer receives that event, it finds the flag already equal and makes no
                // second change.
                list.get(position).isAttention = !isFollowing;
                adapter.notifyItemChanged(position);

                if (isFollowing) {
                    ToastUtils.show(getString(StringRes6.unfollow_success));
                    --itemCount;
                } else {
                    ++itemCount;
                    ToastUtils.show(getString(StringRes6.follow_success));
                }
                FollowState.postFollowChangeEvent(!isFollowing, user.userId + "");
            }
        });
    }

    public final void showLoadingLayout() {
        hidePlaceholder();
        // Placeholders are hidden first, so only loadingLayout is visible.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewClick(View view) {
    }
}
