/*
 * Screen that lists the current user's messages in a swipe-enabled RecyclerView, with a refresh
 * header, a placeholder for loading, empty and error states, and a swipe-left delete action.
 * fetchMessageList posts the user id through AttentionRepository, parses the JSON reply and hands
 * it to showMessages, which replaces the shared messages list that the adapter shows. Swiping
 * opens a CommonDialog whose DialogCallback calls deleteMessage, which removes the row from the
 * adapter when the server answers with code 200. A read event from LiveEventBus calls
 * markMessageRead, which reloads the whole list on success. The adapter is created in initData and
 * every response handler notifies it, so it has to exist before the first response arrives.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.swiperecyclerview.SwipeRecyclerView;
import com.fennevo.mobile.user.data.MesTypeListBeen;
import com.fennevo.mobile.user.data.UserMessagerBean;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.CollectResult;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.DimenIds3;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.ImageRequest;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.MessageListAdapter;
import com.app.mobile1.PairChangeListener;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultListener;
import com.app.mobile1.ResultListener3;
import com.app.mobile1.StringRes2;
import com.app.mobile1.SwipeMenu;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.ViewStyleBuilder;
import com.app.mobile1.RefreshLayout;
import com.app.mobile1.ParameterizedTypeImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

public class LiveRManLiActivity extends BaseRefreshActivity {

    /**
     * Also returned by getSmartRefreshLayout, so the base class works on this same layout.
     */
    public SmartRefreshLayout refreshLayout;
    public SwipeRecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public CommonTitleBar titleBar;

    public AttentionRepository api = new AttentionRepository();
    /**
     * Backing list that the adapter is built over. It is cleared and refilled in place and never
     * swapped, so the adapter keeps seeing the current data.
     */
    public List<MesTypeListBeen> messages = new ArrayList<>();
    public MessageListAdapter adapter;

    /**
     * Starts at 0. Only loadFirstPage changes it, always to 1.
     */
    public int pageIndex = 0;
    /**
     * Read from the session in initViews and sent by every fetchMessageList call.
     */
    public long userId;

    /**
     * Holds only the most recently opened delete dialog. DialogCallback reads it back through
     * dialogOf.
     */
    public CommonDialog dialog;

    /**
     * Static accessors let the anonymous callbacks and DialogCallback reach these fields.
     */
    public static PlaceholderView placeholderOf(
            LiveRManLiActivity activity) {
        return activity.placeholderView;
    }

    public static SmartRefreshLayout refreshLayoutOf(
            LiveRManLiActivity activity) {
        return activity.refreshLayout;
    }

    public static MessageListAdapter adapterOf(
            LiveRManLiActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns a raw List, so callers must cast each element to MesTypeListBeen.
     */
    public static List messagesOf(LiveRManLiActivity activity) {
        return activity.messages;
    }

    public static Context contextOf(LiveRManLiActivity activity) {
        return activity.context;
    }

    public static CommonDialog dialogOf(LiveRManLiActivity activity) {
        return activity.dialog;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_message_list;
    }

    @Override
    public void initViews() {
        // The uid is taken once here, so a later session change is not seen until the screen is
        // rebuilt.
        userId = UserSession.getUserInfo().getUid();
        placeholderView = findViewById(ViewIds6.placeholder_view);
        refreshLayout = findViewById(ViewIds6.refresh_layout);
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());
        recyclerView = findViewById(ViewIds6.recycler_view);
        titleBar = findViewById(ViewIds6.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View itemView, int action,
                    String title) {
                // Only title-bar action 2 closes the screen. Other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        // Runs once per item view type and adds a single delete entry, sized by the dp_100 and
        // dp_76 dimensions, to the right-hand swipe menu; the left menu stays empty.
        PairChangeListener swipeMenuCreator = new PairChangeListener() {
            @Override
            public void onPairChanged(SwipeMenu leftMenu,
                    SwipeMenu rightMenu, int viewType) {
                ViewStyleBuilder item = new ViewStyleBuilder(
                        contextOf(LiveRManLiActivity.this));
                item.setHeight((int)getResources().getDimension(DimenIds3.dp_76));
                item.setWidth((int)getResources().getDimension(DimenIds3.dp_100));
                item.setBackgroundColor(getResources().getColor(ColorRes5.swipe_menu_background));
                item.setTextColor(getResources().getColor(ColorRes5.white));
                item.setText(ResourceUtils.getString(StringRes2.swipe_menu_delete));
                rightMenu.addMenuItem(item);
            }
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(
                (ImageRequest itemView, int position) -> showDeleteDialog(itemView, position));
        recyclerView.setSwipeItemMenuEnabled(true);
    }

    @Override
    public void bindEvents() {
        placeholderView.showLoading();
        fetchMessageList();
        // A message opened elsewhere posts its id here to be marked as read
        LiveEventBus.get("KEY_USER_MESSAGE_READ").observe(this, data -> onReadEvent(data));
    }

    private void onReadEvent(Object data) {
        try {
            // The event payload is unboxed as an Integer. A null or any other type throws, and the
            // exception is printed and the event dropped.
            int messageId = (int) data;
            markMessageRead(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        adapter = new MessageListAdapter(this, messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh can trigger a load. The load-more listener below fires only if load
        // more is enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refresh) {
                // A pull-to-refresh replaces the list with a fresh full fetch.
                fetchMessageList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new ResultListener3() {
            @Override
            public void onResult(@NonNull RefreshLayout refresh) {
                // Load more asks for page 1 again.
                loadFirstPage();
            }
        });
        placeholderView.setEmptyImage(DrawableRes2.ic_empty);
        // Retrying shows the loading state and fetches the list again.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeholderView.showLoading();
                fetchMessageList();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
    }

    /**
     * Unlike fetchMessageList, this appends the page's records to the existing list without
     * clearing it, so calling it twice with the same data shows each record twice.
     */
    public void loadFirstPage() {
        pageIndex = 1;
        api.fetchUserMessages(pageIndex,
                new ApiCallback<UserMessagerBean>(LiveRManLiActivity.this) {
                    @Override
                    public void onSuccess(UserMessagerBean messagerBean) {
                        // The UI is touched only while the activity is not finishing. A late reply
                        // after the user leaves is ignored.
                        if (!isFinishing()) {
                            placeholderOf(LiveRManLiActivity.this).hide();
                            refreshLayoutOf(LiveRManLiActivity.this).finishRefresh();
                            // A null record list still finishes the refresh and notifies the
                            // adapter, leaving the rows unchanged.
                            if (messagerBean.getRecords() != null) {
                                messagesOf(LiveRManLiActivity.this).addAll(
                                        messagerBean.getRecords());
                            }
                            adapterOf(LiveRManLiActivity.this).notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode,
                            String errorMessage) {
                        if (!isFinishing()) {
                            placeholderOf(LiveRManLiActivity.this).hide();
                            refreshLayoutOf(LiveRManLiActivity.this).finishRefresh();
                        }
                    }
                });
    }

    public void fetchMessageList() {
        // The response is parsed as CollectResult<List<MesTypeListBeen>>. An empty body gives
        // null data, which shows the empty placeholder.
        api.fetchUserIdSecret(userId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String jsonString) {
                // Stays null for an empty body or a null parse result, and showMessages then shows
                // the empty-message tip.
                List<MesTypeListBeen> resultData = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        CollectResult<List<MesTypeListBeen>> result = GsonUtil.fromJson(jsonString, ParameterizedTypeImpl.of(CollectResult.class,
                                        List.class,
                                        MesTypeListBeen.class));
                        if (result != null) {
                            resultData = result.getData();
                        }
                    }
                    showMessages(resultData);
                } catch (Exception e) {
                    String emptyTip = ResourceUtils.getString(
                            StringRes2.data_error_tip);
                    placeholderOf(LiveRManLiActivity.this).showEmpty(emptyTip);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The placeholder is hidden before showError, so it switches cleanly from loading
                // to the error view, whose retry listener refetches.
                placeholderOf(LiveRManLiActivity.this).hide();
                refreshLayoutOf(LiveRManLiActivity.this).closeHeaderOrFooter();
                placeholderOf(LiveRManLiActivity.this).showError(errorMessage);
            }
        });
    }

    /**
     * Replaces the whole list. For example, a reply with 3 records gives exactly 3 rows. A reply
     * with 0 records, or null, clears the rows and shows the empty tip. Either way the adapter is
     * notified once at the end.
     */
    public void showMessages(List<MesTypeListBeen> messageList) {
        if (!isFinishing()) {
            placeholderView.hide();
            // Closes whichever of the header or footer is open, so both the first load and a
            // pull-to-refresh end here.
            refreshLayout.closeHeaderOrFooter();
            messages.clear();
            if (messageList != null && messageList.size() > 0) {
                messages.addAll(messageList);
            } else {
                placeholderView.showEmpty(
                        ResourceUtils.getString(
                                StringRes2.empty_message_tip));
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void showDeleteDialog(ImageRequest itemView, int position) {
        // A new dialog is built on every swipe click and replaces the field, so DialogCallback
        // always dismisses the latest one.
        dialog = new CommonDialog(this, "",
                ResourceUtils.getString(StringRes2.delete_dialog_message));
        dialog.setListener(new DialogCallback(this, position));
        dialog.show();
        // The confirm text is set after show().
        dialog.setConfirmText(ResourceUtils.getString(StringRes2.delete_dialog_confirm));
    }

    /**
     * The loading dialog opened here is dismissed in both the success and the failure paths.
     */
    public void deleteMessage(int id, final int position) {
        showLoadingDialog();
        api.fetchIdCardInfo(id, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String json) {
                // The reply is parsed into the raw CollectResult type. Only a non-null result with
                // code 200 counts as a deletion.
                CollectResult<String> result = GsonUtil.fromJson(json, CollectResult.class);
                int tip;
                if (result != null && result.getCode() == 200) {
                    // Removing by adapter position relies on the adapter's list being the same
                    // list DialogCallback read the id from.
                    adapterOf(LiveRManLiActivity.this).remove(position);
                    tip = StringRes2.delete_success;
                } else {
                    tip = StringRes2.delete_failed;
                }
                ToastUtil.show(ResourceUtils.getString(tip));
                dismissLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                int tip = StringRes2.delete_failed;
                ToastUtil.show(ResourceUtils.getString(tip));
                dismissLoading();
            }
        });
    }

    public void markMessageRead(int messageId) {
        // Sends the message id through api.fetchMessageType. Only a reply with code 200 refetches
        // the list, and failures are silent.
        api.fetchMessageType(messageId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String jsonString) {
                try {
                    CollectResult<String> result = GsonUtil.fromJson(jsonString, ParameterizedTypeImpl.of(CollectResult.class, String.class));
                    // A null parse result throws here and is caught below, so no refetch happens.
                    if (result.getCode() == 200) {
                        fetchMessageList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
