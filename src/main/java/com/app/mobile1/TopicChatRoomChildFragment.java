/*
 * Runs one topic chat room screen: it joins the room connection, filters and shows incoming
 * messages, and sends the user's text, horn and entrance messages. Incoming messages reach
 * msgListener, pass through handleSpecialMsg, which either acts on control types and returns or
 * records them in aboutMeList and appends them through appendToList. Outgoing messages go from
 * sendTextMessage or the entrance senders into sendMessageInternal, which fills sender fields,
 * sends through the view model and shows them through sendCallback, where status 0, 1 and 2 mark
 * sending, sent and failed. Shared state ties the paths together: trimmedCount keeps about-me
 * indexes valid after trimming, lastConnectTime and onlineCount gate entrance messages, and
 * msgCache feeds the auto-scrolling strip on each ticker round. initArguments must run before
 * initView, because the views, the connection and the notice all read viewModel and conversation.
 */
package com.app.mobile1;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.ChatMsgAboutMe;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.HornBean;
import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import com.fennevo.mobile.baselib.data.live.callback.SendMsgCallback;
import com.fennevo.mobile.baselib.data.live.data.entity.BtInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.VipHomeParam;
import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.activity.GoodQuestionTempletePage;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.manager.TopicChatRoomManager;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.kqd2.view.widget.TopicChatInputDialog;
import com.fennevo.mobile.kqd2.view.widget.TopicChatLayout;
import com.fennevo.mobile.widget.AutoPollRecyclerView;
import com.fennevo.mobile.widget.HornRightDialog;
import com.fennevo.mobile.widget.NobilityWillExpireDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 话题聊天室页面
 */
public class TopicChatRoomChildFragment extends BaseFragment6 {

    // 消息缓冲
    public final RingBuffer<ChatMsgBody> msgCache = new RingBuffer<>(50, null);
    // 基础数据
    public TopicChatConversation conversation;
    /**
     * Chat-room role of the current user, taken from viewModel.chatRoomRole or from a live type-16
     * message about the user, reset to 0 on logout, and written as a string into every outgoing
     * message.
     */
    public int identity;

    // 界面组件
    public PlaceholderView placeholderView;
    public ViewGroup noticeContainer;
    public TextView noticeText;
    public RecyclerView chatList;
    public ChatMsgAdapter chatAdapter;
    public ScrollView emptyScrollView;
    public ImageView inputEntry;
    public TextView inputHint;
    public TextView sendButton;

    public ChatPanelPresenter inputBar;
    public TopicChatLayout inputLayout;
    public TopicChatInputDialog inputDialog;
    public AutoPollRecyclerView autoPollList;
    public AutoPollAdapter autoPollAdapter;
    public ImageView bannerImage;
    public HornRightDialog hornDialog;
    public RelativeLayout aboutMeLayout;
    public TextView aboutMeCountView;
    public TextView newMsgTip;
    /**
     * Mirrors whether newMsgTip is shown; setNewMsgTipVisible keeps the two in step, and
     * scrollToBottomIfNeeded does not auto-scroll while it is true, so a reader who scrolled up is
     * not pulled down.
     */
    public boolean newMsgTipVisible;
    public View chatContainer;

    // 网络相关
    public ChatConnectionManager2 chatConnection;
    public LiveRoomController roomManager;
    public final Handler mainHandler = new Handler();
    /**
     * Set once leaveRoom has run, so a second call, for example from a repeated release, does not
     * leave the room or re-enable the room config twice.
     */
    public boolean leftRoom = false;
    /**
     * Gains one entry for each message that reaches the display path of handleSpecialMsg, holding
     * the message and its position counted across trimming; the about-me click removes one entry
     * per click.
     */
    public final List<ChatMsgAboutMe> aboutMeList = new ArrayList<>();
    /**
     * Count of unread messages that link to the current user; updateAboutMeCount keeps it at zero
     * or above and mirrors it into aboutMeCountView.
     */
    public int aboutMeCount = 0;
    /**
     * Stays -1 until the first online-count event parses; shouldBlockEnterMsg and the entrance
     * filter in handleSpecialMsg treat -1 as reason to drop entrance messages.
     */
    public int onlineCount = -1;
    public UserVipInfo vipInfo;
    /**
     * Makes showSystemTip append its local tip only once per fragment instance.
     */
    public boolean hasSentEnterTip = false;
    /**
     * Registered with the ticker in registerLifecycle and removed and cleared in onDestroy.
     */
    public PollTimerListener lifecycleListener = new PollTimerListener(this);
    public LifecycleHandler lifecycleHandler;
    /**
     * Time of the latest connect result, success or failure; 0 until then. Entrance messages sent
     * before it, or before any connect result, are dropped.
     */
    public long lastConnectTime;
    /**
     * Hides the auto-poll strip; refreshAutoPoll schedules it when the cache is empty and cancels
     * it when a message arrives.
     */
    public Runnable hidePollTask;
    /**
     * Reset to empty at the start of every sendTextMessage and filled only when the text is a
     * reply, then passed with horn requests.
     */
    public String replyUserId = "";
    public String replyNickName = "";
    /**
     * Message the user long-pressed to reply to; showInputDialog clears it, so opening plain input
     * never sends a reply.
     */
    public ChatMsgBody replyTarget;
    public ChatMsgBody cachedMsg;
    /**
     * Same code as the literal 10000 that openVipPage, the horn dialog and onActivityResult use
     * for the VIP page.
     */
    public final int vipRequestCode = 10000;
    /**
     * Total number of items removed from the top of the chat list; appendToList adds 151 per trim,
     * so stored about-me indexes can be turned back into current positions.
     */
    private int trimmedCount = 0;
    // ViewModel
    public TopicChatViewModel viewModel;

    // 当前banner信息
    public CommonBannerInfo banner;


