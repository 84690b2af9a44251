/*
 * Fragment that runs the chat panel of a live room. It joins the chat room through
 * ChatRoomPresenter, filters and renders incoming messages, sends text, horn and coloured-barrage
 * messages, and drives gift sending and pack use through a GiftLayout dialog. initArguments builds
 * the view model and room params, initView builds the views and enters the room, initObservers
 * wires LiveEventBus keys and view-model states, and initData starts the first loads. Incoming
 * messages go from chatMessageListener to handleIncomingMsg, which posts control events or filters
 * display messages into addMsgToList. Outgoing messages go from sendInput through sendMsgInternal
 * to the view model, and chatMsgState reports back to sendCallback. Shared state includes the
 * adapter list, trimmedCount, aboutMeList, pendingMsgs and msgCache, which TickListener drains one
 * message at a time into the headline strip.
 */
package com.app.mobile1;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.LiveBroadcastMsg;
import com.fennevo.mobile.baselib.data.ChatMsgAboutMe;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.HornBean;
import com.fennevo.mobile.baselib.data.live.NoticeBean;
import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import com.fennevo.mobile.baselib.data.live.callback.SendMsgCallback;
import com.fennevo.mobile.baselib.data.live.data.entity.BtInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.VipHomeParam;
import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.fennevo.mobile.baselib.entity.GiftType;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.chat.GiftLayout;
import com.fennevo.mobile.baselib.widget.chat.LiveChatInputDialog;
import com.fennevo.mobile.baselib.widget.chat.LiveChatNewLayout;
import com.fennevo.mobile.baselib.widget.chat.LiveGiftDialog;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.activity.GoodQuestionTempletePage;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.widget.AutoPollRecyclerView;
import com.fennevo.mobile.widget.HornRightDialog;
import com.fennevo.mobile.widget.NobilityWillExpireDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routed fragment showing one room's chat list, headline strip, gift overlay list and bottom input
 * bar. Most collaborators are public fields, so presenters and callbacks created here read and
 * change them directly.
 */
@Route(path = "/LIVE/LiveChatFragment")
public class LiveChatFragment extends BaseFragment6 {

    /**
     * Bundle key under which newInstance stores the LiveRoomParams that initArguments later reads
     * back.
     */
    private static final String EXTRA_PARAMS = "params";

    /**
     * Observed with the room's live UUID appended, like the chat-height, finish and mount-open
     * keys, so the event reaches only the fragment of that room.
     */
    private static final String KEY_PLAYER_ORIENTATION_CHANGE = "KEY_LIVE_PLAYER_ORIENTATION_CHANGE__";

    /**
     * Payload is a Long message id that removeMsgById matches against both the numeric id and the
     * msgUid of chat items.
     */
    private static final String KEY_DELETE_MSG = "KEY_IMDeleteMqttMessageObserver";
    private static final String KEY_WALLET_COUNT = "KEY_WALLET_COUNT";

    private static final String KEY_LIVE_FINISH = "KEY_LIVE_ACTIVITY_FINISH__";

    private static final String KEY_ANCHOR_BROADCAST = "KEY_IMReceiveAnchorBroadcastRefuseMessageObserver——";

    private static final String KEY_BT_GIFT_SEND_MSG = "KEY_MAIN_BT_SEND_GIFT";

    /**
     * Carries the new header height in pixels; the observer clamps it to at least 52dp before
     * applying it.
     */
    private static final String KEY_LIKE_CHAT_HEIGTH_CHANGE = "KEY_LIVE_CHAT_HEIGTH_CHANGE_";

    private static final String KEY_LOGOUT_CODE = "KEY_LogoutEvent";

    private static final String KEY_LOGIN = "KEY_UserLoginSuccess";

    private static final String KEY_MOUNT_OPEN = "KEY_LIVE_OPEN_LUCKY_BOX_RESULT_";

    private static final String KEY_PROPS_REFRESH = "KEY_LIVE_ACTIVITYS_GET_BROADCAST_";

    private static final String KEY_QZ_REFRESH = "KEY_LIVE_ACTIVITYS_GET_QZ_";

    /**
     * Its String payload is parsed into audienceRank, which drives how entry messages are thinned
     * out in crowded rooms.
     */
    private static final String KEY_LIVE_SHOW_GETER_ORDER = "KEY_Live_OnLine_CountEvent";

    /**
     * Receiving this key refreshes the input hint and calls enterRoom again on the chat
     * controller.
     */
    private static final String KEY_LIVE_SHOW_GETER_ORDER_KEY_LOGOUT_CODE_9530__ = "KEY_LOGOUT_CODE_9530__";

    /**
     * Factory that serializes the params into the arguments bundle. If they are missing,
     * initArguments falls back to an empty LiveRoomParams, so later code can read roomParams
     * without a null check.
     */
    public static LiveChatFragment newInstance(LiveRoomParams params) {
        LiveChatFragment chatFragment = new LiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARAMS, params);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    /**
     * Queue of entry and mount messages waiting for the headline strip. It is filled from
     * handleIncomingMsg, addMountMessage, sendEnterMessage and reloadChat, drained by showHeadline
     * on each tick, and flushed in onDestroyView.
     */
    public RingBuffer<ChatMsgBody> msgCache = new RingBuffer<>(50, null);

    /**
     * Set back to true by hidePollRunnable whenever the headline strip is hidden.
     */
    public volatile boolean pollEnabled = true;

    public AutoPollRecyclerView hornPollList;
    public ChatMsgAdapter3 headlineAdapter;
    /**
     * Message most recently taken from msgCache and placed in headlineAdapter.
     */
    public ChatMsgBody headlineMsg;

    /**
     * Runs the delayed entry messages and the combo-gift expiry tasks. Callers check it for null
     * before posting.
     */
    public Handler handler = new Handler();
    /**
     * Posts hidePollRunnable so the headline strip hides a second after msgCache runs dry.
     */
    public LifecycleHandler lifecycleHandler;

    public LiveRoomViewModel4 viewModel;
    /**
     * False until the first packsState emission. That emission picks pendingPack once, and
     * reloadChat checks this flag to decide whether it should start the entry animation itself.
     */
    public boolean packsLoaded = false;
    /**
     * Combo gift messages held back from the list, keyed by gift id plus sender user id. Each one
     * carries its expiry Runnable in its tag.
     */
    public Map<String, ChatMsgBody> pendingMsgs = new HashMap<>();
    public boolean viewActive = true;

    public ChatRoomPresenter chatController;
    public LiveChatAdminPresenter liveChatCallback;
    public RecyclerView chatList;
    public ChatMessageAdapter2 chatAdapter;
    /**
     * Count of items cut from the head of the chat list by addMsgToList, in steps of 151. Indexes
     * stored in aboutMeList include it, so subtracting it gives the item's current position.
     */
    private int trimmedCount = 0;
    public PlaceholderView placeholder;
    public View headerView;
    public ScrollView emptyView;
    public LiveChatInputDialog inputDialog;

    public ChatPanelPresenter inputBar;
    public LiveChatNewLayout inputLayout;

    public ChoiceDialog choiceDialog;

    public CommonDialog balanceDialog;
    public HornRightDialog hornRightDialog;
    public ImageView animPrefButton;
    public ViewGroup mountEntry;
    public ViewGroup giftEntry;
    public ViewGroup luckyPackageEntry;
    public TextView inputHintText;
    public ImageView sendButton;
    public TextView sendText;
    public RecyclerView giftMsgList;
    public ChatMessageAdapter2 giftMsgAdapter;
    public TextView newMsgTip;
    public RelativeLayout unreadLayout;
    public TextView unreadCountText;
    public ImageView bannerImage;
    public TickListener tickListener = new TickListener(this);
    public GiftLayout giftLayout;

    public LiveGiftDialog giftDialog;
    public AnimationPreferencePopup animPrefController;
    public List<Gift> giftList = new ArrayList<>();
    public List<LivePackData> packList = new ArrayList<>();
    /**
     * Message the user is replying to. The long-click listener sets it and the hint click clears
     * it; sendInput and sendDanmaku read its user id and nickname for mentions.
     */
    public ChatMsgBody currentTarget;
    public UserVipInfo userVipInfo;
    public LivePackData selectedPack;
    /**
     * Active pack found on the first packs load. When it is non-null, room entry sends a mount
     * message instead of the plain entry message.
     */
    public LivePackData pendingPack;
    public CommonBannerInfo bannerInfo;
    public BarrageColorPopup hornPackDialog;
    /**
     * Makes stopChat leave the room and clear the switch config just once, even though both the
     * finish event and onDestroyView call it.
     */
    public boolean chatStopped = false;
    /**
     * Gift id taken from the content of the last type 8 or 9 message. addMsgToList uses it to
     * route integral-gift messages into the separate gift list.
     */
    public String currentGiftId;
    /**
     * Stamped in reloadChat. Entry messages sent before it, or arriving while it is still 0, are
     * dropped in handleIncomingMsg.
     */
    public long joinTimeMillis;
    /**
     * Set when a pack is chosen for text input. The input dialog's show listener consumes it to
     * preselect that pack and then resets it, so later opens start plain.
     */
    public boolean pendingPackInput = false;
    /**
     * One record per displayed incoming message, holding its list index and whether it mentions
     * the current user. The unread badge click scrolls to the first flagged record.
     */
    public List<ChatMsgAboutMe> aboutMeList = new ArrayList<>();
    /**
     * True while the new-message tip shows, meaning the user scrolled up; scrollToBottom then
     * leaves the list where it is.
     */
    public boolean newMsgTipVisible;
    /**
     * Number of unread mentions of the current user, shown in unreadCountText.
     */
    public int unreadCount = 0;
    public LiveRoomParams roomParams;
    /**
     * Chat identity of the current user, from identityState or a type 16 message. fillSenderInfo
     * stamps it on outgoing messages and logout resets it to 0.
     */
    public int identity;
    /**
     * Audience rank parsed from the rank event; -1 means not yet known. At -1, entry messages from
     * guests and from non-noble history are dropped.
     */
    public int audienceRank = -1;
    /**
     * Makes showRoomNotice add the room notice just once. The logged-in entry path in reloadChat
     * resets it so a re-entry shows the notice again.
     */
    public boolean roomNoticeSent = false;
    public ViewGroup containerView;
    public TextView titleText;

    /**
     * Posted by showHeadline one second after msgCache comes up empty, and cancelled when a new
     * headline arrives, so the strip hides only after a full second with nothing new.
     */
    public Runnable hidePollRunnable = new Runnable() {
        @Override
        public void run() {
            hornPollList.setVisibility(View.GONE);
            pollEnabled = true;
        }
    };

