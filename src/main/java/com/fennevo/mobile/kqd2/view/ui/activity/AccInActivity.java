/*
 * Lists topic chat conversations and lets the user join one. initViews finds the views, turns off
 * pull refresh and load more, installs a ConversationAdapter and creates conversationsLiveData.
 * initData then wires the title bar and item clicks and observes that live data, and bindEvents
 * asks TopicChatRepository to fill it, so both rely on initViews having run first. Tapping a
 * joinable row starts a join request whose subscription is kept in disposable and disposed in
 * onDestroy. On success the screen closes and a request to start the chat room is posted.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.manager.TopicChatRoomManager;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.STCircleImageView;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversationWrap;
import com.app.mobile1.ApiError2;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.Disposable;
import com.app.mobile1.ApiErrorHandler;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ImmersionHelper;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.ResultLiveData;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.TopicChatRepository;
import com.app.mobile1.ViewIds5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AccInActivity extends BaseRefreshActivity {

    public CommonTitleBar titleBar;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout smartRefreshLayout;

    public ConversationAdapter adapter;
    /**
     * Created in initViews and filled by TopicChatRepository.loadConversations; its observer in
     * initData drives the list, the empty placeholder and the error message.
     */
    public ResultLiveData<List<TopicChatConversationWrap>> conversationsLiveData;
    /**
     * Holds only the latest join subscription; each join replaces it, and onDestroy disposes
     * whatever it holds then.
     */
    public Disposable disposable;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Only action code 2 finishes the activity; every other title bar action is ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void initData() {
        titleBar.setListener(this::onTitleBarAction);
        adapter.setOnItemClickListener(this::onItemClick);
        conversationsLiveData.observe(this, new ResultObserver2<List<TopicChatConversationWrap>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The header or footer is closed on both outcomes, so no refresh indicator is left
                // running after the load settles.
                AccInActivity.getRefreshLayout(AccInActivity.this).closeHeaderOrFooter();
                showErrorMessage(errorMsg);
            }

            @Override
            public void onSuccess(List<TopicChatConversationWrap> result) {
                AccInActivity.getRefreshLayout(AccInActivity.this).closeHeaderOrFooter();
                // A null or empty result shows the empty placeholder and returns before
                // setNewData, so the adapter keeps whatever it held before.
                if (result == null || result.isEmpty()) {
                    showEmptyMessage(getString(StringRes6.conversation_empty));
                    return;
                }
                // The repository converts the wrapped results into TopicChatConversation items,
                // and setNewData replaces the adapter's whole list with them.
                AccInActivity.getAdapter(AccInActivity.this).setNewData(TopicChatRepository.getInstance().toConversations(result));
            }
        });
    }

    @Override
    public void applyStatusBar() {
        ImmersionHelper.with(this).statusBarColor(ColorRes2.transparent).titleBarColor(getStatusBarColor()).darkFont(false).apply();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_acc_in;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void bindEvents() {
        // The repository posts into conversationsLiveData, which must already exist, so initViews
        // has to run before this call.
        TopicChatRepository.getInstance().loadConversations(this, conversationsLiveData);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds5.title_bar);
        placeholderView = findViewById(ViewIds5.placeholder_view);
        smartRefreshLayout = findViewById(ViewIds5.refresh_layout);
        RecyclerView recyclerView = findViewById(ViewIds5.recycler_view);
        // The refresh layout is set up first, then both refresh and load more are turned off, so
        // the list cannot be pulled.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);
        placeholderView.setBackgroundColor(getResources().getColor(ColorRes2.page_background));
        // Assigning inline keeps the field and the RecyclerView on the same adapter instance,
        // which getAdapter returns to the observer.
        recyclerView.setAdapter(adapter = new ConversationAdapter());
        conversationsLiveData = new ResultLiveData<>();
    }

    @Override
    public void onViewClick(View view) {
    }

    private void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        TopicChatConversation conversation = (TopicChatConversation) adapter.getItem(position);
        // Rows of item type 1 use the group layout and cannot be joined; a tap on any other type
        // starts a join.
        if (conversation.getItemType() != 1) {
            joinConversation(conversation);
        }
    }

    public final void joinConversation(TopicChatConversation conversation) {
        showLoadingDialog();
        // The loading dialog stays up until one of the two callbacks calls dismissLoading.
        disposable = TopicChatRepository.getInstance().join(conversation)
                .subscribe(
                        result -> enterChatRoom(conversation, result),
                        (ApiErrorHandler) this::showJoinError
                );
    }

    /**
     * The returned topic id is not read. The loading dialog is dismissed and this screen is
     * finished before the start request for the conversation is posted.
     */
    private void enterChatRoom(TopicChatConversation conversation, String topicId) throws Exception {
        dismissLoading();
        finish();
        TopicChatRoomManager.postStartTopicChat(conversation);
    }

    /**
     * On failure the screen stays open and only the API error's message is shown as a toast.
     */
    private void showJoinError(ApiError2 error) throws Exception {
        dismissLoading();
        ToastUtils.show(error.getMessage());
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a join still in flight, so its callbacks cannot run after the activity
        // is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Static accessors used by the anonymous observer in initData to reach the refresh layout and
     * adapter.
     */
    public static SmartRefreshLayout getRefreshLayout(AccInActivity activity) {
        return activity.smartRefreshLayout;
    }

    public static ConversationAdapter getAdapter(AccInActivity activity) {
        return activity.adapter;
    }

    /**
     * Adapter for conversations.
     */
    public class ConversationAdapter extends MultiItemAdapter<TopicChatConversation, BaseViewHolder2> {

        public ConversationAdapter() {
            // Starts with no data; type 0 maps to the conversation row layout and type 1 to the
            // group layout.
            super(null);
            addItemType(0, LayoutRes4.item_topic_chat_conversation);
            addItemType(1, LayoutRes4.item_topic_chat_group);
        }

        @Override
        public void convert(BaseViewHolder2 helper, TopicChatConversation item, int position) {
            // Type 0 rows get the cover, name, online count, tags and avatars; any other type only
            // sets its name into tv_label.
            if (getItemViewType(position) == 0) {
                ImageLoader.loadImageIfNotMember(helper.itemView.getContext(), item.cover, helper.getView(ViewIds5.iv_cover));
                helper.setText(ViewIds5.tv_name, item.name);
                helper.setText(ViewIds5.tv_online_count, item.onlineCount + "人在线");
                TextView tagsView = helper.getView(ViewIds5.tv_label);
                // The tag color is set on every bind, and the view is hidden when tags are empty,
                // so a recycled holder does not keep old tags.
                tagsView.setTextColor(ColorUtils3.getInstance().getColor(ColorRes2.tag_text));
                if (!TextUtils.isEmpty(item.tags)) {
                    tagsView.setText(item.tags);
                    tagsView.setVisibility(View.VISIBLE);
                } else {
                    tagsView.setVisibility(View.GONE);
                }
                LinearLayout imagesLayout = helper.getView(ViewIds5.ll_avatars);
                // The avatar row is cleared first because holders are recycled; otherwise avatars
                // from an earlier item would pile up.
                imagesLayout.removeAllViews();
                if (item.userHeadImgUrls != null && item.userHeadImgUrls.size() > 0) {
                    for (int i = 0; i < item.userHeadImgUrls.size(); i++) {
                        // At most five avatars are added. The last one gets lastItem true: with 3
                        // URLs that is index 2, and with 8 URLs it is index 4.
                        if (i < 5) {
                            imagesLayout.addView(createAvatarView(helper.itemView.getContext(),
                                    item.userHeadImgUrls.get(i),
                                    i == item.userHeadImgUrls.size() - 1 || i == 4));
                        }
                    }
                }
            } else {
                helper.setText(ViewIds5.tv_label, item.name);
            }
        }

        /**
         * Builds a 16dp square avatar with an 8dp corner radius and a 1dp white border. A right
         * margin of -5dp overlaps it with the next avatar, and the last avatar gets a margin of 0.
         */
        public final STCircleImageView createAvatarView(Context context, String url, boolean lastItem) {
            STCircleImageView imageView = new STCircleImageView(context);
            imageView.setBorderColorRes(ColorRes2.white);
            imageView.setCornerRadius(DisplayUtils.dpToPixelInt(context, 8.0f));
            imageView.setBorderWidth(DisplayUtils.dpToPixelInt(context, 1.0f));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DisplayUtils.dpToPixelInt(context, 16.0f),
                    DisplayUtils.dpToPixelInt(context, 16.0f));
            params.rightMargin = DisplayUtils.dpToPixelInt(context, lastItem ? 0.0f : -5.0f);
            imageView.setLayoutParams(params);
            ImageLoader.loadThumbnailImage(context, url, imageView);
            return imageView;
        }
    }
}