    /**
     * Hides the auto-poll list through a weak reference, so a task still waiting on the handler
     * does not keep the view alive after the screen is gone.
     */
    public static class HidePollRunnable implements Runnable {
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public HidePollRunnable(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            try {
                if (viewRef.get() != null) {
                    viewRef.get().setVisibility(View.GONE);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Ticker listener that calls refreshAutoPoll on each round through a weak reference to the
     * fragment, so the ticker's hold on the listener does not keep the fragment alive; getCount
     * returns 1.
     */
    public static class PollTimerListener implements Ticker2 {
        public final WeakReference<TopicChatRoomChildFragment> activityRef;

        public PollTimerListener(TopicChatRoomChildFragment activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public void onTick(long round) {
            // After the fragment is collected the reference is empty and the tick does nothing.
            if (activityRef.get() != null) {
                refreshAutoPollStatic(activityRef.get());
            }
        }
    }

    @Override
    public void initArguments() {
        // The view model is needed before initView, because the input and message handlers call
        // it.
        viewModel = getViewModel(TopicChatViewModel.class);
        // 获取会话数据
        if ((conversation = BundleUtil.getSerializable(getArguments(), TopicChatConversation.class)) == null) {
            conversation = new TopicChatConversation();
        }
        // Handler bound to this fragment's lifecycle; refreshAutoPoll and onDestroy post and
        // cancel hidePollTask on it.
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.fragment_topic_chat;
    }

    @Override
    public void initView() {
        // 注册计时监听
        registerLifecycle();

        placeholderView = (PlaceholderView) findViewById(ViewIds5.placeholder);
        // 初始化聊天面板
        inputLayout = new TopicChatLayout(getActivity());
        inputDialog = new TopicChatInputDialog(getActivity(), inputLayout);
        inputBar = new ChatPanelPresenter();
        inputBar.attachChatLayout(inputLayout);

        // 绑定基础UI
        chatContainer = findViewById(ViewIds5.chat_container);
        placeholderView = (PlaceholderView) findViewById(ViewIds5.placeholder);
        noticeContainer = (ViewGroup) findViewById(ViewIds5.notice_container);
        noticeText = (TextView) findViewById(ViewIds5.tv_notice);

        // 初始化消息列表
        chatList = (RecyclerView) findViewById(ViewIds5.rv_chat);
        emptyScrollView = (ScrollView) findViewById(ViewIds5.sv_empty);
        chatAdapter = new ChatMsgAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        // With no item animator, the notifyItemChanged calls for send-status changes redraw the
        // row in place without an animation.
        chatList.setItemAnimator(null);

        // 初始化自动滚动列表
        autoPollAdapter = new AutoPollAdapter(getContext());
        LinearLayoutManager pollLayoutManager = new LinearLayoutManager(getContext());
        autoPollList = (AutoPollRecyclerView) findViewById(ViewIds5.rv_auto_poll);
        autoPollList.setLayoutManager(pollLayoutManager);
        autoPollList.setAdapter(autoPollAdapter);
        // Starts scrolling the strip at once; refreshAutoPoll only swaps its single item and
        // toggles its visibility.
        autoPollList.startPolling();
        hidePollTask = new HidePollRunnable(autoPollList);

        // 初始化其他组件
        bannerImage = (ImageView) findChildView(ViewIds5.iv_banner);
        ViewGroup inputPanel = (ViewGroup) findViewById(ViewIds5.input_panel);
        inputHint = (TextView) inputPanel.findViewById(ViewIds5.tv_input_hint);
        inputEntry = (ImageView) inputPanel.findViewById(ViewIds5.iv_input_entry);
        sendButton = (TextView) inputPanel.findViewById(ViewIds5.tv_send);
        // Needs inputLayout, sendButton, inputHint and inputEntry, so it has to stay after those
        // are bound.
        updateInputHint();

        // This local RecyclerView shares its name with the aboutMeList field but is a separate
        // view with its own adapter; the field still holds the ChatMsgAboutMe entries.
        RecyclerView aboutMeList = (RecyclerView) findChildView(ViewIds5.rv_extra_chat);
        ChatMsgAdapter aboutMeAdapter = new ChatMsgAdapter(getContext());
        aboutMeList.setLayoutManager(new LinearLayoutManager(getContext()));
        aboutMeList.setAdapter(aboutMeAdapter);

        newMsgTip = (TextView) findViewById(ViewIds5.tv_new_msg);
        aboutMeLayout = (RelativeLayout) findChildView(ViewIds5.rl_about_me);
        aboutMeCountView = (TextView) findChildView(ViewIds5.tv_about_me_count);

        // 设置输入对话框消失监听
        inputDialog.setOnDismissListener(this::onInputDialogDismiss);
        // 设置键盘改变监听
        new KeyboardHeightProvider((AppCompatActivity) getActivity())
                .addKeyBoardChangeListener(this::onKeyboardChanged);

        // Listeners need every view above to be bound; initConnection then creates chatConnection
        // and roomManager and joins, and bindNotice reads conversation.notice.
        bindListeners();
        initConnection();
        bindNotice();
    }


    // 绑定各种点击事件监听器
    public final void bindListeners() {
        // Static method reference: the exit icon posts the exit-topic event and does not touch
        // this fragment.
        findViewById(ViewIds5.iv_exit_topic).setOnClickListener(TopicChatRoomChildFragment::onTopicClick);
        chatAdapter.setClickListener(this::onItemAction);
        // Scrolling up (negative dy) while no about-me messages are pending shows the new-message
        // tip; once the list settles at the bottom the tip is hidden again.
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0 && getAboutMeCount(TopicChatRoomChildFragment.this) == 0) {
                    setNewMsgTipStatic(TopicChatRoomChildFragment.this, true);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when the list cannot move further down, that is,
                // when the last row is fully shown.
                boolean atBottom = !recyclerView.canScrollVertically(1);
                if (isNewMsgTipVisible(TopicChatRoomChildFragment.this) && atBottom) {
                    setNewMsgTipStatic(TopicChatRoomChildFragment.this, false);
                }
            }
        });
        // Hides the tip first so scrollToBottomIfNeeded and later appends are not held back, then
        // scrolls toward the item count to reach the newest row.
        newMsgTip.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                setNewMsgTipStatic(TopicChatRoomChildFragment.this, false);
                if (getChatList(TopicChatRoomChildFragment.this) != null
                        && getChatList(TopicChatRoomChildFragment.this).getLayoutManager() != null) {
                    scrollChatTo(TopicChatRoomChildFragment.this,
                            getChatList(TopicChatRoomChildFragment.this).getLayoutManager().getItemCount());
                }
            }
        });
        // Each click lowers the about-me counter by one, scrolls to the first entry marked as
        // about the user and removes that entry. If no entry is marked, firstPos stays 0, so entry
        // 0 is removed and nothing scrolls.
        aboutMeLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Any action other than "add" counts as a decrement in updateAboutMeCount.
                updateAboutMeStatic(TopicChatRoomChildFragment.this, "remain");