    /**
     * Handed to LiveChatAdminPresenter, which calls back with message uids to purge and with mute
     * state changes.
     */
    public StatusCallback adminListener = new StatusCallback() {
        @Override
        public void onListLoaded(List<String> msgUids) {
            try {
                if (msgUids != null && !msgUids.isEmpty()) {
                    List<ChatMsgBody> messages = getMsgList();
                    if (messages != null && !messages.isEmpty()) {
                        for (int i = messages.size() - 1; i > -1; i--) {
                            ChatMsgBody msg = messages.get(i);
                            if (msg != null) {
                                String msgUid = msg.getMsgUid();
                                if (!TextUtils.isEmpty(msgUid) && msgUids.contains(msgUid) && chatAdapter != null) {
                                    chatAdapter.remove(i);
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
        public void onStateChanged(boolean muted) {
            if (muted) {
                showErrorTip("你已被禁言 暂时无法发言");
            }
            refreshInputHint();
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_live_chat;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initArguments() {
        // The view model must exist before initView, because initView starts the gift, pack and
        // user-info loads through it.
        viewModel = getViewModel(LiveRoomViewModel4.class);
        // Missing or unreadable arguments become an empty LiveRoomParams, so later getters run on
        // a real object.
        roomParams = BundleUtil.getSerializable(getArguments(), LiveRoomParams.class);
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    public void initView() {
        // Registers tickListener with CountdownTicker so showHeadline runs on each tick;
        // onDestroyView unregisters it.
        registerOrientationListener();
        viewActive = true;
        int placeholderId = IdRes3.placeholder_view;
        placeholder = (PlaceholderView) findViewById(placeholderId);
        // The controller is bound to the room's chat id, and its enter and message callbacks are
        // attached before enterRoom runs below, so the first results reach this fragment.
        chatController = new ChatRoomPresenter(this, this, roomParams.getChatId());
        chatController.setEnterCallback(connectionCallback);
        chatController.setMessageListener(chatMessageListener);
        inputLayout = new LiveChatNewLayout(getActivity());
        // The input dialog wraps inputLayout. inputBar drives the same layout, so text typed in
        // the dialog is what sendInput later reads from inputBar.
        inputDialog = new LiveChatInputDialog(getActivity(), inputLayout);
        inputBar = new ChatPanelPresenter();
        inputBar.attachChatLayout(inputLayout);
        // When the dialog closes, onInputDismiss copies any unsent draft into the bottom hint.
        inputDialog.setOnDismissListener(di -> onInputDismiss(di));
        giftLayout = new GiftLayout(getActivity());
        giftDialog = new LiveGiftDialog(getActivity(), giftLayout);
        // The second argument is whether the logged-in user is the room's anchor; the login
        // observer updates it, and logout sets it to false.
        animPrefController = new AnimationPreferencePopup(getActivity(), isSameUser(roomParams.getAnchorUserId(), getUserIdString()));
        headerView = findViewById(IdRes3.chat_header);
        placeholder = (PlaceholderView) findViewById(placeholderId);
        containerView = (ViewGroup) findViewById(IdRes3.notice_layout);
        titleText = (TextView) findViewById(IdRes3.notice_text);
        chatList = (RecyclerView) findViewById(IdRes3.chat_list);
        emptyView = (ScrollView) findViewById(IdRes3.empty_scroll);
        // Main chat adapter, built with the anchor id, anchor level image and stb value so it can
        // style anchor messages.
        chatAdapter = new ChatMessageAdapter2(getContext(), roomParams.getAnchorUserId(), roomParams.getAnchorLevelUrl(), roomParams.getStb());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        chatList.setLayoutManager(layoutManager1);
        chatList.setAdapter(chatAdapter);
        // With no item animator, inserts, removals and status refreshes from notifyItemChanged
        // apply at once without animation.
        chatList.setItemAnimator(null);
        // Headline adapter holds at most one message at a time; showHeadline clears it before
        // adding the next one.
        headlineAdapter = new ChatMsgAdapter3(getContext(), roomParams.getAnchorUserId(), roomParams.getAnchorLevelUrl());
        LinearLayoutManager headlineLayoutManager = new LinearLayoutManager(getContext());
        hornPollList = (AutoPollRecyclerView) findViewById(IdRes3.horn_poll_list);
        hornPollList.setLayoutManager(headlineLayoutManager);
        hornPollList.setAdapter(headlineAdapter);
        hornPollList.startPolling();
        // Results arrive through the giftsState, packsState and userInfoState observers.
        viewModel.loadGiftList();
        viewModel.loadLivePacks();
        viewModel.refreshUserInfo();
        bannerImage = findChildView(IdRes3.banner_image);
        View attrs = (ViewGroup) findViewById(IdRes3.bottom_bar);
        mountEntry = (ViewGroup) attrs.findViewById(IdRes3.mount_entry);
        giftEntry = (ViewGroup) attrs.findViewById(IdRes3.gift_entry);
        luckyPackageEntry = (ViewGroup) findViewById(IdRes3.lucky_package_entry);
        inputHintText = (TextView) attrs.findViewById(IdRes3.input_hint);
        sendButton = (ImageView) attrs.findViewById(IdRes3.send_button);
        sendText = (TextView) attrs.findViewById(IdRes3.send_text);
        ImageView leftView = (ImageView) attrs.findViewById(IdRes3.bottom_bar_image);
        // Compact mode swaps the bar background and fixes the bar height at 52dp.
        if (FeatureChecks.isCompactMode()) {
            ImageLoader.loadResourceImage(context, DrawableIds.bottom_bar_compact_bg, leftView);
            ViewGroup.LayoutParams layoutParams = attrs.getLayoutParams();
            layoutParams.height = StringUtils6.dp(52);
            attrs.setLayoutParams(layoutParams);
        } else {
            ImageLoader.loadResourceImage(context, DrawableIds.bottom_bar_bg, leftView);
        }
        animPrefButton = (ImageView) findViewById(IdRes3.anim_pref_button);
        refreshAnimPref();
        // Test mode is set before enterRoom() is called below.
        if (roomParams.isTest()) {
            ChatRoomSwitchConfig.get().setTestMode(roomParams.getChatId(), roomParams.getShowImType());
        }
        chatController.enterRoom();
        // Created after enterRoom, so isMuted reports false until this presenter exists.
        liveChatCallback = new LiveChatAdminPresenter(getActivity(), this, roomParams, adminListener);
        refreshInputHint();
        giftMsgList = findChildView(IdRes3.gift_msg_list);
        giftMsgAdapter = new ChatMessageAdapter2(getContext(), roomParams.getAnchorUserId(), roomParams.getAnchorLevelUrl(), roomParams.getStb());
        LinearLayoutManager giftMsgLayoutManager = new LinearLayoutManager(getContext());
        giftMsgList.setLayoutManager(giftMsgLayoutManager);
        giftMsgList.setAdapter(giftMsgAdapter);
        newMsgTip = (TextView) findViewById(IdRes3.new_msg_tip);
        unreadLayout = findChildView(IdRes3.unread_layout);
        unreadCountText = findChildView(IdRes3.unread_count);
        // Keyboard height changes are passed to the input dialog so it can move above the
        // keyboard.
        KeyboardHelper.bind(getLifecycle(), findViewById(IdRes3.root_layout)).addKeyBoardChangeListener((visible, height) -> onKeyboardChange(visible, height));
        // Must run after every view above is found and after inputBar, giftLayout and
        // animPrefController exist, because it attaches listeners to each of them.
        bindListeners();
        // Unauthorized users lose the mount entry, the gift entry and the VIP icon in the input
        // layout.
        int visible = AuthGuard.INSTANCE.isAuthorized() ? View.VISIBLE : View.GONE;
        mountEntry.setVisibility(visible);
        giftEntry.setVisibility(visible);
        inputLayout.getIvVip().setVisibility(visible);
    }

    @Override
    public void initObservers() {
        // Applies the height of the chat header, clamped to at least the 52dp dimension, hides the
        // new-message tip and follows the list to its end. For example, a posted height of 30px
        // below the minimum is raised to that minimum.
        LiveEventBus.get(KEY_LIKE_CHAT_HEIGTH_CHANGE + roomParams.getLiveUUID(), Integer.class).observe(this, new Observer<Integer>() {

            // Read once when the observer is built, from the dp_52 dimension resource.
            private int minHeight = (int) getResources().getDimension(DimenIds.dp_52);

            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    if (integer < minHeight) {
                        integer = minHeight;
                    }
                    ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
                    layoutParams.height = integer;
                    headerView.setLayoutParams(layoutParams);
                    setNewMsgTipVisible(false);
                    scrollToBottom();
                }
                // Keeps the empty placeholder scrolled to its end after the height changes.
                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });
        // Reloads packs and horns when the props-refresh event arrives.
        LiveEventBus.get(KEY_PROPS_REFRESH, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (viewModel != null) {
                    viewModel.loadLivePacks();
                    viewModel.loadHornList();
                }
            }
        });
        LiveEventBus.get(KEY_QZ_REFRESH, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (viewModel != null) {
                    viewModel.refreshUserInfo();
                }
            }
        });
        // A second observer on the props-refresh key that also reloads VIP config, text colours
        // and barrage props.
        LiveEventBus.get(KEY_PROPS_REFRESH, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (viewModel != null) {
                    viewModel.loadLivePacks();
                    viewModel.loadVipConfig();
                    viewModel.loadChatTextColor();
                    viewModel.loadBarrageProps();
                    viewModel.loadHornList();
                }
            }
        });
        // A gift posted on this key goes through sendGiftMsg, which plays the local animation and
        // records the send.
        LiveEventBus.get(KEY_BT_GIFT_SEND_MSG, Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) return;
                sendGiftMsg(gift);
            }
        });
        // findGiftById scans this list, so gift messages that arrive before the first load keep
        // their raw gift id as content.
        viewModel.giftsState.observe(this, new Observer<List<Gift>>() {
            @Override
            public void onChanged(List<Gift> result) {
                giftList = result;
                giftLayout.setGiftsData(result);
            }
        });
        // Later emissions only refresh the packs. On the first one, pendingPack is chosen and, if
        // the user is logged in and already in the room, the entry animation starts here;
        // otherwise reloadChat starts it once entry succeeds.
        viewModel.packsState.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> result) {
                packList = result;
                giftLayout.setPacksData(result);
                if (!packsLoaded) {
                    packsLoaded = true;
                    pendingPack = viewModel.findActivePack(packList);
                    if (isLoggedIn() && chatController.isInRoom()) {
                        sendGiftRecordEnterAnim(pendingPack);
                    }
                }
            }
        });
        // The resource tag is the gift type that was sent. After the request, only the matching
        // balance is refreshed from the session user: integral for one type, raw balance for the
        // other.
        viewModel.giftPointState.observe(this, resource -> {
            if (resource != null) {
                Object extra = resource.getTag();
                int giftType = -1;
                if (extra != null && extra instanceof Integer) {
                    giftType = (Integer) extra;
                }
                if (!resource.isSuccessed()) {
                    // An error mentioning re-login is replaced by the generic gift failure text;
                    // other server messages are shown as they are.
                    if (!resource.getErrorMsg().contains("重新登录")) {
                        showErrorTip(resource.getErrorMsg());
                    } else {
                        showErrorTip("发送礼物失败");
                    }
                } else {
                    UmengUtil.reportClick(getActivity(), "", "直播id: " + roomParams.getMatchId(), -1, "AJ_live_sendgift", "直播间-礼物页-赠送");
                }
                //更新TK
                UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo == null) {
                    return;
                }
                if (giftType == GiftType.type_qiupiao) {
                    int count = userInfo.getIntegralAmount();
                    giftLayout.setTk(String.valueOf(count));
                } else if (giftType == GiftType.type_qiuzuan) {
                    String balance = userInfo.getRawBalance();
                    giftLayout.setMoney(StringUtils4.formatCount(balance));
                }
            }
        });
        //余额变更
        LiveEventBus.get(KEY_WALLET_COUNT, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String money) {
                String balance = "0";
                try {
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null) {
                        balance = userInfo.getRawBalance();
                        balance = StringUtils4.formatCount(balance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                giftLayout.setMoney(balance);
            }
        });
        // Copies both balances from the refreshed user info into the gift layout.
        viewModel.userInfoState.observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) return;
                try {
                    giftLayout.setTk(String.valueOf(userInfo.getIntegralAmount()));
                    giftLayout.setMoney(StringUtils4.formatCount(userInfo.getRawBalance()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Payload text is sent as a plain type 0 chat message through sendMessage, which requires
        // login.
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String descr) {
                ChatMsgBody introMsg = new ChatMsgBody();
                introMsg.setMsgType(0);
                introMsg.setContent(descr);
                sendMessage(introMsg);
            }
        });

        // Reloads horns and packs when the broadcast names the current logged-in user.
        LiveEventBus.get(KEY_ANCHOR_BROADCAST, LiveBroadcastMsg.class).observe(this, new Observer<LiveBroadcastMsg>() {
            @Override
            public void onChanged(LiveBroadcastMsg response) {
                if (response != null && isLoggedIn() && isSelf(response.getUserId())) {
                    viewModel.loadHornList();
                    viewModel.loadLivePacks();
                }
            }
        });

        // A successful open reloads user info, packs, barrage props and horns; a failed one
        // reloads packs alone.
        LiveEventBus.get(KEY_MOUNT_OPEN + roomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    viewModel.refreshUserInfo();
                    viewModel.loadLivePacks();
                    viewModel.loadBarrageProps();
                    viewModel.loadHornList();
                } else {
                    viewModel.loadLivePacks();
                }
            }
        });

        // After login, the hint, VIP config, colours, props, horns and identity are reloaded, the
        // preference popup is told whether the user is the anchor, and the admin presenter is told
        // the user is now in the room.
        LiveEventBus.get(KEY_LOGIN, UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo user) {
                refreshInputHint();
                viewModel.loadVipConfig();
                viewModel.loadChatTextColor();
                viewModel.loadBarrageProps();
                viewModel.loadHornList();
                viewModel.loadChatIdentity(getUserIdString(), roomParams.getRoomId());
                if (animPrefController != null) {
                    animPrefController.setTourist(isSameUser(roomParams.getAnchorUserId(), getUserIdString()));
                    animPrefController.refresh();
                }
                viewModel.loadLivePacks();
                viewModel.loadBarrageProps();
                if (liveChatCallback != null) liveChatCallback.onRoomEntered(true);
            }
        });
        // Logout clears cached VIP info and identity, reloads the guest-visible data and marks the
        // admin presenter as not entered.
        LiveEventBus.get(KEY_LOGOUT_CODE, LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent event) {
                refreshInputHint();
                userVipInfo = null;
                viewModel.loadChatTextColor();
                viewModel.loadBarrageProps();
                viewModel.loadHornList();
                identity = 0;
                if (animPrefController != null) {
                    animPrefController.setTourist(false);
                    animPrefController.refresh();
                }
                if (liveChatCallback != null) liveChatCallback.onRoomEntered(false);
            }
        });
        LiveEventBus.get(KEY_DELETE_MSG, Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long msgID) {
                removeMsgById(msgID);
            }
        });
        // When the room finishes, gift animations are released and the chat room is left;
        // stopChat's guard keeps onDestroyView from leaving a second time.
        LiveEventBus.get(KEY_LIVE_FINISH + roomParams.getLiveUUID(), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                if (giftLayout != null) {
                    giftLayout.release();
                }
                stopChat();
            }
        });
        LiveEventBus.get(KEY_PLAYER_ORIENTATION_CHANGE + roomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean orientationChange) {
                // A null value is ignored. Turning true closes the gift dialog, the preference
                // popup and the keyboard; false changes nothing.
                if (orientationChange == null) return;
                if (orientationChange) {
                    if (giftDialog != null && giftDialog.isShowing()) {
                        giftDialog.dismiss();
                    }
                    if (animPrefController != null) {
                        animPrefController.dismiss();
                    }
                    TouchOutsideHelper.hideKeyboard(getContext());
                }
            }
        });
        // Stores the VIP info used by isNoble and fillSenderInfo, and may show the expiry warning.
        viewModel.vipInfoState.observe(this, new Observer<UserVipInfo>() {
            @Override
            public void onChanged(UserVipInfo data) {
                if (data != null) {
                    userVipInfo = data;
                    showNobilityDialog(data);
                }
            }
        });
        viewModel.chatColorState.observe(this, new Observer<ChatTxtColor>() {
            @Override
            public void onChanged(ChatTxtColor result) {
                if (inputBar != null) inputBar.setTextColors(result.getList());
            }
        });
        viewModel.hornsState.observe(this, new Observer<List<HornBean>>() {
            @Override
            public void onChanged(List<HornBean> result) {
                if (inputBar != null) inputBar.setHornList(result);
            }
        });
        // The two sendGiftRecord modes are chosen by the combo counter: a current count of 11
        // sends mode 1, any other count sends mode 2, both with the gift's combo count.
        LiveEventBus.get("KEY_ANIM_CB_TEN", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) return;
                if (gift.getCurrentCbCount() == 11) {
                    sendGiftRecord(gift, gift.getCbCount(), 1);
                } else {
                    sendGiftRecord(gift, gift.getCbCount(), 2);
                }
            }
        });

        // Pack gifts spend one pack item through sendGift. Other gifts unselect the send button
        // and, if a combo count exists, record mode 3 when the combo flag is set and the current
        // count is above 10, or mode 0 otherwise.
        LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) return;

                if (gift.isPackageGIft()) {
                    sendGift(gift);
                } else {
                    giftLayout.setSendBtSelected(false);
                    if (gift.getCbCount() > 0) {
                        if (gift.isCbStatus() && gift.getCurrentCbCount() > 10) {
                            sendGiftRecord(gift, gift.getCbCount(), 3);
                        } else {
                            sendGiftRecord(gift, gift.getCbCount(), 0);
                        }
                    }
                }
            }
        });

        // Popup listing barrage packs. Choosing one sets its article type to 2 before handing it
        // to inputBar, and confirming closes the panel when the input type is 3.
        hornPackDialog = new BarrageColorPopup(getActivity(), new BarrageColorPopup.ItemSelectListener() {
            @Override
            public void onConfirm(View view) {
                if (inputBar != null && inputBar.getInputType() == 3) {
                    inputBar.onPanelDismiss();
                }
            }

            @Override
            public void onSelected(LivePackData pack) {
                if (pack != null) {
                    pack.setArticleType(2);
                    selectedPack = pack;
                    if (inputBar != null) inputBar.setBarrage(pack);
                }
            }
        });
        // Feeds the barrage popup with the props list from the view model.
        viewModel.propsState.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> props) {
                if (props != null && hornPackDialog != null) {
                    hornPackDialog.setData(props);
                }
            }
        });
        // Closes the barrage popup when the attention dialog is about to show.
        LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show && hornPackDialog != null) {
                    hornPackDialog.dismiss();
                }
            }
        });
        // A null identity is stored as 0.
        viewModel.identityState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer ident) {
                if (ident == null) ident = 0;
                identity = ident;
            }
        });
        LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                if (viewModel != null) {
                    viewModel.refreshUserInfo();
                    viewModel.loadLivePacks();
                    viewModel.loadVipConfig();
                    viewModel.loadChatTextColor();
                    viewModel.loadBarrageProps();
                    viewModel.loadHornList();
                }
            }
        });

        // The tag carries the sent message. On success it is unmuted, types 0 and 11 also go to
        // the danmaku overlay and the barrage request, and types other than 11 are marked sent. On
        // failure sendCallback marks it failed and maps the error code.
        viewModel.chatMsgState.observe(this, new Observer<Resource<ChatMsgBody>>() {
            @Override
            public void onChanged(Resource<ChatMsgBody> result) {
                if (result != null) {
                    if (result.getTag() == null || !(result.getTag() instanceof ChatMsgBody)) return;
                    ChatMsgBody extra = (ChatMsgBody) result.getTag();
                    if (result.isSuccessed()) {
                        extra.setMute(false);
                        if (extra.getMsgType() == 11 || extra.getMsgType() == 0) {
                            sendDanmaku(extra, true);
                        }
                        if (extra.getMsgType() != 11)
                            sendCallback.onSuccess(extra);
                    } else {
                        extra.setMute(true);
                        // The server error text is shown only in non-release builds. The failed
                        // message is still added locally, flagged muted, and marked failed with
                        // the server's code (23408: this user is muted).
                        if (!BuildEnv.isRelease()) {
                            showErrorTip(result.getErrorMsg());
                        }
                        addLocalMsg(extra);
                        sendCallback.onFailed(extra, result.getErrorCode(), result.getErrorMsg());
                    }
                }
            }
        });

        // A successful notice shows the scrolling notice bar with decoded text, and a failure
        // hides the bar.
        viewModel.noticeState.observe(this, new Observer<Resource<NoticeBean>>() {
            @Override
            public void onChanged(Resource<NoticeBean> result) {
                if (result.isSuccessed()) {
                    containerView.setVisibility(View.VISIBLE);
                    final NoticeBean notice = result.getData();
                    final String value = StringUtils2.decode(notice.getValue());
                    final String url = notice.getRedirectUrl();
                    // A browser type of "2" opens the link through ResourceUtils.openLink, any
                    // other value opens it in WebActivity.
                    final boolean browser = "2".equals(notice.getBrowserType());
                    titleText.setText(value);
                    titleText.setOnClickListener(new View.OnClickListener() {
                        long lastClickTime = 0L;

                        @Override
                        public void onClick(View v) {
                            long currentClickTime = System.currentTimeMillis();
                            // Clicks within 1000 ms of the last accepted one are ignored; clicks
                            // at 0, 600 and 1200 ms open the link at 0 and 1200 ms.
                            if (currentClickTime - lastClickTime >= 1000) {
                                lastClickTime = System.currentTimeMillis();
                                if (TextUtils.isEmpty(url)) return;
                                if (browser) {
                                    ResourceUtils.openLink(url);
                                } else {
                                    WebActivity.startWebActivity(getContext(), url, "", true, 1);
                                }
                            }
                        }
                    });
                    // Selecting the TextView lets it scroll its text when the layout gives it
                    // marquee ellipsizing.
                    titleText.setSelected(true);
                } else {
                    containerView.setVisibility(View.GONE);
                }
            }
        });

        // A banner with data is shown and loaded into bannerImage; anything else hides it.
        // bannerInfo keeps the data for the click handler.
        viewModel.bannerState.observe(this, new Observer<Resource<CommonBannerInfo>>() {
            @Override
            public void onChanged(Resource<CommonBannerInfo> result) {
                if (result.isSuccessed() && result.getData() != null) {
                    bannerInfo = result.getData();
                    bannerImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, bannerInfo.getImgUrl(), bannerImage);
                } else {
                    bannerImage.setVisibility(View.GONE);
                }
            }
        });

        LiveEventBus.get(KEY_LIVE_SHOW_GETER_ORDER, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rank) {
                try {
                    // A non-numeric rank is logged and audienceRank keeps its previous value.
                    audienceRank = Integer.parseInt(rank);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get(KEY_LIVE_SHOW_GETER_ORDER_KEY_LOGOUT_CODE_9530__, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                refreshInputHint();
                // Re-enters the chat room; connectionCallback then runs reloadChat again.
                chatController.enterRoom();
            }
        });
    }

    /**
     * Finds the first item whose numeric id equals the given id or whose msgUid equals its decimal
     * string, so id 42 matches msgUid "42". Items lacking either field are skipped, and the list
     * is fully redrawn after removal.
     */
    public final void removeMsgById(Long msgId) {
        if (chatAdapter == null || chatAdapter.getData() == null) return;
        ChatMsgBody target = null;
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            ChatMsgBody msg = chatAdapter.getData().get(i);
            if (msg.getId() == null || msg.getMsgUid() == null) continue;
            if (msg.getId().equals(msgId) || msg.getMsgUid().equals(String.valueOf(msgId))) {
                target = msg;
                break;
            }
        }
        if (target != null) {
            chatAdapter.getData().remove(target);
            chatAdapter.notifyDataSetChanged();
        }
    }

    public final void refreshEmptyView() {
        // The empty view shows when the adapter has no list or an empty one.
        emptyView.setVisibility(chatAdapter == null || chatAdapter.getData() == null || chatAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Attaches the listeners for gift sending, pack use, chat item clicks, scrolling, the bottom
     * bar, the input panel and the banner. It reads views found in initView, so it must run after
     * them.
     */
    public final void bindListeners() {
        giftLayout.setGiftSendClickListener(new GiftLayout.GiftSendListener() {
            @Override
            public void onGiftSend(Gift data) {
                if (data == null) return;
                try {
                    // Type 1 gifts are paid in integral: the cost comes from getIntegral, is
                    // checked against the layout's count and is deducted locally. With 5 and a
                    // cost of 8, the recharge choice dialog shows instead.
                    if (data.getType() == 1) {
                        if (giftLayout.getTk() < Integer.parseInt(data.getIntegral())) {
                            showChoiceDialog();
                            return;
                        }
                        int count = giftLayout.getTk() - Integer.valueOf(data.getIntegral());
                        if (count < 0) {
                            count = 0;
                        }
                        giftLayout.setTk(String.valueOf(count));
                        giftLayout.showFlowLike("-" + data.getIntegral(), data.getType());
                    } else if (data.getType() == 2) {
                        // Type 2 prices are in hundredths of the displayed balance: a price of
                        // "500" costs 5.0, so a balance of 3.0 opens the balance dialog and 7.5
                        // drops to 2.5. Other gift types return without sending.
                        if (giftLayout.getMoney() < Double.parseDouble(data.getPrice()) / 100.0) {
                            showBalanceNotEnoughDialog();
                            return;
                        }
                        double balace = giftLayout.getMoney() - Double.parseDouble(data.getPrice()) / 100.0;
                        if (balace < 0) {
                            balace = 0;
                        }
                        giftLayout.setMoney(String.valueOf(balace));
                        giftLayout.showFlowLike("-" + StringUtils4.formatCount(data.getPrice()), data.getType());
                    } else {
                        return;
                    }
                    // Marks "2" and "3" reset the pro send button; other marks select the normal
                    // send button, which the combo-end observer resets later.
                    if ("2".equals(data.getGiftMark()) || "3".equals(data.getGiftMark())) {
                        giftLayout.setSendGiftProBtSelected(false);
                    } else {
                        giftLayout.setSendBtSelected(true);
                    }
                    sendGiftMsg(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Pack gifts skip the local balance check and go straight to sendGiftMsg.
        giftLayout.setPackSendGiftListener(new GiftLayout.GiftSendListener() {
            @Override
            public void onGiftSend(Gift data) {
                if (data == null) return;
                sendGiftMsg(data);
            }
        });

        // Article types 2 and 5 are spent through a text message: the input dialog opens, type 5
        // is preselected as the barrage, and the gift dialog closes. Other types are used at once
        // through usePack.
        giftLayout.setOnPackUseListener(new GiftLayout.PackActionListener() {
            @Override
            public void onPackAction(LivePackData pack) {
                if (pack == null) return;
                selectedPack = pack;
                pendingPackInput = true;
                int type = pack.getArticleType();
                if (2 == type || 5 == type) {
                    if (isMuted()) {
                        showTip("你已被禁言 暂时无法发言");
                    } else {
                        if (inputDialog != null) {
                            inputDialog.showWithKeyboard(true);
                            if (5 == type) {
                                inputBar.setSelectedBarrage(pack);
                            }
                            if (giftDialog != null && giftDialog.isShowing()) {
                                giftDialog.dismiss();
                            }
                        }
                    }
                    refreshLiveInfo();
                } else {
                    usePack();
                }
            }
        });

        giftLayout.setOnPackCancelListener(new GiftLayout.PackActionListener() {
            @Override
            public void onPackAction(LivePackData pack) {
                if (pack == null) return;
                int type = pack.getArticleType();
                // Types 2 and 5 are consumed when their message is sent, so cancelling them is
                // ignored here.
                if (2 == type || 5 == type) {
                    return;
                }
                selectedPack = pack;
                cancelPropUse();
            }
        });

        /**
         * 球票
         */
        giftLayout.setOnTkClickListener(new GiftLayout.TkClickListener() {
            @Override
            public void onTkClick() {
                sendAnalytics("AJ_live_tk", "直播间-礼物页-球票");
                MatchRouter.doNothing(getActivity());
            }
        });
        /**
         * 球钻
         */
        giftLayout.setOnMoneyClickListener(new GiftLayout.MoneyClickListener() {
            @Override
            public void onMoneyClick() {
                sendAnalytics("AJ_live_diamond", "直播间-礼物页-球钻");
                MatchRouter.openWalletOrLogin(getActivity());
            }
        });
        // Flag 0 opens user actions, login first when needed. Flag 1 opens the VIP page, flag 2
        // resends a failed message after marking it sending, flag 3 shows message options, and
        // flag 4 opens the message link.
        chatAdapter.setClickListener(new ChatMessageListenerAt() {
            @Override
            public void onChatMessageAt(ChatMsgBody msg, int flag, int position) {
                if (flag == 0) {
                    if (msg == null || TextUtils.isEmpty(msg.getUserId())) return;
                    if (!isLoggedIn()) {
                        goLogin();
                    } else {
                        if (liveChatCallback != null) {
                            liveChatCallback.onMessageAction(msg);
                        }
                    }
                } else if (flag == 1) {
                    openVipPage();
                } else if (flag == 2) {
                    msg.setStatus(0);
                    refreshMsg(msg);
                    viewModel.sendChatMessage(msg, roomParams.getChatId(), roomParams.getRoomId());
                } else if (flag == 3) {
                    if (liveChatCallback != null)
                        liveChatCallback.showMessageOptions(msg, getMsgList());
                } else if (flag == 4) {
                    String target = msg.getLink();
                    if (TextUtils.isEmpty(target)) return;
                    if (!target.startsWith("http://") && !target.startsWith("https://")) {
                        target = "https://" + target;
                    }
                    ResourceUtils.openLink(target);
                }
            }
        });
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Check if the RecyclerView is scrolled to the bottom
                boolean isBottomReached = !recyclerView.canScrollVertically(1);
                // Reaching the end of the list hides the new-message tip again.
                if (newMsgTipVisible && isBottomReached) {
                    setNewMsgTipVisible(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up shows the new-message tip unless the unread-mention badge is
                // showing a count.
                if (dy < 0) {
                    if (unreadCount == 0) {
                        setNewMsgTipVisible(true);
                    }
                }
            }
        });
        newMsgTip.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                setNewMsgTipVisible(false);
                // Scrolls to the item count, the end of the list, then keeps following new
                // messages because the tip is hidden.
                scrollChatTo(chatList.getLayoutManager().getItemCount());
            }
        });
        unreadLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Counts one mention as read and scrolls to the first flagged record, using its
                // stored index minus trimmedCount, clamped at 0. A record stored at 800 after one
                // trim of 151 scrolls to 649.
                updateUnreadCount("remain");
                int myPosition = 0;
                int size = aboutMeList.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (aboutMeList.get(i).isAboutMeMessage()) {
                            myPosition = i;
                            Log.d("morvin", "listMsg.get(i ).getCurrentMsgInListIndex():" + aboutMeList.get(i).getCurrentMsgInListIndex());
                            scrollChatTo(Math.max(0, aboutMeList.get(i).getCurrentMsgInListIndex() - trimmedCount));
                            break;
                        }
                    }
                    aboutMeList.remove(myPosition);
                }
            }
        });
        chatAdapter.setLongClickListener(new ChatItemLongClickListener() {
            @Override
            public void onChatItemLongClick(ChatMsgBody msg, int id1, int id2) {
                // Long press starts a reply to that message's author, except for guests, muted
                // users and messages carrying the user's own nickname.
                if (!UserSession.isLogin()) return;
                if (isMuted()) return;
                if (msg.getNickName().equals(UserSession.getUserInfo().getNickName())) return;
                if (inputDialog != null) {
                    currentTarget = msg;
                    inputDialog.showWithNick(true, msg.getNickName());
                }
            }
        });
        inputHintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open the dialog with no reply target; guests are sent to login
                // with request code 3000.
                if (UserSession.isLogin()) {
                    if (isMuted()) {
                        return;
                    }
                    if (inputDialog != null) {
                        currentTarget = null;
                        inputDialog.showWithKeyboard(true);
                    }
                    refreshLiveInfo();
                } else {
                    Router.instance().route("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                }
            }
        });
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputBar == null || inputLayout == null) return;
                sendInput();
            }
        });
        if (inputDialog != null) {
            inputDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Consumes the pack chosen through the pack-use listener: the panel switches
                    // to that pack's input type and the popup highlights the pack.
                    if (pendingPackInput && inputBar != null && selectedPack != null) {
                        inputBar.handleTypeClick(selectedPack.getArticleType());
                        if (hornPackDialog != null)
                            hornPackDialog.selectItem(selectedPack.getArticleId());
                    }
                    // Cleared on every show, so a later open of the dialog does not repeat the
                    // pack selection.
                    pendingPackInput = false;
                }
            });
        }
        mountEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVipPage();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog through showWithKeyboard(false) rather than true; guests go to
                // login.
                if (isLoggedIn()) {
                    if (isMuted()) return;
                    if (inputDialog != null) inputDialog.showWithKeyboard(false);
                    refreshLiveInfo();
                } else {
                    goLogin();
                }
            }
        });

        giftEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }
                // An empty gift list triggers a reload of gifts and packs; the dialog still opens
                // and fills once the observers receive data.
                if (giftList == null || giftList.isEmpty()) {
                    viewModel.loadGiftList();
                    viewModel.loadLivePacks();
                }
                if (giftList == null) {
                    giftList = new ArrayList<>();
                }
                // Opening the dialog refreshes user info and shows the session's current integral
                // and balance straight away.
                if (giftDialog != null && !giftDialog.isShowing()) {
                    giftDialog.show();
                    viewModel.refreshUserInfo();
                    int integralAmount = UserSession.getUserInfo().getIntegralAmount();
                    giftLayout.setTk(String.valueOf(integralAmount));
                    String rawBalance = UserSession.getUserInfo().getRawBalance();
                    giftLayout.setMoney(StringUtils4.formatCount(rawBalance));
                }
            }
        });

        luckyPackageEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lucky package is handled outside this fragment, on the room-scoped click
                // event.
                LiveEventBus.get("KEY_ON_LUCKY_PACKAGE_CLICK_EVENT__" + roomParams.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
        });

        inputBar.setClickListener(new ChatPanelPresenter.PanelClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (IdRes3.panel_send == id) {
                    if (inputBar != null && inputLayout != null) {
                        sendInput();
                    }
                } else if (IdRes3.panel_vip == id) {
                    openVipPage();
                } else if (IdRes3.panel_pack == id) {
                    if (hornPackDialog != null) {
                        hornPackDialog.clearSelection();
                    }
                } else if (IdRes3.panel_horn == id) {
                    // The horn dialog opens only when the user has no horns.
                    if (inputBar != null && inputBar.getHornCount() == 0L) {
                        showHornRightDialog();
                    }
                } else if (IdRes3.panel_tag == id) {
                    Router.instance().route("/LIVE/TagSActivity").navigation(getActivity());
                } else if (IdRes3.panel_pack_list == id && hornPackDialog != null && !hornPackDialog.isShowing()) {
                    hornPackDialog.show(view);
                }
            }
        });

        animPrefButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animPrefController.show(v);
            }
        });

        inputLayout.setOnAnimationPrefClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animPrefController.show(v);
            }
        });

        animPrefController.setListener(new AnimationPreferencePopup.OnChangeListener() {
            @Override
            public void onChange() {
                // Keeps both preference buttons selected while any animation preference is hidden.
                refreshAnimPref();
            }
        });

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerInfo != null) {
                    ResourceUtils.openLink(bannerInfo.getLink());
                }
            }
        });
    }

    private void expirePendingMsg(String pendingKey) {
        // Runs six seconds after a combo message was last updated. If more than 4000 ms passed
        // since that update, the held message is released into the list with its accumulated
        // count; its tag is cleared first so the finished task is not cancelled later.
        if (isActivityGone()) return;
        try {
            ChatMsgBody msg = pendingMsgs.get(pendingKey);
            if (msg != null) {
                if (System.currentTimeMillis() - msg.getTempTime() > 4000) {
                    pendingMsgs.remove(pendingKey);
                    msg.setTag(null);
                    addMsgToList(msg);
                    refreshEmptyView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The VIP page opens with loginRequestCode, so onActivityResult reloads VIP, colours, packs,
     * props and horns on return.
     */
    public final void openVipPage() {
        if (isLoggedIn()) {
            VipHomeParam param = new VipHomeParam();
            param.setAnchorName(roomParams.getAnchorName());
            param.setAnchorId(roomParams.getAnchorId());
            param.setChatId(roomParams.getChatId());
            GoodQuestionTempletePage.start(this, loginRequestCode, param);
        } else {
            goLogin();
        }
    }

    public final String getUserIdString() {
        UserInfo user = UserSession.getUserInfo();
        // Returns the session uid as text, or an empty string without a user or uid.
        return (user != null && user.getUid() != null) ? ("" + user.getUid()) : "";
    }

    public final boolean isSelf(String userId) {
        // An empty user id is never treated as the current user, even when nobody is logged in.
        if (TextUtils.isEmpty(userId)) return false;
        UserInfo user = UserSession.getUserInfo();
        return userId.equals((user != null && user.getUid() != null) ? ("" + user.getUid()) : "");
    }

    public final boolean isSameUser(String a, String b) {
        // An empty first id never matches, so "" against "" is false; this keeps guests from
        // counting as the anchor.
        return !TextUtils.isEmpty(a) && a.equals(b);
    }

    public final boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    public final boolean isNoble() {
        // Noble means the VIP sort value, parsed and mapped by LevelUtil, gives a non-zero level.
        return userVipInfo != null && (LevelUtil.mapNobleLevel(NumberUtils.parseInt(userVipInfo.getSorted())) != 0);
    }

    public final boolean hasWealth() {
        UserWealth user = UserSession.getUserWealth();
        return user != null && !TextUtils.isEmpty(user.getWealthLevelImg());
    }

    public final boolean isActivityGone() {
        // Guards callbacks that can land after the activity is gone or closing.
        return getActivity() == null || getActivity().isFinishing();
    }

    public boolean isMuted() {
        // False until the admin presenter exists.
        return liveChatCallback != null && liveChatCallback.isMuted();
    }

    public final boolean isNetworkUnavailable() {
        return !NetworkUtils.isConnected(getContext());
    }

    public final void scrollChatTo(int pos) {
        chatList.smoothScrollToPosition(pos);
    }

    public final void scrollGiftListTo(int pos) {
        giftMsgList.smoothScrollToPosition(pos);
    }

    public final void scrollToBottom() {
        // Skips the scroll when the list is already at its end, and also while the new-message tip
        // shows, so a user reading older messages is not pulled down.
        if (!isListAtBottom() && !newMsgTipVisible) {
            scrollChatTo(chatList.getLayoutManager().getItemCount());
        }
    }

    public final boolean isListAtBottom() {
        // An empty list counts as at bottom, since the layout manager returns -1 for no visible
        // item and the item count minus one is also -1.
        return chatAdapter != null && ((LinearLayoutManager) chatList.getLayoutManager()).findLastVisibleItemPosition() == chatAdapter.getItemCount() - 1;
    }

    public final synchronized void updateUnreadCount(String action) {
        // "add" increments. Any other action decrements, never below 0, and hides the badge once
        // the count reaches 0.
        if ("add".equals(action)) {
            unreadCount++;
        } else {
            if (unreadCount > 0) {
                unreadCount--;
            }
            if (unreadCount == 0) {
                unreadLayout.setVisibility(View.GONE);
            }
        }
        unreadCountText.setText("" + unreadCount);
    }

    public final boolean isNobleMsg(ChatMsgBody msg) {
        // A message is noble when its noble level text maps through LevelUtil to a non-zero level.
        return msg != null && !TextUtils.isEmpty(msg.getNobleLevel()) && (LevelUtil.mapNobleLevel(NumberUtils.parseInt(msg.getNobleLevel())) != 0);
    }

    public final void refreshLiveInfo() {
        // Requests just the input data that the view model has not flagged as loaded.
        if (!viewModel.colorLoaded) viewModel.loadChatTextColor();
        if (!viewModel.propsLoaded) viewModel.loadBarrageProps();
        if (!viewModel.hornsLoaded) viewModel.loadHornList();
    }

    public final void sendGiftRecordEnterAnim(final LivePackData pack) {
        // Skipped when the room was opened from the floating window. Otherwise, after 2000 ms, an
        // active pack sends a mount message and no pack leads to sendEnterMessage.
        if (roomParams.isFromFloatWindow()) return;
        if (pack != null) {
            if (handler != null)
                handler.postDelayed(() -> addMountMessage(pack), 2000);
        } else {
            if (handler != null)
                handler.postDelayed(() -> sendEnterMessage(), 2000);
        }
    }

    // 在线人数较多时，按进场用户的贵族等级决定是否隐藏进场消息
    public final boolean shouldHideEnterMsg(UserVipInfo vipInfo) {
        // With rank below 200 or no VIP info, the message hides just while the rank is unknown
        // (-1). Rank exactly 200 with VIP info enters the other branch, matches no range there and
        // is shown.
        if (audienceRank < 200 || vipInfo == null) {
            if (audienceRank == -1) return true;
        } else {
            // getSorted is read with NumberUtils.parseInt, as elsewhere in this class. VIP users
            // always pass. For non-VIP users the required noble rank rises with the audience.
            // Example: at rank 800 a user with sorted 0 is hidden and one with sorted 5 is shown.
            // At rank 1500 sorted 10 is hidden and 11 is shown. Above 2000 anything below 20 is
            // hidden.
            int vipRank = NumberUtils.parseInt(vipInfo.getSorted());
            if (audienceRank > 200 && audienceRank <= 500) {
                if (!vipInfo.isVip()) return true;
            } else if (audienceRank > 500 && audienceRank <= 1000) {
                if (!vipInfo.isVip() && vipRank == 0) return true;
            } else if (audienceRank > 1000 && audienceRank <= 2000) {
                if (!vipInfo.isVip() && vipRank <= 10) return true;
            } else if (audienceRank > 2000) {
                if (!vipInfo.isVip() && vipRank < 20) return true;
            }
        }
        return false;
    }

    public final void registerOrientationListener() {
        // Registers tickListener so showHeadline runs on each tick; onDestroyView unregisters it.
        CountdownTicker.instance.register(tickListener);
    }

    public final void goLogin() {
        // Request code 3000 matches the other login routes in this class; it is not
        // loginRequestCode.
        Router.instance().route("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    public final void refreshMsg(ChatMsgBody msg) {
        // Finds the message by list lookup and redraws just that row, for example after a status
        // change.
        if (msg == null) return;
        List<ChatMsgBody> messages = getMsgList();
        if (messages.contains(msg)) {
            int index = messages.indexOf(msg);
            chatAdapter.notifyItemChanged(index);
        }
    }

    public final void removeMsg(ChatMsgBody msg) {
        if (msg == null) return;
        List<ChatMsgBody> messages = getMsgList();
        if (messages.contains(msg)) {
            int index = messages.indexOf(msg);
            chatAdapter.remove(index);
        }
    }

    public final void addLocalMsg(ChatMsgBody msg) {
        // A message already in the list, such as a resent or failed message, is redrawn instead of
        // added again, so it does not appear twice.
        if (msg == null) return;
        if (!getMsgList().contains(msg)) {
            chatAdapter.addData(msg);
        } else {
            chatAdapter.notifyDataSetChanged();
        }
        scrollToBottom();
    }

    public final void addMsgToList(ChatMsgBody msg) {
        // Adds one message to the main list or the gift overlay, trimming the list first when it
        // holds over 700 items.
        if (msg == null) return;
        try {
            List<ChatMsgBody> msgs = getMsgList();
            int size = msgs == null ? 0 : msgs.size();
            // Above 700 items, indexes 150 down to 0 are removed from the top. Going downward
            // keeps each index valid, so 701 items become 550 before the add, and trimmedCount
            // grows by 151.
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    chatAdapter.remove(i);
                }
                trimmedCount += 151;
            }
            AppLogger.info("infolive", "size=" + size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gift messages of types 8 and 9 whose last gift is integral-paid (type 1) go to the gift
        // overlay list instead of the main list.
        if ((msg.getMsgType() == 8 || msg.getMsgType() == 9) && findGiftById(currentGiftId) != null && findGiftById(currentGiftId).getType() == 1) {
            appendGiftMessage(msg);
        } else {
            // At the end of the list before the add, the view follows the new item; otherwise
            // scrollToBottom decides, and does not scroll while the user has scrolled up.
            if (!isListAtBottom()) {
                chatAdapter.addData(msg);
                if (chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                    scrollToBottom();
                }
            } else {
                chatAdapter.addData(msg);
                scrollChatTo(chatList.getLayoutManager().getItemCount());
            }
        }
    }

    public final synchronized void appendGiftMessage(ChatMsgBody msg) {
        // Each call adds the message to the gift overlay and restarts LoopTimer, which scrolls one
        // queued item per run. Once renderIndex catches up, the overlay is emptied and hidden on
        // the UI thread and the timer stops.
        if (giftMsgList.getVisibility() == View.GONE) {
            giftMsgList.setVisibility(View.VISIBLE);
        }
        giftMsgAdapter.addData(msg);
        renderQueue.add(msg);
        pendingRenderCount = renderQueue.size();
        LoopTimer.getInstance().start(new Runnable() {
            @Override
            public void run() {
                if (pendingRenderCount > 0 && renderIndex < renderQueue.size()) {
                    scrollGiftListTo(renderIndex);
                    renderIndex++;
                    pendingRenderCount--;
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (giftMsgList.getVisibility() == View.VISIBLE) {
                                giftMsgAdapter.setNewData(null);
                                giftMsgList.setVisibility(View.GONE);
                                renderQueue.clear();
                                renderQueue = new ArrayList<>();
                                renderIndex = 0;
                            }
                        }
                    });
                    LoopTimer.getInstance().stop();
                }
            }
        }, 2L);
    }

    public final List<ChatMsgBody> getMsgList() {
        // When the adapter has no list, an empty one is installed, so callers get a list they can
        // read and search.
        if (chatAdapter.getData() == null) {
            chatAdapter.setNewData(new ArrayList<>());
        }
        return chatAdapter.getData();
    }

    public final Gift findGiftById(String giftId) {
        // Linear scan of the loaded gifts; returns null before the first load or for an empty id.
        if (giftList == null || giftList.isEmpty()) return null;
        if (TextUtils.isEmpty(giftId)) return null;
        for (Gift gift : giftList) {
            if (gift.getId().equals(giftId)) {
                return gift;
            }
        }
        return null;
    }

    // 连击礼物先暂存合并数量，超时未续连再上屏
    public final boolean handleRepeatedGift(ChatMsgBody msg, String msgId) {
        if (msg == null || TextUtils.isEmpty(msgId)) return false;
        // Status and count are parsed with NumberUtils. Status 1 or 2 needs at least 10 gifts, and
        // status 3 needs none; other messages return false and are shown normally.
        int giftMode = NumberUtils.parseInt(msg.getContinuityStatus());
        int giftCount = NumberUtils.parseInt(msg.getCount());
        boolean match10x = giftMode == 1 && giftCount >= 10;
        boolean match10 = giftMode == 2 && giftCount >= 10;
        boolean matchEnd = giftMode == 3;
        boolean validGift = !TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(msg.getUserId());
        if (!validGift || !(match10x || match10 || matchEnd)) return false;
        // Gift id plus sender id keys the held message, so the same gift from two users keeps two
        // separate counts.
        String giftKey = msgId + msg.getUserId();
        ChatMsgBody pendingMsg = pendingMsgs.get(giftKey);
        int baseCount = 0;
        Runnable stopTask = null;
        if (pendingMsg == null) {
            baseCount = 0;
        } else {
            // An earlier held message has its pending expiry cancelled, and its Runnable is reused
            // for the new message.
            if (pendingMsg.getTag() != null && (pendingMsg.getTag() instanceof Runnable)) {
                if (handler != null) {
                    try {
                        handler.removeCallbacks((Runnable) pendingMsg.getTag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                stopTask = (Runnable) pendingMsg.getTag();
                pendingMsg.setTag(null);
            }
            // Status 1 starts a new run: the old held message is released into the list and
            // counting restarts from 0. Status 2 and 3 add to the held count.
            if (giftMode == 1) {
                baseCount = 0;
                pendingMsgs.remove(giftKey);
                addMsgToList(pendingMsg);
                refreshEmptyView();
            } else {
                baseCount = NumberUtils.parseInt(pendingMsg.getCount());
            }
        }
        // With 10 held and 10 new under status 2, the message now reads 20.
        msg.setCount("" + (baseCount + giftCount));
        msg.setTempTime(System.currentTimeMillis());
        // Status 1 and 2 keep the message held and expire it after 6000 ms; returning true tells
        // handleIncomingMsg not to add it yet.
        if (match10 || match10x) {
            pendingMsgs.put(giftKey, msg);
            if (handler != null) {
                if (stopTask == null) stopTask = () -> expirePendingMsg(giftKey);
                msg.setTag(stopTask);
                handler.postDelayed(stopTask, 6000);
            }
            return true;
        } else if (matchEnd) {
            if (pendingMsg != null) {
                pendingMsgs.remove(giftKey);
            }
        }
        return false;
    }

    public final void stopChat() {
        // Leaves the room and clears this chat id's switch config just once.
        if (chatController != null && !chatStopped) {
            chatController.leaveRoom();
            ChatRoomSwitchConfig.get().clear(roomParams.getChatId());
            chatStopped = true;
        }
    }

    private void onKeyboardChange(boolean isShow, int keyboardHeight) {
        inputDialog.onKeyboardHeightChanged(keyboardHeight, isShow);
    }

    /**
     * Request code for the VIP pages; onActivityResult reloads VIP and input data when it comes
     * back.
     */
    public int loginRequestCode = 10000;

    public ConnectionCallback connectionCallback = new ConnectionCallback() {
        @Override
        public void onFailure(int errCode) {
            if (isActivityGone()) return;
            if (errCode == 23409) { //被踢出直播间
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + roomParams.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
            // Failure still runs reloadChat(false), which stamps the join time and hides the
            // placeholder but neither clears the list nor sends an entry message.
            reloadChat(false);
        }

        @Override
        public void onSuccess() {
            if (isActivityGone()) return;
            reloadChat(true);
        }
    };

    public ChatRoomPresenter.MessageListener chatMessageListener = new ChatRoomPresenter.MessageListener() {
        @Override
        public void onMessage(ChatMsgBody message) {
            if (message == null || isActivityGone()) return;
            // Own live type 0 messages from the Android side are dropped, because sendMsgInternal
            // already added a local copy through sendCallback.onSending and the echo would show it
            // twice.
            if (message.getSendSide().equals("android")) {
                if (isSelf(message.getUserId()) && !message.isHistoryMsg()) {
                    if (message.getMsgType() == 0) return;
                }
            }
            hidePlaceholder();
            handleIncomingMsg(message);
        }
    };

    public void hidePlaceholder() {
        if (placeholder != null) {
            placeholder.hide();
        }
    }

    /**
     * 接收消息时调用
     *
     * @param msg
     */
    public void handleIncomingMsg(ChatMsgBody msg) {
        // Control types post an event or change state, then return. Display types pass the entry
        // filters and the per-type handling below, and reach addMsgToList at the end.
        if (22 == msg.getMsgType()) {
            AppLogger.debug("MsgType.TYPE_BT_STATUS_CHANGE");
            // Live status-change, info and result events are forwarded for other users' messages,
            // not for history or the user's own.
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_STATUS_CHANGE", Boolean.class).post(Boolean.TRUE);
            }
            return;
        }
        if (20 == msg.getMsgType()) {
            AppLogger.debug("MsgType.TYPE_BT_INFO");
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                // The content is JSON parsed with Gson into BtInfo; a null result is not posted.
                BtInfo info = new Gson().fromJson(msg.getContent(), BtInfo.class);
                AppLogger.dump("btInfo", info);
                if (info != null) {
                    LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).post(info);
                }
            }
            return;
        }
        if (21 == msg.getMsgType()) {
            AppLogger.debug("MsgType.TYPE_BT_RESULT");
            if (!msg.isHistoryMsg() && !isSelf(msg.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_RESULT", Boolean.class).post(Boolean.TRUE);
            }
            return;
        }
        if (100 == msg.getMsgType()) {
            // For type 100 the content is a user id, and the room state is refreshed when it names
            // the current user.
            if (isSelf(msg.getContent())) {
                if (liveChatCallback != null) {
                    liveChatCallback.refreshRoom();
                }
            }
            return;
        }
        if (msg.getMsgType() == 102) {
            String content = msg.getContent();
            // A live type 102 naming the current user posts the room-scoped kick event.
            if (!msg.isHistoryMsg() && isSelf(content)) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + roomParams.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
            return;
        }
        if (msg.getMsgType() == 16) {
            if (!msg.isHistoryMsg() && isSelf(msg.getUserId())) {
                identity = NumberUtils.parseInt(msg.getIdentity());
            }
            return;
        }
        if (101 == msg.getMsgType()) {
            // Type 101 removes the newest item whose msgUid equals the content, then stops after
            // the first match.
            if (!msg.isHistoryMsg()) {
                String content = msg.getContent();
                if (!TextUtils.isEmpty(content)) {
                    List<ChatMsgBody> messages = getMsgList();
                    if (messages != null && !messages.isEmpty()) {
                        for (int i = messages.size() - 1; i > -1; i--) {
                            ChatMsgBody item = messages.get(i);
                            if (item != null && content.equals(item.getMsgUid())) {
                                if (chatAdapter != null) {
                                    chatAdapter.remove(i);
                                    refreshEmptyView();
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
                // Type 106 content decodes to a user id, and every message from that user is
                // removed, walking from the end so indexes stay valid.
                String userId = StringUtils2.decode(msg.getContent());
                List<ChatMsgBody> data = chatAdapter.getData();
                if (data != null && !data.isEmpty() && !TextUtils.isEmpty(userId)) {
                    for (int i = data.size() - 1; i > -1; i--) {
                        ChatMsgBody item = data.get(i);
                        if (item != null && userId.equals(item.getUserId())) {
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
            if (!msg.isHistoryMsg()) {
                if (viewModel != null) {
                    viewModel.isUserInList(msg.getContent());
                }
            }
            return;
        }
        if (103 == msg.getMsgType() || 104 == msg.getMsgType()) {
            // A live 103 naming the current user mutes them and a 104 unmutes them.
            if (!msg.isHistoryMsg() && isSelf(msg.getContent())) {
                if (liveChatCallback != null) {
                    liveChatCallback.setMuted(103 == msg.getMsgType());
                }
            }
            return;
        }
        // 进场消息只显示本次进入直播间之后的
        if (msg.getMsgType() == 1 || msg.getMsgType() == 10) {
            long sendTime = msg.getSendTime();
            // Entry messages sent before the join time, or while no entry has happened yet (0),
            // are dropped; with a join time of 1000, a message sent at 999 is not shown.
            if (sendTime < joinTimeMillis || joinTimeMillis == 0L) {
                return;
            }
        }
        if (1 == msg.getMsgType() || 10 == msg.getMsgType()) {
            // Live non-noble entries: the anchor sees guest entries only while the tourist-entry
            // preference reports hidden. Other viewers need the entry preference hidden, and then
            // type 1 is thinned by shouldHideEnterMsg or, for guests, by audience rank.
            if (!msg.isHistoryMsg() && !isNobleMsg(msg)) {
                if (roomParams != null) {
                    if (isSameUser(roomParams.getAnchorUserId(), getUserIdString())) {
                        String nickName = msg.getNickName();
                        if (!TextUtils.isEmpty(nickName) && nickName.startsWith("游客")
                                && !AnimationPreferencePopup.isHidden("ID_SHOW_TOURIST_ENTER_MSG")) {
                            return;
                        }
                    } else {
                        if (!AnimationPreferencePopup.isHidden("ID_SHOW_ENTER_MSG")) {
                            return;
                        }
                        if (1 == msg.getMsgType()) {
                            if (isLoggedIn()) {
                                if (shouldHideEnterMsg(UserVipInfo.buildUserVipInfoByChatMsgBody(msg))) {
                                    return;
                                }
                            } else {
                                // Guests see plain entries only when the rank is known and at most
                                // 200.
                                if (audienceRank > 200 || audienceRank == -1) {
                                    return;
                                }
                            }
                        }
                    }
                }
            } else if (1 == msg.getMsgType()) {
                // History and noble type 1 entries use the same rank rule, so above 200 or while
                // unknown they are not shown.
                if (audienceRank > 200 || audienceRank == -1) {
                    return;
                }
            }
        }
        if (23 == msg.getMsgType()) {
            // Type 23 messages are shown to the anchor alone.
            if (roomParams != null && !isSameUser(roomParams.getAnchorUserId(), getUserIdString())) {
                return;
            }
        }
        if (24 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + roomParams.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
            return;
        }
        if (105 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + roomParams.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
            return;
        }
        // Type 115 posts its event but does not return, so the message is still shown.
        if (115 == msg.getMsgType() && !msg.isHistoryMsg()) {
            LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + roomParams.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
        }
        if (6 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                String content = msg.getContent();
                if (content != null) {
                    LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + roomParams.getLiveUUID(), String.class).post(content);
                }
            }
        } else if (7 == msg.getMsgType()) {
            // The live status event fires just for the current broadcast record; the anchor's copy
            // is rewritten into a status warning.
            if (!msg.isHistoryMsg() && roomParams.getRoomRecordId().equals(msg.getRoomRecordId())) {
                LiveEventBus.get("KEY__LIVE_STATUS__" + roomParams.getLiveUUID(), Boolean.class).post(Boolean.FALSE);
            }
            if (isSameUser(roomParams.getAnchorUserId(), getUserIdString())) {
                msg.setContent("您的开播状态异常，请尝试重新开播");
            }
        } else if (msg.getMsgType() != 0 && 11 != msg.getMsgType()) {
            if (8 == msg.getMsgType()) {
                // A type 8 message's content is a gift id; it is replaced with the gift name, and
                // the small animation plays for other users' live messages while the gift
                // animation preference reports hidden.
                currentGiftId = msg.getContent();
                Gift gift = findGiftById(currentGiftId);
                if (gift != null) {
                    msg.setContent(gift.getName());
                    if (!msg.isHistoryMsg() && !isSelf(msg.getUserId()) && AnimationPreferencePopup.isHidden("ID_show_gift_animation")) {
                        playGiftAnimation(msg, gift, false);
                    }
                    if (handleRepeatedGift(msg, currentGiftId)) {
                        return;
                    }
                }
            } else if (9 == msg.getMsgType()) {
                // Type 9 plays the big gift animation and does not go through combo merging.
                currentGiftId = msg.getContent();
                Gift gift = findGiftById(currentGiftId);
                if (gift != null) {
                    msg.setContent(gift.getName());
                    if (!msg.isHistoryMsg() && !isSelf(msg.getUserId()) && AnimationPreferencePopup.isHidden("ID_show_gift_animation")) {
                        playGiftAnimation(msg, gift, true);
                    }
                }
            } else if (10 == msg.getMsgType()) {
                if (!msg.isHistoryMsg() && AnimationPreferencePopup.isHidden("ID_show_enter_room_animation")) {
                    playMountEnter(msg);
                }
            } else if (15 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    playBroadcast(msg);
                }
            } else if (13 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    playWealthLevelChange(msg);
                }
            } else if (14 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    playFeedback(msg);
                }
            } else if (12 == msg.getMsgType()) {
                // Type 12 content is a noble level and defaults to -1. A level of 3 rewrites the
                // text with the nickname, anchor name and LevelUtil's name for level 3, and plays
                // the noble animation when live.
                int nobleLevel = NumberUtils.parseInt(msg.getContent(), -1);
                if (nobleLevel > 0) {
                    String anchorName = roomParams.getAnchorName();
                    String nickName = msg.getNickName();
                    String text = nickName + "在" + anchorName + "的直播间开通了"
                            + LevelUtil.getNobleName(nobleLevel) + "贵族";
                    msg.setNobleLevel("" + nobleLevel);
                    msg.setContent(text);
                    if (!msg.isHistoryMsg()) {
                        playNobleAnimation(anchorName, nickName, nobleLevel);
                    }
                }
            } else {
                // Types 17 and 18 are never displayed.
                if (17 == msg.getMsgType()) {
                    return;
                }
                if (18 == msg.getMsgType()) {
                    return;
                }
            }
        } else if (!msg.getSendSide().equals("android")) {
            // Types 0 and 11 from non-Android senders also go to the danmaku overlay with &nbsp;
            // stripped. isSend is false, so nothing is sent back to the server.
            String content = msg.getContent();
            if (content.contains("&nbsp;")) {
                msg.setContent(content.replaceAll("&nbsp;", ""));
            }
            sendDanmaku(msg, false);
        }
        try {
            // The index is taken before addMsgToList, plus the items trimmed so far. The unread
            // click subtracts the trimmed count to find the message's current position.
            int size = getMsgList().size() + trimmedCount;
            // Messages linking to the current user raise the unread count, hide the new-message
            // tip and show the badge.
            if (UserSession.getUserInfo() != null && ("" + UserSession.getUserInfo().getUid()).equals(msg.getLinkUserId())) {
                aboutMeList.add(new ChatMsgAboutMe(msg, size, true));
                updateUnreadCount("add");
                newMsgTip.setVisibility(View.GONE);
                unreadLayout.setVisibility(View.VISIBLE);
            } else {
                aboutMeList.add(new ChatMsgAboutMe(msg, size, false));
            }
            if (msg.getMsgType() == 1 || msg.getMsgType() == 10) {
                // Entry and mount messages join the headline queue unless they come from the
                // current user or from the room's random guest id.
                boolean showHeadline = true;
                if (!isSelf(msg.getUserId())) {
                    String randomUserId = roomParams != null ? String.valueOf(roomParams.getRandomUserId()) : "";
                    if (randomUserId.equals(msg.getUserId())) {
                        showHeadline = false;
                    }
                } else {
                    showHeadline = false;
                }
                if (showHeadline) {
                    msgCache.offerItem(msg);
                }
            }
            addMsgToList(msg);
            refreshEmptyView();
        } catch (Exception e) {
            Log.d("morvin", "size....................:" + e.toString());
        }
    }

    public final void setNewMsgTipVisible(boolean visible) {
        // Keeps the flag and the tip's visibility in step; scrollToBottom reads the flag.
        newMsgTipVisible = visible;
        newMsgTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showHeadline() {
        // Runs on each tick and shows at most one queued message. An empty queue schedules hiding
        // in a second, and a new message cancels that hide, shows the strip and replaces its
        // single item.
        headlineMsg = msgCache.poll();
        if (headlineMsg == null) {
            if (lifecycleHandler != null) {
                lifecycleHandler.postDelayed(hidePollRunnable, 1000);
            }
            return;
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(hidePollRunnable);
        }
        if (hornPollList != null) {
            hornPollList.setVisibility(View.VISIBLE);
            if (chatList != null) {
                scrollChatTo(((LinearLayoutManager) chatList.getLayoutManager()).getItemCount());
            }
        }
        headlineAdapter.getData().clear();
        // The headline is drawn with the current user's experience level.
        if (UserSession.getUserInfo() != null)
            headlineMsg.setExperienceLevel(UserSession.getUserInfo().getExperienceLevel());
        headlineAdapter.addData(headlineMsg);
    }

    public static class TickListener implements Ticker2 {

        public WeakReference<LiveChatFragment> fragmentRef;

        public TickListener(LiveChatFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onTick(long ticks) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().showHeadline();
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    private void onInputDismiss(DialogInterface dialog) {
        // An empty draft restores the hint colour, the hint text and the hidden send label. A
        // draft is shown in the hint in the selected colour, with the send label, so it can be
        // sent without reopening the dialog.
        if (TextUtils.isEmpty(inputBar.getInputContent()) == true) {
            inputHintText.setTextColor(ColorUtils3.getColor(inputHintText.getContext(), ColorIds.hint_text));
            sendText.setVisibility(View.GONE);
            refreshInputHint();
            return;
        }
        inputHintText.setTextColor(Color.parseColor(inputBar.getSelectedColor()));
        inputHintText.setText(inputLayout.getInputEt().getText());
        sendText.setVisibility(View.VISIBLE);
    }

    public final void refreshInputHint() {
        // Guests see a coloured login prompt. Muted users see the muted text, lose the send button
        // and have the dialog closed; others see the default prompt.
        int visibility = View.VISIBLE;
        if (!UserSession.isLogin()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(ColorTextUtils.colored("登录", ColorUtils3.getColor(getContext(), ColorIds.login_highlight)));
            builder.append("发弹幕参与主播互动");
            inputHintText.setText(builder);
        } else if (isMuted()) {
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("你已被禁言 暂时无法发言");
            inputHintText.setText(builder);
            visibility = View.GONE;
        } else {
            inputHintText.setText("说点有爱的评论~");
        }
        sendButton.setVisibility(visibility);
    }

    public final void showRoomNotice() {
        // Adds the room notice once per roomNoticeSent cycle as a local type -1 message marked
        // sent, using the default notice string when the room has none.
        try {
            if (isActivityGone()) return;
            if (roomParams != null && !roomNoticeSent) {
                roomNoticeSent = true;
                ChatMsgBody notice = new ChatMsgBody();
                notice.setMsgType(-1);
                notice.setContent(TextUtils.isEmpty(roomParams.getRoomNotice()) ? getString(LiveStringIds.default_room_notice) : roomParams.getRoomNotice());
                notice.setStatus(1);
                addLocalMsg(notice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cancelPropUse() {
        // The success callback reads selectedPack again when the response arrives, and resets that
        // pack in the layout and its user status to 0.
        viewModel.cancelPackItem(selectedPack.getArticleId(), roomParams.getAnchorId(), roomParams.getChatId(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                giftLayout.resetPackStatus(selectedPack.getArticleId(), selectedPack.getArticleType());
                selectedPack.setUserStatus(0);
            }

            @Override
            public void onFailed(int code, String message) {
                showErrorTip(TextUtils.isEmpty(message) ? "道具取消失败" : message);
            }
        });
    }

    public final void usePack() {
        // The request uses the pack captured here; on success the layout marks selectedPack in use
        // and sets its user status to 1.
        LivePackData pack = selectedPack;
        if (pack == null) return;
        viewModel.usePackItem(pack.getArticleId(), roomParams.getAnchorId(), roomParams.getChatId(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                giftLayout.markPackInUse(selectedPack.getArticleId(), selectedPack.getArticleType());
                selectedPack.setUserStatus(1);
            }

            @Override
            public void onFailed(int code, String message) {
                showErrorTip(TextUtils.isEmpty(message) ? "道具使用失败" : message);
            }
        });
    }

    public final void sendGift(Gift gift) {
        try {
            if (gift != null && !isActivityGone()) {
                // Spends one item of a package gift by article id; on success the layout deducts
                // that pack.
                viewModel.usePackItem(gift.getArticleId(), roomParams.getAnchorId(), roomParams.getChatId(), new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        giftLayout.consumePack(gift.getArticleId());
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        showErrorTip(TextUtils.isEmpty(message) ? "发送礼物失败" : message);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playWealthLevelChange(ChatMsgBody msg) {
        // Converts the wealth level message into a Gift and posts it on the room's wealth level
        // key.
        Gift gift = GiftOverlayHelper.GiftFactory.fromWealthChat(msg, roomParams.getAnchorId());
        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + roomParams.getLiveUUID(), Gift.class).post(gift);
    }

    public final ChatMsgBody fillSenderInfo(ChatMsgBody msg) {
        // Stamps the session user's id, nickname and level on a message, then resets id, type,
        // level, font colour and account fields. It marks it sending with status 0, the current
        // identity and mute state, and adds wealth image and noble level when known.
        if (msg == null) return null;
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            String nickName = user.getNickName();
            Long uid = user.getUid();
            msg.setUserId(uid == null ? "" : "" + uid);
            msg.setNickName(nickName == null ? "" : nickName);
            msg.setExperienceLevel(user.getExperienceLevel());
        }
        msg.setId(0L);
        msg.setSessionId(roomParams.getChatId());
        msg.setStatus(0);
        msg.setUserType("");
        msg.setUserLevel("");
        msg.setFontColor(null);
        msg.setIdentity("" + identity);
        msg.setFromAccount("");
        msg.setMute(isMuted());
        UserWealth wealth = UserSession.getUserWealth();
        if (wealth != null) {
            msg.setWealthImgUrl(wealth.getWealthLevelImg());
        }
        if (userVipInfo != null) {
            msg.setNobleLevel(userVipInfo.getSorted());
        }
        return msg;
    }

    public final void showHornRightDialog() {
        if (getActivity() != null) {
            // The dialog is created once and reused. Confirm opens the VIP page on a named tab, or
            // login for guests.
            if (hornRightDialog == null) {
                hornRightDialog = new HornRightDialog(getActivity());
                hornRightDialog.setCallback(new HornRightDialog.ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (hornRightDialog != null) {
                            hornRightDialog.dismiss();
                        }
                        if (isLoggedIn()) {
                            VipHomeParam param = new VipHomeParam();
                            param.setAnchorName(roomParams.getAnchorName());
                            param.setAnchorId(roomParams.getAnchorId());
                            param.setChatId(roomParams.getChatId());
                            param.setTabName("皇帝");
                            GoodQuestionTempletePage.start(LiveChatFragment.this, loginRequestCode, param);
                        } else {
                            goLogin();
                        }
                    }

                    @Override
                    public void cancel() {
                        if (hornRightDialog != null) {
                            hornRightDialog.dismiss();
                        }
                    }
                });
            }
            if (!hornRightDialog.isShowing()) {
                hornRightDialog.show();
            }
        }
    }

    public final void showBalanceNotEnoughDialog() {
        // Text is chosen once by authorization when the dialog is first built. The listener is
        // attached on each show, and confirm reaches the wallet just for authorized users.
        if (balanceDialog == null) {
            balanceDialog = !AuthGuard.INSTANCE.isAuthorized() ? new CommonDialog(context, "", "球钻余额不足", true)
                    : new CommonDialog(context, "立即充值", "球票余额不足,请前往充值");
        }
        if (balanceDialog.isShowing()) return;
        balanceDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (balanceDialog != null) {
                    balanceDialog.dismiss();
                    if (!AuthGuard.INSTANCE.isAuthorized()) {
                        return;
                    }
                    MatchRouter.openWalletOrLogin(getActivity());
                }
            }

            @Override
            public void cancel() {
                if (balanceDialog != null) {
                    balanceDialog.dismiss();
                }
            }
        });
        balanceDialog.show();
        // The confirm text is set after show, replacing the label given at construction.
        balanceDialog.setConfirmText("确定");
    }

    public final void showChoiceDialog() {
        // Created once and reused; confirm passes the activity to MatchRouter.doNothing.
        if (choiceDialog == null) {
            choiceDialog = new ChoiceDialog(getContext(), "球票余额不足,请前往充值");
        }
        if (choiceDialog.isShowing()) return;
        choiceDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                    MatchRouter.doNothing(getActivity());
                }
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    public final void playNobleAnimation(final String chatId, final String nickname, final int sorted) {
        // Called from the type 12 handler with the anchor name as the first argument.
        Gift gift = GiftOverlayHelper.GiftFactory.fromNoble(chatId, nickname, sorted);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + roomParams.getLiveUUID(), Gift.class).post(gift);
    }

    public final void playBroadcast(final ChatMsgBody msg) {
        if (msg == null || isActivityGone()) {
            return;
        }
        Gift gift = GiftOverlayHelper.GiftFactory.fromChatBody(msg, roomParams.getAnchorId());
        LiveEventBus.get("KEY_LIVE_BROADCAST_" + roomParams.getLiveUUID(), Gift.class).post(gift);
    }

    public final void playGiftAnimation(ChatMsgBody msgBody, Gift gift, boolean isBig) {
        // Big gifts post on the pro key with the anchor name as receiver; others post on the lite
        // key.
        if (msgBody == null) return;
        if (isActivityGone()) return;
        Gift filterGift = null;
        if (isBig) {
            filterGift = GiftOverlayHelper.GiftFactory.fromBodyGiftReceiver(msgBody, gift, roomParams.getAnchorName());
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + roomParams.getLiveUUID(), Gift.class).post(filterGift);
        } else {
            filterGift = GiftOverlayHelper.GiftFactory.fromBodyAndGift(msgBody, gift);
            LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + roomParams.getLiveUUID(), Gift.class).post(filterGift);
        }
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();
    }

    @Override
    public void onResumeLoad() {
        super.onResumeLoad();
    }

    public final void sendGiftMsg(Gift data) {
        // Plays the sender's own gift animation locally with a message built from the session
        // user; the tag holds the gift type as text. Mark "1" only animates. Marks "2" and "3"
        // also record the send: a pack item is spent, or one gift is recorded in mode 0.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) return;
        final ChatMsgBody msg = new ChatMsgBody();
        if (userVipInfo != null) {
            msg.setNobleLevel(userVipInfo.getSorted());
        }
        msg.setUserId(userInfo.getUid() + "");
        msg.setNickName(userInfo.getNickName());
        msg.setHeadUrl(userInfo.getImg());
        msg.setTag(data.getType() + "");
        if ("1".equals(data.getGiftMark())) {
            playGiftAnimation(msg, data, false);
        } else if ("2".equals(data.getGiftMark()) || "3".equals(data.getGiftMark())) {
            playGiftAnimation(msg, data, true);
            if (data.isPackageGIft()) {
                sendGift(data);
            } else {
                sendGiftRecord(data, 1, 0);
            }
        }
    }

    private void addMountMessage(LivePackData pack) {
        // Builds a type 10 mount message from the pack name and animation url, queues it for the
        // headline and sends it; it is skipped while muted.
        try {
            if (isMuted()) return;
            final ChatMsgBody mountMsg = new ChatMsgBody();
            mountMsg.setMountName(pack.getName());
            mountMsg.setMsgType(10);
            mountMsg.setContent(pack.getName());
            mountMsg.setMountUrl(pack.getAnimationUrl());
            msgCache.offerItem(mountMsg);
            sendMessage(mountMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendEnterMessage() {
        // Users who are neither noble nor wealthy get just the local room notice. Others send a
        // type 1 entry message, which also queues a headline.
        if (!isNoble() && !hasWealth()) {
            showRoomNotice();
            refreshEmptyView();
        } else {
            try {
                Log.d("morvin2", "只有贵族或者财富等级用户才会发送..................");
                ChatMsgBody enterMsg = new ChatMsgBody();
                enterMsg.setMsgType(1);
                enterMsg.setContent("进入直播间");
                sendMessage(enterMsg);
                msgCache.offerItem(enterMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        // VIP config and identity need a user; the notice, banners and input data load for guests
        // too. The placeholder shows loading until the first message or room entry hides it.
        if (isLoggedIn()) {
            viewModel.loadVipConfig();
            viewModel.loadChatIdentity(getUserIdString(), roomParams.getRoomId());
        }
        viewModel.loadChatTextColor();
        viewModel.loadBarrageProps();
        viewModel.loadHornList();
        viewModel.loadNotice();
        viewModel.loadBanners();
        if (placeholder != null) {
            placeholder.showLoading();
        }
    }

    public final void showNobilityDialog(UserVipInfo data) {
        if (data != null) {
            try {
                // Warns at most once per day per user: the stored value is today's formatted date
                // under a key ending in the user id.
                Date parse = DateTimeUtils.parse(data.getExpireDate(), AppConstants.DATE_TIME_PATTERN);
                long currentTimeMillis = AppConfig5.nowMillis();
                String format = DateFormatUtil.formatDate(new Date());
                if (KvStorage.getString("Key_Is_Show_Nobility_Dialog" + UserSession.getUserId()).equals(format)) {
                    return;
                }
                // Days are whole days left, rounded down. An expiry 60 hours away gives 2 and
                // shows the dialog; 80 hours gives 3 and does not; a past expiry is skipped.
                int days = (int) ((parse.getTime() - currentTimeMillis) / (1000 * 60 * 60 * 24));
                if (parse.getTime() - currentTimeMillis > 0 && days < 3) {
                    KvStorage.putString("Key_Is_Show_Nobility_Dialog" + UserSession.getUserId(), format);
                    NobilityWillExpireDialog willExpireDialog = new NobilityWillExpireDialog(context, data.getExpireDate(), data.getName(), () -> openVipPageCallback());
                    willExpireDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openVipPageCallback() {
        openVipPage();
    }

    public final void refreshAnimPref() {
        // Both preference buttons show selected while any animation preference is hidden.
        boolean enabled = animPrefController.hasHiddenPreference();
        animPrefButton.setSelected(enabled);
        inputLayout.setAnimationPrefSelected(enabled);
    }

    public final void refreshPackDialog() {
        if (hornPackDialog != null) {
            hornPackDialog.clearSelection();
        }
    }

    public final void playMountEnter(ChatMsgBody msg) {
        if (msg == null || isActivityGone()) return;
        Gift gift = GiftOverlayHelper.GiftFactory.fromMount(msg);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + roomParams.getLiveUUID(), Gift.class).post(gift);
    }

    public final void playFeedback(ChatMsgBody msg) {
        if (msg == null || isActivityGone()) return;
        // The sender sees a tip with the multiple and reward amount; the overlay is posted when
        // the room show type is "1".
        if (isSelf(msg.getUserId())) {
            showErrorTip("恭喜您,获得" + msg.getMultiple() + "倍返奖" + msg.getQzNum() + "球钻");
        }
        if ("1".equals(msg.getRoomShowType())) {
            Gift gift = GiftOverlayHelper.GiftFactory.fromChatCount(msg, roomParams.getAnchorId());
            LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + roomParams.getLiveUUID(), Gift.class).post(gift);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the data that a VIP purchase may change.
        if (loginRequestCode == requestCode) {
            viewModel.loadVipConfig();
            viewModel.loadChatTextColor();
            viewModel.loadLivePacks();
            viewModel.loadBarrageProps();
            viewModel.loadHornList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewActive = false;
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        if (hornPackDialog != null) hornPackDialog.dismiss();
        if (animPrefController != null) animPrefController.dismiss();
        if (liveChatCallback != null) liveChatCallback.dismissDialogs();
        stopChat();
        if (hornPollList != null) {
            hornPollList.stopPolling();
        }
        if (msgCache != null && msgCache.size() > 0) {
            msgCache.flush();
        }
        CountdownTicker.instance.unregister(tickListener);
        tickListener = null;
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(hidePollRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void sendGiftRecord(Gift gift, int count, int mode) {
        // Records a gift send with the given count and mode for the anchor and chat; errors are
        // logged.
        try {
            if (gift == null || isActivityGone()) return;
            viewModel.sendGift(mode, roomParams.getAnchorId(), roomParams.getChatId(), gift.getId(), "" + count, gift.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendAnalytics(String ec, String logUt) {
        // Reports the click to analytics just for logged-in users.
        if (UserSession.getUserInfo() != null) {
            UmengUtil.reportClick(context, "", "直播id: " + roomParams.getMatchId(), -1, ec, logUt);
        }
    }

    public void sendMessage(ChatMsgBody body) {
        // The normal send path, which requires login; reloadChat calls sendMsgInternal with false
        // so guest entry messages can pass.
        sendMsgInternal(body, true);
    }

    /**
     * Posts the message to the danmaku overlay. With isSend it also posts the barrage text with
     * &nbsp; removed. Only type 11 continues past the barrage call, to spend the pack held in its
     * tag.
     */
    public void sendDanmaku(ChatMsgBody body, boolean isSend) {
        // Messages without content are ignored.
        if (body == null || TextUtils.isEmpty(body.getContent())) return;
        if (getActivity() != null) {
            LiveEventBus.get("event_danma" + roomParams.getLiveUUID(), ChatMsgBody.class).post(body);
        }
        if (isSend)
            viewModel.sendBarrage(getUserIdString(), roomParams.getAnchorId(), roomParams.getChatId(), body.getContent().replaceAll("&nbsp;", ""));

        if (!isSend) return;
        if (body.getMsgType() != 11) {
            return;
        }
        // A type 11 message without its pack in the tag cannot be spent, so the failure tip shows
        // instead.
        if (viewModel != null && body.getTag() != null && (body.getTag() instanceof LivePackData)) {
            LivePackData pack = (LivePackData) body.getTag();
            String nickName = "";
            String userId = "";
            if (currentTarget != null) {
                userId = currentTarget.getUserId();
                nickName = currentTarget.getNickName();
            }
            // A reply sends the target's user id and nickname with the action; without a target
            // both are empty.
            viewModel.submitRoomAction("" + pack.getArticleId(), roomParams.getAnchorId(), roomParams.getChatId(), body.getContent().replaceAll("&nbsp;", ""), userId, nickName, new ResultCallback5<String>(HeaderUtils.scopeOf(this)) {
                @Override
                public void onSuccess(String data) {
                    try {
                        if (giftLayout != null) {
                            giftLayout.consumePack(pack.getArticleId());
                        }
                        if (hornPackDialog != null) {
                            hornPackDialog.removeItem(pack.getArticleId());
                            // After removing the spent item, the popup is asked for a matching
                            // article id. If it finds one, that item is selected; otherwise the
                            // input panel is shown again.
                            String startId = hornPackDialog.findArticleId(pack.getArticleId());
                            if (!TextUtils.isEmpty(startId)) {
                                hornPackDialog.selectItem(startId);
                            } else {
                                inputBar.onPanelShown();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int code, String reason) {
                    showErrorTip(reason);
                    if (hornPackDialog != null) {
                        String startId = hornPackDialog.findArticleId(pack.getArticleId());
                        if (!TextUtils.isEmpty(startId)) {
                            hornPackDialog.selectItem(startId);
                        } else {
                            inputBar.onPanelShown();
                        }
                    }
                }
            });
        } else {
            showErrorTip("发送失败，请稍后再试");
        }
    }

    public final void sendMsgInternal(final ChatMsgBody msg, boolean f) {
        // Checks run in order: activity present, non-empty content, network, then login when the
        // flag is set. After the sender fields are filled, muted users stop silently.
        if (isActivityGone()) return;
        if (msg == null || TextUtils.isEmpty(msg.getContent())) {
            showErrorTip("聊天内容不可以为空");
            return;
        }
        if (isNetworkUnavailable()) {
            ToastUtils.showLong("请检查网络");
            return;
        }
        if (f && !isLoggedIn()) {
            goLogin();
            return;
        }
        fillSenderInfo(msg);
        if (isMuted()) return;
        // Entry and mount messages (types 1 and 10) use the "LOGIN_SIGN" channel; others use
        // "LIVE_CHAT_ROOM".
        String type = msg.getMsgType() == 1 || msg.getMsgType() == 10 ? "LOGIN_SIGN" : "LIVE_CHAT_ROOM";
        viewModel.sendChatMessageTo(msg, type, inputLayout.getNickName(), roomParams.getChatId(), roomParams.getRoomId());
        // The local copy is added as sending now; the chatMsgState observer later marks it sent or
        // failed.
        sendCallback.onSending(msg);
        // Entry messages also add the room notice, which roomNoticeSent limits to once.
        if (msg.getMsgType() == 1 || msg.getMsgType() == 10) {
            showRoomNotice();
        }
        inputBar.onPanelHidden();
        refreshInputHint();
        sendText.setVisibility(View.GONE);
        refreshEmptyView();
    }

    public final void sendInput() {
        // Reads the panel's type, text, colour and barrage pack. Type 0 or 1 sends a chat message,
        // 2 sends a horn, and 3 sends a coloured barrage; every path resets the panel at the end.
        if (UserSession.getUserInfo() == null) {
            ToastUtils.show("请登录..........");
            return;
        }
        int type = inputBar.getInputType();
        // The input tag string is removed from the text before trimming.
        String content = inputBar.getInputContent().replaceAll(getContext().getString(ChatStringIds.input_tag), "").trim();
        String color = inputBar.getSelectedColor();
        // The colour "#505B71" is sent as an empty colour.
        if (color.equals("#505B71")) color = "";
        LivePackData pack = inputBar.getSelectedBarrage();
        // A reply written as "@nick:text" becomes "@nick&nbsp;text". Text after the first colon
        // is kept whole, so "@a:b:c" becomes "@a&nbsp;b:c". The mention target is reset before
        // each send and set only for a reply.
        mentionUserId = "";
        mentionNickName = "";
        if (currentTarget != null && content.contains("@") && content.contains(":")) {
            String[] ss = content.split(":", 2);
            if (ss != null) {
                if (ss.length > 0) content = ss[0];
                if (ss.length > 1) {
                    content = content + "&nbsp;" + ss[1];
                }
                mentionUserId = currentTarget.getUserId();
                mentionNickName = currentTarget.getNickName();
            }
        }
        if (type == 0 || type == 1) {
            ChatMsgBody introMsg = new ChatMsgBody();
            introMsg.setMsgType(0);
            // The message links to the reply target only when the text still contains "@".
            if (currentTarget != null && content.contains("@")) {
                introMsg.setLinkUserId(currentTarget.getUserId());
                introMsg.setLinkNickName(currentTarget.getNickName());
            }
            introMsg.setContent(content);
            introMsg.setContentColor(color);
            sendMessage(introMsg);
            if (newMsgTipVisible) {
                setNewMsgTipVisible(false);
                scrollToBottom();
            }
        } else if (type == 2) { //发喇叭
            if (isNetworkUnavailable()) {
                ToastUtils.showLong("请检查网络");
                return;
            }
            // Horn text must be non-empty and at most 20 characters; a 21-character text is
            // rejected before any request.
            if (TextUtils.isEmpty(content)) {
                showErrorTip("发送喇叭不能为空！");
                return;
            }
            if (content.length() > 20) {
                showErrorTip("您输入的文字已达上限！");
                return;
            }
            // With a mention, the &nbsp; separator is removed again before sending.
            if (mentionNickName != null && !mentionNickName.isEmpty()) {
                content = content.replaceAll("&nbsp;", "");
            }
            viewModel.sendHorn(roomParams.getAnchorId(), inputBar.getArticleId(), roomParams.getChatId(), content, mentionUserId, mentionNickName, new ResultCallback5<List<HornBean>>(HeaderUtils.scopeOf(LiveChatFragment.this)) {
                @Override
                public void onSuccess(List<HornBean> data) {
                    // Either result clears the selected barrage. Success replaces the horn list
                    // and reloads packs.
                    inputBar.setSelectedBarrage(null);
                    ToastUtils.showLong("已发喇叭待审核，审核通过后，全局广播！\n请知悉！");
                    if (data != null && inputBar != null) {
                        inputBar.setHornList(data);
                    }
                    viewModel.loadLivePacks();
                }

                @Override
                public void onFailed(int code, String message) {
                    inputBar.setSelectedBarrage(null);
                    ToastUtils.showLong(TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
                }
            });

            inputBar.onPanelHidden();
            refreshInputHint();
            sendText.setVisibility(View.GONE);
            inputBar.onPanelShown();
        } else if (type == 3) {
            if (TextUtils.isEmpty(content)) {
                showErrorTip("发送炫彩弹幕不能为空！");
                return;
            }
            // Coloured barrages are type 11 messages built from the pack's images and colour. The
            // pack goes in the tag so sendDanmaku can spend it.
            ChatMsgBody msg = new ChatMsgBody();
            if (currentTarget != null && content.contains("@")) {
                msg.setLinkUserId(currentTarget.getUserId());
                msg.setLinkNickName(currentTarget.getNickName());
            }
            if (mentionNickName != null && !mentionNickName.isEmpty()) {
                content = content.replaceAll("&nbsp;", "");
            }
            msg.setMsgType(11);
            msg.setContent(content);
            msg.setLeftUrl(pack.getColorBarrageLeftUrl());
            msg.setCenterUrl(pack.getColorBarrageBottomUrl());
            msg.setRightUrl(pack.getColorBarrageRightUrl());
            msg.setColorBarrageLogoUrl(pack.getColorBarrageLogoUrl());
            msg.setColorBarrageBotColor(pack.getColorBarrageBotColor());
            msg.setTag(pack);
            sendDanmaku(msg, true);
            refreshPackDialog();
            if (newMsgTipVisible) {
                setNewMsgTipVisible(false);
                scrollToBottom();
            }
        }
        inputBar.onPanelHidden();
        refreshInputHint();
        sendText.setVisibility(View.GONE);
        inputBar.onPanelShown();
    }

    /**
     * Mention target for the current send; sendInput resets it before each message and the horn
     * request sends it.
     */
    public String mentionUserId = "";
    public String mentionNickName = "";

    /**
     * Status values used here: 0 sending, 1 sent, 2 failed. Chat item flag 2 resends a failed
     * message.
     */
    public SendMsgCallback sendCallback = new SendMsgCallback() {
        /* 发送中*/
        @Override
        public void onSending(ChatMsgBody message) {
            // Type 11 messages get no local chat row.
            if (message.getMsgType() == 11) return;
            message.setStatus(0);
            addLocalMsg(message);
            refreshEmptyView();
        }

        /* 发送成功*/
        @Override
        public void onSuccess(ChatMsgBody message) {
            message.setStatus(1);
            refreshEmptyView();
            chatAdapter.notifyDataSetChanged();
        }

        /* 发送失败*/
        @Override
        public void onFailed(ChatMsgBody message, int errCode, String reason) {
            message.setStatus(2);
            refreshMsg(message);
            refreshEmptyView();
            // Code 23408 mutes the user through the admin presenter; 23409 posts the room-scoped
            // kick event.
            if (errCode == 23408) {
                if (liveChatCallback != null) {
                    liveChatCallback.setMuted(true);
                }
            } else if (errCode == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + roomParams.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
        }

        /* 删除本地消息*/
        @Override
        public void onDelete(ChatMsgBody message) {
            removeMsg(message);
            refreshEmptyView();
        }
    };

    /**
     * Scroll position of the gift overlay; appendGiftMessage advances it and resets it when the
     * overlay hides.
     */
    public int renderIndex = 0;
    /**
     * Queued overlay items not yet scrolled to.
     */
    public int pendingRenderCount = 0;

    public List<ChatMsgBody> renderQueue = new ArrayList<>();

    /**
     * 重新登录聊天室
     *
     * @param canEnter 是否能进入
     */
    public void reloadChat(boolean canEnter) {
        // The join time is stamped first, so entry messages sent before this entry are filtered
        // out. A successful logged-in entry clears the list, schedules the entry message on first
        // entry and refreshes room state.
        joinTimeMillis = new Date().getTime();
        hidePlaceholder();
        if (canEnter) {
            if (isLoggedIn()) {
                chatAdapter.getData().clear();
                chatAdapter.notifyDataSetChanged();
                // On first entry outside the floating window, a plain entry is sent after 1500 ms
                // unless the user is noble, wealthy or has an active pack. Those cases use
                // sendGiftRecordEnterAnim, started here if packs are loaded.
                if (chatController.isFirstEntry() && !roomParams.isFromFloatWindow()) {
                    if (handler != null) {//进入直播间
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isNoble() && !hasWealth() && (pendingPack == null)) {
                                    ChatMsgBody msg = new ChatMsgBody();
                                    msg.setMsgType(1);
                                    msg.setNickName(UserSession.getUserInfo().getNickName());
                                    msg.setContent("进入直播间");
                                    msg.setId((long) roomParams.getRandomUserId());
                                    msg.setIdentity("" + identity);
                                    // Resetting the flag lets sendMsgInternal add the room notice
                                    // again for this entry.
                                    roomNoticeSent = false;
                                    sendMsgInternal(msg, false);
                                    msgCache.offerItem(msg);
                                }
                            }
                        }, 1500);
                        if (packsLoaded) {
                            sendGiftRecordEnterAnim(pendingPack);
                        }
                    }
                }
                if (liveChatCallback != null) {
                    liveChatCallback.refreshRoom();
                }
            } else {
                // Guests post a type 1 entry named after the room's random guest id after 1500 ms,
                // sent without the login check.
                if (!roomParams.isFromFloatWindow()) {
                    if (handler != null) {//进入直播间
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isNoble() && !hasWealth()) {
                                    ChatMsgBody msg = new ChatMsgBody();
                                    msg.setMsgType(1);
                                    msg.setNickName("游客0" + roomParams.getRandomUserId());
                                    msg.setContent("进入直播间");
                                    msg.setId((long) roomParams.getRandomUserId());
                                    sendMsgInternal(msg, false);
                                }
                            }
                        }, 1500);
                    }
                }
            }
        }
    }
}