                // 遍历getAboutMeList()找到第一个对用户有提示的消息
                int size = getAboutMeList(TopicChatRoomChildFragment.this).size();
                int firstPos = 0;
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        ChatMsgAboutMe item = (ChatMsgAboutMe) getAboutMeList(TopicChatRoomChildFragment.this).get(i);
                        if (item.isAboutMeMessage()) {
                            firstPos = i;
                            Log.d("chatdev", "listMsg.get(i ).getCurrentMsgInListIndex():" + item.getCurrentMsgInListIndex());
                            // Stored indexes count trimmed rows too. For example, an entry stored
                            // at 800 after 151 rows were trimmed scrolls to 649; rows trimmed away
                            // clamp to 0.
                            scrollChatTo(TopicChatRoomChildFragment.this, Math.max(0, item.getCurrentMsgInListIndex() - trimmedCount));
                            break;
                        }
                    }
                    getAboutMeList(TopicChatRoomChildFragment.this).remove(firstPos);
                }
            }
        });
        chatAdapter.setLongClickListener(this::onItemLongClick);
        inputHint.setOnClickListener(this::onInputHintClick);
        findChildView(ViewIds5.tv_send).setOnClickListener(this::onLoginEntryClick);
        inputEntry.setOnClickListener(this::onInputEntryClick);
        inputBar.setClickListener(this::onToolbarClick);
        bannerImage.setOnClickListener(this::onBannerClick);
    }

    // 发送按钮点击事件，未登录时跳转登录
    private void onLoginEntryClick(View v) {
        if (UserSession.isLogin()) {
            sendTextMessage();
        } else {
            Router.getInstance().build("/USER/LoginRegisterActivity")
                    .navigation(getActivity(), 3000);
        }
    }

    // 输入入口点击事件
    private void onInputEntryClick(View v) {
        if (!isLoggedIn()) {
            openLoginPage();
            return;
        }
        if (isTopicLocked()) {
            return;
        }
        if (inputDialog != null) {
            // The false argument differs from showInputDialog, which passes true and also clears
            // replyTarget.
            inputDialog.showInput(false);
        }
        prepareInputPanel();
    }

    // 输入对话框消失事件
    private void onInputDialogDismiss(DialogInterface dialog) {
        if (!TextUtils.isEmpty(inputLayout.getInputContent())) {
            inputHint.setTextColor(ColorUtils3.getColor(inputHint.getContext(), ColorRes2.COLOR_INPUT_TEXT));
        } else {
            inputHint.setTextColor(ColorUtils3.getColor(inputHint.getContext(), ColorRes2.COLOR_HINT_TEXT));
        }
        sendButton.setTextColor(ColorUtils3.getColor(sendButton.getContext(), DrawableRes3.COLOR_SEND_DISABLED));
        sendButton.setEnabled(!TextUtils.isEmpty(inputLayout.getInputContent()));
        if (!TextUtils.isEmpty(inputLayout.getInputContent())) {
            inputHint.setText(inputLayout.getInputEt().getText());
        } else {
            updateInputHint();
        }
    }

    // 键盘状态改变事件
    private void onKeyboardChanged(boolean visible, int height) {
        inputDialog.onKeyboardStateChanged(height, visible);
        if (visible) {
            inputHint.setTextColor(ColorUtils3.getThemeColor(inputHint.getContext(), ColorRes2.COLOR_LINK_TEXT));
            sendButton.setTextColor(ColorUtils3.getColor(sendButton.getContext(), DrawableRes3.COLOR_SEND_ENABLED));
        }
    }

    // 项点击事件（用户、贵族、重发、删除、链接）
    private void onItemAction(ChatMsgBody msgBody, int position, int actionType) {
        if (position == 0) {
            if (msgBody == null || TextUtils.isEmpty(msgBody.getUserId())) {
                return;
            }
            if (!isLoggedIn()) {
                openLoginPage();
                return;
            }
            if (roomManager != null) {
                roomManager.showUserCard(msgBody);
            }
        } else if (position == 1) {
            openVipPage();
        } else if (position == 2) {
            // Status 0 and a row refresh make the failed message show as sending again before it
            // is resent with the same body.
            msgBody.setStatus(0);
            refreshMsgItem(msgBody);
            viewModel.sendChatMsg(msgBody, conversation.id, conversation.getRoomId());
        } else if (position == 3) {
            if (roomManager != null) {
                roomManager.deleteMessage(msgBody, getMsgList());
            }
        } else if (position == 4) {
            String link = msgBody.getLink();
            if (!TextUtils.isEmpty(link)) {
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "https://" + link;
                }
                ResourceUtils.openUrl(link);
            }
        }
    }

    // 长按事件（长按项）
    private void onItemLongClick(ChatMsgBody msgBody, int position, int actionType) {
        // Long press starts a reply only for a logged-in, unmuted user and only on messages whose
        // nickname differs from the user's own; the check compares nicknames, not user ids.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (isTopicLocked()) {
            return;
        }
        if (!TextUtils.equals(msgBody.getNickName(), userInfo.getNickName()) && inputDialog != null) {
            // Kept so sendTextMessage can attach the target's id and nickname to the reply.
            replyTarget = msgBody;
            inputDialog.showWithNickName(true, msgBody.getNickName());
        }
    }

    // 横幅图片点击事件
    private void onBannerClick(View v) {
        if (banner != null) {
            ResourceUtils.openUrl(banner.getLink());
        }
    }

    // 点击输入提示，打开输入框
    private void onInputHintClick(View v) {
        showInputDialog();
    }

    // 工具栏按钮点击事件（发送、VIP、喇叭等）
    private void onToolbarClick(View v) {
        // Dispatches by view id from the input presenter: send, VIP page, horn and tags page.
        int id = v.getId();
        if (ViewIds5.sendText == id) {
            if (inputBar != null && inputLayout != null) {
                sendTextMessage();
            }
        } else if (ViewIds5.iv_vip == id) {
            openVipPage();
        } else if (ViewIds5.iv_horn == id) {
            // With no horns left, shows the dialog that leads to the VIP page instead of opening
            // horn sending.
            if (inputBar != null && inputBar.getHornCount() == 0L) {
                showHornDialog();
            }
        } else if (ViewIds5.iv_tags == id) {
            Router.getInstance().build("/LIVE/TagSActivity").navigation(getActivity());
        }
    }

    /**
     * The static helpers from here on take the fragment as an argument and read or call the
     * matching member, and the listeners and anonymous classes in this class use them.
     */
    public static void refreshAutoPollStatic(TopicChatRoomChildFragment host) {
        host.refreshAutoPoll();
    }

    public static ChatPanelPresenter getInputBar(TopicChatRoomChildFragment host) {
        return host.inputBar;
    }

    public static HornRightDialog getHornDialog(TopicChatRoomChildFragment host) {
        return host.hornDialog;
    }

    public static boolean isNewMsgTipVisible(TopicChatRoomChildFragment host) {
        return host.newMsgTipVisible;
    }

    public static void setNewMsgTipStatic(TopicChatRoomChildFragment host, boolean visible) {
        host.setNewMsgTipVisible(visible);
    }

    public static ScrollView getEmptyScrollView(TopicChatRoomChildFragment host) {
        return host.emptyScrollView;
    }

    public static void scrollChatTo(TopicChatRoomChildFragment host, int position) {
        host.scrollChatList(position);
    }

    public static List getAboutMeList(TopicChatRoomChildFragment host) {
        return host.aboutMeList;
    }

    public static int getAboutMeCount(TopicChatRoomChildFragment host) {
        return host.aboutMeCount;
    }

    public static void updateAboutMeStatic(TopicChatRoomChildFragment host, String action) {
        host.updateAboutMeCount(action);
    }

    public static RecyclerView getChatList(TopicChatRoomChildFragment host) {
        return host.chatList;
    }

    public static boolean isActivityGone(TopicChatRoomChildFragment host) {
        return host.isActivityFinished();
    }

    public static boolean checkLoggedIn(TopicChatRoomChildFragment host) {
        return host.isLoggedIn();
    }

    public static void openLoginPageStatic(TopicChatRoomChildFragment host) {
        host.openLoginPage();
    }

    public static TopicChatViewModel getViewModelStatic(TopicChatRoomChildFragment host) {
        return host.viewModel;
    }

    public static TopicChatConversation getConversation(TopicChatRoomChildFragment host) {
        return host.conversation;
    }

    public static void updateEmptyViewStatic(TopicChatRoomChildFragment host) {
        host.updateEmptyView();
    }

    public static boolean isSelfStatic(TopicChatRoomChildFragment host, String userId) {
        return host.isSelf(userId);
    }

    public static void addMsgStatic(TopicChatRoomChildFragment host, ChatMsgBody msg) {
        host.appendMsg(msg);
    }

    public static void updateInputHintStatic(TopicChatRoomChildFragment host) {
        host.updateInputHint();
    }

    public static ChatMsgAdapter getChatAdapter(TopicChatRoomChildFragment host) {
        return host.chatAdapter;
    }

    public static LiveRoomController getRoomManager(TopicChatRoomChildFragment host) {
        return host.roomManager;
    }

    public static View getChatContainer(TopicChatRoomChildFragment host) {
        return host.chatContainer;
    }

    public static void removeMsgStatic(TopicChatRoomChildFragment host, ChatMsgBody msg) {
        host.removeMsgItem(msg);
    }

    public static void refreshMsgStatic(TopicChatRoomChildFragment host, ChatMsgBody msg) {
        host.refreshMsgItem(msg);
    }

    public static void scrollToBottomStatic(TopicChatRoomChildFragment host) {
        host.scrollToBottomIfNeeded();
    }

    /**
     * Declared static so it can serve as a method reference in bindListeners; it only posts the
     * exit-topic event through TopicChatRoomManager.
     */
    public static void onTopicClick(View v) {
        TopicChatRoomManager.postExitTopicChat();
    }

    public static List getMsgListStatic(TopicChatRoomChildFragment host) {
        return host.getMsgList();
    }

    /**
     * Every subscription is tied to this fragment's lifecycle through observe(this, ...). Bus keys
     * ending in the context UUID reach only this activity's listeners.
     */
    @Override
    public void initObservers() {
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class)
                .observe(this, this::onSkinChanged);

        LiveEventBus.get("key_hide_topic_chat").observe(this, this::onHideTopicChat);

        // The key includes the context UUID that initConnection assigns from the activity hash.
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + conversation.getContextUUID(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    // Dimension converted to pixels once, when the observer is created.
                    public final int minHeight = (int) getResources().getDimension(DimenRes2.dp_52);

                    @Override
                    public void onChanged(Integer integer) {
                        if (integer != null) {
                            // Heights below the minimum are raised to it; if the minimum comes to
                            // 156 px, a posted 100 becomes 156 while 300 stays 300. The tip is
                            // hidden so the scroll to the bottom is allowed.
                            Integer newHeight = integer < minHeight ? minHeight : integer;
                            // 动态调整聊天框高度
                            ViewGroup.LayoutParams params = getChatContainer(TopicChatRoomChildFragment.this).getLayoutParams();
                            params.height = newHeight;
                            getChatContainer(TopicChatRoomChildFragment.this).setLayoutParams(params);
                            setNewMsgTipStatic(TopicChatRoomChildFragment.this, false);
                            scrollToBottomStatic(TopicChatRoomChildFragment.this);
                        }
                        // 如果空提示可见，滚动到底部
                        if (getEmptyScrollView(TopicChatRoomChildFragment.this).getVisibility() == View.VISIBLE) {
                            getEmptyScrollView(TopicChatRoomChildFragment.this).fullScroll(ScrollView.FOCUS_DOWN);
                        }

                    }
                });

        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class)
                .observe(this, this::onBroadcastActivity);

        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class)
                .observe(this, this::onAnchorMsg);

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, this::onUserLoginSuccess);

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, this::onUserLogout);

        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class)
                .observe(this, this::removeMsgById);

        // The view-model streams update VIP data, colour choices, the horn list, the role and send
        // results as their requests finish.
        viewModel.nobilityInfo.observe(this, this::onVipInfoChanged);

        viewModel.chatTxtColor.observe(this, this::onTxtColorChanged);

        viewModel.hornList.observe(this, this::applyEmojiList);

        viewModel.chatRoomRole.observe(this, this::setIdentityFromInteger);

        LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class)
                .observe(this, this::onActivityInvite);

        viewModel.chatMsgEvent.observe(this, this::onMessageResult);

        viewModel.bannerInfo.observe(this, this::onBannerResult);

        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class)
                .observe(this, this::onOnlineCountChanged);

        // This event refreshes the hint and joins the room again through the existing connection.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class)
                .observe(this, this::onKickedLogout);
    }

    private void onSkinChanged(String skin) {
        // A skin change redraws both lists so their rows pick up the new theme.
        chatAdapter.notifyDataSetChanged();
        autoPollAdapter.notifyDataSetChanged();
    }

    private void onHideTopicChat(Object obj) {
        // Rebinds the input layout before refreshing the hint, so the hint reads the current draft
        // state.
        inputLayout.onBindInput();
        updateInputHint();
    }

    private void onBroadcastActivity(Boolean flag) {
        if (viewModel != null) {
            viewModel.loadNobilityInfo();
            viewModel.loadChatTxtColor();
        }
    }

    /**
     * Wraps the posted text as a type-0 chat message and sends it through the login-checked path.
     */
    private void onAnchorMsg(String msgContent) {
        ChatMsgBody msg = new ChatMsgBody();
        msg.setMsgType(0);
        msg.setContent(msgContent);
        sendMessage(msg);
    }

    /**
     * After login, VIP, colour and role data are loaded again for the new user and the room
     * manager is switched on.
     */
    private void onUserLoginSuccess(UserInfo info) {
        updateInputHint();
        viewModel.loadNobilityInfo();
        viewModel.loadChatTxtColor();
        viewModel.loadRoomRole(getLoginUid(), conversation.getRoomId());
        if (roomManager != null) {
            roomManager.setActive(true);
        }
    }

    /**
     * Clears the user's VIP data and role so later messages do not carry them; colours reload for
     * the logged-out state.
     */
    private void onUserLogout(LogoutEvent event) {
        updateInputHint();
        vipInfo = null;
        viewModel.loadChatTxtColor();
        identity = 0;
        if (roomManager != null) {
            roomManager.setActive(false);
        }
    }

    /**
     * A null value keeps the previous vipInfo; a non-null one replaces it and may trigger the
     * expiry dialog.
     */
    private void onVipInfoChanged(UserVipInfo vipInfo) {
        if (vipInfo != null) {
            this.vipInfo = vipInfo;
            showNobilityDialog(vipInfo);
        }
    }

    private void onTxtColorChanged(ChatTxtColor color) {
        if (inputBar != null) {
            inputBar.setTextColors(color.getList());
        }
    }

    /**
     * Passes the horn list straight to the input presenter; it runs only if the presenter exists.
     */
    private void applyEmojiList(List list) {
        if (inputBar != null) {
            inputBar.setHornList(list);
        }
    }

    private void setIdentityFromInteger(Integer value) {
        // A null role means the default 0.
        identity = value == null ? 0 : value;
    }

    private void onActivityInvite(Intent intent) {
        if (viewModel != null) {
            viewModel.loadNobilityInfo();
            viewModel.loadChatTxtColor();
        }
    }

    /**
     * Only results tagged with a ChatMsgBody are handled. On success the message is marked sent,
     * except type 11, which onSending never adds. On failure appendMsg adds the message or redraws
     * the list if it is already there; the error text is shown only outside release builds.
     */
    private void onMessageResult(Resource result) {
        if (result != null && result.getTag() != null && (result.getTag() instanceof ChatMsgBody)) {
            ChatMsgBody msg = (ChatMsgBody) result.getTag();
            if (result.isSuccessed()) {
                if (msg.getMsgType() != 11) {
                    sendCallback.onSuccess(msg);
                }
            } else {
                if (!BuildEnv.isRelease()) {
                    showErrorTip(result.getErrorMsg());
                }
                appendMsg(msg);
            }
        }
    }

    private void onBannerResult(Resource result) {
        // A failed request or empty data hides the banner image, so a stale banner does not stay
        // clickable through onBannerClick.
        if (result.isSuccessed() && result.getData() != null) {
            banner = (CommonBannerInfo) result.getData();
            bannerImage.setVisibility(View.VISIBLE);
            ImageLoader.loadFallbackImage(context, banner.getImgUrl(), bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * A value that does not parse leaves onlineCount as it was, -1 if nothing has parsed yet.
     */
    private void onOnlineCountChanged(String countStr) {
        try {
            onlineCount = Integer.parseInt(countStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onKickedLogout(String uid) {
        updateInputHint();
        chatConnection.joinChatRoom();
    }

    /**
     * True when the fragment has no activity or the activity is finishing; callbacks use it to
     * skip UI work late in teardown.
     */
    public final boolean isActivityFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public final boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    public final void openLoginPage() {
        Router.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    public final void openVipPage() {
        if (isLoggedIn()) {
            VipHomeParam param = new VipHomeParam();
            param.setAnchorName("");
            param.setAnchorId("");
            param.setChatId(conversation.id);
            GoodQuestionTempletePage.start(this, 10000, param);
        } else {
            openLoginPage();
        }
    }

    /**
     * False until roomManager exists, so input is allowed before the connection has been set up.
     */
    public final boolean isTopicLocked() {
        return roomManager != null && roomManager.isMuted();
    }

    /**
     * Smooth scroll; callers pass the item count to move to the end of the list.
     */
    public final void scrollChatList(int position) {
        chatList.smoothScrollToPosition(position);
    }

    /**
     * Empty string when logged out or when the uid is null.
     */
    public final String getLoginUid() {
        UserInfo info = UserSession.getUserInfo();
        return (info != null && info.getUid() != null) ? ("" + info.getUid()) : "";
    }

    /**
     * True only when a is non-empty and equals b; an empty a gives false whatever b is.
     */
    public final boolean isSameUser(String a, String b) {
        return !TextUtils.isEmpty(a) && a.equals(b);
    }

    /**
     * Compares against the current uid as a string; an empty id or a logged-out session (which
     * compares against "") gives false for any non-empty id.
     */
    public final boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo info = UserSession.getUserInfo();
        return userId.equals((info != null && info.getUid() != null) ? ("" + info.getUid()) : "");
    }

    public final boolean isNetworkUnavailable() {
        return !NetworkUtils.isConnected(getContext());
    }

    /**
     * The sorted value counts as nobility only when it maps to a non-zero noble icon resource.
     */
    public final boolean hasNobility() {
        return vipInfo != null && LevelUtil.getNobleIconRes(NumberUtils.toInt(vipInfo.getSorted())) != 0;
    }

    public final boolean hasWealthImage() {
        UserWealth wealth = UserSession.getUserWealth();
        return wealth != null && !TextUtils.isEmpty(wealth.getWealthLevelImg());
    }

    /**
     * Compares the last visible position with the last index. On an empty list both sides are -1,
     * because findLastVisibleItemPosition returns NO_POSITION, so an empty list counts as at the
     * bottom.
     */
    public final boolean isListAtBottom() {
        if (chatAdapter != null) {
            LinearLayoutManager lm = (LinearLayoutManager) chatList.getLayoutManager();
            return lm != null && lm.findLastVisibleItemPosition() == chatAdapter.getItemCount() - 1;
        }
        return false;
    }

    /**
     * Each gift helper builds a Gift from message data and posts it on a bus key suffixed with the
     * context UUID, so only the overlay in this activity plays it.
     */
    public final void showWealthGift(ChatMsgBody msg) {
        Gift gift = ((GiftOverlayHelper.GiftFactory) null).fromWealthChat(msg, "");
        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + conversation.getContextUUID(), Gift.class).post(gift);
    }

    public final void showBroadcastGift(ChatMsgBody msg) {
        if (msg != null && !isActivityFinished()) {
            Gift gift = ((GiftOverlayHelper.GiftFactory) null).fromChatBody(msg, "");
            LiveEventBus.get("KEY_LIVE_BROADCAST_" + conversation.getContextUUID(), Gift.class).post(gift);
        }
    }

    public final void showNobleGift(String avatar, String nickName, int level) {
        Gift gift = ((GiftOverlayHelper.GiftFactory) null).fromNoble(avatar, nickName, level);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + conversation.getContextUUID(), Gift.class).post(gift);
    }

    public final void showEnterAnimation(ChatMsgBody msg) {
        if (msg != null && !isActivityFinished()) {
            Gift gift = ((GiftOverlayHelper.GiftFactory) null).fromMount(msg);
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + conversation.getContextUUID(), Gift.class).post(gift);
        }
    }

    /**
     * Sets the flag and the view together, so isNewMsgTipVisible and the screen stay in step.
     */
    public final void setNewMsgTipVisible(boolean visible) {
        if (visible) {
            newMsgTipVisible = true;
            newMsgTip.setVisibility(View.VISIBLE);
        } else {
            newMsgTipVisible = false;
            newMsgTip.setVisibility(View.GONE);
        }
    }

    /**
     * The empty-state scroll view is shown when the adapter is missing or has no rows.
     */
    public final void updateEmptyView() {
        if (chatAdapter != null && chatAdapter.getData().size() != 0) {
            emptyScrollView.setVisibility(View.GONE);
        } else {
            emptyScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the hint to its idle look. Logged out, it shows a coloured login span followed by
     * plain text; logged in, a fixed prompt. The send button is enabled only while the draft has
     * text.
     */
    public final void updateInputHint() {
        sendButton.setEnabled(!TextUtils.isEmpty(inputLayout.getInputContent()));
        inputHint.setTextColor(ColorUtils3.getColor(inputHint.getContext(), ColorRes2.COLOR_HINT_TEXT));
        if (!UserSession.isLogin()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(SpanUtils2.createColoredSpan("登录", ColorUtils3.getThemeColor(inputHint.getContext(), ColorRes2.COLOR_LOGIN_TEXT)));
            builder.append("后参与聊天");
            inputHint.setText(builder);
        } else {
            inputHint.setText("说点有爱的评论~");
        }
        inputEntry.setVisibility(View.VISIBLE);
    }

    /**
     * Synchronized so concurrent add and remove calls do not lose counts. "add" only increments;
     * the caller shows the layout. Anything else decrements with a floor of 0 and hides the layout
     * at 0.
     */
    public final synchronized void updateAboutMeCount(String action) {
        if ("add".equals(action)) {
            aboutMeCount++;
        } else {
            if (aboutMeCount > 0) {
                aboutMeCount--;
            }
            if (aboutMeCount == 0) {
                aboutMeLayout.setVisibility(View.GONE);
            }
        }
        aboutMeCountView.setText("" + aboutMeCount);
    }

    /**
     * Null is ignored. A message already in the list is not added again; the whole list redraws
     * instead, which picks up status changes made on the same object.
     */
    public final void appendMsg(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        List<ChatMsgBody> msgList = getMsgList();
        if (!msgList.contains(msg)) {
            chatAdapter.addData(msg);
        } else {
            chatAdapter.notifyDataSetChanged();
        }
        scrollToBottomIfNeeded();
    }

    /**
     * Before adding, a list over 700 rows loses its first 151 rows. Indexes 150 down to 0 are
     * removed in descending order so earlier removals do not shift the rows still to go; 701 rows
     * become 550, then 551 after the add. Types 8 and 9 are never added. Off the bottom, the add
     * goes through scrollToBottomIfNeeded; at the bottom it always scrolls to the end.
     */
    public final void appendToList(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        try {
            int listSize = getMsgList().size();
            if (listSize > 700) {
                for (int i = 150; i >= 0; i--) {
                    chatAdapter.remove(i);
                }
                trimmedCount += 151;
            }
            Logger3.logInfo("infolive", "size=" + listSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (msg.getMsgType() == 8 || msg.getMsgType() == 9) {
            // 忽略
        } else if (!isListAtBottom()) {
            chatAdapter.addData(msg);
            if (chatAdapter.getData().size() > 0) {
                scrollToBottomIfNeeded();
            }
        } else {
            chatAdapter.addData(msg);
            if (chatList != null && chatList.getLayoutManager() != null) {
                scrollChatList(chatList.getLayoutManager().getItemCount());
            }
        }
    }

    /**
     * Scrolls only when the view is not already at the end and the new-message tip is hidden, so a
     * reader who scrolled up stays where they are.
     */
    public final void scrollToBottomIfNeeded() {
        if (!isListAtBottom() && !newMsgTipVisible && chatList != null && chatList.getLayoutManager() != null) {
            scrollChatList(chatList.getLayoutManager().getItemCount());
        }
    }

    /**
     * Builds the outgoing text from the input presenter and sends it as chat (types 0 or 1) or as
     * a horn (type 2). The panel is hidden and the hint reset at the end for every type.
     */
    public final void sendTextMessage() {
        if (UserSession.getUserInfo() == null) {
            ToastUtils.showToast("请登录..........");
            return;
        }
        int msgType = inputBar.getInputType();
        // replaceAll treats the resource string as a regular expression, so regex characters in it
        // act as patterns.
        String content = inputBar.getInputContent().replaceAll(getContext().getString(StringRes6.chat_input_prefix), "");
        String contentColor = inputBar.getSelectedColor();
        // This default colour value is replaced by an empty string, so a message in the default
        // colour carries no colour.
        if (contentColor.equals("#505B71")) {
            contentColor = "";
        }
        // Reply text is rebuilt around the first colon. For example, "@nick:hello" becomes
        // "@nick&nbsp;hello". Text after the first colon is kept whole, so "@a:b:c" becomes
        // "@a&nbsp;b:c".
        replyUserId = "";
        this.replyNickName = "";
        if (replyTarget != null && content.contains("@") && content.contains(":")) {
            String[] split = content.split(":", 2);
            if (split.length > 0) {
                content = split[0];
            }
            if (split.length > 1) {
                content = content + "&nbsp;" + split[1];
            }
            // replyUserId and replyNickName are reset before each send and set only for a reply,
            // so later horn messages do not carry an earlier reply.
            replyUserId = replyTarget.getUserId();
            this.replyNickName = replyTarget.getNickName();
        }
        // The outgoing chat message is always type 0, also when the input type is 1.
        if (msgType == 0 || msgType == 1) {
            ChatMsgBody msg = new ChatMsgBody();
            msg.setMsgType(0);
            // replyTarget is not cleared after sending, so later texts containing "@" also link to
            // it until showInputDialog clears it.
            if (replyTarget != null && content.contains("@")) {
                msg.setLinkUserId(replyTarget.getUserId());
                msg.setLinkNickName(replyTarget.getNickName());
            }
            msg.setContent(content);
            msg.setContentColor(contentColor);
            sendMessage(msg);
            // A message from the user should stay in view, so the tip is dropped and the list
            // scrolls to the end.
            if (newMsgTipVisible) {
                setNewMsgTipVisible(false);
                scrollToBottomIfNeeded();
            }
        } else if (msgType == 2) {
            // Horn sending checks, in order, the network, an empty text, and a limit of 20
            // characters after the reply rewrite.
            if (isNetworkUnavailable()) {
                ToastUtils.showMessage("请检查网络");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                showErrorTip("发送喇叭不能为空！");
                return;
            }
            if (content.length() > 20) {
                showErrorTip("您输入的文字已达上限！");
                return;
            }
            String nickName = this.replyNickName;
            // With a reply nickname set, "&nbsp;" is stripped from the horn text.
            String hornContent = nickName != null && !nickName.isEmpty() ? content.replaceAll("&nbsp;", "") : content;
            // The horn goes through the view model with the article id, chat id and reply fields.
            // Success clears the selected barrage and replaces the horn list; failure clears it
            // and shows the server message or a default.
            viewModel.loadHornList("", inputBar.getArticleId(), conversation.id, hornContent, replyUserId, this.replyNickName, new ResultCallback5<List<HornBean>>(HeaderUtils.scopeOf(this)) {
                @Override
                public void onSuccess(List<HornBean> data) {
                    getInputBar(TopicChatRoomChildFragment.this).setSelectedBarrage(null);
                    ToastUtils.showMessage("已发喇叭待审核，审核通过后，全局广播！\n请知悉！");
                    if (data != null && getInputBar(TopicChatRoomChildFragment.this) != null) {
                        getInputBar(TopicChatRoomChildFragment.this).setHornList(data);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    getInputBar(TopicChatRoomChildFragment.this).setSelectedBarrage(null);
                    ToastUtils.showMessage(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                }
            });
            updateInputHint();
            inputBar.onPanelHidden();
            inputBar.onPanelDismiss();
        }
        updateInputHint();
        inputBar.onPanelHidden();
        inputBar.onPanelDismiss();
    }

    /**
     * Entrance tip for a logged-in user without nobility or a wealth image. It is sent without the
     * login check, with the conversation's random user id, and is also queued for the auto-poll
     * strip.
     */
    private void sendEnterTip() {
        if (hasNobility() || hasWealthImage()) {
            return;
        }
        ChatMsgBody msg = new ChatMsgBody();
        msg.setMsgType(1);
        if (UserSession.getUserInfo() != null) {
            msg.setNickName(UserSession.getUserInfo().getNickName());
        }
        msg.setContent("进入直播间");
        msg.setId(conversation.getRandomUserId());
        msg.setIdentity(identity + "");
        sendMessageInternal(msg, false);
        msgCache.offerItem(msg);
    }

    /**
     * Tourist entrance: nickname built from a fixed prefix and the random user id; unlike
     * sendEnterTip it is not queued for the strip.
     */
    private void sendTouristEnter() {
        if (hasNobility() || hasWealthImage()) {
            return;
        }
        ChatMsgBody msg = new ChatMsgBody();
        msg.setMsgType(1);
        msg.setNickName("游客0" + conversation.getRandomUserId());
        msg.setContent("进入直播间");
        msg.setId(conversation.getRandomUserId());
        sendMessageInternal(msg, false);
    }

    /**
     * Appends a local type -1 tip already marked sent (status 1), at most once per fragment, and
     * never while the activity is finishing.
     */
    public final void showSystemTip() {
        try {
            if (isActivityFinished()) {
                return;
            }
            if (conversation != null && !hasSentEnterTip) {
                hasSentEnterTip = true;
                ChatMsgBody msg = new ChatMsgBody();
                msg.setMsgType(-1);
                msg.setContent(getString(StringRes7.topic_chat_tip));
                msg.setStatus(1);
                appendMsg(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 在线人数越多，进场消息只保留等级越高的贵族
    public final boolean shouldBlockEnterMsg(UserVipInfo vipInfo) {
        if (onlineCount >= 200 && vipInfo != null) {
            // The sorted value is read with NumberUtils.toInt, as elsewhere in this class.
            int noble = NumberUtils.toInt(vipInfo.getSorted());
            if (onlineCount > 200 && onlineCount <= 500) {
                if (!vipInfo.isVip()) {
                    return true;
                }
            } else if (onlineCount > 500 && onlineCount <= 1000) {
                if (!vipInfo.isVip() && noble == 0) {
                    return true;
                }
            } else if (onlineCount > 1000 && onlineCount <= 2000) {
                if (!vipInfo.isVip() && noble <= 10) {
                    return true;
                }
            } else if (onlineCount > 2000 && !vipInfo.isVip() && noble < 20) {
                return true;
            }
        }
        return onlineCount == -1;
    }

    /**
     * A message counts as noble only when its level maps to a non-zero noble icon resource.
     */
    public final boolean isNobleMsg(ChatMsgBody msg) {
        return msg != null && !TextUtils.isEmpty(msg.getNobleLevel()) && LevelUtil.getNobleIconRes(NumberUtils.toInt(msg.getNobleLevel())) != 0;
    }

    /**
     * Shows the notice bar only when the conversation has notice text; the selected state is what
     * lets a marquee-ellipsized TextView scroll.
     */
    public final void bindNotice() {
        if (!TextUtils.isEmpty(conversation.notice)) {
            noticeContainer.setVisibility(View.VISIBLE);
            noticeText.setText(conversation.notice);
            noticeText.setSelected(true);
        } else {
            noticeContainer.setVisibility(View.GONE);
        }
    }

    public final void initConnection() {
        // The activity's hash code becomes the context UUID that every per-activity bus key in
        // this class ends with, so it must be set before those keys are used.
        conversation.setContextUUID(String.valueOf(getActivity().hashCode()));
        chatConnection = new ChatConnectionManager2(getActivity(), this, conversation.id);
        chatConnection.setCallback(connectCallback);
        chatConnection.setMessageListener(msgListener);
        roomManager = new LiveRoomController(getActivity(), this, conversation, recallListener);
        // Callbacks are attached before joining, so the first connect result and messages reach
        // this fragment.
        chatConnection.joinChatRoom();
    }

    /**
     * Results after the activity is gone are ignored. Failure code 23409 also posts the kick-out
     * event for this activity, and both outcomes go to onConnectResult.
     */
    public final ConnectionCallback connectCallback = new ConnectionCallback() {
        @Override
        public void onFailure(int errorCode) {
            if (isActivityGone(TopicChatRoomChildFragment.this)) {
                return;
            }
            if (errorCode == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + getConversation(TopicChatRoomChildFragment.this).getContextUUID(), Boolean.class).post(true);
            }
            onConnectResult(false);
        }

        @Override
        public void onSuccess() {
            if (isActivityGone(TopicChatRoomChildFragment.this)) {
                return;
            }
            onConnectResult(true);
        }
    };

    /**
     * Records the connect time even on failure and hides the loading placeholder. On success, a
     * logged-in user in a group chat not opened from a float window gets an entrance tip 1.5 s
     * later and the room state refreshes; a tourist not from a float window gets the tourist tip
     * after the same delay.
     */
    public void onConnectResult(boolean success) {
        lastConnectTime = new Date().getTime();
        hidePlaceholder2();
        if (success) {
            if (isLoggedIn()) {
                if (chatConnection.isGroupChat() && !conversation.isFromFloatWindow()) {
                    if (mainHandler != null) {
                        mainHandler.postDelayed(() -> sendEnterTip(), 1500L);
                    }
                }
                if (roomManager != null) {
                    roomManager.refreshRoom();
                }
            } else if (!conversation.isFromFloatWindow()) {
                if (mainHandler != null) {
                    mainHandler.postDelayed(() -> sendTouristEnter(), 1500L);
                }
            }
        }
    }

    public final ChatConnectionManager2.MessageListener msgListener = new ChatConnectionManager2.MessageListener() {
        @Override
        public void onMessage(ChatMsgBody msg) {
            // Live type-0 messages sent from Android by the current user are dropped, because
            // onSending has already shown the local copy.
            if (msg != null && !isActivityGone(TopicChatRoomChildFragment.this)) {
                hidePlaceholder2();
                if (msg.getSendSide().equals("android") && isSelfStatic(TopicChatRoomChildFragment.this, msg.getUserId()) && !msg.isHistoryMsg() && msg.getMsgType() == 0) {
                    return;
                }
                getViewModelStatic(TopicChatRoomChildFragment.this);
                Logger3.logDebug(" --x--", String.format("收到消息...........content:%s, chatMsgBody.getNickName():%s, isHistory:%s",
                        msg.getContent(), msg.getNickName(), msg.isHistoryMsg()));
                handleSpecialMsg(msg);
            }
        }
    };

    /**
     * Recalled ids are removed scanning from the end, so removing a row does not shift the rows
     * still to check. The try block keeps a bad entry from breaking the callback.
     */
    public final StatusCallback recallListener = new StatusCallback() {
        @Override
        public void onListLoaded(List<String> msgIds) {
            try {
                if (msgIds != null && !msgIds.isEmpty()) {
                    List msgList = getMsgListStatic(TopicChatRoomChildFragment.this);
                    if (!msgList.isEmpty()) {
                        for (int i = msgList.size() - 1; i > -1; i--) {
                            ChatMsgBody body = (ChatMsgBody) msgList.get(i);
                            if (body != null) {
                                String msgUid = body.getMsgUid();
                                if (!TextUtils.isEmpty(msgUid) && msgIds.contains(msgUid)) {
                                    if (getChatAdapter(TopicChatRoomChildFragment.this) != null) {
                                        getChatAdapter(TopicChatRoomChildFragment.this).remove(i);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStateChanged(boolean canSend) {
            // A change in whether the user can send refreshes the input hint.
            updateInputHintStatic(TopicChatRoomChildFragment.this);
        }
    };

    /**
     * Control types act and return without showing anything: 20, 21 and 22 post bus events, 100,
     * 102, 103 and 104 act only when the content is the user's uid, 16 updates identity, 101 and
     * 106 remove rows, 19 asks the view model, 24 and 105 post events. The other types are
     * filtered, adjusted and then appended.
     */
    public void handleSpecialMsg(ChatMsgBody msg) {
        if (22 == msg.getMsgType()) {
            Logger3.logVerbose("MsgType.TYPE_BT_STATUS_CHANGE");
            // Only live messages from other users are forwarded; history replays and the user's
            // own changes are skipped.
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_STATUS_CHANGE", Boolean.class).post(true);
            }
            return;
        }
        if (20 == msg.getMsgType()) {
            Logger3.logVerbose("MsgType.TYPE_BT_INFO");
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                // The content is JSON parsed into BtInfo with Gson; a null result is not posted.
                BtInfo btInfo = new Gson().fromJson(msg.getContent(), BtInfo.class);
                Logger3.logWarning("btInfo", btInfo);
                if (btInfo != null) {
                    LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).post(btInfo);
                }
            }
            return;
        }
        if (21 == msg.getMsgType()) {
            Logger3.logVerbose("MsgType.TYPE_BT_RESULT");
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_RESULT", Boolean.class).post(true);
            }
            return;
        }
        if (100 == msg.getMsgType()) {
            // For this type the content holds a user id, compared with the current uid.
            if (isSelf(msg.getContent())) {
                if (roomManager != null) {
                    roomManager.refreshRoomStatus();
                }
            }
            return;
        }
        if (msg.getMsgType() == 102) {
            String uid = msg.getContent();
            if (!msg.isHistoryMsg() && isSelf(uid)) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + conversation.getContextUUID(), Boolean.class).post(true);
            }
            return;
        }
        if (msg.getMsgType() == 16) {
            if (!msg.isHistoryMsg() && isSelf(msg.getUserId())) {
                // The identity string is read through NumberUtils.toInt before it is stored.
                identity = NumberUtils.toInt(msg.getIdentity());
            }
            return;
        }
        // The content is the msgUid to remove. Only the newest matching row goes, searching from
        // the end, and the empty view updates before returning.
        if (101 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                String content = msg.getContent();
                if (!TextUtils.isEmpty(content)) {
                    List<ChatMsgBody> msgList = getMsgList();
                    if (!msgList.isEmpty()) {
                        for (int i = msgList.size() - 1; i > -1; i--) {
                            ChatMsgBody item = msgList.get(i);
                            if (item != null && content.equals(item.getMsgUid())) {
                                if (chatAdapter != null) {
                                    chatAdapter.remove(i);
                                    updateEmptyView();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        if (106 == msg.getMsgType()) {
            try {
                // The content is decoded first; every row whose user id equals the result is
                // removed, scanning backward so indexes stay valid.
                String content2 = StringUtils2.decode(msg.getContent());
                List<ChatMsgBody> list2 = chatAdapter.getData();
                if (!list2.isEmpty() && !TextUtils.isEmpty(content2)) {
                    for (int i = list2.size() - 1; i > -1; i--) {
                        ChatMsgBody body = list2.get(i);
                        if (body != null && content2.equals(body.getUserId())) {
                            chatAdapter.remove(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (19 == msg.getMsgType()) {
            if (!msg.isHistoryMsg() && viewModel != null) {
                viewModel.isCurrentUserInList(msg.getContent());
            }
            return;
        }
        // 103 sets the limited state and 104 clears it, only when the content is the current uid.
        if (103 == msg.getMsgType() || 104 == msg.getMsgType()) {
            if (!msg.isHistoryMsg() && isSelf(msg.getContent())) {
                if (roomManager != null) {
                    roomManager.setLimited(103 == msg.getMsgType());
                }
            }
            return;
        }
        // Entrance messages (types 1 and 10) sent before the last connect result, or arriving
        // before any result, are dropped. With lastConnectTime 1000, a sendTime of 900 is dropped
        // and 1200 passes.
        if (1 == msg.getMsgType() || 10 == msg.getMsgType()) {
            if (msg.getSendTime() < lastConnectTime || lastConnectTime == 0L) {
                return;
            }
        }
        if (1 == msg.getMsgType() || 10 == msg.getMsgType()) {
            if (msg.isHistoryMsg() || isNobleMsg(msg)) {
                if (1 == msg.getMsgType()) {
                    // History or noble type-1 entrances are dropped when the online count is above
                    // 200 or still unknown.
                    if (onlineCount > 200 || onlineCount == -1) {
                        return;
                    }
                }
            } else if (conversation != null) {
                if (isSameUser("", getLoginUid())) {
                    String nickName = msg.getNickName();
                    if (!TextUtils.isEmpty(nickName) && nickName.startsWith("游客") && !AnimationPreferencePopup.isHidden("ID_SHOW_TOURIST_ENTER_MSG")) {
                        return;
                    }
                } else {
                    // Entrance messages return here whenever isHidden for this key gives false,
                    // before any VIP check.
                    if (!AnimationPreferencePopup.isHidden("ID_SHOW_ENTER_MSG")) {
                        return;
                    }
                    if (1 == msg.getMsgType()) {
                        if (isLoggedIn()) {
                            // Logged-in viewers apply the VIP tiers to the sender's data;
                            // logged-out viewers drop type 1 above 200 users or with an unknown
                            // count.
                            if (shouldBlockEnterMsg(UserVipInfo.buildUserVipInfoByChatMsgBody(msg))) {
                                return;
                            }
                        } else if (onlineCount > 200 || onlineCount == -1) {
                            return;
                        }
                    }
                }
            }
        }
        if (23 == msg.getMsgType() && conversation != null && !isSameUser("", getLoginUid())) {
            return;
        }
        if (24 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + conversation.getContextUUID(), Boolean.class).post(true);
            }
            return;
        }
        if (105 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + conversation.getContextUUID(), Boolean.class).post(true);
            }
            return;
        }
        // Unlike 24 and 105, this type posts its event and then goes on to be shown.
        if (115 == msg.getMsgType() && !msg.isHistoryMsg()) {
            LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + conversation.getContextUUID(), Boolean.class).post(true);
        }
        // A title change posts the new title, then the message is still shown in the list.
        if (6 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                String title = msg.getContent();
                if (title != null) {
                    LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + conversation.getContextUUID(), String.class).post(title);
                }
            }
        } else if (msg.getMsgType() == 0 || 11 == msg.getMsgType()) {
            if (!isSelf(msg.getUserId())) {
                String text = msg.getContent();
                // Other users' texts have "&nbsp;" removed before display. For example,
                // "@a&nbsp;hi" becomes "@ahi".
                if (text.contains("&nbsp;")) {
                    msg.setContent(text.replaceAll("&nbsp;", ""));
                }
            }
        } else if (10 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()
                    && AnimationPreferencePopup.isHidden("ID_show_enter_room_animation")) {
                showEnterAnimation(msg);
            }
        } else if (15 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                showBroadcastGift(msg);
            }
        } else if (13 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                showWealthGift(msg);
            }
        } else if (12 == msg.getMsgType()) {
            // The content is parsed as a noble level with -1 as default; a level above 0 rewrites
            // the content into a display sentence and stores the level, and only live messages
            // play the noble animation.
            int level = NumberUtils.toIntOrDefault(msg.getContent(), -1);
            if (level > 0) {
                String nickName = msg.getNickName();
                String message = nickName + "在的直播间开通了" + LevelUtil.getNobleName(level) + "贵族";
                msg.setNobleLevel(level + "");
                msg.setContent(message);
                if (!msg.isHistoryMsg()) {
                    showNobleGift("", nickName, level);
                }
            }
        }
        try {
            // The index is the list size before appending plus the items trimmed so far. The
            // about-me click subtracts the trimmed count to find the message's current position.
            int index = getMsgList().size() + trimmedCount;
            // A message linking to the current uid raises the about-me count, hides the
            // new-message tip and shows the about-me bar; other messages are still recorded,
            // marked false.
            if (UserSession.getUserInfo() != null && (UserSession.getUserInfo().getUid() + "").equals(msg.getLinkUserId())) {
                aboutMeList.add(new ChatMsgAboutMe(msg, index, true));
                updateAboutMeCount("add");
                newMsgTip.setVisibility(View.GONE);
                aboutMeLayout.setVisibility(View.VISIBLE);
            } else {
                aboutMeList.add(new ChatMsgAboutMe(msg, index, false));
            }
            if (msg.getMsgType() == 1 || msg.getMsgType() == 10) {
                // Entrance messages go into the strip cache only when they come neither from the
                // current uid nor from the conversation's random user id.
                boolean isNot = !isSelf(msg.getUserId()) && !(String.valueOf(conversation != null ? conversation.getRandomUserId() : "").equals(msg.getUserId()));
                if (isNot) {
                    msgCache.offerItem(msg);
                }
            }
            // Appending after the about-me entry means the stored index matches the message's
            // position once trimming inside appendToList is accounted for.
            appendToList(msg);
            updateEmptyView();
        } catch (Exception e) {
            Log.e("chatdev", "size....................:", e);
        }
    }

    /**
     * Finds the first row whose id equals uid or whose msgUid equals its text form; rows with a
     * null id or a null msgUid are skipped. The row is removed from the adapter's data and the
     * whole list redraws.
     */
    public final void removeMsgById(Long uid) {
        if (chatAdapter != null) {
            ChatMsgBody body = null;
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                ChatMsgBody item = chatAdapter.getData().get(i);
                if (item.getId() != null && item.getMsgUid() != null && (item.getId().equals(uid) || item.getMsgUid().equals(String.valueOf(uid)))) {
                    body = item;
                    break;
                }
            }
            if (body != null) {
                chatAdapter.getData().remove(body);
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks the message up by equals and removes that row through the adapter.
     */
    public final void removeMsgItem(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        List<ChatMsgBody> lists = getMsgList();
        if (lists.contains(msg)) {
            int index = lists.indexOf(msg);
            chatAdapter.remove(index);
        }
    }

    /**
     * Redraws only the matching row, for example after a resend or failed-status change.
     */
    public final void refreshMsgItem(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        List<ChatMsgBody> msgList = getMsgList();
        if (msgList.contains(msg)) {
            int index = msgList.indexOf(msg);
            chatAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Returns the adapter's own data list, so removing from it or reading its size reflects what
     * is shown.
     */
    public final List<ChatMsgBody> getMsgList() {
        return chatAdapter.getData();
    }

    public void sendMessage(ChatMsgBody msg) {
        sendMessageInternal(msg, true);
    }

    /**
     * Checks run in order: activity alive, content present, network, then login when required.
     * Sender fields are filled, then the message is sent unless the user is muted; it is added
     * locally through onSending either way. Entrance types 1 and 10 use a different source tag and
     * trigger the one-time system tip.
     */
    public final void sendMessageInternal(ChatMsgBody msg, boolean requireLogin) {
        if (isActivityFinished()) {
            return;
        }
        if (msg == null || TextUtils.isEmpty(msg.getContent())) {
            showErrorTip("聊天内容不可以为空");
            return;
        }
        if (isNetworkUnavailable()) {
            ToastUtils.showMessage("请检查网络");
            return;
        }
        if (requireLogin && !isLoggedIn()) {
            openLoginPage();
            return;
        }
        fillSenderInfo(msg);
        int type = msg.getMsgType();
        String msgSource = (type != 1 && type != 10) ? "LIVE_CHAT_ROOM" : "LOGIN_SIGN";
        if (!isTopicLocked()) {
            viewModel.sendChatMsgToRoom(msg, msgSource, inputLayout.getNickName(), conversation.id, conversation.getRoomId());
        }
        sendCallback.onSending(msg);
        if (type == 1 || type == 10) {
            showSystemTip();
        }
        updateInputHint();
        inputBar.onPanelHidden();
        updateEmptyView();
    }

    /**
     * Logged-in user fields are copied in; a logged-out session leaves the message's own user
     * fields as they are. The id is reset to 0 and the status to 0, the current identity is
     * stamped, and the wealth image and noble level are added when present.
     */
    public final void fillSenderInfo(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            String nickName = userInfo.getNickName();
            Long uid = userInfo.getUid();
            String uidStr = (uid != null) ? ("" + uid) : "";
            msg.setUserId(uidStr);
            msg.setNickName(nickName == null ? "" : nickName);
            msg.setExperienceLevel(userInfo.getExperienceLevel());
        }
        msg.setId(0L);
        msg.setSessionId(conversation.id);
        msg.setStatus(0);
        msg.setUserType("");
        msg.setUserLevel("");
        msg.setFontColor(null);
        msg.setIdentity("" + identity);
        msg.setFromAccount("");
        UserWealth wealth = UserSession.getUserWealth();
        if (wealth != null) {
            msg.setWealthImgUrl(wealth.getWealthLevelImg());
        }
        if (vipInfo != null) {
            msg.setNobleLevel(vipInfo.getSorted());
        }
    }

    /**
     * Keeps the displayed send status: 0 while sending, 1 after success, 2 after failure. Type 11
     * is never added in onSending.
     */
    public final SendMsgCallback sendCallback = new SendMsgCallback() {

        @Override
        public void onSending(ChatMsgBody msg) {
            if (msg.getMsgType() == 11) {
                return;
            }
            msg.setStatus(0);
            addMsgStatic(TopicChatRoomChildFragment.this, msg);
            updateEmptyViewStatic(TopicChatRoomChildFragment.this);
        }

        @Override
        public void onSuccess(ChatMsgBody msg) {
            msg.setStatus(1);
            updateEmptyViewStatic(TopicChatRoomChildFragment.this);
            getChatAdapter(TopicChatRoomChildFragment.this).notifyDataSetChanged();
        }

        @Override
        public void onFailed(ChatMsgBody msg, int code, String message) {
            msg.setStatus(2);
            refreshMsgStatic(TopicChatRoomChildFragment.this, msg);
            updateEmptyViewStatic(TopicChatRoomChildFragment.this);
            // 23408 marks the user as limited and returns; 23409 posts the kick-out event for this
            // activity.
            if (code == 23408) {
                if (getRoomManager(TopicChatRoomChildFragment.this) != null) {
                    getRoomManager(TopicChatRoomChildFragment.this).setLimited(true);
                }
                return;
            }
            if (code == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + getConversation(TopicChatRoomChildFragment.this).getContextUUID(), Boolean.class).post(true);
            }
        }

        @Override
        public void onDelete(ChatMsgBody msg) {
            removeMsgStatic(TopicChatRoomChildFragment.this, msg);
            updateEmptyViewStatic(TopicChatRoomChildFragment.this);
        }
    };

    /**
     * Shown at most once per day per user, because the day's date is saved under a per-user key.
     * Remaining days use integer division of the millisecond gap by a day; an expiry 2.5 days
     * ahead gives 2 and shows the dialog, while a past expiry does not. Parse errors are caught
     * and printed.
     */
    public final void showNobilityDialog(UserVipInfo vipInfo) {
        if (vipInfo == null) {
            return;
        }
        try {
            String expireDate = vipInfo.getExpireDate();
            Date date = DateTimeUtils.parse(expireDate, AppConstants.DATE_TIME_PATTERN);
            long serverTimeMillis = AppConfig5.getServerTime();
            String today = DateFormatUtil.formatDate(new Date());
            String savedDate = KvStorage.getString("Key_Is_Show_Nobility_Dialog" + UserSession.getUserId());
            if (savedDate.equals(today)) {
                return;
            }
            int remainingDays = (int) ((date.getTime() - serverTimeMillis) / 86400000L);
            if (date.getTime() - serverTimeMillis > 0L && remainingDays < 3) {
                KvStorage.putString("Key_Is_Show_Nobility_Dialog" + UserSession.getUserId(), today);
                new NobilityWillExpireDialog(context, vipInfo.getExpireDate(), vipInfo.getName(), this::openVipPage).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login-dependent data loads only when logged in; colours and the banner always load, and the
     * placeholder shows loading until a connect result or message hides it.
     */
    @Override
    public void initData() {
        if (isLoggedIn()) {
            viewModel.loadNobilityInfo();
            viewModel.loadRoomRole(getLoginUid(), conversation.getRoomId());
        }
        viewModel.loadChatTxtColor();
        viewModel.loadBanner();
        if (placeholderView != null) {
            placeholderView.showLoading();
        }
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the code used for both VIP page entries, so returning from it reloads VIP data
        // and colour choices.
        if (10000 == requestCode) {
            viewModel.loadNobilityInfo();
            viewModel.loadChatTxtColor();
        }
    }

    /**
     * The dialog is created once and reused. Confirm dismisses it and opens the VIP page on a
     * named tab when logged in, otherwise the login page; it is shown only if not already showing.
     */
    public final void showHornDialog() {
        if (hornDialog == null) {
            hornDialog = new HornRightDialog(getActivity());
            hornDialog.setCallback(new HornRightDialog.ActionCallback() {
                @Override
                public void onConfirm() {
                    if (getHornDialog(TopicChatRoomChildFragment.this) != null) {
                        getHornDialog(TopicChatRoomChildFragment.this).dismiss();
                    }
                    if (checkLoggedIn(TopicChatRoomChildFragment.this)) {
                        VipHomeParam param = new VipHomeParam();
                        param.setAnchorName("");
                        param.setAnchorId("");
                        param.setChatId(getConversation(TopicChatRoomChildFragment.this).id);
                        param.setTabName("皇帝");
                        GoodQuestionTempletePage.start(TopicChatRoomChildFragment.this, 10000, param);
                    } else {
                        openLoginPageStatic(TopicChatRoomChildFragment.this);
                    }
                }

                @Override
                public void cancel() {
                    if (getHornDialog(TopicChatRoomChildFragment.this) != null) {
                        getHornDialog(TopicChatRoomChildFragment.this).dismiss();
                    }
                }
            });
        }
        if (!hornDialog.isShowing()) {
            hornDialog.show();
        }
    }

    // 颜色列表未加载时重新加载
    public final void prepareInputPanel() {
        TopicChatViewModel model = viewModel;
        if (!model.colorLoaded) {
            model.loadChatTxtColor();
        }
        boolean ready = viewModel.colorLoaded;
    }

    /**
     * Clearing replyTarget first means text typed after this entry is not sent as a reply, even if
     * it contains "@".
     */
    public final void showInputDialog() {
        if (UserSession.isLogin()) {
            TopicChatInputDialog dialog = inputDialog;
            if (dialog != null) {
                replyTarget = null;
                dialog.showInput(true);
            }
            prepareInputPanel();
        } else {
            Router.getInstance().build("/USER/LoginRegisterActivity")
                    .navigation(getActivity(), 3000);
        }
    }

    /**
     * Releases the room and flushes the cache first, then stops the strip, removes the ticker
     * listener and cancels a pending hide task, so no tick or hide runs on a dead screen.
     */
    @Override
    public void onDestroy() {
        Log.w("--x--", "onDestroy: ");
        releaseResources();
        if (autoPollList != null) {
            autoPollList.stopPolling();
        }
        CountdownTicker.instance.removeListener(lifecycleListener);
        lifecycleListener = null;
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(hidePollTask);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void leaveRoom() {
        if (chatConnection != null && !leftRoom) {
            chatConnection.leaveChatRoom();
            // The room's switch config is re-enabled for this chat id once the user has left.
            ChatRoomSwitchConfig.getInstance().enableForRoom(conversation.id);
            leftRoom = true;
        }
    }

    /**
     * Releases the room manager, leaves the room once and flushes any entrance messages still
     * cached.
     */
    public final void releaseResources() {
        if (roomManager != null) {
            roomManager.release();
        }
        leaveRoom();
        if (msgCache.size() > 0) {
            msgCache.flush();
        }
    }

    /**
     * Each ticker round shows one cached entrance message. When poll returns null, the strip is
     * hidden 1 s later unless a message arrives first. With two messages cached, they show on two
     * successive rounds, then the strip hides 1 s after the next empty round. The adapter is
     * cleared each time, so it holds only the current message.
     */
    public final void refreshAutoPoll() {
        cachedMsg = msgCache.poll();
        if (cachedMsg == null) {
            if (lifecycleHandler != null) {
                lifecycleHandler.postDelayed(hidePollTask, 1000L);
            }
            return;
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(hidePollTask);
        }
        if (autoPollList != null) {
            autoPollList.setVisibility(View.VISIBLE);
            if (chatList != null && chatList.getLayoutManager() instanceof LinearLayoutManager) {
                scrollChatList(chatList.getLayoutManager().getItemCount());
            }
        }
        autoPollAdapter.getData().clear();
        if (UserSession.getUserInfo() != null) {
            // The shown message takes the current user's experience level, not the sender's.
            cachedMsg.setExperienceLevel(UserSession.getUserInfo().getExperienceLevel());
        }
        autoPollAdapter.addData(cachedMsg);
    }

    /**
     * Adds the same listener object that onDestroy removes, so the two calls must use one
     * instance.
     */
    public final void registerLifecycle() {
        CountdownTicker.instance.addListener(lifecycleListener);
    }

    public void hidePlaceholder2() {
        // Called on each connect result and each incoming message.
        if (placeholderView != null) {
            placeholderView.hide();
        }
    }
}
